package app.heartbeat;

import android.os.RemoteException;

import app.action.AgentCore;
import app.agent.AgentState;
import app.client.ClientHelper;
import app.client.ExtraState;
import app.config.AgentEventListener;
import app.connection.ApiKey2;
import app.connection.ListenerNotifier;
import app.connection.RemoteCallback;
import app.media.DataSpec;
import app.result.ResultListener;
import app.serverconfig.ConfigurationUpdate;
import app.state.StateListener;
import app.tasks.Continuation;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.value.ValueSupplier;

import com.google.android.gms.internal.location.a1_2;
import com.google.android.gms.internal.location.b2_2;
import com.google.android.gms.internal.location.c2_2;
import com.google.android.gms.internal.location.v0_2;
import com.google.android.gms.internal.location.y_2;
import com.google.android.gms.location.LastLocationRequest;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.TreeSet;

import service.client.ResultConverter;

/**
 * One class serves many callback interfaces. The kind field picks the branch in a, accept,
 * construct, notifyListener and then. Callbacks that ignore kind give fixed results.
 */
public class HeartbeatDispatcher implements ResultListener, ValueSupplier, ResultConverter, AgentEventListener,
        Continuation, RemoteCallback, com.google.android.gms.internal.location.w_2, ListenerNotifier, StateListener,
        ObjectConstructor {
    public static final HeartbeatDispatcher CONTINUATION_KIND_8 = new HeartbeatDispatcher(8);
    public static final HeartbeatDispatcher CONTINUATION_KIND_9 = new HeartbeatDispatcher(9);
    public static final HeartbeatDispatcher REMOTE_CALL_KIND_10 = new HeartbeatDispatcher(10);
    public static final HeartbeatDispatcher CONTINUATION_KIND_11 = new HeartbeatDispatcher(11);
    public static final HeartbeatDispatcher CONTINUATION_KIND_12 = new HeartbeatDispatcher(12);
    public static final HeartbeatDispatcher LAST_LOCATION_CALL = new HeartbeatDispatcher(13);
    public static final HeartbeatDispatcher LISTENER_CALL_KIND_14 = new HeartbeatDispatcher(14);
    public static final HeartbeatDispatcher REMOTE_CALL_KIND_15 = new HeartbeatDispatcher(15);
    public static final HeartbeatDispatcher REMOTE_CALL_KIND_16 = new HeartbeatDispatcher(16);
    public static final HeartbeatDispatcher REMOTE_CALL_KIND_17 = new HeartbeatDispatcher(17);
    public static final HeartbeatDispatcher DEFAULT_KIND_18 = new HeartbeatDispatcher(18);
    public static final HeartbeatDispatcher DEFAULT_KIND_19 = new HeartbeatDispatcher(19);
    public static final HeartbeatDispatcher DEFAULT_KIND_20 = new HeartbeatDispatcher(20);
    // Selects which behaviour this shared instance provides in each callback
    public final int kind;

    public HeartbeatDispatcher(int kind) {
        this.kind = kind;
    }

    private final void clearPending() {}

    private final void releaseResources() {}

    private final void resetState() {}

    @Override
    public void a(a1_2 service, ApiKey2 listenerKey, boolean autoDelivery,
                  TaskCompletionSource resultSource) throws RemoteException {
        // Only kind 14 calls zzw. Every other kind, including kinds declared for other callbacks,
        // calls zzv.
        switch (kind) {
            case 14:
                service.zzw(listenerKey, autoDelivery, resultSource);
                return;
            default:
                service.zzv(listenerKey, autoDelivery, resultSource);
                return;
        }
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        // obj2 is always cast to TaskCompletionSource and obj to a1_2, so any other argument types
        // throw ClassCastException. Kinds other than 10, 13, 15, 16 and 17 take the default
        // branch.
        switch (kind) {
            case 10: {
                TaskCompletionSource resultSource = (TaskCompletionSource) obj2;
                a1_2 service = (a1_2) obj;
                com.google.android.gms.common.api.a_2.d_2 key = y_2.k;
                service.zzp(ClientHelper.newRequest(), resultSource);
                return;
            }
            case 13: {
                TaskCompletionSource resultSource = (TaskCompletionSource) obj2;
                ((a1_2) obj).zzq(new LastLocationRequest.Builder().build(), resultSource);
                return;
            }
            case 15: {
                TaskCompletionSource resultSource = (TaskCompletionSource) obj2;
                ((a1_2) obj).zzB(resultSource);
                return;
            }
            case 16: {
                TaskCompletionSource resultSource = (TaskCompletionSource) obj2;
                ((a1_2) obj).zzy(resultSource);
                return;
            }
            case 17: {
                TaskCompletionSource resultSource = (TaskCompletionSource) obj2;
                ((a1_2) obj).zzz(resultSource);
                return;
            }
            default: {
                TaskCompletionSource resultSource = (TaskCompletionSource) obj2;
                c2_2 remoteService = (c2_2) ((a1_2) obj).getService();
                v0_2 callback = new v0_2(resultSource);
                ((b2_2) remoteService).zzE(callback);
                return;
            }
        }
    }

    /**
     * Returns 1.0 whatever the arguments are.
     */
    public float getPlaybackRate(float f, float f2) {
        return 1.0f;
    }

    @Override
    public Object construct() {
        // Every call returns a new, empty collection. Kinds 26 to 28 give a TreeSet, a
        // LinkedHashSet or an ArrayDeque. Every other kind, including each named constant, gives
        // an ArrayList.
        switch (kind) {
            case 26:
                return new TreeSet<>();
            case 27:
                return new LinkedHashSet<>();
            case 28:
                return new ArrayDeque<>();
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public Object convert(com.google.android.gms.common.api.v_2 status) {
        return null;
    }

    /**
     * The chunk getters always throw, while isEnded is true and next is false. A caller that
     * checks either of those first never reaches these getters.
     */
    @Override
    public long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public DataSpec getDataSpec() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean isEnded() {
        return true;
    }

    @Override
    public void log(int i, long j) {
    }

    @Override
    public void logFailure() {
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void notifyListener(Object obj) {
        // Kind 22 only casts obj to ExtraState. Every other kind calls getClass, which throws
        // NullPointerException on null, and otherwise throws ClassCastException.
        switch (kind) {
            case 21: {
                obj.getClass();
                throw new ClassCastException();
            }
            case 22: {
                ((ExtraState) obj).getClass();
                return;
            }
            default: {
                obj.getClass();
                throw new ClassCastException();
            }
        }
    }

    @Override
    public void onAgentStateChanged(AgentState agentState) {
        AgentCore.applyAgentStateFromOneAgent(agentState);
    }

    @Override
    public void onNotifyListenerFailed() {
        // The kind is read but nothing else happens, so listener failures are ignored.
        int currentKind = kind;
    }

    @Override
    public void onServerConfigurationChanged(ConfigurationUpdate configurationUpdate) {
        AgentCore.applyConfigurationFromOneAgent(configurationUpdate);
    }

    @Override
    public void reset() {
    }

    @Override
    public Object then(Task task) {
        // Returns null for every kind, whatever state the task is in.
        switch (kind) {
            case 8: {
                com.google.android.gms.common.api.a_2.d_2 key = y_2.k;
                return null;
            }
            case 9: {
                com.google.android.gms.common.api.a_2.d_2 key = y_2.k;
                return null;
            }
            case 11: {
                com.google.android.gms.common.api.a_2.d_2 key = y_2.k;
                return null;
            }
            case 12: {
                com.google.android.gms.common.api.a_2.d_2 key = y_2.k;
                return null;
            }
            default:
                return null;
        }
    }
}
