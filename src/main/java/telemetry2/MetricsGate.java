/*
 * A single-method interface, so a lambda can implement isOpen.
 */
package telemetry2;

public interface MetricsGate {
    boolean isOpen();
}
