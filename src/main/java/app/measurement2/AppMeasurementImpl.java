/*
 * Serves every zzhy call from objects held by one b0_2 instance. Most calls go through the v0_2
 * service cached at construction. The screen-name methods read the current y0_2 entry of B0_2. Q
 * and z pass an elapsed-realtime reading to the w object returned by k(). The two property queries
 * block the caller: each returns an empty result when worker.o() or x_2.a() is true. Otherwise it
 * queues a task on the worker scheduler with a 5000 ms limit and reads the answer from a shared
 * AtomicReference.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import app.ads.DeferredTask;

import com.google.android.gms.measurement.internal.B0_2;
import com.google.android.gms.measurement.internal.G;
import com.google.android.gms.measurement.internal.a0_2;
import com.google.android.gms.measurement.internal.a1_2;
import com.google.android.gms.measurement.internal.b0_2;
import com.google.android.gms.measurement.internal.c1;
import com.google.android.gms.measurement.internal.h0_2;
import com.google.android.gms.measurement.internal.v0_2;
import com.google.android.gms.measurement.internal.w;
import com.google.android.gms.measurement.internal.y0_2;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * zzhy 的實作，直接呼叫同一行程內的 measurement 服務。
 */
public final class AppMeasurementImpl extends MeasurementServiceBase {
  public final b0_2 app;
  public final v0_2 eventService;

  /**
   * checkNotNull rejects a null measurement here, so a bad argument fails at construction rather
   * than on a later call; measurement.p is read once and kept as eventService.
   */
  public AppMeasurementImpl(b0_2 measurement) {
    Preconditions.checkNotNull(measurement);
    this.app = measurement;
    v0_2 service = measurement.p;
    b0_2.h(service);
    this.eventService = service;
  }

  @Override
  public final void Q(String str) {
    b0_2 measurement = this.app;
    w unitTracker = measurement.k();
    // getClass on n throws NullPointerException if n is null, before any clock is read.
    measurement.n.getClass();
    // elapsedRealtime counts from boot and is unaffected by wall-clock changes; z passes the same
    // reading to f instead of g.
    unitTracker.g(SystemClock.elapsedRealtime(), str);
  }

  @Override
  public final List a(String str, String str2) {
    ArrayList arrayList;
    h0_2 service = this.eventService;
    b0_2 measurement = service.a;
    a0_2 worker = measurement.j;
    b0_2.i(worker);
    boolean onWorker = worker.o();
    G logger = measurement.i;
    // Both guards return an empty list without scheduling anything; the worker check runs first,
    // so when both hold, only its message is logged.
    if (onWorker) {
      b0_2.i(logger);
      logger.f.b("Cannot get conditional user properties from analytics worker thread");
      arrayList = new ArrayList(0);
    } else if (com.google.android.gms.measurement.internal.x_2.a()) {
      b0_2.i(logger);
      logger.f.b("Cannot get conditional user properties from main thread");
      arrayList = new ArrayList(0);
    } else {
      AtomicReference atomicReference = new AtomicReference();
      a0_2 scheduler = measurement.j;
      b0_2.i(scheduler);
      scheduler.j(atomicReference, 5000L, "get conditional user properties", new DeferredTask(service, atomicReference, str, str2, 6, false));
      // The list is read right after j returns; a null here is logged as a timeout and turned into
      // an empty list.
      List list = (List) atomicReference.get();
      if (list == null) {
        b0_2.i(logger);
        logger.f.c(null, "Timed out waiting for get conditional user properties");
        arrayList = new ArrayList();
      } else {
        arrayList = c1.n(list);
      }
    }
    return arrayList;
  }

  /**
   * Always returns 25 for any non-empty str; checkNotEmpty throws on null or empty input, and the
   * getClass calls only force null checks.
   */
  @Override
  public final int b(String str) {
    h0_2 service = this.eventService;
    service.getClass();
    Preconditions.checkNotEmpty(str);
    b0_2 measurement = service.a;
    measurement.getClass();
    return 25;
  }

  /**
   * Returns the same value as h0, since both call eventService.z().
   */
  @Override
  public final String b0() {
    return this.eventService.z();
  }

  @Override
  public final Map c(String str, String str2, boolean z) {
    Map map;
    h0_2 service = this.eventService;
    b0_2 measurement = service.a;
    a0_2 worker = measurement.j;
    b0_2.i(worker);
    boolean onWorker = worker.o();
    G logger = measurement.i;
    // Same thread guards as a(), but every failure path yields Collections.emptyMap(), which is
    // immutable.
    if (onWorker) {
      b0_2.i(logger);
      logger.f.b("Cannot get user properties from analytics worker thread");
      map = Collections.emptyMap();
    } else if (com.google.android.gms.measurement.internal.x_2.a()) {
      b0_2.i(logger);
      logger.f.b("Cannot get user properties from main thread");
      map = Collections.emptyMap();
    } else {
      AtomicReference atomicReference = new AtomicReference();
      a0_2 scheduler = measurement.j;
      b0_2.i(scheduler);
      // The includeInternal flag z travels with the task and is also logged if no result arrives.
      scheduler.j(atomicReference, 5000L, "get user properties",
              new com.google.android.gms.cloudmessaging.f(service, atomicReference, str, str2, z, 1));
      List<a1_2> list = (List) atomicReference.get();
      if (list == null) {
        b0_2.i(logger);
        logger.f.c(Boolean.valueOf(z), "Timed out waiting for handle get user properties, includeInternal");
        map = Collections.emptyMap();
      } else {
        // Keys are each property's d_3 and values come from g(); null values are skipped, and a
        // repeated d_3 keeps the later entry. Example: [(x,1),(y,null),(x,2)] gives {x=2}.
        ArrayMap arrayMap = new ArrayMap(list.size());
        for (a1_2 property : list) {
          Object value = property.g();
          if (value != null) {
            arrayMap.put(property.d_3, value);
          }
        }
        map = arrayMap;

      }
    }
    return map;
  }

  @Override
  public final String c0() {
    b0_2 measurement = this.eventService.a;
    B0_2 screenService = measurement.o;
    b0_2.h(screenService);
    y0_2 screen = screenService.c;
    // With no current y0_2 entry the result is null; f0 reads field a the same way that this reads
    // b.
    if (screen != null) {
      return screen.b;
    }
    return null;
  }

  @Override
  public final void d(Bundle bundle) {
    v0_2 service = this.eventService;
    service.a.n.getClass();
    // Uses wall-clock currentTimeMillis, unlike Q and z, which use elapsed realtime.
    service.p(bundle, System.currentTimeMillis());
  }

  @Override
  public final void e(String str, String str2, Bundle bundle) {
    v0_2 service = this.eventService;
    service.a.n.getClass();
    // Both boolean flags are passed as true, together with the wall-clock time.
    service.k(str, str2, bundle, true, true, System.currentTimeMillis());
  }

  @Override
  public final void f(String str, String str2, Bundle bundle) {
    b0_2 measurement = this.app;
    // Reads p from app at call time rather than the eventService field cached by the constructor.
    v0_2 service = measurement.p;
    b0_2.h(service);
    service.i(str, str2, bundle);
  }

  @Override
  public final String f0() {
    b0_2 measurement = this.eventService.a;
    B0_2 screenService = measurement.o;
    b0_2.h(screenService);
    y0_2 screen = screenService.c;
    if (screen != null) {
      return screen.a;
    }
    return null;
  }

  @Override
  public final String h0() {
    return this.eventService.z();
  }

  @Override
  public final long k() {
    b0_2 measurement = this.app;
    c1 utils = measurement.l;
    b0_2.g(utils);
    return utils.i0();
  }

  @Override
  public final void z(String str) {
    b0_2 measurement = this.app;
    w unitTracker = measurement.k();
    measurement.n.getClass();
    unitTracker.f(SystemClock.elapsedRealtime(), str);
  }
}
