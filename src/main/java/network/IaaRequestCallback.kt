/*
 * Serves as one object for two unrelated callbacks that share four loosely typed fields. Built
 * with the first constructor, it is a Volley error listener that logs the failure and retries the
 * IAA fetch against a backup server. With the second constructor, invoke forwards the stored
 * values to a static call.
 */
package network

import android.content.Context
import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.p

class IaaRequestCallback : Response.ErrorListener, p.a_2<Any?> {

    /**
     * Fields are typed Any and cast back per method, so each method needs the object built by its
     * matching constructor; otherwise the casts throw ClassCastException.
     */
    private val first: Any
    private val number: Int
    private val second: Any
    private val third: Any

    constructor(url: String, serverTask: ServerTask, context: Context, id: Int) {
        first = url
        second = serverTask
        third = context
        number = id
    }

    constructor(first: com.applovin.exoplayer2.a.b_2.a_2, second: an.e_2, third: an.e_2, number: Int) {
        this.first = first
        this.number = number
        this.second = second
        this.third = third
    }

    override fun onErrorResponse(error: VolleyError) {
        val url:String = first as String
        val  serverTask = second as ServerTask
        val context = third as Context
        Log.e("GetIAAWithIdTask", error.message, error)
        // Retry once against the backup server when the primary one fails
        if (url == "https://acps-api.vendor.example/prod/client/getiaa/") {
            serverTask.fetchIaaWithId(
                context,
                number,
                "https://backup.example/prod/client/getiaa/"
            )
        }
    }

    override fun invoke(obj: Any?) {
        val fn: an.e_2 = third as an.e_2
        val target: com.applovin.exoplayer2.a.b_2 = obj as com.applovin.exoplayer2.a.b_2

        com.applovin.exoplayer2.a.a_2.i(
            first as com.applovin.exoplayer2.a.b_2.a_2,
            number,
            second as an.e_2,
            fn,
            target
        )
    }
}
