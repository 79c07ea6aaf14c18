package network

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.android.volley.toolbox.HttpHeaderParser
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException

class ConfigRequest : Request<Any?> {
    private val lock: Any = Object()
    private val listener: Response.Listener<Any?>?
    private val body: Any?
    private val mode: Int

    // Constructor for mode 0 (Response.Listener)
    constructor(
        jsonRequest: JSONObject?,
        url: String?,
        listener: Response.Listener<Any?>,
        errorListener: Response.ErrorListener?
    ) : super(Request.Method.POST, url, errorListener) {
        mode = 0
        body = jsonRequest
        this.listener = listener
    }

    // Constructor for mode 1 (Response.Listener)
    constructor(method: Int, url: String?, jsonRequest: JSONObject?, listener: Response.Listener<Any?>?, errorListener: Response.ErrorListener?) : super(method, url, errorListener) {
        mode = 1
        body = jsonRequest?.toString()
        this.listener = listener
    }

    // Mode-specific response delivery
    private fun deliverStringResponse(response: Any?) {
        var responseListener: Response.Listener<Any?>? = null
        synchronized(lock) { responseListener = listener }
        if (responseListener != null) {
            responseListener!!.onResponse(response)
        }
    }

    override fun deliverResponse(response: Any?) {
        when (mode) {
            0 -> deliverStringResponse(response)
            else -> {
                var listener: Response.Listener<Any?>? = null
                synchronized(lock) { listener = this.listener }
                if (listener != null) {
                    listener!!.onResponse(response)
                }
            }
        }
    }

    // Mode-specific body creation
    override fun getBody(): ByteArray? {
        return when (mode) {
            0 -> (body as JSONObject?).toString().toByteArray(Charsets.UTF_8)
            else -> {
                val requestBody = body as String?
                if (requestBody == null) {
                    null
                } else {
                    try {
                        requestBody.toByteArray(charset("utf-8"))
                    } catch (e: UnsupportedEncodingException) {
                        VolleyLog.wtf(
                            "Unsupported Encoding while trying to get the bytes of %s using %s",
                            requestBody,
                            "utf-8"
                        )
                        null
                    }
                }
            }
        }
    }

    override fun getBodyContentType(): String {
        return when (mode) {
            0 -> JSON_REQUEST_BODY_TYPE
            else -> "$JSON_REQUEST_BODY_TYPE; charset=utf-8"
        }
    }

    override fun getPostBody(): ByteArray? {
        return when (mode) {
            1 -> getBody()
            else -> super.getPostBody()
        }
    }

    // Mode-specific network response parsing
    override fun parseNetworkResponse(response: NetworkResponse): Response<Any?> {
        return if (mode == 0) {
            val stringData = response.data
            val parsed: String = try {
                String(stringData, charset(HttpHeaderParser.parseCharset(response.headers)))
            } catch (e: IllegalArgumentException) {
                String(stringData)
            }
            Response.success<Any?>(parsed, HttpHeaderParser.parseCacheHeaders(response))
        } else {
            try {
                val jsonString: String = String(
                    response.data,
                    charset(
                        HttpHeaderParser.parseCharset(
                            response.headers,
                            "utf-8"
                        )
                    )
                )
                Response.success<Any?>(JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response))
            } catch (e: IllegalArgumentException) {
                Response.error<Any?>(ParseError(e))
            } catch (e: JSONException) {
                Response.error<Any?>(ParseError(e))
            }
        }
    }

    companion object {
        private const val JSON_REQUEST_BODY_TYPE = "application/json"
    }
}
