/*
 * Holds a static integer resource identifier that is not final, so it can be reassigned at
 * runtime.
 */
package app.resources;

public abstract class ResourceIds {
    public static int coil3_request_manager = 2131361974;
}
