/*
 * Gives topics values as an integer-string pair, either cached and returned at once or fetched
 * through a suspending continuation.
 */
package app.topics;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

public interface TopicsValuesProvider {
    Pair<Integer, String> getCachedTopicsValues();

    Object getCurrentTopicsValues(Continuation<? super Pair<Integer, String>> continuation);
}
