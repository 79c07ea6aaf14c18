/*
 * One class implements many callback interfaces. The int c, fixed at construction, picks the
 * branch each method runs, and d holds the object that branch casts and uses. The Handler
 * constructor sets kind 5 and wraps the handler in M1_2. The int-only constructor builds either a
 * HashMap (kind 7) or an Mx factory chain, and the two-argument constructor stores any target.
 * Methods that ignore c assume one specific runtime type for d, so a kind must be paired with a
 * target of the type its methods cast to, or a ClassCastException follows.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public final class ll implements zzdwh, zzgpd, zzguh, zzzr, zzfjn, zzcai, zzcak, SignalCallbacks, RewardItem, zzfve, zzfcy, zzdam, zzcgh, zzbqu, zzejl, zzfuo {
    /**
     * Fallback factory used by the int-only constructor when the reflective lookup throws.
     */
    public static final vx e = new vx(1);
    /**
     * Branch selector read by the switch methods; it never changes after construction.
     */
    public final int c;
    /**
     * Target whose runtime type depends on c; every method casts it to the type its branch
     * expects.
     */
    public final Object d;

    public ll(Handler handler) {
        this.c = 5;
        this.d = new M1_2(0, handler);
    }

    /**
     * Copies the two cookie strings from the pii object of json into hashMap as request headers,
     * skipping empty or absent values. A null json returns silently, while a missing pii object is
     * logged.
     */
    public static void h(HashMap hashMap, JSONObject json) {
        if (json == null) {
            return;
        }
        JSONObject pii = json.optJSONObject("pii");
        if (pii != null) {
            if (!TextUtils.isEmpty(pii.optString("doritos", ""))) {
                hashMap.put("x-afma-drt-cookie", pii.optString("doritos", ""));
            }
            if (!TextUtils.isEmpty(pii.optString("doritos_v2", ""))) {
                hashMap.put("x-afma-drt-v2-cookie", pii.optString("doritos_v2", ""));
                return;
            }
            return;
        }
        V.E_2.k("DSID signal does not exist.");
    }

    private final void i(Throwable throwable) {
    }

    private final void m(Throwable throwable) {
    }

    private final void n(Throwable throwable) {
    }

    /**
     * Success path for kind 24. Under this object's lock it marks the tracker done, records the
     * elapsed time with an empty message and success true, and then hands the string to the
     * tracker's executor. z holds the same lock on the failure path.
     */
    private final void p(Object obj) {
        String str = (String) obj;
        synchronized (this) {
            ji tracker = (ji) this.d;
            tracker.c = true;
            // getClass() on the chain throws if any link is null, before the elapsed time is
            // computed.
            S.k_2.A.j.getClass();
            // The difference between elapsedRealtime and the tracker's start value is narrowed to
            // int.
            tracker.d("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - ((ji) this.d).d), "", true);
            ((ji) this.d).i.execute(new Ds(25, this, str));
        }
    }

    @Override
    public final zzfvs I(n9 params) {
        // Passes params.j to the object that k() returns from fj's f, and returns that call's
        // future.
        return ((wj) ((zzgyj) ((fj) this.d).f).k()).u4(params.j);
    }

    @Override
    public final Object a(Object obj) {
        // Kind 16 is handled here; every other kind goes to the default branch, which runs Tj.g on
        // the database with the Ja target and returns null.
        switch (this.c) {
            case 16:
                Rn rn = (Rn) obj;
                If listeners = ((ae) this.d).d;
                listeners.getClass();
                Map map = (Map) listeners.d_3;
                // Each Qn goes to the listener registered under its name in d_3. If there is none,
                // its JSON is flattened into string pairs for a receiver in e. Names found in
                // neither map are dropped, and rn is returned unchanged.
                Iterator it = ((ArrayList) rn.b.f).iterator();
                while (it.hasNext()) {
                    Qn qn = (Qn) it.next();
                    String str = qn.a;
                    if (map.containsKey(str)) {
                        Map map2 = (Map) listeners.d_3;
                        JSONObject json = qn.b;
                        ((zzcmh) map2.get(str)).f(json);
                    } else {
                        Map map3 = (Map) listeners.e;
                        if (map3.containsKey(str)) {
                            zzcmg receiver = (zzcmg) map3.get(str);
                            HashMap map4 = new HashMap();
                            JSONObject values = qn.b;
                            Iterator<String> keys = values.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                String value = values.optString(next);
                                if (value != null) {
                                    map4.put(next, value);
                                }
                            }
                            receiver.a(map4);
                        }
                    }
                }
                return rn;
            default:
                Tj.g((SQLiteDatabase) obj, (Ja) this.d);
                return null;
        }
    }

    @Override
    public final Object b(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Delegates to the zzgpm target, passing null as the second argument.
        return ((zzgpm) this.d).b(str, null);
    }

    @Override
    public final void c(int i, long startMillis) {
        long elapsed = System.currentTimeMillis() - startMillis;
        U1_2 receiver = (U1_2) this.d;
        receiver.d(i, elapsed);
    }

    @Override
    public final void d(boolean loaded) {
        k4 callback = (k4) this.d;
        if (loaded) {
            callback.e();
        } else {
            callback.d(new Pk(1, "Image Web View failed to load."));
        }
    }

    @Override
    public final void e(Object obj) {
        // Success counterparts of z. Kind 13 stores 1 where z stores -1. Kind 21 records info,
        // calls C("Google", true), and then resolves F with TRUE. The default branch swaps in a
        // new pd.
        switch (this.c) {
            case 13:
                ((AtomicInteger) ((com.google.android.gms.dynamic.c_2) this.d).d).set(1);
                return;
            case 17:
                ((ie) this.d).c.o();
                return;
            case 21:
                zzcew info = (zzcew) obj;
                ag loader = (ag) this.d;
                loader.j.o(info);
                loader.C("Google", true);
                loader.F.g(Boolean.TRUE);
                return;
            case 24:
                p(obj);
                return;
            case 25:
                Rn rn = (Rn) obj;
                ((Se) ((I.n_2) this.d).c).S(rn);
                return;
            default:
                pd replacement = (pd) obj;
                // Under the Al lock, the current Od is notified through d1 before the replacement
                // is stored and started, so the old one is signalled before the new one takes
                // over.
                synchronized (((Al) this.d)) {
                    Od current = ((Al) this.d).j;
                    if (current != null) {
                        current.c.d1(new Fe(null, 0));
                    }
                    ((Al) this.d).j = replacement;
                    replacement.a();
                }
                return;
        }
    }

    @Override
    public final long f(long j) {
        h_2 source = (h_2) this.d;
        return Math.max(0L, Math.min((j * source.e) / 1000000, (source.j - 1) + 0));
    }

    /**
     * Only for kind 7, where d is a HashMap. Returns the AtomicReference for str, creating an
     * empty one on first request. The lock means concurrent callers share one instance per key.
     */
    public final AtomicReference g(String str) {
        synchronized (this) {
            if (!((HashMap) this.d).containsKey(str)) {
                ((HashMap) this.d).put(str, new AtomicReference());
            }
            return (AtomicReference) ((HashMap) this.d).get(str);
        }
    }

    /**
     * Collects signal futures. It looks up the registry list stored under collector.i and the
     * request name, groups the values by item name, and starts one future per group and one per
     * item from registry.a(). All futures are then combined on collector.a using u3, which holds
     * the list and the extras bundle.
     */
    @Override
    public final zzfvs j_7() {
        Bm collector = (Bm) this.d;
        r5 lowercaseFlag = v5.w8;
        T.q_2 flags = T.q_2.d;
        // Whether the name is lowercased depends on the same flag that later lowercases the
        // fallback key.
        String lowerCase = ((Boolean) flags.c.a(lowercaseFlag)).booleanValue() ? collector.e.f.toLowerCase(Locale.ROOT) : collector.e.f;
        sl registry = collector.c;
        String str = collector.i;
        Jr entries;
        synchronized (registry) {
            // An empty key or name yields the empty Jr.i.
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(lowerCase)) {
                Map map = (Map) registry.c.get(str);
                if (map == null) {
                    entries = Jr.i;
                } else {
                    List list = (List) map.get(lowerCase);
                    if (list == null) {
                        // When the direct lookup misses, a composite key from Ha.j is tried
                        // instead.
                        String key = Ha.j(registry.e, lowerCase, str);
                        boolean lowercaseKeys = ((Boolean) flags.c.a(lowercaseFlag)).booleanValue();
                        if (lowercaseKeys) {
                            key = key.toLowerCase(Locale.ROOT);
                        }
                        list = (List) map.get(key);
                    }
                    if (list == null) {
                        entries = Jr.i;
                    } else {
                        // Groups values by name. For example, the items (a,1), (b,2), (a,3) become
                        // {a:[1,3], b:[2]}.
                        HashMap grouped = new HashMap();
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            tl item = (tl) it.next();
                            String name = item.a;
                            if (!grouped.containsKey(name)) {
                                grouped.put(name, new ArrayList());
                            }
                            ((List) grouped.get(name)).add(item.b);
                        }
                        entries = Jr.a(grouped);
                    }
                }
            } else {
                entries = Jr.i;
            }
        }
        r5 extrasFlag = v5.n1;
        // Extras come from collector.h only when the flag is on; otherwise an empty Bundle is
        // used.
        Bundle extras = ((Boolean) T.q_2.d.c.a(extrasFlag)).booleanValue() ? collector.h.a() : new Bundle();
        ArrayList arrayList = new ArrayList();
        Iterator it2 = ((Gr) entries.entrySet()).iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            String key = (String) entry.getKey();
            List values = (List) entry.getValue();
            Bundle bundle = collector.e.d.o;
            // The per-name bundle comes from the request's o bundle and is null when that bundle
            // is absent.
            zzfvs future = collector.a(key, values, bundle != null ? bundle.getBundle(key) : null, true, true);
            arrayList.add(future);
        }
        // Registry-wide items each contribute a single value and carry their own b and c flags in
        // place of the fixed true, true.
        for (Map.Entry entry2 : (Iterable<Map.Entry>) (Gr) collector.c.a().entrySet()) {
            vl value = (vl) entry2.getValue();
            String name = value.a;
            Bundle bundle2 = collector.e.d.o;
            arrayList.add(collector.a(name, Collections.singletonList(value.d), bundle2 != null ? bundle2.getBundle(name) : null, value.b, value.c));
        }
        final pr futures = pr.u(arrayList);
        final u3 combiner = new u3(8, arrayList, extras);
        zzfvt executor = collector.a;
        ys combined = new ys(futures, true, false);
        // The combiner task is attached through r before x() is invoked on the combined future.
        combined.r = new xs(combined, combiner, executor);
        combined.x();
        return combined;
    }

    @Override
    public final void k() {
        // Kind 23 sends b_2.x through d1. The default branch refreshes the stored flags.
        switch (this.c) {
            case 23:
                ((vh) this.d).c.d1(b_2.x);
                return;
            default:
                Y9 store = (Y9) this.d;
                // The preferences are opened lazily under store.c, so concurrent first calls open
                // them only once.
                synchronized (store.c) {
                    if (((SharedPreferences) store.e) == null) {
                        store.e = ((Context) store.d).getSharedPreferences("google_ads_flags_meta", 0);
                    }
                }
                long lastUpdate = ((SharedPreferences) store.e).getLong("js_last_update", 0L);
                S.k_2.A.j.getClass();
                // Skips the fetch while the last update is recent. For example, a last update at
                // 1000, the current time 5000 and a threshold of 10000 give 4000 < 10000, so Fs.d
                // is used. Otherwise the fetch result is passed to s9 on Oa.f.
                zzfvs future = System.currentTimeMillis() - lastUpdate < ((Long) S5.b.t()) ? Fs.d : Cq.n0(((zzbmj) store.f).e(Y9.s((Context) store.d)), new s9(store, 0), Oa.f);
                // Ha.o receives the future together with the label "persistFlags".
                Ha.o(future, "persistFlags");
                return;
        }
    }

    @Override
    public final void l(String str, int i, long startMillis) {
        long elapsed = System.currentTimeMillis() - startMillis;
        U1_2 receiver = (U1_2) this.d;
        receiver.f(i, elapsed, null, null, str);
    }

    /**
     * Marks the request as answered under its g lock and adds the "post-response" marker before
     * posting ba. Only the Handler constructor puts an M1_2 in d.
     */
    public void o(T1_2 request, U1_2 result, Ds callback) {
        synchronized (request.g) {
            request.k = true;
        }
        request.d("post-response");
        M1_2 delivery = (M1_2) this.d;
        ba task = new ba(request, result, 1, callback);
        delivery.d.post(task);
    }

    @Override
    public final void z(Throwable throwable) {
        switch (this.c) {
            case 13:
                ((AtomicInteger) ((com.google.android.gms.dynamic.c_2) this.d).d).set(-1);
                return;
            case 17:
            case 21:
                return;
            case 24:
                synchronized (this) {
                    ji tracker = (ji) this.d;
                    tracker.c = true;
                    S.k_2.A.j.getClass();
                    tracker.d("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - ((ji) this.d).d), "Internal Error.", false);
                    ((ji) this.d).e.d(new Exception());
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void zzc() {
        ((vh) this.d).m.o();
    }

    public ll(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    /**
     * Kind 7 creates the map used by g. Other kinds reflectively fetch the protobuf descriptor
     * factory and fall back to e if that throws.
     */
    public ll(int kind) {
        this.c = kind;
        switch (kind) {
            case 7:
                this.d = new HashMap();
                break;
            default:
                zzgtl factory;
                try {
                    factory = (zzgtl) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception ex) {
                    // Fall back to the bundled factory when the reflective lookup fails
                    factory = ll.e;
                }
                // vx.b comes first in the array, ahead of the looked-up or fallback factory.
                zzgtl[] factories = {vx.b, factory};
                Mx mx = new Mx(factories);
                Charset charset = Cx.a;
                this.d = mx;
                break;
        }
    }

    @Override
    public final void a_6(Object obj) {
        switch (this.c) {
            case 8:
                zzbla engine = (zzbla) obj;
                H7 state = (H7) this.d;
                if (engine.c0()) {
                    state.b = 1;
                }
                break;
            case 9:
                zzbla sessionEngine = (zzbla) obj;
                V.E_2.k("Getting a new session for JS Engine.");
                I7 session = sessionEngine.f0();
                ((Pa) ((F7) this.d).c).c(session);
                break;
            case 18:
                ((zzcwv) obj).z((Od) this.d);
                break;
            case 19:
                ((zzcxy) obj).S((Rn) this.d);
                break;
            default:
                ((zzdak) obj).q0((A4) this.d);
                break;
        }
    }

    @Override
    public final void j_4() {
        switch (this.c) {
            case 10:
                com.google.android.gms.cloudmessaging.j_2 error = new com.google.android.gms.cloudmessaging.j_2("Cannot get Javascript Engine");
                ((Pa) this.d).d(error);
                break;
            case 23:
                ((vh) this.d).c.d1(b_2.v);
                break;
            default:
                synchronized (((Al) this.d)) {
                    ((Al) this.d).j = null;
                }
                break;
        }
    }
}
