package annotations

/**
 * Marks a service method whose answer already carries its own `data` and `meta` keys, so the
 * enveloping converter leaves it unwrapped.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Paginated
