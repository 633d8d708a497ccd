/*
 * Holds a static shared instance, which the Logger constructor fills on first need.
 */
package app.logging3;

public final class LoggerDefaults { public static LoggerDefaults INSTANCE; }
