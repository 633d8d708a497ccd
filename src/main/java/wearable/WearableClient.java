package wearable;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import tasks.Task;

/**
 * Abstract client for capability operations: adding and removing capability listeners, adding and
 * removing local capabilities, and querying one or all capabilities, each returning a Task. Both
 * constructors pass CalloutCardUpdateScope.API and WearableOptions.DEFAULT to the j_2 superclass,
 * along with the caller's i_2 settings. The Activity form passes the activity in both leading
 * slots, and the Context form passes null in the second slot.
 */
public abstract class WearableClient extends com.google.android.gms.common.api.j_2 {
    public static final String ACTION_CAPABILITY_CHANGED = "com.google.android.gms.wearable.CAPABILITY_CHANGED";
    /**
     * FILTER_ALL and FILTER_LITERAL are both 0, and FILTER_PREFIX and FILTER_REACHABLE are both 1,
     * so a filter int alone cannot show which pair the caller meant.
     */
    public static final int FILTER_ALL = 0;
    public static final int FILTER_LITERAL = 0;
    public static final int FILTER_PREFIX = 1;
    public static final int FILTER_REACHABLE = 1;

    public abstract Task addListener(ExtendedCapabilityListener extendedCapabilityListener, Uri uri, int filter);

    public abstract Task addListener(ExtendedCapabilityListener extendedCapabilityListener, String capability);

    public abstract Task addLocalCapability(String capability);

    public abstract Task getAllCapabilities(int filter);

    public abstract Task getCapability(String capability, int filter);

    public abstract Task removeListener(ExtendedCapabilityListener extendedCapabilityListener);

    public abstract Task removeListener(ExtendedCapabilityListener extendedCapabilityListener, String capability);

    public abstract Task removeLocalCapability(String capability);

    public WearableClient(Activity activity, com.google.android.gms.common.api.i_2 settings) {
        super(activity, activity, CalloutCardUpdateScope.API, WearableOptions.DEFAULT, settings);
    }

    public WearableClient(Context context, com.google.android.gms.common.api.i_2 settings) {
        super(context, null, CalloutCardUpdateScope.API, WearableOptions.DEFAULT, settings);
    }
}
