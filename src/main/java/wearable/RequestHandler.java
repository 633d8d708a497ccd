package wearable;

import com.google.android.gms.tasks.Task;

/**
 * Callback that takes two strings and a byte array and returns a Task.
 */
public interface RequestHandler {
    Task onRequest(String first, String second, byte[] data);
}
