/*
 * Acts as a single adapter behind many unrelated callback, factory and converter interfaces, so
 * one object can serve a loader factory, a Retrofit callback, a breadcrumb source, a Binder
 * caller, an executor backend and more. The constructor fixes an integer kind and a delegate
 * object. Each method casts the delegate to the type its role expects and forwards to it, and a
 * few methods branch on kind as well. A caller must only use the methods that match the delegate
 * it supplied, because a mismatched cast throws ClassCastException. The companion object holds two
 * static slots and the JSON helper behind the breadcrumb path.
 */
package app.tagged

import cache.CachedModelLoader
import client.RequestData
import client.ServiceClient
import common.BinderProxy
import app.util2.Delegate
import retrofit2.HttpException
import config.BrowsedHistoryTypeToken
import okhttp3.ResponseBody
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import logging.LoggingClient
import logging.LoggingService
import overlay.AppComponents
import parcel.ParcelSupport
import okhttp3.internal.concurrent.TaskRunner
import java.util.concurrent.ThreadFactory

import android.accounts.Account
import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.flurry.sdk.N1_2
import com.flurry.sdk.P1_2
import com.flurry.sdk.Q0_2
import com.flurry.sdk.Z0_2
import com.flurry.sdk.b0_2
import com.flurry.sdk.d0_2
import com.flurry.sdk.de.b
import com.flurry.sdk.dr
import com.flurry.sdk.e0_2
import com.flurry.sdk.fr
import com.flurry.sdk.h0_2
import com.flurry.sdk.j_2
import com.flurry.sdk.jk
import com.flurry.sdk.p0_2
import com.flurry.sdk.t_2
import com.flurry.sdk.u_2
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.gms.common.b_2
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.h_2
import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.internal.ads.gq
import com.google.android.gms.internal.ads.v5
import com.google.android.gms.internal.ads.zzfmx
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.assetpacks.internal.`as`
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.messaging.p
import com.drasaren.news.protocal.response.GetMbIdUserProfileResponse
import com.drasaren.news.sso.mbid.AccountMangerCallback
import com.drasaren.news.viewmodal.ChatAIViewModal
import com.mixerboxlabs.commonlib.register.InstallReferrerUtil.FetchCallback

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CancellableContinuation

import okhttp3.internal.concurrent.TaskRunner.Backend

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.d

/**
 * kind never changes after construction, but delegate is a var so that c() can later replace it
 * with a handler. Most methods cast without checking kind, so the object held in delegate decides
 * which methods are usable.
 */
class TaggedDelegate private constructor(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?,
) : dr,
    fr,
    zaj,
    zabz,
    `as`,
    FetchCallback,
    AccountMangerCallback,
    Callback<Any?>,
    Converter<Any?, Any?>,
    AnalyticsEventReceiver,
    BreadcrumbSource,
    Backend,
    ModelLoaderFactory<Any, Any>,
    AssetFetcherFactory<Any>,
    LocalUriFetcherFactory<Any>,
    RequestManagerTreeNode,
    CustomEventBannerListener,
    RemoteCall<Any?, Any?>,
    b,
    zzfmx {

    /**
     * The Boolean is ignored and delegate starts as null. This suits roles that cope with a null
     * delegate, such as n(), v() and a_6(), or roles that set delegate later through c().
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * The arguments are swapped relative to the primary constructor: target becomes delegate and
     * tag becomes kind.
     */
    constructor(target: Any?, tag: Int) : this(tag, target)

    /**
     * config.a is copied into a new HashMap before being wrapped. Later changes to config.a do not
     * show through, and writes through the wrapper throw UnsupportedOperationException.
     */
    constructor(config: com.bumptech.glide.g) : this(
        kind = 12,
        delegate = Collections.unmodifiableMap(HashMap(config.a)),
    )

    constructor(source: b0_2) : this(
        kind = 10,
        delegate = source.b,
    )

    /**
     * Kind 6 ends up holding the ConcurrentHashMap, the block's last expression, and kind 22 holds
     * a Delegate(20). Every other kind gets an empty HashSet, which is the shape snapshot()
     * expects.
     */
    constructor(kind: Int) : this(
        kind = kind,
        delegate = when (kind) {
            6 -> {
                AtomicInteger(0)
                ConcurrentHashMap<Any, Any>()
            }
            22 -> Delegate(20)
            else -> HashSet<Any?>()
        },
    )

    /**
     * Kind 3 gets a pool with no core threads, an unbounded maximum and a 60-second idle timeout.
     * Because a SynchronousQueue holds no tasks, each execute() either reuses an idle thread or
     * starts a new one.
     */
    constructor(threadFactory: ThreadFactory) : this(
        kind = 3,
        delegate = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory,
        ),
    )

    /**
     * The lock is taken on the set itself, and the result is an unmodifiable view rather than a
     * copy. Later changes to the set still show through it, and reads on the view happen outside
     * the lock.
     */
    fun snapshot(): Set<Any?> =
        synchronized(delegate as HashSet<Any?>) {
            Collections.unmodifiableSet(delegate as HashSet<Any?>)
        }

    override fun onAccountRemoved(
        account: Account?,
    ) {
        Log.v(
            "AccountChangeReceiver",
            "AccountMangerHelper overwrite Account $account",
        )
    }

    /**
     * delegate is cast to a nullable List only so it can be printed. Any other non-null delegate
     * throws before the log line is written.
     */
    override fun onTokenReceived(
        account: Account?,
        errorMessage: String,
    ) {
        Log.v(
            "AccountChangeReceiver",
            "AccountMangerHelper overwrite Account fail ${delegate as List<*>?} $errorMessage",
        )
    }

    /**
     * Kind 20 needs delegate to be an AssetManager and hands this object to AssetUriLoader as its
     * fetcher factory, so fetches come back to buildFetcher(). Kind 21 does the same with
     * UriLoader and build(Uri). Every other kind requires delegate to be a Delegate, like the one
     * kind 22 creates.
     */
    override fun build(
        options: MultiModelLoaderFactory,
    ): ModelLoader<Any, Any> =
        when (kind) {
            20 -> AssetUriLoader(delegate as AssetManager, this) as ModelLoader<Any, Any>
            21 -> UriLoader(this) as ModelLoader<Any, Any>
            else -> CachedModelLoader(delegate as Delegate)
        }

    override fun teardown() {
    }

    // No request manager hangs below this node
    override fun getDescendants(): Set<com.bumptech.glide.RequestManager> = emptySet()

    /**
     * Uses only the manager and path the loader passes in and never reads delegate.
     */
    override fun buildFetcher(
        manager: AssetManager,
        assetPath: String,
    ): DataFetcher<Any> =
        com.bumptech.glide.load.data.g(
            manager,
            assetPath,
            0,
        )

    /**
     * Requires delegate to be a ContentResolver, so a kind 21 object must carry one even though
     * its build(options) never reads it.
     */
    override fun build(
        uri: Uri,
    ): DataFetcher<Any> =
        com.bumptech.glide.load.data.a_2(
            delegate as ContentResolver,
            uri,
            1,
        )

    /**
     * Processes the finished exchange held in writer. With a null r it does nothing; otherwise
     * writer.c() runs first, then the status code picks the path.
     */
    override fun a() {
        val writer = delegate as p0_2

        if (writer.r != null) {
            writer.c()
            val request: p = writer.r
            val responseBody = writer.t as String?

            val statusCode = writer.o
            val reporter = request.f as h0_2

            // Any code other than 200 first posts a d0_2. This includes other 2xx codes and 400,
            // which then also take the delivered branch below. For example, 204 posts d0_2, then
            // e0_2, then j_2.
            if (statusCode != 200) {
                reporter.h(d0_2(statusCode, request, responseBody))
            }

            // Every 2xx code and 400 count as delivered. Any other code, such as 302 or 500, logs
            // the error line and posts P1_2 carrying only the report id.
            val reportId = request.c as String?
            val destination = request.d_3 as String?
            if (statusCode in 200..299 || statusCode == 400) {
                // the reporter's tag is read but not passed on to the logger
                reporter.k
                kotlin.collections.u_2.g(5, "Analytics report sent to $destination")

                h0_2.l(responseBody)

                if (responseBody != null) {
                    "HTTP response: ".plus(responseBody)
                }

                reporter.h(
                    e0_2(
                        reporter,
                        statusCode,
                        reportId,
                        request.e as String?,
                    ),
                )

                reporter.h(j_2(reporter, 3))
            } else {
                reporter.k
                kotlin.collections.u_2.g(5, "Analytics report sent with error $destination")

                reporter.h(P1_2(9, reporter, reportId))
            }
        }
    }

    /**
     * Events are dropped silently until c() registers a handler. The handler receives one string:
     * the "$A$:" prefix followed by the JSON from bundleToJson(). A JSONException only logs a
     * warning, and that event is lost.
     */
    override fun n(
        bundle: Bundle,
        name: String,
    ) {
        val handler = delegate as BreadcrumbHandler?

        if (handler != null) {
            try {
                handler.a(
                    "\$A\$:" +
                        bundleToJson(
                            bundle,
                            name,
                        ),
                )
            } catch (e: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null,
                )
            }
        }
    }

    /**
     * Overwrites whatever delegate held, so afterwards only roles that treat delegate as a
     * BreadcrumbHandler work. Level 3 is Log.DEBUG, so the message is written only when debug
     * logging is enabled for the tag.
     */
    override fun c(
        handler: BreadcrumbHandler,
    ) {
        delegate = handler

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null,
            )
        }
    }

    /**
     * Kind 4 ignores failures. Every other kind fails the CompletableFuture in delegate with the
     * throwable.
     */
    override fun onFailure(
        call: Call<Any?>,
        t: Throwable,
    ) {
        when (kind) {
            4 -> Unit
            else -> com.google.android.material.datepicker.a_2.g(delegate as CompletableFuture<*>, t)
        }
    }

    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>,
    ) {
        when (kind) {
            // Kind 4 hands the body's profile to the view model through postValue. A null body, as
            // with an error response, posts nothing.
            4 -> {
                val getMbIdUserProfileResponse =
                    response.body() as GetMbIdUserProfileResponse?

                getMbIdUserProfileResponse?.let {
                    (delegate as ChatAIViewModal)
                        .userProfile
                        .postValue(
                            it.getMbIdUserProfile,
                        )
                }
            }

            else ->
                if (response.isSuccessful) {
                    // Other kinds settle the future from the response. A 2xx result completes it
                    // with the body, which may be null, and any other code completes it with an
                    // HttpException wrapping the response.
                    val future = delegate as CompletableFuture<*>
                    com.google.android.material.datepicker.a_2.i(future as d<*>, response.body())
                } else {
                    val future = delegate as CompletableFuture<*>
                    com.google.android.material.datepicker.a_2.h(future as d<*>, HttpException(response))
                }
        }
    }

    /**
     * The inner converter's result is wrapped, so a null result comes out as Optional.empty()
     * instead of null.
     */
    override fun convert(
        value: Any?,
    ): Any? {
        val body = value as ResponseBody?

        return Optional.ofNullable(
            (delegate as Converter<Any?, Any?>)
                .convert(body),
        )
    }

    override fun b(): Boolean = (delegate as v_2).b()

    /**
     * A null delegate throws IllegalStateException rather than returning null.
     */
    override fun a_6(): Any? {
        val provider = delegate as `as`? ?: throw IllegalStateException()
        return provider.a_6()
    }

    /**
     * r(), i() and t() all hold composite.m for their whole body, so they are serialized against
     * each other. The finally block releases the lock even when a return or an exception leaves
     * early.
     */
    override fun r(
        progress: Int,
        isFinished: Boolean,
    ) {
        val composite = delegate as h_2

        composite.m.lock()

        try {
            // Takes the short path only when l is still false and k exists and reports success. In
            // that case it sets l, passes progress to e.o and returns. Every other case clears l
            // and defers to h_2.g with both arguments.
            if (!composite.l) {
                composite.k?.let {
                    if (it.isSuccess()) {
                        composite.l = true
                        composite.e.o(progress)
                        return
                    }
                }
            }

            composite.l = false

            h_2.g(composite, progress, isFinished)
        } finally {
            composite.m.unlock()
        }
    }

    override fun i(
        bundle: Bundle?,
    ) {
        val composite = delegate as h_2

        composite.m.lock()

        try {
            // The first bundle is stored as given. Later non-null bundles are merged with putAll,
            // so their keys overwrite earlier ones, and a null bundle leaves i unchanged.
            if (composite.i == null) {
                composite.i = bundle
            } else if (bundle != null) {
                (composite.i as Bundle).putAll(bundle)
            }

            composite.j = b_2.g

            h_2.h(composite)
        } finally {
            composite.m.unlock()
        }
    }

    /**
     * Unlike i(), this stores the given result as is, null included, before h_2.h acts on it.
     */
    override fun t(
        connectionResult: b_2?,
    ) {
        val composite = delegate as h_2

        composite.m.lock()

        try {
            composite.j = connectionResult
            h_2.h(composite)
        } finally {
            composite.m.unlock()
        }
    }

    /**
     * Reads a count, then decodes that many records from the raw stream through the dr in
     * delegate. For example, a count of 2 yields a two-element list. A null record throws
     * IOException, and a negative count makes the ArrayList constructor throw
     * IllegalArgumentException.
     */
    override fun o(
        inputStream: InputStream,
    ): Any? {
        val dataInputStream = u_2(inputStream, 3)

        val itemCount = dataInputStream.readInt()

        val items = ArrayList<Any?>(itemCount)

        repeat(itemCount) {
            items.add(
                (delegate as dr)
                    .o(inputStream)
                    ?: throw IOException(
                        "Missing record.",
                    ),
            )
        }

        return items
    }

    /**
     * Mirrors o(): it writes the count, or 0 for a null list, then each element through the
     * delegate, so o() reads back the same number of records.
     */
    override fun m(
        outputStream: OutputStream,
        list: Any?,
    ) {
        val items = list as List<Any?>?

        val dataOutputStream = t_2(outputStream, 3)

        dataOutputStream.writeInt(items?.size ?: 0)

        items?.forEach {
            (delegate as dr).m(outputStream, it)
        }

        dataOutputStream.flush()
    }

    /**
     * The parsed value lands in writer.t, which a() later reads as the response body. Without a
     * parser v, t keeps its previous value.
     */
    override fun e(
        bufferedInputStream: BufferedInputStream,
    ) {
        val writer = delegate as p0_2

        writer.v?.let { parser ->
            writer.t = parser.o(bufferedInputStream)
        }
    }

    /**
     * Nothing is written when the payload s or the serializer u is null.
     */
    override fun h(
        bufferedOutputStream: BufferedOutputStream,
    ) {
        val writer = delegate as p0_2

        val payload = writer.s

        if (payload != null) {
            writer.u?.m(bufferedOutputStream, payload)
        }
    }

    /**
     * These three callbacks forward to the Q0_2 in delegate, but the target method names differ:
     * d() calls h() and j() calls n().
     */
    override fun a(
        jk: jk,
    ) {
        (delegate as Q0_2)
            .a(jk)
    }

    override fun d(
        event: Z0_2,
    ) {
        (delegate as Q0_2)
            .h(event)
    }

    override fun j(
        n1: N1_2,
    ) {
        (delegate as Q0_2)
            .n(n1)
    }

    override fun l(
        event: gq,
    ) {
        val components = delegate as AppComponents

        val code = event.a
        val msg = event.b

        // A non-empty message becomes overlayToken unless the v5.R8 flag reads true. This happens
        // before the code switch, so a message arriving with code 8157 is stored and then cleared.
        if (!TextUtils.isEmpty(msg)) {
            if (!(BrowsedHistoryTypeToken.instance.flags.a(v5.R8) as Boolean)) {
                components.overlayToken = msg
            }
        }

        // Codes 8152, 8153 and 8155 each send one event with an empty map. Code 8157 resets the
        // token, the state and the open flag without sending anything. Codes 8160 to 8162 send the
        // code as the error value, e.g. {error=8161}. Codes not listed send nothing.
        when (code) {
            8153 -> components.sendEvent(
                HashMap(),
                "onLMDOverlayClicked",
            )

            8157 -> {
                components.overlayToken = null
                components.overlayState = null
                components.isOverlayOpen = false
            }

            8155 -> components.sendEvent(
                HashMap(),
                "onLMDOverlayClose",
            )

            8160,
            8161,
            8162,
            ->
                components.sendEvent(
                    HashMap<String, String>().apply {
                        put(
                            "error",
                            code.toString(),
                        )
                    },
                    "onLMDOverlayFailedToOpen",
                )

            8152 ->
                components.sendEvent(
                    HashMap(),
                    "onLMDOverlayOpened",
                )
        }
    }

    /**
     * Sends delegate over Binder as transaction 1 with flag 1, the one-way flag, and no reply
     * parcel. The parcel holds the interface token, then 0 for a null payload, or 1 followed by
     * the RequestData. It is recycled even if transact throws, and the task only gets its null
     * result after transact returns.
     */
    override fun v(
        entity: Any?,
        task: Any?,
    ) {
        val serviceClient: ServiceClient = entity as LoggingClient
        val source = task as TaskCompletionSource<Any?>
        val service: BinderProxy = serviceClient.getService() as LoggingService
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        // read only so that the parcel helper class gets loaded
        ParcelSupport.flag
        val payload = delegate as RequestData?
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, 0)
        }
        try {
            service.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        source.setResult(null)
    }

    override fun execute(
        runnable: Runnable,
    ) {
        (delegate as ThreadPoolExecutor)
            .execute(runnable)
    }

    /**
     * This method and resumeWithValue() act only while the continuation is active. A call after
     * cancellation, or after the other method already resumed it, is ignored instead of throwing.
     */
    override fun failWithMessage(
        errorMessage: String,
    ) {
        val continuation =
            delegate as CancellableContinuation<Any?>

        if (continuation.isActive) {
            continuation.resumeWith(
                Result.failure(
                    Exception(errorMessage),
                ),
            )
        }
    }

    override fun resumeWithValue(
        value: String,
    ) {
        val continuation =
            delegate as CancellableContinuation<Any?>

        if (continuation.isActive) {
            continuation.resumeWith(
                Result.success(value),
            )
        }
    }

    override fun nanoTime(): Long = System.nanoTime()

    /**
     * Example: nanos = 2_500_000 gives millis 2 and remainingNanos 500_000. Like Object.wait
     * itself, this requires the caller to hold the TaskRunner's monitor, or it throws
     * IllegalMonitorStateException.
     */
    override fun coordinatorWait(
        taskRunner: TaskRunner,
        nanos: Long,
    ) {
        // Object.wait takes whole milliseconds plus the leftover nanoseconds
        val millis = nanos / 1_000_000L
        val remainingNanos = nanos - 1_000_000L * millis

        if (millis > 0L || nanos > 0L) {
            (taskRunner as Object).wait(millis, remainingNanos.toInt())
        }
    }

    /**
     * Wakes a single thread waiting in coordinatorWait() on the same TaskRunner. The caller must
     * hold that TaskRunner's monitor.
     */
    override fun coordinatorNotify(
        taskRunner: TaskRunner,
    ) {
        (taskRunner as Object).notify()
    }

    override fun beforeTask(
        taskRunner: TaskRunner,
    ) {
    }

    override fun toString(): String =
        when (kind) {
            // Kind 13 appends the fragment held in delegate, and other kinds use the default form.
            13 ->
                "${super.toString()}{fragment=${
                    delegate as SupportRequestManagerFragment?
                }}"

            else -> super.toString()
        }

    companion object {
        /**
         * Only sInstance is volatile. A write to sFallback on one thread carries no visibility
         * guarantee for reads on another.
         */
        @Volatile
        @JvmField
        var sInstance: TaggedDelegate? = null

        @JvmField
        var sFallback: TaggedDelegate? = null

        /**
         * Produces {"name": name, "parameters": {...}} with one entry per bundle key. A null value
         * leaves its key out, because JSONObject.put removes the key for null. A non-finite double
         * makes put throw JSONException, which n() catches.
         */
        @JvmStatic
        fun bundleToJson(
            bundle: Bundle,
            name: String,
        ): String {
            val result = JSONObject()

            val parameters = JSONObject()

            bundle.keySet().forEach {
                parameters.put(
                    it,
                    bundle.get(it),
                )
            }

            result.put("name", name)
            result.put("parameters", parameters)

            return result.toString()
        }
    }
}
