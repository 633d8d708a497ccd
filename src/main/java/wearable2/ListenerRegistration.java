/*
 * Routes the events of one wearable listener registration. A static factory builds it with the
 * intent filters and one listener holder, and each override callback hands its event to the holder
 * of the matching kind. clearListeners later clears and drops all holders, after which events are
 * ignored. A callback with no holder does nothing, except that data events then close their
 * DataHolder, and zzh events always close the DataHolder they carry. Only the message factory that
 * takes a string sets a token; the others leave it null.
 */
package wearable2;

import android.content.IntentFilter;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.internal.zzas;
import com.google.android.gms.wearable.internal.zzbj;
import com.google.android.gms.wearable.internal.zzgp;
import com.google.android.gms.wearable.internal.zzhf;
import com.google.android.gms.wearable.internal.zzhg;
import com.google.android.gms.wearable.internal.zzk;
import com.google.android.gms.wearable.internal.zzn;

import java.util.List;

import callbacks.OpenCallbackNotifier;
import listeners.ListenerHolder;
import util.Preconditions;

public final class ListenerRegistration extends ListenerBase {

    public final IntentFilter[] intentFilters;

    public final String token;
    public ListenerHolder dataListener;
    public ListenerHolder channelListener;
    public ListenerHolder channelEventListener;
    public ListenerHolder messageListener;
    public ListenerHolder nodeListener;

    /**
     * The filters must be non-null, which Preconditions checks; the token may be null.
     */
    public ListenerRegistration(IntentFilter[] intentFilters, String token) {
        this.intentFilters = (IntentFilter[]) Preconditions.checkNotNull(intentFilters);
        this.token = token;
    }

    public static ListenerRegistration withNodeListener(ListenerHolder nodeListener, IntentFilter[] intentFilters) {
        ListenerRegistration registration = new ListenerRegistration(intentFilters, null);
        registration.nodeListener = Preconditions.checkNotNull(nodeListener);
        return registration;
    }

    public static ListenerRegistration withMessageListener(ListenerHolder messageListener, IntentFilter[] intentFilters) {
        ListenerRegistration registration = new ListenerRegistration(intentFilters, null);
        registration.messageListener = Preconditions.checkNotNull(messageListener);
        return registration;
    }

    /**
     * Unlike the other factories, this one rejects a null token before building, so getToken
     * returns non-null for registrations made here.
     */
    public static ListenerRegistration withMessageListenerAndToken(ListenerHolder messageListener, String str, IntentFilter[] intentFilters) {
        Preconditions.checkNotNull(str);
        ListenerRegistration registration = new ListenerRegistration(intentFilters, str);
        registration.messageListener = Preconditions.checkNotNull(messageListener);
        return registration;
    }

    public static ListenerRegistration withDataListener(ListenerHolder dataListener, IntentFilter[] intentFilters) {
        ListenerRegistration registration = new ListenerRegistration(intentFilters, null);
        registration.dataListener = Preconditions.checkNotNull(dataListener);
        return registration;
    }


    public static ListenerRegistration withChannelListener(ListenerHolder channelListener, IntentFilter[] intentFilters) {
        ListenerRegistration registration = new ListenerRegistration(intentFilters, null);
        registration.channelListener = Preconditions.checkNotNull(channelListener);
        return registration;
    }

    public static ListenerRegistration withChannelEventListener(ListenerHolder channelEventListener, IntentFilter[] intentFilters) {
        ListenerRegistration registration = new ListenerRegistration(intentFilters, null);
        registration.channelEventListener = Preconditions.checkNotNull(channelEventListener);
        return registration;
    }

    @Override
    public final void zzb(zzbj zzbjVar) {
        // The field is read once into a local, so the null check and the call use the same holder
        // even if clearListeners nulls the field in between.
        ListenerHolder holder = this.messageListener;
        if (holder != null) {
            holder.notifyListener(new TaggedAdapter(zzbjVar, 0));
        }
    }

    @Override
    public final void zzc(zzas zzasVar) {
        ListenerHolder holder = this.nodeListener;
        if (holder != null) {
            holder.notifyListener(new com.google.android.gms.internal.location.u_2(zzasVar, 27));
        }
    }

    /**
     * This callback, like zzf, zzi, zzj and zzk, ignores its event and consults no holder.
     */
    @Override
    public final void zzd(List list) {
    }

    @Override
    public final void zze(DataHolder dataHolder) {
        ListenerHolder holder = this.dataListener;
        if (holder != null) {
            holder.notifyListener(new com.google.android.gms.internal.location.u_2(dataHolder, 28));
        } else {
            dataHolder.close();
        }
    }

    @Override
    public final void zzf(zzk zzkVar) {
    }

    @Override
    public final void zzg(zzgp zzgpVar) {
        ListenerHolder holder = this.channelListener;
        if (holder != null) {
            holder.notifyListener(new com.google.android.gms.internal.location.u_2(zzgpVar, 29));
        }
    }

    @Override
    public final void zzh(zzhf zzhfVar) {
        // The carried DataHolder is closed at once, and the event is not forwarded to any holder.
        zzhfVar.zzb.close();
    }

    @Override
    public final void zzi(zzn zznVar) {
    }

    @Override
    public final void zzj(zzhg zzhgVar) {
    }

    @Override
    public final void zzk(zzhg zzhgVar) {
    }

    @Override
    public final void zzm(zzgp zzgpVar, ChannelInfo channelInfo) {
        // Channel events carry both the zzgp and its ChannelInfo, and they go only to the holder
        // set by withChannelEventListener.
        ListenerHolder holder = this.channelEventListener;
        if (holder != null) {
            holder.notifyListener(new OpenCallbackNotifier(7, zzgpVar, channelInfo));
        }
    }

    public final String getToken() {
        return this.token;
    }
    /**
     * Each of the five holders is cleared if present and then set to null, so later callbacks find
     * no holder. Data events then just close their DataHolder, and all other events are dropped.
     * Calling this again skips the holders that are already null.
     */
    public final void clearListeners() {
        ListenerHolder dataHolder = this.dataListener;
        if (dataHolder != null) {
            dataHolder.clear();
        }
        this.dataListener = null;
        ListenerHolder channelHolder = this.channelListener;
        if (channelHolder != null) {
            channelHolder.clear();
        }
        this.channelListener = null;
        ListenerHolder channelEventHolder = this.channelEventListener;
        if (channelEventHolder != null) {
            channelEventHolder.clear();
        }
        this.channelEventListener = null;
        ListenerHolder messageHolder = this.messageListener;
        if (messageHolder != null) {
            messageHolder.clear();
        }
        this.messageListener = null;
        ListenerHolder nodeHolder = this.nodeListener;
        if (nodeHolder != null) {
            nodeHolder.clear();
        }
        this.nodeListener = null;
    }

    /**
     * Returns the held array itself, not a copy, so changes to it are seen by this registration.
     */
    public final IntentFilter[] getIntentFilters() {
        return this.intentFilters;
    }
}
