/*
 * Base for ApiTasks that need checks before running: for a given ClientRecord, subclasses report
 * whether they are enabled and which Features the client must support.
 */
package app.connection;

import com.google.android.gms.common.Feature;

public abstract class FeatureCheckTask extends ApiTask {
    public abstract boolean isEnabled(ClientRecord record);

    public abstract Feature[] getRequiredFeatures(ClientRecord record);

    public FeatureCheckTask(int type) {
        super(type);
    }

    /**
     * The second argument is ignored.
     */
    public FeatureCheckTask(int type, int unused) {
        super(type);
    }
}
