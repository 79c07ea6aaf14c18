/*
 * Adapter combines many unrelated callback, factory and loader interfaces in one class, where each
 * instance is a kind code plus a target object. Every overridden method casts target to the type
 * it needs and forwards the work to it. Apart from the constructor, kind is read only in toString,
 * the two Retrofit callbacks and the Glide ModelLoaderFactory build. Every other method assumes
 * the instance was paired with a matching target, and a mismatch shows up as a ClassCastException.
 * Several methods are empty and exist only to satisfy their interfaces.
 */
package app.util2

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.Pair

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.DataRewinder
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.x_2
import com.google.android.gms.common.api.internal.zabf
import com.google.android.gms.internal.ads.Ga
import com.google.android.gms.internal.ads.Pa
import com.google.android.gms.internal.ads.V1_2
import com.google.android.gms.internal.ads.zzalg
import com.google.android.gms.internal.ads.zzcgh
import com.google.android.gms.internal.ads.zzfjn
import com.google.android.gms.internal.ads.zzfve
import com.google.android.gms.internal.measurement.W_2
import com.google.android.gms.internal.measurement.a0_2
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.play.core.assetpacks.internal.`as`
import com.google.android.play.core.assetpacks.internal.av
import com.google.android.play.core.assetpacks.v0_2
import com.google.gson.internal.ObjectConstructor

import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.EventListener

import retrofit2.Callback
import retrofit2.Response

// kind selects which of the implemented callbacks an instance serves; target holds the object it works on
@Suppress("UNCHECKED_CAST")
class Adapter(var target: Any?, val kind: Int) : `as`, zzfjn, zzcgh, EventListener.Factory, zzalg, CustomEventNativeListener, zzfve,
    RequestManagerTreeNode, zabf, ObjectConstructor<Any?>, ModelLoaderFactory<Any?, Any?>, UriLoader.LocalUriFetcherFactory<Any?>,
    DataRewinder<Any?>, Callback<Any?> {

    /**
     * Kinds 2, 11 and 15 get a preset target and kind 9 leaves it null. Any other kind gets a new
     * OkHttp RealConnectionPool that keeps up to 5 idle connections alive for 5 minutes.
     */
    constructor(i: Int) : this(null, i) {
        when (i) {
            2 -> target = EventListener.NONE
            9 -> {}
            // The set is synchronized and backed by a WeakHashMap, so an entry disappears once its
            // object is otherwise unreachable.
            11 -> target = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any?, Boolean>()))
            15 -> target = k.B_2(7)
            else -> {
                target = okhttp3.internal.connection.RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
            }
        }
    }

    /**
     * Target must be a Constructor, and it is invoked with an empty argument array, so only a
     * no-argument constructor works. Instantiation failures become RuntimeException, and an access
     * failure becomes AssertionError.
     */
    override fun construct(): Any? {
        val r = target as Constructor<*>
        try
        {
            return r.newInstance(*arrayOfNulls<Any>(0))
        }
        catch (localInstantiationException: InstantiationException) {
            throw RuntimeException("Failed to invoke $r with no args", localInstantiationException)
        }
        catch (localInvocationTargetException: InvocationTargetException) {
            // targetException is the exception thrown by the constructor body itself, so the real
            // error becomes the cause rather than the reflection wrapper.
            throw RuntimeException("Failed to invoke $r with no args", localInvocationTargetException.targetException)
        }
        catch (localIllegalAccessException: IllegalAccessException) {
            throw AssertionError(localIllegalAccessException)
        }
    }

    override fun a(bundle: Bundle?) {
    }

    override fun b() {
    }

    /**
     * Passes i and the milliseconds elapsed since timestamp j to the target's j.d; for example, j
     * = 1000 with a current time of 1250 passes 250.
     */
    override fun c(i: Int, j: Long) {
        (target as S.e_2).j.d(i, System.currentTimeMillis() - j)
    }

    /**
     * The z flag is ignored, and A0 runs only when f is non-null.
     */
    override fun d(z: Boolean) {
        (target as U.a_2).f?.A0()
    }

    override fun e(result: Any?) {
        Ga.b("Initialized webview successfully for SDKCore.")
    }

    override fun f(v: V1_2) {
        (target as Pa).d(v)
    }

    /**
     * Every call gets the same shared listener held in target; for kind 2 the Int constructor sets
     * this to EventListener.NONE.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Under the target's lock c, this replaces m with a new s_2 built from the target's fields,
     * calls n on it, then signals all waiters on d. The finally block releases the lock even if
     * construction or n throws.
     */
    override fun h() {
        val s = target as x_2
        s.c.lock()
        try {
            s.m = com.google.android.gms.common.api.internal.s_2(s, s.j, s.k, s.f, s.l, s.c, s.e)
            s.m.n()
            s.d.signalAll()
        }
        finally {
            s.c.unlock()
        }
    }

    /**
     * Only the position is reset to 0; the limit and contents are untouched, so the same buffer
     * can be read again from its start.
     */
    override fun rewindAndGet(): Any {
        val buffer = target as ByteBuffer
        buffer.position(0)
        return buffer
    }

    override fun cleanup() {
    }

    override fun j(connectionResult: com.google.android.gms.common.b_2, api: com.google.android.gms.common.api.c_2, z: Boolean) {
    }

    /**
     * UriLoader(this) in the build below calls this for each local uri, creating a fetcher over
     * the target ContentResolver.
     */
    override fun build(uri: Uri) : DataFetcher<Any?> {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0) as DataFetcher<Any?>
    }

    /**
     * Works like c, but also passes name with i and the elapsed milliseconds, plus two null
     * arguments.
     */
    override fun l(name: String, i: Int, j: Long) {
        (target as S.e_2).j.f(i, System.currentTimeMillis() - j, null, null, name)
    }

    override fun m(i: Int) {
    }

    /**
     * Disconnects every client in the target's h map, then replaces o.r with an empty set.
     */
    override fun n() {
        val s = target as x_2
        for (client in s.h.values as Collection<Api.Client>) {
            client.disconnect()
        }
        s.o.r = Collections.emptySet()
    }

    override fun o(): Boolean {
        return true
    }

    /**
     * Only kind 8 appends the target in braces, and that target must be a Glide manager g for the
     * cast to succeed; other kinds return the default text.
     */
    override fun toString(): String {
        return if (kind != 8) super.toString() else super.toString() + "{fragment=" + target as com.bumptech.glide.manager.g + "}"
    }

    /**
     * This is the failure path of webview initialization. The error is reported, an "sgf" event
     * carrying the error message as sgf_reason is sent with the target's p and h, and the error is
     * then logged. error must be non-null, because error!! throws otherwise.
     */
    override fun z(error: Throwable?) {
        S.k_2.A.g.h("SignalGeneratorImpl.initializeWebViewForSignalCollection", error)
        val s = target as b0.b_2
        q0.b_2.r(s.p, s.h, "sgf", Pair("sgf_reason", error!!.message))
        Ga.e("Failed to initialize webview for loading SDKCore. ", error)
    }

    /**
     * Returns a new AppConstants on each call; the target must be both av and v0_2 so that b can
     * be called on it.
     */
    override fun a_6(): Any? {
        val context = ((target as av) as v0_2).b()
        val constants = AppConstants()
        context.packageName
        return constants
    }

    /**
     * Registers a measurement listener at most once, keyed by the first element of each pair in e.
     * If i is present, registration is tried directly, and any of the caught exceptions only logs
     * and falls through to posting a K_2 task through b.
     */
    fun registerListener(listener: AppMeasurementSdk.OnEventListener) {
        val s = target as a0_2
        // The duplicate check, the W_2 wrapper creation and the add all happen under the lock on
        // e, so two concurrent calls with one listener cannot both add it.
        val wrapper = synchronized(s.e) {
            for (i in 0 until s.e.size) {
                if (listener == (s.e[i] as Pair<*, *>).first) {
                    Log.w(s.a, "OnEventListener already registered.")
                    // This return leaves registerListener entirely, not just the synchronized
                    // block, so a duplicate never reaches the service.
                    return
                }
            }
            val created = W_2(listener)
            s.e.add(Pair(listener, created))
            created
        }
        // When i is null, registration goes straight to the fallback below.
        if (s.i != null) {
            try {
                s.i.registerOnMeasurementEventListener(wrapper)
                // Returning here means the fallback runs only after one of the caught exceptions.
                return
            }
            catch (rde: RemoteException) {
                Log.w(s.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
            catch (rde: BadParcelableException) {
                Log.w(s.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
            catch (rde: IllegalArgumentException) {
                Log.w(s.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
            catch (rde: IllegalStateException) {
                Log.w(s.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
            catch (rde: NetworkOnMainThreadException) {
                Log.w(s.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
            catch (rde: NullPointerException) {
                Log.w(s.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
            catch (rde: SecurityException) {
                Log.w(s.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
            catch (rde: UnsupportedOperationException) {
                Log.w(s.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Fall back to registering on the dynamite thread
        s.b(com.google.android.gms.internal.measurement.K_2(s, wrapper, 2))
    }

    /**
     * Kind 19 fails the target CompletableFuture with t through a_2.g. Every other kind resumes
     * the target continuation with a failure carrying t.
     */
    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        when (kind) {
            19 -> com.google.android.material.datepicker.a_2.g(target as CompletableFuture<Any?>, t)
            else -> {
                (target as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
            }
        }
    }
    /**
     * Kind 19 hands the whole response to a_2.i. Other kinds resume successfully with the Response
     * itself, so HTTP error statuses are not turned into exceptions here.
     */
    override fun onResponse(call: retrofit2.Call<Any?>, response: Response<Any?>) {
        when (kind) {
            19 -> com.google.android.material.datepicker.a_2.i((target as CompletableFuture<*>) as retrofit2.d<*>, response)
            else -> (target as CancellableContinuation<Any?>).resumeWith(Result.success(response))
        }
    }

    /**
     * Kind 15 wraps the k.B_2 target that the Int constructor creates for that kind. Kind 16 puts
     * the registry's Uri-to-InputStream loader inside a ResourceLoader over the target Resources.
     * Other kinds return a UriLoader that calls back into build(Uri).
     */
    override fun build(x_: MultiModelLoaderFactory): ModelLoader<Any?, Any?> {
        return when (kind) {
            15 -> k.c_2(target as k.B_2, 1)
            16 -> {
                val loader = x_.build(Uri::class.java, InputStream::class.java)
                ResourceLoader((target as Resources), loader)
            }
            else -> UriLoader(this)
        } as ModelLoader<Any?, Any?>
    }

    override fun teardown() {
    }

    // No request manager hangs below this node
    override fun getDescendants(): Set<com.bumptech.glide.RequestManager> = emptySet()

}
