/*
 * Gathers static helpers, reached through the companion object, for posting events to a shared web
 * view on its Activity's UI thread, reading length-prefixed fields out of a Parcel, device
 * identifiers and a country guess, media-type parsing, hex conversion and Volley cache and stream
 * handling. The web view and the cached Android id are the only shared mutable state, and every
 * dispatch method does nothing until webView is set. Parcel reading follows a fixed order:
 * validateObjectHeader returns the object's end position, each field reader consumes a header plus
 * its sized body, and ensureAtEnd checks the final position against that end.
 */
package app.util4

import ads.builder.IaaCallback
import ads.builder.IaaConfig
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import app.iaa.DialogCallback
import app.iaa.DismissibleDialog
import app.iaa.IaaHelper
import app.news.work.StorageTask
import com.android.volley.toolbox.ByteArrayPool
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.VolleyLog
import com.android.volley.toolbox.PoolingByteArrayOutputStream
import com.google.firebase.components.b_2
import com.google.firebase.components.j_2
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
import com.drasaren.android.news_tw.R
import com.mixerboxlabs.commonlib.CommonLib.MessageCallback
import enums.EntryList
import app.prompts.RemoteConfigHandler
import factories.ValueFactory
import installtime.ScriptRunnable
import installtime.WebEventDispatcher
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.TimeZone
import java.util.TreeSet
import java.util.UUID
import net.jalvovia.MediaType
import com.android.volley.NetworkResponse
import org.json.JSONException
import org.json.JSONObject
import kotlin.ranges.IntRange
import kotlin.ranges.IntProgression
import safeparcel.ParcelParseException
import util.ListUtils
import versioning.LibraryVersionInfo

/**
 * Only buildRequestHeaders is abstract; every other member lives in the companion and needs no
 * instance.
 */
abstract class JsEventSender {
    /**
     * Given a URL and a header list, a subclass returns the header list to use; elements are typed
     * as List<*>, so callers must cast what they get back.
     */
    abstract fun buildRequestHeaders(url: String, headers: List<*>): List<*>

    companion object {

        // Target of dispatchParams, dispatchEvent, dispatchInfo and dispatchExtra. While it is
        // null those calls drop their input without error. Once it is set, its context is cast to
        // Activity, so a view built from a non-Activity context makes those calls throw
        // ClassCastException.
        @JvmField
        var webView: WebEventDispatcher? = null

        @JvmField
        var messageCallback: MessageCallback? = null

        @JvmField
        var adCallback: IaaCallback? = null

        // Cache for getAndroidId; the empty string marks "not yet read", so an empty result from
        // Settings makes the next call query Settings again.
        @JvmField
        var androidId = ""

        @JvmStatic
        fun isEnabled(): Boolean {
            // Read straight from Volley's logging switch on each call, so it follows any later
            // change to VolleyLog.DEBUG.
            return com.android.volley.VolleyLog.DEBUG
        }

        /**
         * Open Play Store page of the given app. If `appId` is null or empty,
         * the app page of current application will be opened. Note that there is
         * no safety check on whether the given `appId` is valid or not. When no app
         * handles the market link, the web page of the store is opened if possible.
         *
         * @param context android context
         * @param appId   application package id
         */
        @JvmStatic
        fun openPlayStore(context: Context, appId: String?) {
            val actualAppId = if (appId != null && appId.isNotEmpty()) appId else context.packageName
            val marketUrl = String.format("market://details?id=%s", actualAppId)
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
            try {
                // The market URI is tried first, and only an ActivityNotFoundException switches to
                // the https store page.
                context.startActivity(marketIntent)
            } catch (anfe: ActivityNotFoundException) {
                val httpUrl = String.format("https://play.google.com/store/apps/details?id=%s", actualAppId)
                val httpIntent = Intent(Intent.ACTION_VIEW, Uri.parse(httpUrl))
                // resolveActivity checks for a handler first, so the second startActivity cannot
                // throw the same exception; with no browser either, the method returns having
                // opened nothing.
                if (httpIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(httpIntent)
                }
            }
        }

        // The id the vendor endpoints know this install by, made once and kept in the library's
        // preferences.
        @JvmStatic
        fun getUuid(context: Context): String {
            // The preferences file name comes from a string resource, so every caller using that
            // resource reads the same "uuid" entry.
            val prefs = context.getSharedPreferences(context.getString(R.string.lib_shared_pref_name), Context.MODE_PRIVATE)
            var uuid = prefs.getString("uuid", null)
            if (uuid == null) {
                uuid = UUID.randomUUID().toString()
                // apply() writes asynchronously, but the new value is returned at once, and later
                // calls in this process read it back from the in-memory preferences.
                prefs.edit().putString("uuid", uuid).apply()
            }
            return uuid
        }

        @JvmStatic
        fun getAndroidId(context: Context): String {
            // Settings is read only while the cache is empty; after that, the cached value is
            // returned even when a different context is passed.
            if (androidId.isEmpty()) {
                androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
            return androidId
        }

        /**
         * A wrapper around {@link #parseMediaType(String)} that returns {@code null} on malformed
         * input.
         */
        @JvmStatic
        fun parseMediaTypeOrNull(string: String): MediaType? {
            // parseMediaType reports bad input through require, which throws
            // IllegalArgumentException, so catching that type turns each of its validation
            // failures into null.
            return try {
                parseMediaType(string)
            } catch (ignore: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun readBoolean(parcel: Parcel, header: Int): Boolean {
            // A boolean field must declare exactly 4 bytes, or ensureFieldSize throws
            // ParcelParseException; after that, any non-zero int reads as true.
            ensureFieldSize(parcel, header, 4)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun readBinder(parcel: Parcel, header: Int): IBinder? {
            // readSize may consume an extra int for a long-form size, so the position is captured
            // after it and marks the start of the field body.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            // Size 0 encodes a null field; the position is left at the body start, which is also
            // the end of a zero-length body.
            if (size == 0) {
                return null
            }
            val binder = parcel.readStrongBinder()
            // Jumping to start + size steps over any body bytes that readStrongBinder did not
            // consume, so the next field header is read from the right place.
            parcel.setDataPosition(dataPosition + size)
            return binder
        }

        @JvmStatic
        fun readInt(parcel: Parcel, header: Int): Int {
            ensureFieldSize(parcel, header, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun readLong(parcel: Parcel, header: Int): Long {
            // An 8-byte size is checked before readLong, so a 4-byte field is rejected instead of
            // reading into the next header.
            ensureFieldSize(parcel, header, 8)
            return parcel.readLong()
        }

        // The size sits in the upper 16 bits of the header, unless they are all set;
        // then it follows as a separate int.
        @JvmStatic
        fun readSize(parcel: Parcel, header: Int): Int {
            // header and 0xffff.inv() keeps the upper 16 bits, and -65536 is those bits all set.
            // Example: header 0x00080002 has upper bits 0x0008, so the size is 8 and nothing more
            // is read; with header 0xFFFF0002 the size comes from the next int.
            if ((header and 0xffff.inv()) != -65536) {
                return (header shr 16) and 0xffff
            }
            // In the long form, the int after the header is the size, and reading it advances the
            // parcel past it.
            return parcel.readInt()
        }

        @JvmStatic
        fun dispatchParams(params: JSONObject, extra: JSONObject?) {
            // A null extra is replaced by an empty object, so every posted task receives the
            // string "{}" rather than null.
            var extra = extra
            if (extra == null) extra = JSONObject()

            val keys = params.keys()

            while (keys.hasNext()) {
                val key = keys.next()
                // Keys come from keys(), so opt returns their stored value; JSONObject.NULL counts
                // as a value and is dispatched like any other.
                val value = params.opt(key) ?: continue
                // The web view is re-read for each key; with no view, the loop only drains the
                // keys.
                val view = webView ?: continue
                // The extra object is serialized separately for each key, so every task gets the
                // same content as its own string.
                val extraString = extra.toString()
                val actv = view.context as Activity
                // One StorageTask per key is handed to the Activity with the value, view, key,
                // serialized extra and the constant 3. runOnUiThread runs it at once when called
                // on the UI thread and otherwise queues it in posting order.
                actv.runOnUiThread(StorageTask(value, view, key, extraString, 3))
            }
        }

        @JvmStatic
        fun showInterstitialAd(context: Context, cb: IaaCallback?, silentAds: Boolean) {
            // A dialog already shown by the controller's target is dismissed first. The same
            // target is then read again and shown with a new DialogCallback wrapping cb and
            // silentAds.
            val delegate = IaaHelper.iaaController
            (delegate.target as DismissibleDialog?)?.dismissDialog()
            val dialog = delegate.target as DismissibleDialog?
            if (dialog == null) {
                // A null target is only logged under the tag "IaaManager", and this method never
                // calls cb in that case.
                Log.e("IaaManager", "show IAA is called with iaa being null")
            } else {
                try {
                    dialog.showDialog(context, DialogCallback(cb, silentAds))
                } catch (e: Exception) {
                    // A failure while showing is printed and the dialog is dismissed, so it does
                    // not stay half-shown. The exception is not rethrown, and this method does not
                    // notify cb.
                    e.printStackTrace()
                    dialog.dismissDialog()
                }
            }
        }

        @JvmStatic
        fun skipField(parcel: Parcel, header: Int) {
            // Steps over a field without reading it: the size is taken from the header, or from
            // the int after it, and the whole body is skipped.
            val size = readSize(parcel, header)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        @JvmStatic
        fun withStep(progression: IntProgression, step: Int): IntProgression {
            // Only the magnitude comes from step; the direction is taken from the existing
            // progression.
            val isPositive = step > 0
            if (!isPositive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // Example: 10 downTo 1 has step -1, so withStep(it, 3) builds fromClosedRange(10, 1,
            // -3), which is 10, 7, 4, 1. Starting from 1..10, it gives 1, 4, 7, 10.
            val newStep = if (progression.step <= 0) -step else step
            return IntProgression.fromClosedRange(progression.first, progression.last, newStep)
        }

        @JvmStatic
        fun exclusiveRange(from: Int, to: Int): IntRange {
            // to - 1 would overflow at Int.MIN_VALUE, so that case returns the empty range
            // directly. Example: exclusiveRange(2, 5) is 2..4, and exclusiveRange(5, 5) is 5..4,
            // which is empty.
            if (to <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(from, to - 1)
        }

        @JvmStatic
        fun validateObjectHeader(parcel: Parcel): Int {
            // The header is read and its size decoded before the low bits are checked, so a
            // long-form size int is consumed even when the header turns out to be wrong.
            val header = parcel.readInt()
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            // the low 16 bits of an object header are 0x4f45
            if ((header and 0xffff) != 0x4f45) {
                throw ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
            }
            // end is the absolute position just past the object body, and callers later pass it to
            // ensureAtEnd. Example: a body starting at 100 with size 40 gives end 140, and if
            // dataSize is 120 the next check throws.
            val end = size + dataPosition
            // end < dataPosition catches int overflow of size + dataPosition, and end > dataSize
            // catches a size that reaches past the parcel's data.
            if (end < dataPosition || end > parcel.dataSize()) {
                throw ParcelParseException(
                    ListUtils.describeBounds(dataPosition, end, "Size read is invalid start=", " end="),
                    parcel
                )
            }
            return end
        }

        // Maps an index 0..5 to the values 1..6; any other index gives 1.
        @JvmStatic
        fun valueForIndex(index: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            // Example: index 3 matches value 4 because 4 - 1 == 3, while index 6 or -1 matches
            // nothing and falls through to 1.
            for (value in values) {
                if (value == 0) {
                    throw NullPointerException()
                }
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun ensureSize(parcel: Parcel, size: Int, expected: Int) {
            // Compares a size the caller already has, whereas ensureFieldSize first decodes it
            // from a header. The exception message is built from the expected value, the actual
            // size and its hex form.
            if (size != expected) {
                val hex = Integer.toHexString(size)
                val message = ListUtils.completeMessage(
                    ListUtils.buildMessage("Expected size ", expected, " got ", size, " (0x"), hex, ")"
                )
                throw ParcelParseException(message, parcel)
            }
        }

        @JvmStatic
        fun ensureFieldSize(parcel: Parcel, header: Int, expected: Int) {
            // Decoding the size may consume a long-form size int, which leaves the position at the
            // body for the read that follows.
            val size = readSize(parcel, header)
            if (size != expected) {
                val hex = Integer.toHexString(size)
                val message = ListUtils.completeMessage(
                    ListUtils.buildMessage("Expected size ", expected, " got ", size, " (0x"), hex, ")"
                )
                throw ParcelParseException(message, parcel)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun mapToJson(map: Map<String?, Any?>?): JSONObject {
            return JSONObject().apply {
                // A null map gives an empty object. JSONObject.put removes the key when the value
                // is null, so null values never show up in the result, and the declared
                // JSONException comes from put, for example on a null key.
                map?.forEach { entry -> put(entry.key, entry.value) }
            }
        }

        @JvmStatic
        fun dispatchEvent(eventName: String?, eventParam: JSONObject?) {
            // Nothing is sent until webView is set. The view, event name, parameter object and the
            // constant 0 go to a ScriptRunnable run through the Activity's UI thread.
            webView?.let { it ->
                val act: Activity = it.context as Activity
                act.runOnUiThread(ScriptRunnable(it, eventName, eventParam, 0))
            }
        }

        @JvmStatic
        fun libraryVersion(name: String?, version: String?): b_2 {
            // Builds a b_2 for LibraryVersionInfo with a fixed name and version: e is set to 1, f
            // is set to a ValueFactory holding the entry and the constant 18, and b() finishes it.
            val entry = LibraryVersionInfo(name, version)
            val builder = b_2.a(LibraryVersionInfo::class.java)
            builder.e = 1
            builder.f = ValueFactory(entry, 18)
            return builder.b()
        }

        @JvmStatic
        fun readBundle(parcel: Parcel, header: Int): Bundle? {
            // Same null-on-zero and skip-to-end pattern as readBinder: the Bundle reader may stop
            // short of the declared size, and the jump puts the position at the next header.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            parcel.setDataPosition(dataPosition + size)
            return bundle
        }

        @JvmStatic
        fun readByteArray(parcel: Parcel, header: Int): ByteArray? {
            // Size 0 returns null. Otherwise createByteArray reads the body with its own length
            // prefix, and the position then jumps to the declared field end.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bytes = parcel.createByteArray()
            parcel.setDataPosition(dataPosition + size)
            return bytes
        }

        @JvmStatic
        fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
            // The creator reads as much as it wants, but the declared size, not the creator,
            // decides where the next field starts.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val parcelable = creator.createFromParcel(parcel)
            parcel.setDataPosition(dataPosition + size)
            return parcelable
        }

        @JvmStatic
        fun readString(parcel: Parcel, header: Int): String? {
            // Like the other sized readers, this trusts the declared size over how far Parcel's
            // own string reader advanced.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val string = parcel.readString()
            parcel.setDataPosition(dataPosition + size)
            return string
        }

        @JvmStatic
        fun readStringArray(parcel: Parcel, header: Int): Array<String>? {
            // createStringArray reads its own element count; the declared field size still decides
            // where reading resumes.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val strings = parcel.createStringArray()
            parcel.setDataPosition(dataPosition + size)
            return strings
        }

        @JvmStatic
        fun readStringList(parcel: Parcel, header: Int): ArrayList<String>? {
            // Returns null for size 0 rather than an empty list, so callers must handle both
            // outcomes.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + size)
            return list
        }

        @JvmStatic
        fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
            // createTypedArray applies the creator to each element, and the position then jumps to
            // the declared end as in the other readers.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val items = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + size)
            return items
        }

        @JvmStatic
        fun logDebug(arg: Any?, tag: String, format: String) {
            // The tag is built first because isLoggable checks it. String.format runs only when
            // DEBUG is loggable for that tag, so arg is not formatted otherwise.
            val logTag = makeLogTag(tag)
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun hexToBytes(hex: String): ByteArray {
            // Each byte needs two digits, so odd lengths are rejected before any parsing.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }
            val size = hex.length / 2
            val bytes = ByteArray(size)
            for (index in 0 until size) {
                val position = index * 2
                // Character.digit accepts both letter cases and returns -1 for anything else.
                // Example: "0aFf" gives 0*16+10 = 10, then 15*16+15 = 255, which is stored as the
                // byte -1.
                val high = Character.digit(hex[position], 16)
                val low = Character.digit(hex[position + 1], 16)
                if (high == -1 || low == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                bytes[index] = (high * 16 + low).toByte()
            }
            return bytes
        }

        @JvmStatic
        fun dispatchInfo(eventPointer: String?, info: JSONObject) {
            // The view is captured into a local so the null check and the use see the same view.
            // The constant 1 is passed where dispatchEvent passes 0.
            val view = webView
            if (view != null) {
                val actv = view.context as Activity
                actv.runOnUiThread(ScriptRunnable(view, eventPointer, info, 1))
            }
        }

        @JvmStatic
        fun dispatchExtra(info: JSONObject, key: String, extra: String?) {
            val view = webView
            if (view != null) {
                val actv = view.context as Activity
                // Unlike dispatchParams, this posts a single StorageTask holding the view, the
                // key, the whole info object, the raw extra (which may be null) and the constant
                // 5.
                actv.runOnUiThread(StorageTask(view, key, info, extra, 5))
            }
        }

        @JvmStatic
        fun logPublicError(tag: String, msg: String?, ex: Exception?) {
            // Logs only when ERROR is loggable for the prefixed tag, and ex may be null.
            val tag = makeLogTag(tag)
            if (Log.isLoggable(tag, Log.ERROR)) {
                Log.e(tag, msg, ex)
            }
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Masking with 0xff turns a negative byte into 0..255 before it is split into two
                // digits. Example: byte -1 becomes 255, which is index 15 twice, giving "ff"; byte
                // 10 gives "0a".
                val value = b.toInt() and 0xff
                builder.append("0123456789abcdef"[value / 16])
                builder.append("0123456789abcdef"[value % 16])
            }
            return builder.toString()
        }

        @JvmStatic
        fun ensureAtEnd(parcel: Parcel, end: Int) {
            // Any mismatch throws, whether the reads stopped before end or ran past it; end is the
            // value returned by validateObjectHeader.
            if (parcel.dataPosition() != end) {
                throw ParcelParseException(ListUtils.withValue(end, "Overread allowed size end="), parcel)
            }
        }

        @JvmStatic
        fun enumEntries(entries: Array<Enum<*>>): EntryList {
            // Wraps the given array in EntryList as it is, keeping the array's order.
            return EntryList(entries)
        }

        @JvmStatic
        fun extractedLibraryVersion(name: String?, extractor: VersionExtractor<Context>?): b_2 {
            // Same shape as libraryVersion, except that builder.a receives
            // j_2.a(Context::class.java) and f gets a RemoteConfigHandler holding the constant 15,
            // the name and the extractor. A null name or extractor throws NullPointerException at
            // !! before b() runs.
            val builder = b_2.a(LibraryVersionInfo::class.java)
            builder.e = 1
            builder.a(j_2.a(Context::class.java))
            builder.f = RemoteConfigHandler(15, name!!, extractor!!)
            return builder.b()
        }

        @JvmStatic
        fun parseMediaType(string: String): MediaType {
            // lookingAt anchors at the start without needing the whole string to match, so
            // whatever follows the type and subtype is left for the parameter loop.
            val typeSubtype = MediaType.TYPE_SUBTYPE.matcher(string)
            require(typeSubtype.lookingAt()) { "No subtype found for: \"$string\"" }
            // Locale.US keeps the lowercasing free of locale-specific rules, such as the dotted
            // and dotless i.
            val type = typeSubtype.group(1).lowercase(
                Locale.US
            )
            typeSubtype.group(2).lowercase(
                Locale.US
            )
            val parameterNamesAndValues = mutableListOf<String>()
            val parameter = MediaType.PARAMETER.matcher(string)
            // s is the scan position. Each pass moves it to the end of the last parameter match,
            // and the loop stops once it reaches the string length.
            var s: Int = typeSubtype.end()
            while (s < string.length) {
                // Limiting the region to s..end makes lookingAt require the next parameter to
                // begin exactly at s, so any unmatched text throws.
                parameter.region(s, string.length)
                require(parameter.lookingAt()) { "Parameter is not formatted correctly: \"" + string.substring(s) + "\" for: \"" + string + "\"" }
                val name = parameter.group(1)
                // A match without a name group consumes text without adding a pair, and the scan
                // simply moves past it.
                if (name == null) {
                    s = parameter.end()
                    continue
                }
                val token = parameter.group(2)
                // Example: the token 'utf-8' becomes utf-8, but a token of just two quote marks
                // keeps both, because the check needs a length above 2.
                val value = if (token == null) {
                    // Value is a quoted string.
                    parameter.group(3)
                } else if (token.startsWith("'") && token.endsWith("'") && token.length > 2) {
                    // A 'single-quoted' token gets its quotes stripped.
                    token.substring(1, token.length - 1)
                } else {
                    // Value is a token.
                    token
                }
                // Names and values share one flat list in pairs, with each name at an even index
                // and its value at the next odd one.
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(value)
                s = parameter.end()
            }
            // The original input string is kept alongside the lowercase type and the pair array.
            return MediaType(string, type, parameterNamesAndValues.toTypedArray())
        }

        @JvmStatic
        fun getCountryCode(context: Context): String {
            // An explicit IaaConfig.country wins over every device source. After it come the
            // network country (non-CDMA phones only), the SIM country, the time-zone table and
            // finally the default Locale, and each result is lowercased with Locale.ENGLISH.
            val overrideCountry = IaaConfig.country
            if (overrideCountry != null) {
                return overrideCountry.lowercase(Locale.ENGLISH)
            }

            // then the country known to the phone
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // The as? cast yields null when the service is missing, which skips both telephony
            // sources.
            if (telephonyManager != null) {
                if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                    // the network country is skipped on CDMA phones
                    val networkCountryCode = telephonyManager.networkCountryIso
                    // An empty ISO string counts as unknown and falls through to the SIM check.
                    if (networkCountryCode != null && networkCountryCode.isNotEmpty()) {
                        return networkCountryCode.lowercase(Locale.ENGLISH)
                    }
                }

                val countryCode = telephonyManager.simCountryIso
                if (countryCode != null && countryCode.isNotEmpty()) {
                    return countryCode.lowercase(Locale.ENGLISH)
                }
            }

            // try timezone as backup
            val timeZone = TimeZone.getDefault().id
            // Example: with no SIM and time zone "Asia/Taipei", the table gives "TW", which is
            // returned as "tw". A zone missing from the table, such as "UTC", falls through to the
            // locale.
            if (timeZone != null) {
                // convert from timezone to country code
                val countryByTimeZone = mutableMapOf(
                    "Europe/Andorra" to "AD",
                    "Asia/Dubai" to "AE",
                    "Asia/Kabul" to "AF",
                    "America/Antigua" to "AG",
                    "America/Anguilla" to "AI",
                    "Europe/Tirane" to "AL",
                    "Asia/Yerevan" to "AM",
                    "Africa/Luanda" to "AO",
                    "Antarctica/McMurdo" to "AQ",
                    "Antarctica/Rothera" to "AQ",
                    "Antarctica/Palmer" to "AQ",
                    "Antarctica/Mawson" to "AQ",
                    "Antarctica/Davis" to "AQ",
                    "Antarctica/Casey" to "AQ",
                    "Antarctica/Vostok" to "AQ",
                    "Antarctica/DumontDUrville" to "AQ",
                    "Antarctica/Syowa" to "AQ",
                    "Antarctica/Troll" to "AQ",
                    "America/Argentina/Buenos_Aires" to "AR",
                    "America/Argentina/Cordoba" to "AR",
                    "America/Argentina/Salta" to "AR",
                    "America/Argentina/Jujuy" to "AR",
                    "America/Argentina/Tucuman" to "AR",
                    "America/Argentina/Catamarca" to "AR",
                    "America/Argentina/La_Rioja" to "AR",
                    "America/Argentina/San_Juan" to "AR",
                    "America/Argentina/Mendoza" to "AR",
                    "America/Argentina/San_Luis" to "AR",
                    "America/Argentina/Rio_Gallegos" to "AR",
                    "America/Argentina/Ushuaia" to "AR",
                    "Pacific/Pago_Pago" to "AS",
                    "Europe/Vienna" to "AT",
                    "Australia/Lord_Howe" to "AU",
                    "Antarctica/Macquarie" to "AU",
                    "Australia/Hobart" to "AU",
                    "Australia/Currie" to "AU",
                    "Australia/Melbourne" to "AU",
                    "Australia/Sydney" to "AU",
                    "Australia/Broken_Hill" to "AU",
                    "Australia/Brisbane" to "AU",
                    "Australia/Lindeman" to "AU",
                    "Australia/Adelaide" to "AU",
                    "Australia/Darwin" to "AU",
                    "Australia/Perth" to "AU",
                    "Australia/Eucla" to "AU",
                    "America/Aruba" to "AW",
                    "Europe/Mariehamn" to "AX",
                    "Asia/Baku" to "AZ",
                    "Europe/Sarajevo" to "BA",
                    "America/Barbados" to "BB",
                    "Asia/Dhaka" to "BD",
                    "Europe/Brussels" to "BE",
                    "Africa/Ouagadougou" to "BF",
                    "Europe/Sofia" to "BG",
                    "Asia/Bahrain" to "BH",
                    "Africa/Bujumbura" to "BI",
                    "Africa/Porto-Novo" to "BJ",
                    "America/St_Barthelemy" to "BL",
                    "Atlantic/Bermuda" to "BM",
                    "Asia/Brunei" to "BN",
                    "America/La_Paz" to "BO",
                    "America/Kralendijk" to "BQ",
                    "America/Noronha" to "BR",
                    "America/Belem" to "BR",
                    "America/Fortaleza" to "BR",
                    "America/Recife" to "BR",
                    "America/Araguaina" to "BR",
                    "America/Maceio" to "BR",
                    "America/Bahia" to "BR",
                    "America/Sao_Paulo" to "BR",
                    "America/Campo_Grande" to "BR",
                    "America/Cuiaba" to "BR",
                    "America/Santarem" to "BR",
                    "America/Porto_Velho" to "BR",
                    "America/Boa_Vista" to "BR",
                    "America/Manaus" to "BR",
                    "America/Eirunepe" to "BR",
                    "America/Rio_Branco" to "BR",
                    "America/Nassau" to "BS",
                    "Asia/Thimphu" to "BT",
                    "Africa/Gaborone" to "BW",
                    "Europe/Minsk" to "BY",
                    "America/Belize" to "BZ",
                    "America/St_Johns" to "CA",
                    "America/Halifax" to "CA",
                    "America/Glace_Bay" to "CA",
                    "America/Moncton" to "CA",
                    "America/Goose_Bay" to "CA",
                    "America/Blanc-Sablon" to "CA",
                    "America/Toronto" to "CA",
                    "America/Nipigon" to "CA",
                    "America/Thunder_Bay" to "CA",
                    "America/Iqaluit" to "CA",
                    "America/Pangnirtung" to "CA",
                    "America/Resolute" to "CA",
                    "America/Atikokan" to "CA",
                    "America/Rankin_Inlet" to "CA",
                    "America/Winnipeg" to "CA",
                    "America/Rainy_River" to "CA",
                    "America/Regina" to "CA",
                    "America/Swift_Current" to "CA",
                    "America/Edmonton" to "CA",
                    "America/Cambridge_Bay" to "CA",
                    "America/Yellowknife" to "CA",
                    "America/Inuvik" to "CA",
                    "America/Creston" to "CA",
                    "America/Dawson_Creek" to "CA",
                    "America/Vancouver" to "CA",
                    "America/Whitehorse" to "CA",
                    "America/Dawson" to "CA",
                    "Indian/Cocos" to "CC",
                    "Africa/Kinshasa" to "CD",
                    "Africa/Lubumbashi" to "CD",
                    "Africa/Bangui" to "CF",
                    "Africa/Brazzaville" to "CG",
                    "Europe/Zurich" to "CH",
                    "Africa/Abidjan" to "CI",
                    "Pacific/Rarotonga" to "CK",
                    "America/Santiago" to "CL",
                    "Pacific/Easter" to "CL",
                    "Africa/Douala" to "CM",
                    "Asia/Shanghai" to "CN",
                    "Asia/Harbin" to "CN",
                    "Asia/Chongqing" to "CN",
                    "Asia/Urumqi" to "CN",
                    "Asia/Kashgar" to "CN",
                    "America/Bogota" to "CO",
                    "America/Costa_Rica" to "CR",
                    "America/Havana" to "CU",
                    "Atlantic/Cape_Verde" to "CV",
                    "America/Curacao" to "CW",
                    "Indian/Christmas" to "CX",
                    "Asia/Nicosia" to "CY",
                    "Europe/Prague" to "CZ",
                    "Europe/Berlin" to "DE",
                    "Europe/Busingen" to "DE",
                    "Africa/Djibouti" to "DJ",
                    "Europe/Copenhagen" to "DK",
                    "America/Dominica" to "DM",
                    "America/Santo_Domingo" to "DO",
                    "Africa/Algiers" to "DZ",
                    "America/Guayaquil" to "EC",
                    "Pacific/Galapagos" to "EC",
                    "Europe/Tallinn" to "EE",
                    "Africa/Cairo" to "EG",
                    "Africa/El_Aaiun" to "EH",
                    "Africa/Asmara" to "ER",
                    "Europe/Madrid" to "ES",
                    "Africa/Ceuta" to "ES",
                    "Atlantic/Canary" to "ES",
                    "Africa/Addis_Ababa" to "ET",
                    "Europe/Helsinki" to "FI",
                    "Pacific/Fiji" to "FJ",
                    "Atlantic/Stanley" to "FK",
                    "Pacific/Chuuk" to "FM",
                    "Pacific/Pohnpei" to "FM",
                    "Pacific/Kosrae" to "FM",
                    "Atlantic/Faroe" to "FO",
                    "Europe/Paris" to "FR",
                    "Africa/Libreville" to "GA",
                    "Europe/London" to "GB",
                    "America/Grenada" to "GD",
                    "Asia/Tbilisi" to "GE",
                    "America/Cayenne" to "GF",
                    "Europe/Guernsey" to "GG",
                    "Africa/Accra" to "GH",
                    "Europe/Gibraltar" to "GI",
                    "America/Godthab" to "GL",
                    "America/Danmarkshavn" to "GL",
                    "America/Scoresbysund" to "GL",
                    "America/Thule" to "GL",
                    "Africa/Banjul" to "GM",
                    "Africa/Conakry" to "GN",
                    "America/Guadeloupe" to "GP",
                    "Africa/Malabo" to "GQ",
                    "Europe/Athens" to "GR",
                    "Atlantic/South_Georgia" to "GS",
                    "America/Guatemala" to "GT",
                    "Pacific/Guam" to "GU",
                    "Africa/Bissau" to "GW",
                    "America/Guyana" to "GY",
                    "Asia/Hong_Kong" to "HK",
                    "America/Tegucigalpa" to "HN",
                    "Europe/Zagreb" to "HR",
                    "America/Port-au-Prince" to "HT",
                    "Europe/Budapest" to "HU",
                    "Asia/Jakarta" to "ID",
                    "Asia/Pontianak" to "ID",
                    "Asia/Makassar" to "ID",
                    "Asia/Jayapura" to "ID",
                    "Europe/Dublin" to "IE",
                    "Asia/Jerusalem" to "IL",
                    "Europe/Isle_of_Man" to "IM",
                    "Asia/Kolkata" to "IN",
                    "Indian/Chagos" to "IO",
                    "Asia/Baghdad" to "IQ",
                    "Asia/Tehran" to "IR",
                    "Atlantic/Reykjavik" to "IS",
                    "Europe/Rome" to "IT",
                    "Europe/Jersey" to "JE",
                    "America/Jamaica" to "JM",
                    "Asia/Amman" to "JO",
                    "Asia/Tokyo" to "JP",
                    "Africa/Nairobi" to "KE",
                    "Asia/Bishkek" to "KG",
                    "Asia/Phnom_Penh" to "KH",
                    "Pacific/Tarawa" to "KI",
                    "Pacific/Enderbury" to "KI",
                    "Pacific/Kiritimati" to "KI",
                    "Indian/Comoro" to "KM",
                    "America/St_Kitts" to "KN",
                    "Asia/Pyongyang" to "KP",
                    "Asia/Seoul" to "KR",
                    "Asia/Kuwait" to "KW",
                    "America/Cayman" to "KY",
                    "Asia/Almaty" to "KZ",
                    "Asia/Qyzylorda" to "KZ",
                    "Asia/Aqtobe" to "KZ",
                    "Asia/Aqtau" to "KZ",
                    "Asia/Oral" to "KZ",
                    "Asia/Vientiane" to "LA",
                    "Asia/Beirut" to "LB",
                    "America/St_Lucia" to "LC",
                    "Europe/Vaduz" to "LI",
                    "Asia/Colombo" to "LK",
                    "Africa/Monrovia" to "LR",
                    "Africa/Maseru" to "LS",
                    "Europe/Vilnius" to "LT",
                    "Europe/Luxembourg" to "LU",
                    "Europe/Riga" to "LV",
                    "Africa/Tripoli" to "LY",
                    "Africa/Casablanca" to "MA",
                    "Europe/Monaco" to "MC",
                    "Europe/Chisinau" to "MD",
                    "Europe/Podgorica" to "ME",
                    "America/Marigot" to "MF",
                    "Indian/Antananarivo" to "MG",
                    "Pacific/Majuro" to "MH",
                    "Pacific/Kwajalein" to "MH",
                    "Europe/Skopje" to "MK",
                    "Africa/Bamako" to "ML",
                    "Asia/Rangoon" to "MM",
                    "Asia/Ulaanbaatar" to "MN",
                    "Asia/Hovd" to "MN",
                    "Asia/Choibalsan" to "MN",
                    "Asia/Macau" to "MO",
                    "Pacific/Saipan" to "MP",
                    "America/Martinique" to "MQ",
                    "Africa/Nouakchott" to "MR",
                    "America/Montserrat" to "MS",
                    "Europe/Malta" to "MT",
                    "Indian/Mauritius" to "MU",
                    "Indian/Maldives" to "MV",
                    "Africa/Blantyre" to "MW",
                    "America/Mexico_City" to "MX",
                    "America/Cancun" to "MX",
                    "America/Merida" to "MX",
                    "America/Monterrey" to "MX",
                    "America/Matamoros" to "MX",
                    "America/Mazatlan" to "MX",
                    "America/Chihuahua" to "MX",
                    "America/Ojinaga" to "MX",
                    "America/Hermosillo" to "MX",
                    "America/Tijuana" to "MX",
                    "America/Santa_Isabel" to "MX",
                    "America/Bahia_Banderas" to "MX",
                    "Asia/Kuala_Lumpur" to "MY",
                    "Asia/Kuching" to "MY",
                    "Africa/Maputo" to "MZ",
                    "Africa/Windhoek" to "NA",
                    "Pacific/Noumea" to "NC",
                    "Africa/Niamey" to "NE",
                    "Pacific/Norfolk" to "NF",
                    "Africa/Lagos" to "NG",
                    "America/Managua" to "NI",
                    "Europe/Amsterdam" to "NL",
                    "Europe/Oslo" to "NO",
                    "Asia/Kathmandu" to "NP",
                    "Pacific/Nauru" to "NR",
                    "Pacific/Niue" to "NU",
                    "Pacific/Auckland" to "NZ",
                    "Pacific/Chatham" to "NZ",
                    "Asia/Muscat" to "OM",
                    "America/Panama" to "PA",
                    "America/Lima" to "PE",
                    "Pacific/Tahiti" to "PF",
                    "Pacific/Marquesas" to "PF",
                    "Pacific/Gambier" to "PF",
                    "Pacific/Port_Moresby" to "PG",
                    "Asia/Manila" to "PH",
                    "Asia/Karachi" to "PK",
                    "Europe/Warsaw" to "PL",
                    "America/Miquelon" to "PM",
                    "Pacific/Pitcairn" to "PN",
                    "America/Puerto_Rico" to "PR",
                    "Asia/Gaza" to "PS",
                    "Asia/Hebron" to "PS",
                    "Europe/Lisbon" to "PT",
                    "Atlantic/Madeira" to "PT",
                    "Atlantic/Azores" to "PT",
                    "Pacific/Palau" to "PW",
                    "America/Asuncion" to "PY",
                    "Asia/Qatar" to "QA",
                    "Indian/Reunion" to "RE",
                    "Europe/Bucharest" to "RO",
                    "Europe/Belgrade" to "RS",
                    "Europe/Kaliningrad" to "RU",
                    "Europe/Moscow" to "RU",
                    "Europe/Volgograd" to "RU",
                    "Europe/Samara" to "RU",
                    "Europe/Simferopol" to "RU",
                    "Asia/Yekaterinburg" to "RU",
                    "Asia/Omsk" to "RU",
                    "Asia/Novosibirsk" to "RU",
                    "Asia/Novokuznetsk" to "RU",
                    "Asia/Krasnoyarsk" to "RU",
                    "Asia/Irkutsk" to "RU",
                    "Asia/Yakutsk" to "RU",
                    "Asia/Khandyga" to "RU",
                    "Asia/Vladivostok" to "RU",
                    "Asia/Sakhalin" to "RU",
                    "Asia/Ust-Nera" to "RU",
                    "Asia/Magadan" to "RU",
                    "Asia/Kamchatka" to "RU",
                    "Asia/Anadyr" to "RU",
                    "Africa/Kigali" to "RW",
                    "Asia/Riyadh" to "SA",
                    "Pacific/Guadalcanal" to "SB",
                    "Indian/Mahe" to "SC",
                    "Africa/Khartoum" to "SD",
                    "Europe/Stockholm" to "SE",
                    "Asia/Singapore" to "SG",
                    "Atlantic/St_Helena" to "SH",
                    "Europe/Ljubljana" to "SI",
                    "Arctic/Longyearbyen" to "SJ",
                    "Europe/Bratislava" to "SK",
                    "Africa/Freetown" to "SL",
                    "Europe/San_Marino" to "SM",
                    "Africa/Dakar" to "SN",
                    "Africa/Mogadishu" to "SO",
                    "America/Paramaribo" to "SR",
                    "Africa/Juba" to "SS",
                    "Africa/Sao_Tome" to "ST",
                    "America/El_Salvador" to "SV",
                    "America/Lower_Princes" to "SX",
                    "Asia/Damascus" to "SY",
                    "Africa/Mbabane" to "SZ",
                    "America/Grand_Turk" to "TC",
                    "Africa/Ndjamena" to "TD",
                    "Indian/Kerguelen" to "TF",
                    "Africa/Lome" to "TG",
                    "Asia/Bangkok" to "TH",
                    "Asia/Dushanbe" to "TJ",
                    "Pacific/Fakaofo" to "TK",
                    "Asia/Dili" to "TL",
                    "Asia/Ashgabat" to "TM",
                    "Africa/Tunis" to "TN",
                    "Pacific/Tongatapu" to "TO",
                    "Europe/Istanbul" to "TR",
                    "America/Port_of_Spain" to "TT",
                    "Pacific/Funafuti" to "TV",
                    "Asia/Taipei" to "TW",
                    "Africa/Dar_es_Salaam" to "TZ",
                    "Europe/Kiev" to "UA",
                    "Europe/Uzhgorod" to "UA",
                    "Europe/Zaporozhye" to "UA",
                    "Africa/Kampala" to "UG",
                    "Pacific/Johnston" to "UM",
                    "Pacific/Midway" to "UM",
                    "Pacific/Wake" to "UM",
                    "America/New_York" to "US",
                    "America/Detroit" to "US",
                    "America/Kentucky/Louisville" to "US",
                    "America/Kentucky/Monticello" to "US",
                    "America/Indiana/Indianapolis" to "US",
                    "America/Indiana/Vincennes" to "US",
                    "America/Indiana/Winamac" to "US",
                    "America/Indiana/Marengo" to "US",
                    "America/Indiana/Petersburg" to "US",
                    "America/Indiana/Vevay" to "US",
                    "America/Chicago" to "US",
                    "America/Indiana/Tell_City" to "US",
                    "America/Indiana/Knox" to "US",
                    "America/Menominee" to "US",
                    "America/North_Dakota/Center" to "US",
                    "America/North_Dakota/New_Salem" to "US",
                    "America/North_Dakota/Beulah" to "US",
                    "America/Denver" to "US",
                    "America/Boise" to "US",
                    "America/Phoenix" to "US",
                    "America/Los_Angeles" to "US",
                    "America/Anchorage" to "US",
                    "America/Juneau" to "US",
                    "America/Sitka" to "US",
                    "America/Yakutat" to "US",
                    "America/Nome" to "US",
                    "America/Adak" to "US",
                    "America/Metlakatla" to "US",
                    "Pacific/Honolulu" to "US",
                    "America/Montevideo" to "UY",
                    "Asia/Samarkand" to "UZ",
                    "Asia/Tashkent" to "UZ",
                    "Europe/Vatican" to "VA",
                    "America/St_Vincent" to "VC",
                    "America/Caracas" to "VE",
                    "America/Tortola" to "VG",
                    "America/St_Thomas" to "VI",
                    "Asia/Ho_Chi_Minh" to "VN",
                    "Pacific/Efate" to "VU",
                    "Pacific/Wallis" to "WF",
                    "Pacific/Apia" to "WS",
                    "Asia/Aden" to "YE",
                    "Indian/Mayotte" to "YT",
                    "Africa/Johannesburg" to "ZA",
                    "Africa/Lusaka" to "ZM",
                    "Africa/Harare" to "ZW"
                )[timeZone]

                if (countryByTimeZone != null) {
                    return countryByTimeZone.lowercase(Locale.ENGLISH)
                }
            }

            // This is the last resort, and Locale.getDefault().country can be empty, so the method
            // may return "".
            return Locale.getDefault().country.lowercase(Locale.ENGLISH)
        }

        @JvmStatic
        fun notModifiedResponse(request: Request<*>, elapsed: Long, headers: List<Header>): NetworkResponse {
            // With no cache entry, the result is status 304 with no data and only the given headers.
            val entry = request.cacheEntry ?: return NetworkResponse(304, null, true, elapsed, headers)
            // CASE_INSENSITIVE_ORDER makes the set treat header names that differ only in case as
            // equal.
            val headerNames = TreeSet(String.CASE_INSENSITIVE_ORDER)
            if (!headers.isEmpty()) {
                for (header in headers) {
                    headerNames.add(header.name)
                }
            }
            // Headers passed in always win. Stored headers from allResponseHeaders, or from responseHeaders only when allResponseHeaders is null,
            // are appended only if no header with the same name exists. For example, a given
            // "ETag" suppresses a stored "etag".
            val combined = ArrayList(headers)
            // The source is chosen by null, not by emptiness. A non-null but empty
            // allResponseHeaders adds no stored header, even when responseHeaders has entries.
            val allHeaders = entry.allResponseHeaders
            if (allHeaders != null) {
                if (!allHeaders.isEmpty()) {
                    for (header in entry.allResponseHeaders) {
                        if (!headerNames.contains(header.name)) {
                            combined.add(header)
                        }
                    }
                }
            } else if (!entry.responseHeaders.isEmpty()) {
                // Map entries become Header objects only for names not already among the given
                // headers.
                for ((key, value) in entry.responseHeaders) {
                    if (!headerNames.contains(key)) {
                        combined.add(Header(key, value))
                    }
                }
            }
            // The cached body is returned with status 304, notModified set to true, the elapsed
            // time and the merged headers.
            return NetworkResponse(304, entry.data, true, elapsed, combined)
        }

        @JvmStatic
        fun makeLogTag(str: String): String {
            // Below Android O the tag is capped at 23 characters, the old log tag limit, and
            // "TRuntime." uses 9 of them, leaving 14 for str. Example: "SchedulerConfigHelper"
            // becomes "TRuntime.SchedulerConfi".
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) "TRuntime.$str".take(23) else "TRuntime.$str"
        }

        @JvmStatic
        @Throws(IOException::class)
        fun streamToBytes(stream: InputStream, size: Int, pool: ByteArrayPool): ByteArray {
            // size only sets the starting capacity of the output, and the stream is read to its
            // end regardless.
            val output = PoolingByteArrayOutputStream(pool, size)
            var buffer: ByteArray? = null
            try {
                // A 1024-byte chunk buffer is borrowed from the pool. buffer starts as null so the
                // finally block can still run if the borrow fails.
                buffer = pool.getBuf(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        // The return value is computed before the finally block runs. After that,
                        // the stream is closed, the chunk buffer goes back to the pool and the
                        // output is closed.
                        return output.toByteArray()
                    }
                    output.write(buffer, 0, read)
                }
            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                    // A failure to close is only logged, so it never replaces the result or an
                    // exception already thrown by a read.
                    VolleyLog.v("Error occurred when closing InputStream")
                }
                pool.returnBuf(buffer)
                output.close()
            }
        }
    }
}
