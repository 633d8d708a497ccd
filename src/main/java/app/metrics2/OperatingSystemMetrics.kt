/*
 * Holds an operating system name and version, either of which may be null.
 */
package app.metrics2

data class OperatingSystemMetrics(val name: String?, val version: String?)
