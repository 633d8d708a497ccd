package logging

// Logging is switched off: no logger is ever kept and messages are dropped.
internal object LogHelper {
    var logger: Logger?
        get() = null
        set(value) {}

    /**
     * Both overloads are inline with empty bodies, so message lambdas never run.
     */
    inline fun d(throwable: Throwable, message: () -> Any?) {
    }

    inline fun d(message: () -> Any?) {
    }
}
