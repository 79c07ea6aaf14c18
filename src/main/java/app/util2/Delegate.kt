/*
 * Delegate is an open class implementing many callback, cache, encoder, loader and Retrofit
 * interfaces, where each instance pairs a kind code with a target that each method casts and uses.
 * The constructors choose the target: collections, a k.o_2 or a new e0_2 for Int kinds, a
 * memory-sized m2.n_2 for a Context, and a handler-backed Executor for a Handler. The Picasso
 * Cache methods store bitmaps with their byte sizes in m2.n_2, and the Volley delivery methods run
 * through the Executor. The e0_2 methods validate and collect content and neighboring URLs, while
 * the Retrofit callbacks resume coroutine continuations.
 */
package app.util2

import java.util.concurrent.Executor

import okhttp3.Route

import T.e0_2

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import com.android.volley.ResponseDelivery
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.flurry.sdk.T0_2
import com.flurry.sdk.a2_2
import com.flurry.sdk.fg
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import com.google.android.gms.common.api.internal.A_2
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.internal.ads.Ga
import com.google.android.gms.internal.ads.zzfuo
import com.google.android.gms.internal.ads.zzfvs
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.assetpacks.internal.`as`
import com.google.android.play.core.assetpacks.internal.av
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.encoders.DataEncoder
import com.onesignal.OSSharedPreferences
import com.onesignal.language.LanguageProvider
import com.onesignal.m1
import com.squareup.picasso.Cache

import app.tagged.TaggedDelegate

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Timer
import java.util.WeakHashMap

import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.Options

import kotlinx.coroutines.CancellableContinuation

import m2.G

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

// kind selects which of the implemented callbacks an instance serves; target holds the object it works on
@Suppress("UNCHECKED_CAST")
open class Delegate(var target: Any?, val kind: Int) : `as`, AnalyticsEventLogger, CustomEventInterstitialListener, zzfuo,
        ResponseDelivery, fg, BaseGmsClient.SignOutCallbacks, zabz, LanguageProvider, ModelLoaderFactory<Any?, Any?>,
        AssetUriLoader.AssetFetcherFactory<Any?>, Encoder<Any?>, UriLoader.LocalUriFetcherFactory<Any?>, Cache, CallAdapter<Any?, Any?>,
        Callback<Any?>, Continuation<Any?, Any?>
{

    /**
     * The Boolean is ignored, so target stays null and kind is i.
     */
    constructor(i: Int, b: Boolean) : this(null, i)

    /**
     * Kinds 2, 10, 14, 20 and 25 get an empty collection or a k.o_2(500L, 1). Every other kind
     * gets a new e0_2 whose n set starts with one fixed string entry, which putAdapterBundle may
     * later remove.
     */
    constructor(i: Int) : this(null, i) {
        when (i) {
            2 -> target = LinkedHashSet<Any?>()
            10 -> target = ArrayDeque<i.c_2>(0)
            // Unlike a synchronized wrapper, this weak set has no locking of its own; its entries
            // vanish once their keys are otherwise unreachable.
            14 -> target = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
            20 -> target = k.o_2(500L, 1)
            25 -> target = ArrayList<Any?>()
            else -> {
                target = e0_2()
                (target as e0_2).n.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
        }
    }

    /**
     * Sets kind 24. The multiplication is done in Long so that large memory classes do not
     * overflow Int before dividing. For example, a memory class of 256 gives 1048576 * 256 / 7 =
     * 38347922 bytes.
     */
    constructor(ctx: Context) : this(null, 24) {
        val k = G.a
        val state = ctx.getSystemService("activity") as ActivityManager
        // When this flag bit is set, largeMemoryClass is used instead of memoryClass.
        val flg = ctx.applicationInfo.flags and 0x100000 != 0
        // Cache size is one seventh of the app's memory class, in bytes
        target = m2.n_2(((1048576L * (if(flg) state.largeMemoryClass else state.memoryClass)) / 7L).toInt())
    }

    /**
     * Sets kind 9. Each execute posts the runnable to the handler, so Volley deliveries run on the
     * handler's thread.
     */
    constructor(handler: Handler) : this(null, 9) {
        target =  Executor { handler.post(it) }
    }

    /**
     * Hands a new j_2 runnable, built from this object with code 5, to the target's h.
     */
    override fun a() {
        val runnable = com.flurry.sdk.j_2(this, 5)
        (target as T0_2).h(runnable)
    }

    override fun a_6(): Any?
    {
        return (target as av).a_6()
    }

    override fun maxSize(): Int
    {
        return (target as m2.n_2).maxSize()
    }

    override fun responseType(): Type { return target as Type }

    /**
     * Reads PREFS_OS_LANGUAGE from the preferences named by m1.a, falling back to "en".
     */
    override fun getLanguage(): String
    {
        val sp = target as OSSharedPreferences
        sp.getPreferencesName()
        return sp.getString(m1.a, "PREFS_OS_LANGUAGE", "en")
    }

    /**
     * Adds a post-error marker, wraps the error in a Volley error Response and runs an L2.d
     * delivery on the target executor. Unlike postResponse, it does not mark the request
     * delivered.
     */
    override fun postError(request: com.android.volley.Request<*>, error: com.android.volley.VolleyError) {
        request.addMarker("post-error")
        val response = com.android.volley.Response.error<Any?>(error)
        val runnable = L2.d(request, response, null, 4, false)
        (target as Executor).execute(runnable)
    }

    /**
     * A null key or bitmap throws, and so does a negative byte count. Otherwise the bitmap is
     * stored together with its allocationByteCount, so the cache can account for its size.
     */
    override fun set(s: String?, bitmap: Bitmap?) {
        if (s == null || bitmap == null) {
            throw NullPointerException("key == null || bitmap == null")
        }
        val k = G.a
        val allocationByteCount = bitmap.allocationByteCount
        if (allocationByteCount < 0) {
            throw IllegalStateException("Negative size: $bitmap")
        }
        val m = target as m2.n_2
        // A bitmap larger than the whole cache is dropped instead of stored
        if (allocationByteCount > m.maxSize()) {
            // Any older entry under s is evicted too, so get cannot return a stale bitmap for this
            // key.
            m.remove(s)
            return
        }
        m.put(s, m2.o_2(bitmap, allocationByteCount))
    }

    /**
     * The request is marked delivered before posting, so it counts as delivered even before the
     * executor runs. The runnable, which may be null, is passed through to L2.d.
     */
    override fun postResponse(request: com.android.volley.Request<*>, response: com.android.volley.Response<*>, runnable: Runnable?) {
        request.markDelivered()
        request.addMarker("post-response")
        (target as Executor).execute(L2.d(request, response, runnable, 4, false))
    }
    override fun postResponse(request: com.android.volley.Request<*>, response: com.android.volley.Response<*>) {
        postResponse(request, response, null)
    }

    /**
     * Returns the bitmap held in the cached m2.o_2 entry, or null on a miss.
     */
    override fun get(s: String?): Bitmap? {
        val entry = (target as m2.n_2).get(s) as m2.o_2?
        return entry?.a
    }

    /**
     * Logs each bundle as event "_ae" with origin "clx" on the target AnalyticsConnector.
     */
    override fun h(param: Bundle?) {
        (target as AnalyticsConnector).logEvent("clx", "_ae", param)
    }

    /**
     * Under lock m, sets k to the constant b_2.g and runs h_2.h. t does the same with a supplied
     * result, and the finally block always releases the lock.
     */
    override fun i(p: Bundle?) {
        val s = target as com.google.android.gms.common.api.internal.h_2
        s.m.lock()
        try {
            s.k = com.google.android.gms.common.b_2.g
            com.google.android.gms.common.api.internal.h_2.h(s)
        }
        finally {
            s.m.unlock()
        }
    }

    /**
     * Asks the target's s4 for a "BANNER" request using its field e and nulls for the other
     * arguments, then returns V.k() of the result.
     */
    override fun j_7(): zzfvs
    {
        val generator = target as b0.b_2
        return generator.s4(generator.e, null, "BANNER", null, null).V.k() as zzfvs
    }

    override fun build(uri: Uri) : DataFetcher<Any?> {
        return com.bumptech.glide.load.data.n_2((target as ContentResolver), uri) as DataFetcher<Any?>
    }

    /**
     * Enqueues the call asynchronously, with a TaggedDelegate of kind 24 completing the
     * retrofit2.d future, and returns that future at once.
     */
    override fun adapt(call: Call<Any?>): Any? {
        val future = retrofit2.d<Any?>(call)
        call.enqueue(TaggedDelegate(future, 24))
        return future
    }

    /**
     * Because this is synchronized, concurrent callers cancel the Timer only once. target is
     * nulled afterwards, so a later call does nothing.
     */
    @Synchronized
    fun cancelTimer() {
        (target as Timer?)?.let {
            it.cancel()
            target = null
        }
    }

    /**
     * Stores the bundle in e's bundle under the AdMobAdapter class name. A true _emulatorLiveAds
     * flag removes the fixed entry that the Int constructor added to n. A null bundle is stored
     * first and then throws at adapter!!.
     */
    fun putAdapterBundle(adapter: Bundle?) {
        val e = target as e0_2
        val clan = AdMobAdapter::class.java.name
        e.e.putBundle(clan, adapter)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java) {
            if (adapter!!.getBoolean("_emulatorLiveAds")) {
                e.n.remove("B3EEABB8EE11C2BE770B684D95219ECB")
            }
        }
    }

    /**
     * Synchronized on this object because the LinkedHashSet from kind 2 has no locking of its own.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Route>).remove(route)
    }

    override fun onFailure(call: Call<Any?>, e: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(e))
    }
    /**
     * A successful response with a body resumes with that body. A non-success response resumes
     * with HttpException. A null body resumes with a KotlinNullPointerException naming the
     * declaring class and method taken from the request's Invocation tag.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val successful = response.isSuccessful
        val continuation = target as CancellableContinuation<Any?>
        if (successful) {
            val body = response.body()
            if (body == null) {
                val invocation = call.request()
                val tag = retrofit2.Invocation::class.java.cast(invocation.tag(retrofit2.Invocation::class.java))

                if (tag == null) {
                    val npe = KotlinNullPointerException()
                    // Without an Invocation tag there is no method to name, so the exception
                    // escapes the callback instead of resuming the continuation.
                    throw npe
                }
                else {
                    val method = tag.method()
                    val clan = method.declaringClass
                    val cname = clan.name
                    val mname = method.name
                    val ex = KotlinNullPointerException("Response from $cname.$mname was null but response body type was declared as non-null")
                    continuation.resumeWith(Result.failure(ex))
                }
            }
            else {
                continuation.resumeWith(Result.success(body))
            }
        }
        else {
            continuation.resumeWith(Result.failure(retrofit2.HttpException(response)))
        }
    }

    /**
     * Kind 19 builds an AssetUriLoader over the target AssetManager, with this object as its
     * fetcher factory. Kind 22 builds a UriLoader that calls back into build(Uri), and other kinds
     * build a k.n_2 over the target Context.
     */
    override fun build(x_: MultiModelLoaderFactory): ModelLoader<Any?, Any?> {
        return when (kind) {
            19 -> AssetUriLoader(target as AssetManager, this)
            22 -> UriLoader(this)
            else -> k.n_2((target as Context), 1)
        } as ModelLoader<Any?, Any?>
    }

    override fun teardown() {
    }

    /**
     * The AssetUriLoader built above calls this for each asset path i.
     */
    override fun buildFetcher(manager: AssetManager, i: String): DataFetcher<Any?>
    {
        return com.bumptech.glide.load.data.g(manager, i, 1) as DataFetcher<Any?>
    }

    /**
     * Toggles l under lock m. If l was set, it is cleared and h_2.g handles cause and flag; if it
     * was clear, it is set and cause goes to d.o. Successive calls therefore alternate between the
     * two branches.
     */
    override fun r(cause: Int, flag: Boolean) {
        val s = target as com.google.android.gms.common.api.internal.h_2
        s.m.lock()
        try {
            if (s.l) {
                s.l = false
                com.google.android.gms.common.api.internal.h_2.g(s, cause, flag)
            }
            else {
                s.l = true
                s.d.o(cause)
            }
        }
        finally {
            s.m.unlock()
        }
    }

    /**
     * Posts a kind-16 DispatchTask wrapping this object to the handler at the target's o.o.
     */
    fun postCallback() {
        (target as A_2).o.o.post(app.tasks2.DispatchTask(this, 16))
    }

    override fun size(): Int
    {
        val lru = target as m2.n_2
        return lru.size()
    }

    override fun clear() {
        (target as m2.n_2).evictAll()
    }

    override fun clearKeyUri(uri: String?) {
        // Keys of one uri are the uri, a newline, then the request options
        val lru = target as m2.n_2
        for (key in lru.snapshot().keys) {
            // Iterating over a snapshot lets entries be removed during the loop. The trailing
            // newline stops uri "a" from also clearing keys of uri "ab".
            if (key.startsWith(uri + "\n")) {
                lru.remove(key)
            }
        }
    }

    override fun t(result: com.google.android.gms.common.b_2) {
        val s = target as com.google.android.gms.common.api.internal.h_2
        s.m.lock()
        try {
            s.k = result
            com.google.android.gms.common.api.internal.h_2.h(s)
        }
        finally {
            s.m.unlock()
        }
    }

    /**
     * A successful or cancelled task is returned unchanged. For an i0.b_2 failure, codes 43001,
     * 43002, 43003 and 17 retry through getAppSetIdInfo, while 43000 and 15 become failed tasks
     * with explanatory messages. Any other code or exception returns the original task; for
     * example, code 15 yields the timeout message.
     */
    override fun then(task: Task<Any?>): Any? {
        var result: Any? = task
        if (!task.isSuccessful) {
            if (!task.isCanceled) {
                val exception = task.exception
                if (exception is i0.b_2) {
                    val errorCode = exception.c.c
                    if (errorCode == 43001 || errorCode == 43002 || errorCode == 43003 || errorCode == 17) {
                        result = ((target as a2_2).e as s0.e_2).getAppSetIdInfo()
                    }
                    else if (errorCode == 43000) {
                        result = Tasks.forException<Any?>(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    }
                    else if (errorCode == 15) {
                        result = Tasks.forException<Any?>(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                }
            }
        }
        return result
    }

    /**
     * Clears b and c before offering the buffer back to the kind-10 deque, so a pooled buffer
     * keeps no references. The method is synchronized because ArrayDeque is not thread-safe.
     */
    @Synchronized
    fun releaseBuffer(buffer: i.c_2) {
        buffer.b = null
        buffer.c = null
        (target as ArrayDeque<i.c_2>).offer(buffer)
    }

    /**
     * A null or empty URL fails through Preconditions. Lengths up to 512 are accepted, while 513
     * throws IllegalArgumentException reporting both numbers.
     */
    fun setContentUrl(s: String?) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(s, "Content URL must be non-null.")
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(s, "Content URL must be non-empty.")
        val length = s!!.length
        if (length > 512) {
            throw IllegalArgumentException(String.format("Content URL must not exceed %d in length.  Provided length was %d.",
                512, s.length))
        }
        target.let { t -> (t as e0_2).b = s }
    }

    /**
     * A null list only logs and keeps the previous URLs. Otherwise c is cleared and refilled, and
     * each null or empty entry is logged and skipped; for example, ["a", "", "b"] leaves a and b
     * in c.
     */
    fun setNeighboringUrls(list: List<*>?) {
        if (list == null) {
            Ga.g("neighboring content URLs list should not be null")
        }
        else {
            val l = target as e0_2
            val l2 = l.c
            l2.clear()
            list.let { l3 -> l3 as List<String> }.let { list ->
                for (s in list) {
                    if (TextUtils.isEmpty(s))
                    {
                        Ga.g("neighboring content URL should not be null or empty")
                    }
                    else {
                        l2.add(s)
                    }
                }
            }
        }
    }

    /**
     * Copies the InputStream to file through a 64 KiB buffer borrowed from the target ArrayPool.
     * It returns true only when every read was written and the close succeeded; an IOException is
     * logged at debug level and yields false.
     */
    override fun encode(`object`: Any, file: File, options: Options): Boolean {
        val `is` = `object` as InputStream
        val arrayPool = target as ArrayPool
        val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            var read: Int
            while (`is`.read(buffer).also { read = it } != -1) {
                os.write(buffer, 0, read)
            }
            // Closing inside try makes a failed close count as a failed encode, and the second
            // close in finally has no further effect on an already closed stream.
            os.close()
            success = true
        }
        catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder",
                    "Failed to encode data onto the OutputStream", e)
            }
        }
        finally {
            if (os != null) {
                try {
                    os.close()
                }
                catch (e: IOException) {
                }
            }
            // The buffer is returned to the pool on every path, whether the copy succeeded or
            // failed.
            arrayPool.put(buffer)
        }
        return success
    }

}
