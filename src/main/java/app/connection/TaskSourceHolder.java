/*
 * Pairs an ApiKey with a TaskCompletionSource of its own, created when the holder is.
 */
package app.connection;

import tasks.TaskCompletionSource;

public final class TaskSourceHolder {
    public final TaskCompletionSource taskSource = new TaskCompletionSource();

    public final ApiKey callback;

    public TaskSourceHolder(ApiKey apiKey) {
        this.callback = apiKey;
    }
}
