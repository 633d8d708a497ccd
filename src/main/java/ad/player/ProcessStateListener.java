/*
 * Receives each process state update as a single foreground flag.
 */
package ad.player;

public interface ProcessStateListener {
    void onUpdateProcessState(boolean isForeground);
}
