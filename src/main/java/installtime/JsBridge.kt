package installtime

import android.app.Activity
import android.webkit.JavascriptInterface

import com.flurry.sdk.a0_2
import com.mixerboxlabs.commonlib.init.IACPSInterface

import org.json.JSONException
import org.json.JSONObject

class JsBridge(val activity: Activity, service: a0_2) {

    val service: IACPSInterface = service

    @JavascriptInterface
    @Throws(JSONException::class)
    fun postMessage(param: String) {

        val json = JSONObject(param)
        val keys = json.keys()

        while (keys.hasNext()) {
            try {
                val next = keys.next()
                when {
                    "setup" == next -> {

                        val setup = json.getJSONArray(next)

                        this.service.setup(setup)
                    }
                    "log" == next -> {

                        val log = json[next]

                        this.service.log(log)
                    }
                    "ready" == next -> {

                        this.service.ready(this.activity)
                    }
                    "dialog" == next -> {

                        val dialog = json.getJSONObject(next)

                        this.service.showDialog(this.activity, dialog)
                    }
                    "reload" == next -> {

                        if (json.getBoolean(next)) this.service.reload(this.activity)
                    }
                    "update" == next -> {

                        val update = json[next]

                        this.service.update(update, next)
                    }
                    "iaa" == next -> {

                        val iaaEvent = json.getJSONObject(next)

                        this.service.showIaa(this.activity, iaaEvent)
                    }
                    "iaaWithId" == next -> {

                        val iaaIdEvent = json.getJSONObject(next)

                        this.service.showIaaWithId(this.activity, iaaIdEvent)
                    }
                    else -> {
                        val event = json[next]

                        this.service.handleMessage(event, next)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }
}
