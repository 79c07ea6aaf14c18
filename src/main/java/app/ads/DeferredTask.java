/*
 * Runs one of several deferred actions chosen by kind. Its inputs sit in four untyped slots, and
 * the type each slot must hold changes with kind; a slot of the wrong type only fails, with
 * ClassCastException, when run executes. The branches cover ad loads for several formats, each
 * reporting IllegalStateException under its own tag, and two PingQueue sends. They also build a
 * parameter map for Uh, make a pinger report, queue F0_2 work on a J0_2 service, and call S1_2
 * with a WebView failure guard. The constructors fill the slots in different argument orders, and
 * kind 8 builds and queues a kind 7 task.
 */
package app.ads;

import app.adformat.AdFormatOptions;
import app.adping.PingHost;
import app.adping.PingQueue;
import app.adrequest.RequestData;
import app.adsdk.LoadListener;
import app.adsdk.LoadRequest;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.ads.L9;
import com.google.android.gms.internal.ads.Oh;
import com.google.android.gms.internal.ads.Q9;
import com.google.android.gms.internal.ads.Uh;
import com.google.android.gms.internal.ads.X8;
import com.google.android.gms.internal.ads.a9;
import com.google.android.gms.internal.ads.v7;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.F0_2;
import com.google.android.gms.measurement.internal.G;
import com.google.android.gms.measurement.internal.J0_2;
import com.google.android.gms.measurement.internal.b0_2;
import com.google.android.gms.measurement.internal.c1;
import com.google.android.gms.measurement.internal.e1_2;
import com.google.android.gms.measurement.internal.h0_2;
import com.google.android.gms.measurement.internal.s_2;
import com.google.android.gms.measurement.internal.v0_2;
import com.google.android.gms.measurement.internal.zzdx;
import com.onesignal.S1_2;
import com.onesignal.d0_2;
import com.onesignal.g1_2;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredTask implements Runnable {

    /**
     * Kinds 0 to 12 have their own cases; any other value, negatives included, runs the default
     * RewardedInterstitialAd load.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Arguments arrive in the order second, third, fourth, first; for the load cases that is
     * context, request, ad unit id, callback.
     */
    public DeferredTask(Object secondValue, Object thirdValue, String fourthValue, Object firstValue, int kind) {
        this.kind = kind;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.first = firstValue;
    }

    /**
     * Arguments arrive in the order first, second, fourth, third, and marker is not stored. Case 8
     * builds its kind 7 task through this overload as (service, event, appId, callback).
     */
    public DeferredTask(Object firstValue, Object secondValue, String fourthValue, Object thirdValue, int kind, boolean marker) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.fourth = fourthValue;
        this.third = thirdValue;
    }

    /**
     * Arguments arrive in the order second, fourth, third, first, all untyped, so fourth is not
     * forced to be a String here.
     */
    public DeferredTask(Object secondValue, Object fourthValue, Object thirdValue, Object firstValue, int kind) {
        this.kind = kind;
        this.second = secondValue;
        this.fourth = fourthValue;
        this.third = thirdValue;
        this.first = firstValue;
    }

    /**
     * Fixes kind to 8 and stores the arguments in slot order, matching the casts in case 8.
     */
    public DeferredTask(AppMeasurementDynamiteService service, zzcf callback, s_2 event, String appId) {
        this.kind = 8;
        this.first = service;
        this.second = callback;
        this.third = event;
        this.fourth = appId;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final Context context1 = (Context) second;
                final String adUnitId1 = (String) fourth;
                // Kind 0 differs from kind 1 only in requiring a WrapperTask in third and in its
                // error tag. Only IllegalStateException is caught and reported through
                // a9.b(context).c; anything else leaves run.
                final LoadRequest delegateAdRequest1 = (WrapperTask) third;
                final AbstractSession callback1 = (AbstractSession) first;
                try {
                    new v7(context1, adUnitId1).e(delegateAdRequest1.requestData, callback1);
                } catch (IllegalStateException e1) {
                    a9.b(context1).c("AdManagerInterstitialAd.load", e1);
                }
                return;

            case 1:
                final Context context2 = (Context) second;
                final String adUnitId2 = (String) fourth;
                final LoadRequest delegateAdRequest2 = (LoadRequest) third;
                final AbstractSession callback2 = (AbstractSession) first;
                try {
                    new v7(context2, adUnitId2).e(delegateAdRequest2.requestData, callback2);
                } catch (IllegalStateException e) {
                    a9.b(context2).c("InterstitialAd.load", e);
                }
                return;

            case 2:
                final PingQueue queue2 = (PingQueue) second;
                final Oh oh2 = (Oh) fourth;
                // The third deque is sent under "to" before the first deque under "of", and both
                // sends share the Oh from fourth.
                queue2.send(oh2, (ArrayDeque) third, "to");
                queue2.send(oh2, (ArrayDeque) first, "of");
                return;

            case 3:
                final Uh uh2 = (Uh) second;
                final Oh oh22 = (Oh) third;
                final Map hashMap;
                // Without an Oh, the puts below go into a ConcurrentHashMap copy of uh2.a, so
                // uh2.a itself stays unchanged; with an Oh, that Oh's map a is filled in place.
                if (oh22 == null) {
                    uh2.getClass();
                    HashMap defaults = uh2.a;
                    hashMap = new ConcurrentHashMap<>(defaults);
                } else {
                    hashMap = oh22.a;
                }
                if (!TextUtils.isEmpty("action")) {
                    final String firstValue = (String) fourth;
                    if (!TextUtils.isEmpty(firstValue)) {
                        hashMap.put("action", firstValue);
                    }
                }

                // attach parameters
                final Pair[] parameters = (Pair[]) first;
                // Pairs with a null or empty key or value are skipped, and later keys overwrite
                // earlier ones, the action entry included. For example (a,1), (b,""), (a,2) leaves
                // a=2 and no b. A null array throws NullPointerException.
                for (Pair parameter : parameters) {
                    final String locParamKey = (String) parameter.first;
                    final String locParamVal = (String) parameter.second;
                    if (!TextUtils.isEmpty(locParamKey) && !TextUtils.isEmpty(locParamVal)) {
                        hashMap.put(locParamKey, locParamVal);
                    }
                }

                uh2.a(hashMap, false);
                return;

            case 4:
                ((PingHost) second).pinger.report((String) fourth, (String) third, (Oh) first);
                return;

            case 5:
                final LoadRequest request3 = (LoadRequest) third;
                // A null request is allowed here and passes null request data to X8, whereas the
                // load cases dereference third directly.
                RequestData requestData = request3 == null ? null : request3.requestData;
                final Context context3 = (Context) second;
                final LoadListener adLoadCallback3 = (LoadListener) fourth;
                new X8(context3, adLoadCallback3, 0, requestData).P(((AdFormatOptions) first));
                return;

            case 6:
                final AtomicReference atomicReference6 = (AtomicReference) second;
                final String secondArg6 = (String) third;

                final v0_2 holder6 = (v0_2) first;
                String firstArg6;

                // The service comes from the holder's a.r(); e and f are called on it before
                // n(false), the same order cases 8 and 9 follow. The F0_2 work is queued through r
                // rather than run inline.
                final J0_2 service6 = holder6.a.r();
                service6.e();
                service6.f();
                firstArg6 = (String) fourth;

                final e1_2 appInfo6 = service6.n(false);
                service6.r(new F0_2(service6, atomicReference6, firstArg6, secondArg6, appInfo6));
                return;

            case 7: {
                final J0_2 service7 = (J0_2) first;
                final zzcf callback7 = (zzcf) third;
                byte[] bundle7 = null;
                try {
                    // When d_3 is null nothing is sent and bundle7 stays null; p runs only after
                    // g1 returns without throwing.
                    final zzdx remote7 = service7.d_3;
                    if (remote7 == null) {
                        G log7 = service7.a.i;
                        b0_2.i(log7);
                        log7.f.b("Discarding data. Failed to send event to service to bundle");
                    } else {
                        bundle7 = remote7.g1((s_2) second, (String) fourth);
                        service7.p();
                    }
                } catch (RemoteException e) {
                    G log7 = service7.a.i;
                    b0_2.i(log7);
                    log7.f.c(e, "Failed to send event to the service to bundle");
                } finally {
                    // the callback always receives the bundle, or null when sending failed
                    c1 util7 = service7.a.l;
                    b0_2.g(util7);
                    util7.A(callback7, bundle7);
                }
                return;
            }

            case 8:
                zzcf callback8 = (zzcf) second;
                final J0_2 service8 = ((AppMeasurementDynamiteService) first).c.r();
                service8.e();
                service8.f();
                final b0_2 measurement8 = service8.a;
                h0_2 utils8 = measurement8.l;
                b0_2.g(utils8);
                // Only a zero result goes on to queue the kind 7 task; any other value takes the
                // unavailable branch.
                final int availability8 = com.google.android.gms.common.f.b.c(utils8.a.a, 12451000);

                if (availability8 != 0) {
                    G log8 = measurement8.i;
                    b0_2.i(log8);
                    log8.i.b("Not bundling data. Service unavailable or out of date");
                    c1 util8 = measurement8.l;
                    b0_2.g(util8);
                    // On this path the callback gets an empty byte array, unlike kind 7 failures,
                    // which deliver null, and no task is queued.
                    util8.A(callback8, new byte[0]);
                } else {
                    final s_2 event8 = (s_2) third;
                    final String appId8 = (String) fourth;
                    // The service goes to first, the event to second, the callback to third and
                    // appId to fourth, which is where case 7 reads them.
                    service8.r(new DeferredTask(service8, event8, appId8, callback8, 7, false));
                }
                return;

            case 9:
                final AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService) first;
                final J0_2 service9 = appMeasurementDynamiteService.c.r();
                service9.e();
                service9.f();
                final e1_2 appInfo9 = service9.n(false);
                final String gmpAppId8 = (String) fourth;
                final String secondArg9 = (String) third;
                final zzcf callback9 = (zzcf) second;
                // The F0_2 argument order differs from case 6: the string from fourth, then the
                // one from third, then app info, then the callback.
                service9.r(new F0_2(service9, gmpAppId8, secondArg9, appInfo9, callback9));
                return;

            case 10:
                final d0_2 request10 = (d0_2) first;
                final S1_2 s1 = (S1_2) second;
                final Activity activity10 = (Activity) third;
                final String sessionString = (String) fourth;

                try {
                    S1_2.c(s1, activity10, sessionString, request10.d);
                } catch (Exception t) {
                    final String message = t.getMessage();
                    // Only a message containing "No WebView installed" is logged at level 3 and
                    // swallowed; a null message or any other text is rethrown out of run.
                    if (message != null && message.contains("No WebView installed")) {
                        g1_2.b(3, "Error setting up WebView: ", t);
                        return;
                    }
                    throw t;
                }
                return;

            case 11:
                final Context context11 = (Context) second;
                final String adUnitId11 = (String) fourth;
                final LoadRequest delegateAdRequest11 = (WrapperTask) third;
                final AbstractSession callback11 = (AbstractSession) first;
                try {
                    new L9(context11, adUnitId11).d(delegateAdRequest11.requestData, callback11);
                } catch (IllegalStateException e11) {
                    a9.b(context11).c("RewardedAd.loadAdManager", e11);
                }
                return;

            case 12:
                final Context context12 = (Context) second;
                final String adUnitId12 = (String) fourth;
                final LoadRequest delegateAdRequest12 = (LoadRequest) third;
                final AbstractSession callback12 = (AbstractSession) first;
                try {
                    new L9(context12, adUnitId12).d(delegateAdRequest12.requestData, callback12);
                } catch (IllegalStateException e) {
                    a9.b(context12).c("RewardedAd.load", e);
                }
                return;

            default:
                final Context context = (Context) second;
                final String adUnitId = (String) fourth;
                final LoadRequest delegateAdRequest = (LoadRequest) third;
                final AbstractSession callback = (AbstractSession) first;
                try {
                    new Q9(context, adUnitId).d(delegateAdRequest.requestData, callback);
                } catch (IllegalStateException e) {
                    a9.b(context).c("RewardedInterstitialAd.load", e);
                }
        }
    }
}
