/*
 * Static helpers that merge two values through PlaybackStates.combine; append and plus return its
 * result unchanged.
 */
package app.evlania;

public abstract class EvlaniaKt {
    public static <A> A append(PlaybackStates evlania, A a1, A a2) {
        return (A) evlania.combine(a1, a2);
    }

    /**
     * A null a2 skips combine and returns a1, and a null combined result also yields a1.
     */
    public static <A> A maybeCombine(PlaybackStates evlania, A a1, A a2) {
        if (a2 == null) {
            return a1;
        }
        A aCombine = (A) evlania.combine(a1, a2);
        if (aCombine != null) {
            return aCombine;
        }
        return a1;
    }

    public static <A> A plus(PlaybackStates evlania, A a1, A a2) {
        return (A) evlania.combine(a1, a2);
    }
}
