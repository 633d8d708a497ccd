/*
 * Runs one of nineteen deferred tasks, chosen by kind from cases 0 to 17 or the default branch.
 * Each constructor fills the untyped fields payload, owner and target in its own argument order,
 * and run casts them to the types its case expects, so kind and field contents must match. The
 * tasks forward a string and bundle to every registered connection, pass events, properties and
 * app instance id requests to a measurement service, decode bitmaps, pace report sending, step a
 * header fling, toggle constraint proxy components, route session messages by namespace, post a
 * callable's result to a Handler, or replay lifecycle callbacks.
 */
package androidx.media3.session.legacy;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.session.s4_2;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import async.ResultCallable;
import async.ResultConsumer;
import badge.Badge;
import behavior.ScrollingHeaderBehavior;
import cast.RemoteSession;
import castapi.MessageListener;
import common.ThreadChecks;
import app.connection.LifecycleCallbacks;
import measurement.EventDispatcher;
import measurement.EventProcessor;
import measurement.Logger;
import measurement.MeasurementBinder;
import app.measurement.MeasurementService;
import measurement.SliderSwitchHost;
import model.SessionReport;
import reports.ReportQueue;
import tasks.CompletionSource;
import web.WebViewController;

import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzbl;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.measurement.internal.zzpm;
import com.google.android.material.appbar.AppBarLayout;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several deferred tasks, selected by {@link #kind}.
 */
public final class q0_2 implements Runnable {
    public final int kind;

    /**
     * Selects the callable branch (kind 17) and leaves every field null, so payload, target and
     * owner must be assigned before run. A null owner makes posting the reply throw, while a null
     * payload only yields a null result through the exception catch.
     */
    public q0_2() {
        this.kind = 17;
    }

    /**
     * Argument order is kind, payload, target, owner; the boolean is not stored.
     */
    public q0_2(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
        this.owner = obj3;
    }

    /**
     * Here the string becomes payload, the first object owner and the second target.
     */
    public q0_2(int i, String str, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj2;
        this.payload = str;
        this.owner = obj;
    }

    /**
     * Owner comes first, then kind, payload and target.
     */
    public q0_2(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
        this.target = obj3;
    }

    /**
     * Builds a kind 16 message delivery: session in target, namespace in payload, message text in
     * owner.
     */
    public q0_2(RemoteSession remoteSession, String str, String str2) {
        this.kind = 16;
        this.target = remoteSession;
        this.payload = str;
        this.owner = str2;
    }

    /**
     * The roles of these three fields change with kind; each case casts them to its own types, so
     * a mismatched pairing fails with ClassCastException when the case reaches the cast.
     */
    public Object payload;
    public Object owner;
    public Object target;

    @Override
    public final void run() {
        int i = this.kind;
        // These locals carry per-case results: applied stays false unless case 2's engine
        // evaluation returns true, str stays null in case 6 unless an id is read, and result is
        // handed on by case 17.
        boolean applied = false;
        String str = null;
        Object result = null;
        switch (i) {
            case 0:
                t0_2 browserConnection = (t0_2) this.owner;
                // Visits every key of d.e and passes its connection, the payload string and the
                // target bundle to b.
                Iterator it = ((androidx.collection.c_2) browserConnection.d.e.keySet()).iterator();
                while (true) {
                    androidx.collection.n_2 keyIterator = (androidx.collection.n_2) it;
                    if (keyIterator.hasNext()) {
                        IBinder iBinder = (IBinder) keyIterator.next();
                        m0_2 connection = (m0_2) browserConnection.d.e.get(iBinder);
                        // Throws NullPointerException if a key maps to no connection.
                        connection.getClass();
                        browserConnection.b(connection, (String) this.payload, (Bundle) this.target);
                    } else {
                        return;
                    }
                }
            case 1:
                // Calls X first, then picks o when the property's value from zzc.zza() is null and
                // K otherwise, both with the same zzp.
                EventDispatcher propertyDispatcher = (EventDispatcher) this.owner;
                propertyDispatcher.measurement.X();
                zzag property = (zzag) this.payload;
                Object propertyValue = property.zzc.zza();
                zzp zzp = (zzp) this.target;
                if (propertyValue == null) {
                    com.google.android.gms.measurement.internal.f_2 measurementImpl = propertyDispatcher.measurement;
                    measurementImpl.o(property, zzp);
                    return;
                }
                com.google.android.gms.measurement.internal.f_2 measurementImpl2 = propertyDispatcher.measurement;
                measurementImpl2.K(property, zzp);
                return;
            case 2:
                EventDispatcher eventDispatcher = (EventDispatcher) this.owner;
                zzbl event = (zzbl) this.payload;
                // An event named "_cmp" whose non-empty params carry "_cis" equal to one of the
                // two listed strings is logged as filtered and replaced by a "_cmpx" copy with the
                // same params and other fields; every other event passes through unchanged.
                boolean equals = "_cmp".equals(event.zza);
                com.google.android.gms.measurement.internal.f_2 measurementImpl3 = eventDispatcher.measurement;
                if (equals) {
                    zzbg params = event.zzb;
                    if (params != null && params.a.size() != 0) {
                        String string = event.zzb.a.getString("_cis");
                        if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                            Logger logger = measurementImpl3.zzj();
                            String str2 = event.toString();
                            logger.filteredLog.log("Event has been filtered ", str2);
                            event = new zzbl("_cmpx", event.zzb, event.zzc, event.zzd);
                        }
                    }
                }
                com.google.android.gms.measurement.internal.d_2 store = measurementImpl3.a;
                EventProcessor eventProcessor = measurementImpl3.g;
                com.google.android.gms.measurement.internal.f_2.k(store);
                zzp zzp2 = (zzp) this.target;
                // When zzk rejects the app id, the event is logged as is and the engine path below
                // is skipped.
                if (!store.zzk(zzp2.zza)) {
                    eventDispatcher.logEvent(event, zzp2);
                    return;
                }
                measurementImpl3.zzj().infoLog.log("EES config found for", zzp2.zza);
                com.google.android.gms.measurement.internal.d_2 store2 = measurementImpl3.a;
                com.google.android.gms.measurement.internal.f_2.k(store2);
                String str3 = zzp2.zza;
                com.google.android.gms.internal.measurement.a0 engine = null;
                // An empty app id leaves engine null, which leads to unchanged logging below, as
                // does an id with no entry in j.
                if (!TextUtils.isEmpty(str3)) {
                    engine = (com.google.android.gms.internal.measurement.a0) store2.j.get(str3);
                }
                if (engine == null) {
                    measurementImpl3.zzj().infoLog.log("EES not loaded for", zzp2.zza);
                    eventDispatcher.logEvent(event, zzp2);
                    return;
                }
                try {
                    com.google.android.gms.measurement.internal.f_2.k(eventProcessor);
                    // The engine sees the params as a map and the name from SliderSwitchHost.zza
                    // when that returns non-null, else the event's own name; a zzc thrown here
                    // keeps applied false, so the event is logged unchanged.
                    HashMap map = EventProcessor.bundleToMap(event.zzb.zzb(), true);
                    String mappedName = SliderSwitchHost.zza(event.zza);
                    String eventName = mappedName == null ? event.zza : mappedName;
                    applied = engine.zza(new com.google.android.gms.internal.measurement.e_2(eventName, event.zzd, map));
                } catch (zzc e) {
                    measurementImpl3.zzj().errorLog.log("EES error. appId, eventName", zzp2.zzb, event.zza);
                }
                if (!applied) {
                    Logger logger2 = measurementImpl3.zzj();
                    String str4 = event.zza;
                    logger2.infoLog.log("EES was not applied to event", str4);
                    eventDispatcher.logEvent(event, zzp2);
                    return;
                }
                // When applied, the form rebuilt from eesData.b replaces the original if zzc()
                // reports an edit; then, if zzb() is true, every event in eesData.c is logged
                // after it. For example, an edited event with two created events gives three
                // logEvent calls, none of them for the original.
                boolean edited = engine.zzc();
                com.google.android.gms.internal.measurement.d_2 eesData = engine.c;
                if (edited) {
                    Logger logger3 = measurementImpl3.zzj();
                    String str5 = event.zza;
                    logger3.infoLog.log("EES edited event", str5);
                    com.google.android.gms.measurement.internal.f_2.k(eventProcessor);
                    eventDispatcher.logEvent(EventProcessor.toEvent(eesData.b), zzp2);
                } else {
                    eventDispatcher.logEvent(event, zzp2);
                }
                if (engine.zzb()) {
                    Iterator it2 = ((ArrayList) eesData.c).iterator();
                    while (it2.hasNext()) {
                        com.google.android.gms.internal.measurement.e_2 createdEvent =
                                (com.google.android.gms.internal.measurement.e_2) it2.next();
                        Logger logger4 = measurementImpl3.zzj();
                        String str6 = createdEvent.a_5;
                        logger4.infoLog.log("EES logging created event", str6);
                        com.google.android.gms.measurement.internal.f_2.k(eventProcessor);
                        eventDispatcher.logEvent(EventProcessor.toEvent(createdEvent), zzp2);
                    }
                }
                return;
            case 3:
                // Calls X, then q with the event from target and the string from payload.
                EventDispatcher eventDispatcher2 = (EventDispatcher) this.owner;
                eventDispatcher2.measurement.X();
                com.google.android.gms.measurement.internal.f_2 measurementImpl6 = eventDispatcher2.measurement;
                measurementImpl6.q((zzbl) this.target, (String) this.payload);
                return;
            case 4:
                EventDispatcher eventDispatcher3 = (EventDispatcher) this.owner;
                eventDispatcher3.measurement.X();
                // A null value leads to u with only the zzpm's zza; otherwise the whole zzpm goes
                // to r.
                zzpm zzpm = (zzpm) this.payload;
                Object zza2 = zzpm.zza();
                zzp zzp3 = (zzp) this.target;
                if (zza2 == null) {
                    com.google.android.gms.measurement.internal.f_2 measurementImpl7 = eventDispatcher3.measurement;
                    measurementImpl7.u(zzpm.zza, zzp3);
                    return;
                }
                com.google.android.gms.measurement.internal.f_2 measurementImpl8 = eventDispatcher3.measurement;
                measurementImpl8.r(zzpm, zzp3);
                return;
            case 5:
                AtomicReference atomicReference = (AtomicReference) this.payload;
                // The notify in finally runs on every exit path, including the early returns and a
                // caught RemoteException, and needs this lock or it throws
                // IllegalMonitorStateException.
                synchronized (atomicReference) {
                    try {
                        // Without analytics storage consent, the stored id is cleared in the
                        // identity store and settings and the reference is set to null.
                        if (((MeasurementService) this.owner).getSettings().getConsent().zza(zzjj.zza.ANALYTICS_STORAGE)) {
                            MeasurementBinder binder = ((MeasurementService) this.owner).binder;
                            // Without a binder the reference keeps whatever value it held, and the
                            // waiter is still notified.
                            if (binder == null) {
                                ((MeasurementService) this.owner).getLogger().errorLog.log("Failed to get app instance id");
                                return;
                            }
                            zzp zzp4 = (zzp) this.target;
                            ((AtomicReference) this.payload).set(binder.getAppInstanceId(zzp4));
                            // A non-null id is stored in the identity store and settings; a null
                            // id is still left in the reference, and onRemoteCallSucceeded runs
                            // either way.
                            String str7 = (String) ((AtomicReference) this.payload).get();
                            if (str7 != null) {
                                ((MeasurementService) this.owner).getIdentityStore().setAppInstanceId(str7);
                                ((MeasurementService) this.owner).getSettings().appInstanceId.set(str7);
                            }
                            ((MeasurementService) this.owner).onRemoteCallSucceeded();
                            return;
                        }
                        ((MeasurementService) this.owner).getLogger().warningLog.log("Analytics storage consent denied; will not get app instance id");
                        ((MeasurementService) this.owner).getIdentityStore().setAppInstanceId((String) null);
                        ((MeasurementService) this.owner).getSettings().appInstanceId.set((String) null);
                        ((AtomicReference) this.payload).set((Object) null);
                        return;
                    } catch (RemoteException e2) {
                        ((MeasurementService) this.owner).getLogger().errorLog.log("Failed to get app instance id", e2);
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            case 6:
                zzp zzp5 = (zzp) this.payload;
                com.google.android.gms.internal.measurement.q1_2 resultReceiver =
                        (com.google.android.gms.internal.measurement.q1_2) this.target;
                MeasurementService measurementService = (MeasurementService) this.owner;
                try {
                    // Same consent and binder checks as case 5, but the id travels back through
                    // sendString to resultReceiver instead of an AtomicReference; a
                    // RemoteException is logged and leaves str null.
                    if (measurementService.getSettings().getConsent().zza(zzjj.zza.ANALYTICS_STORAGE)) {
                        MeasurementBinder binder2 = measurementService.binder;
                        if (binder2 == null) {
                            measurementService.getLogger().errorLog.log("Failed to get app instance id");
                        } else {
                            str = binder2.getAppInstanceId(zzp5);
                            if (str != null) {
                                measurementService.getIdentityStore().setAppInstanceId(str);
                                measurementService.getSettings().appInstanceId.set(str);
                            }
                            measurementService.onRemoteCallSucceeded();
                        }
                    } else {
                        measurementService.getLogger().warningLog.log("Analytics storage consent denied; will not get app instance id");
                        measurementService.getIdentityStore().setAppInstanceId((String) null);
                        measurementService.getSettings().appInstanceId.set((String) null);
                    }
                } catch (RemoteException e3) {
                    measurementService.getLogger().errorLog.log("Failed to get app instance id", e3);
                } catch (Throwable th) {
                    // Any other throwable still sends the current str before it is rethrown.
                    measurementService.getResultSender().sendString(resultReceiver, str);
                    throw th;
                }
                // The receiver always gets a reply, null when no id could be read.
                measurementService.getResultSender().sendString(resultReceiver, str);
                return;
            case 7:
                zzp zzp6 = (zzp) this.payload;
                MeasurementService measurementService2 = (MeasurementService) this.owner;
                MeasurementBinder binder3 = measurementService2.binder;
                // With no binder, or when the call throws RemoteException, the failure is only
                // logged and nothing is retried.
                if (binder3 == null) {
                    measurementService2.getLogger().errorLog.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    binder3.setDefaultEventParameters((Bundle) this.target, zzp6);
                    return;
                } catch (RemoteException e4) {
                    measurementService2.getLogger().errorLog.log("Failed to send default event parameters to service", e4);
                    return;
                }
            case 8:
                // Must not run on the main thread, since this task blocks on decoding and on the
                // latch below.
                ThreadChecks.checkNotMainThread("LoadBitmapFromDiskRunnable can't be executed in the main thread");
                Uri uri = (Uri) this.payload;
                Bitmap bitmap = null;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.target;
                // A null descriptor or an OutOfMemoryError leaves bitmap null, and the null is
                // still handed on; the descriptor is closed whether or not decoding worked, and
                // close failures are ignored.
                if (parcelFileDescriptor != null) {
                    try {
                        bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                    } catch (OutOfMemoryError e5) {
                        "OOM while loading bitmap for uri: ".concat(String.valueOf(uri));
                    }
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException e6) {
                    }
                }
                // The latch of count one goes with uri and bitmap into the d_2 posted on
                // imageManager.b, and this thread waits until it is counted down; an interrupt
                // ends the wait and the task returns.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                com.google.android.gms.common.images.b imageManager = (com.google.android.gms.common.images.b) this.owner;
                imageManager.b.post(new com.google.android.gms.common.images.d_2(imageManager, uri, bitmap, countDownLatch));
                try {
                    countDownLatch.await();
                    return;
                } catch (InterruptedException e7) {
                    "Latch interrupted while posting ".concat(String.valueOf(uri));
                    return;
                }
            case 9:
                androidx.media.c_2 serviceBinder = (androidx.media.c_2) this.owner;
                androidx.media.MediaBrowserServiceCompat browserService = serviceBinder.d;
                // Same fan-out as case 0, over browserService.e, with each value cast to a_2 and
                // passed to serviceBinder.b along with the payload string and target bundle.
                Iterator it3 = ((androidx.collection.c_2) browserService.e.keySet()).iterator();
                while (true) {
                    androidx.collection.n_2 keyIterator2 = (androidx.collection.n_2) it3;
                    if (keyIterator2.hasNext()) {
                        IBinder clientBinder = (IBinder) keyIterator2.next();
                        serviceBinder.b((androidx.media.a_2) browserService.e.get(clientBinder), (String) this.payload, (Bundle) this.target);
                    } else {
                        return;
                    }
                }
            case 10:
                ReportQueue reportQueue = (ReportQueue) this.owner;
                // Sends first, resets the dropped on-demand count, then sleeps this thread so the
                // next send waits.
                reportQueue.sendReport((SessionReport) this.payload, (CompletionSource) this.target);
                reportQueue.onDemandCounter.resetDroppedOnDemandExceptions();
                // With ratePerMinute 2, base 2 and calcStep 3, baseDelay is 30000 ms and delay is
                // 2^3 × 30000 = 240000 ms, four minutes; step 7 gives 3840000, clipped to 3600000.
                double baseDelay = 60000.0d / reportQueue.ratePerMinute;
                double step = (double) reportQueue.calcStep();
                // Exponential backoff, capped at one hour.
                double delay = Math.min(3.6E6d, Math.pow(reportQueue.base, step) * baseDelay);
                Object[] objArr = new Object[1];
                objArr[0] = Double.valueOf(delay / 1000.0d);
                String.format(Locale.US, "%.2f", objArr);
                try {
                    // An interrupt ends the sleep early and the task returns.
                    Thread.sleep((long) delay);
                    return;
                } catch (InterruptedException e8) {
                    return;
                }
            case 11:
                View view = (View) this.target;
                // One fling step: while the scroller still computes an offset, the header moves to
                // getCurrY and this same runnable is reposted for the next animation frame. A null
                // view or scroller ends the loop at once.
                if (view != null) {
                    ScrollingHeaderBehavior headerBehavior = (ScrollingHeaderBehavior) this.owner;
                    if (headerBehavior.scroller != null) {
                        if (headerBehavior.scroller.computeScrollOffset()) {
                            headerBehavior.setHeaderOffset((CoordinatorLayout) this.payload, view, headerBehavior.scroller.getCurrY());
                            view.postOnAnimation(this);
                            return;
                        }
                        // Once the fling ends, target must be an AppBarLayout and owner an
                        // AppBarLayout.BaseBehavior; i runs, then e only when l_3 is set, with the
                        // negation of i.
                        AppBarLayout appBarLayout2 = (AppBarLayout) view;
                        ((AppBarLayout.BaseBehavior) headerBehavior).i((CoordinatorLayout) this.payload, appBarLayout2);
                        if (appBarLayout2.l_3) {
                            appBarLayout2.e(appBarLayout2.f(AppBarLayout.BaseBehavior.g((CoordinatorLayout) this.payload)), true ^ appBarLayout2.i);
                        }
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ((Badge) this.owner).updateBadgeCoordinates((View) this.payload, (FrameLayout) this.target);
                return;
            case 13:
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.owner;
                Context context = (Context) this.target;
                Intent intent = (Intent) this.payload;
                try {
                    // A missing extra reads as false, so its proxy component is disabled.
                    boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    androidx.work.x_2 workLogger = androidx.work.x_2.get();
                    int tag = ConstraintProxyUpdateReceiver.a;
                    workLogger.getClass();
                    androidx.work.impl.utils.p_2.setComponentEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                    androidx.work.impl.utils.p_2.setComponentEnabled(context, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                    androidx.work.impl.utils.p_2.setComponentEnabled(context, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                    androidx.work.impl.utils.p_2.setComponentEnabled(context, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);
                    return;
                } finally {
                    // Runs even if enabling a component throws, so the pending broadcast result
                    // held in owner is always released.
                    pendingResult.finish();
                }
            case 14:
                ((WebViewController) this.owner).load((WebView) this.target, (String) this.payload);
                return;
            case 15:
                androidx.concurrent.futures.n_2 future = (androidx.concurrent.futures.n_2) this.owner;
                try {
                    // Opens target read-only through the resolver in payload; a null descriptor
                    // fails the future with FileNotFoundException, an undecodable file with
                    // IOException, and an IOException from open or close with that exception.
                    ParcelFileDescriptor openFileDescriptor = ((ContentResolver) this.payload).openFileDescriptor((Uri) this.target, "r");
                    if (openFileDescriptor == null) {
                        future.setException(new FileNotFoundException());
                        return;
                    }
                    Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(openFileDescriptor.getFileDescriptor());
                    // The descriptor is closed before the decode result is checked, so both
                    // outcomes release it.
                    openFileDescriptor.close();
                    if (decodeFileDescriptor == null) {
                        future.setException(new IOException("File could not be decoded."));
                        return;
                    } else {
                        future.set(decodeFileDescriptor);
                        return;
                    }
                } catch (IOException e9) {
                    future.setException(e9);
                    return;
                }
            case 16:
                MessageListener listener;
                // The lock on namespaceListeners covers only the lookup; the listener is called
                // after it is released, with the session id, the namespace and the message text.
                synchronized (((RemoteSession) this.target).namespaceListeners) {
                    listener = (MessageListener) ((RemoteSession) this.target).namespaceListeners.get((String) this.payload);
                }
                if (listener != null) {
                    listener.onMessageReceived(((RemoteSession) this.target).sessionId, (String) this.payload, (String) this.owner);
                    return;
                } else {
                    // A namespace with no listener is logged and the message is dropped.
                    RemoteSession.logger.debug("Discarded message for unknown namespace '%s'", (String) this.payload);
                    return;
                }
            case 17:
                try {
                    result = ((ResultCallable) this.payload).call();
                } catch (Exception e10) {
                    // A failed call is delivered as a null result.
                }
                ResultConsumer consumer = (ResultConsumer) this.target;
                // The consumer and result, with code 10, go into a c0_2 posted to the Handler in
                // owner, so the reply runs on that Handler's thread, not on the one running this
                // task.
                io.reactivex.internal.schedulers.c0_2 reply = new io.reactivex.internal.schedulers.c0_2(consumer, 10, result, false);
                ((Handler) this.owner).post(reply);
                return;
            default:
                // The default branch covers any kind outside 0 to 17, for example 18. It replays
                // callbacks up to the level in holder.a_5: above 0 gives onCreate with the bundle
                // stored under the payload key in holder.c, or null when c is null; 2 or more adds
                // onStart, 3 onResume, 4 onStop and 5 onDestroy, in that order. With a_5 = 3 the
                // callbacks get onCreate, onStart and onResume.
                s4_2 holder = (s4_2) this.owner;
                LifecycleCallbacks lifecycleCallbacks = (LifecycleCallbacks) this.target;
                if (holder.a_5 > 0) {
                    Bundle savedState = (Bundle) holder.c;
                    lifecycleCallbacks.onCreate(savedState == null ? null : savedState.getBundle((String) this.payload));
                }
                if (holder.a_5 >= 2) {
                    lifecycleCallbacks.onStart();
                }
                if (holder.a_5 >= 3) {
                    lifecycleCallbacks.onResume();
                }
                if (holder.a_5 >= 4) {
                    lifecycleCallbacks.onStop();
                }
                if (holder.a_5 >= 5) {
                    lifecycleCallbacks.onDestroy();
                    return;
                }
                return;
        }
    }
}
