/*
 * Gathers many single-method interfaces into one stateless class, where the mode chooses what some
 * methods return. extract, createExtractors, fromBundle and evaluate switch on mode, each with a
 * default branch for unlisted values; the other methods ignore mode. Mode numbers overlap between
 * methods and mean unrelated things. For example, an instance with mode 14 takes evaluate's mode
 * 14 branch but createExtractors' default branch.
 */
package app.news.feed

import crashreport.CrashEvent
import encoding.ReportEncoder
import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonObjectWriter

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.applovin.exoplayer2.e.B_2
import com.applovin.exoplayer2.e.h_2
import com.applovin.exoplayer2.e.i.ac
import com.applovin.exoplayer2.e.i.w
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g.e.g
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.j.i_2
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.l.p
import com.google.android.datatransport.Transformer
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor

import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset

class ModeDispatcher(val mode: Int) :
    OnApplyWindowInsetsListener,
    VersionExtractor<Context>,
    com.android.volley.Response.Listener<String>,
    Transformer<Any, ByteArray>,
    ComponentFactory<Any>,
    p.b_2<Any>,
    g_2.a_2<g_2>, l_2, g.a_2 {
    /**
     * Passes itself and the arguments unchanged to B_2.a, whatever the mode.
     */
    override fun a(uri: Uri?, map: MutableMap<String, List<String>>?): Array<h_2> {
        return B_2.a(this, uri, map)
    }

    // Serializes the report to JSON and returns its UTF-8 bytes
    override fun apply(obj: Any): ByteArray {
        // Any input that is not a CrashEvent throws ClassCastException here, before
        // anything is written.
        val report = obj as CrashEvent
        // The encoder comes from a static field. Its config must be a JsonEncoderConfig or the
        // cast below throws.
        val encoder: ReportEncoder = com.google.firebase.crashlytics.internal.model.serialization.b_2.a
        val writer = StringWriter()
        try {
            val config = encoder.config as JsonEncoderConfig
            val encoderContext = JsonObjectWriter(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            // finish runs before flush so the closing JSON is produced. flush then pushes anything
            // the JSON writer still buffers into the StringWriter before toString reads it.
            encoderContext.write(report)
            encoderContext.finish()
            encoderContext.jsonWriter.flush()
        } catch (e: IOException) {
        }
        // The text is encoded as UTF-8 whatever the platform default charset is.
        return writer.toString().toByteArray(Charset.forName("UTF-8"))
    }


    override fun onResponse(response: String?) {
              // Only a body that is exactly the JSON string "send", quotes included, counts as
              // success. Anything else, null included, is logged with the raw response.
              if (response != "\"send\"") Log.e("ActionLogTask", "ActionLog fail, response = $response")

    }

    override fun create(d: ComponentContainer): Any {
        return TransportRegistrar.a(d);
    }

    /**
     * Every branch returns an empty string, never null, when the value is not available.
     */
    override fun extract(context: Context): String = when (mode) {
        1 -> context.applicationInfo?.run { targetSdkVersion.toString() } ?: ""
        2 -> context.applicationInfo?.run {
            // ApplicationInfo has minSdkVersion only from API 24 (N), so older devices get "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                minSdkVersion.toString()
            } else {
                ""
            }
        } ?: ""
        3 -> {
            var android = ""
            val sdkVersionInt = Build.VERSION.SDK_INT
            val packageManager = context.packageManager
            // The checks run in a fixed order and the first match wins. For example, a device
            // reporting both television and watch features gives "tv". FEATURE_EMBEDDED is checked
            // only from API 26, and a device with none of these features gives "".
            android = if (packageManager.hasSystemFeature("android.hardware.type.television")) {
                "tv"
            } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                "watch"
            } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
                "auto"
            } else if (sdkVersionInt >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(
                    PackageManager.FEATURE_EMBEDDED
                )
            ) {
                "embedded"
            } else {
                ""
            }
                android
        }
        else -> {
            // getInstallerPackageName returns null when no installer is recorded for the package,
            // and that case gives "".
            val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
            if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
        }
    }
    /**
     * Mode 14 is not listed here, so it falls to the default branch.
     */
    override fun createExtractors(): Array<h_2> = when (mode) {
        10 -> com.applovin.exoplayer2.e.b.b_2.d()
        11 -> com.applovin.exoplayer2.e.c.b_2.e()
        12 -> com.applovin.exoplayer2.e.e.d.i()
        13 -> com.applovin.exoplayer2.e.f.d.e()
         15 -> com.applovin.exoplayer2.e.g.e_2.e()
        16 -> com.applovin.exoplayer2.e.g.g.g()
        17 -> com.applovin.exoplayer2.e.h.c_2.b()
        18 -> com.applovin.exoplayer2.e.i.a_2.b()
        19 -> ac.e()
        20 -> com.applovin.exoplayer2.e.i.c_2.b()
        21 -> com.applovin.exoplayer2.e.i.e_2.b()
        22 -> w.b()
        23 -> com.applovin.exoplayer2.e.j.a_2.d()
        else -> B_2.b()
    }
    override fun fromBundle(bundle: Bundle?): g_2 {
        return when (mode) {
            9 -> com.applovin.exoplayer2.b.d.b(bundle)
            26 -> com.applovin.exoplayer2.i.a_2.b(bundle)
            27 -> com.applovin.exoplayer2.j.c_2.c_3.d(bundle)
            28 -> com.applovin.exoplayer2.j.c_2.e_2.b(bundle)
            else -> i_2.b(bundle)
        }
    }
    /**
     * Only the system bars' top and bottom insets become padding, and left and right are set to
     * zero. Example: insets with top 63 and bottom 48 give padding (0, 63, 0, 48). Returning
     * CONSUMED stops the insets from reaching the view's children.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(0, statusBar.top, 0, statusBar.bottom)
        return WindowInsetsCompat.CONSUMED
    }
    /**
     * listener must be of the b_2 type it is cast to here, or this throws ClassCastException.
     */
    override fun invoke(listener: Any, flags: m_2) {
        com.applovin.exoplayer2.a.a_2.s(listener as com.applovin.exoplayer2.a.b_2, flags)
    }
   override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int) = when(mode){
        14 -> com.applovin.exoplayer2.e.f.d.f(version, id0, id1, id2, id3)
        else -> g.c(version, id0, id1, id2, id3)
    }

}
