package installtime

import android.app.Activity

import com.flurry.sdk.a0_2

import ads.builder.IaaConfig
import app.prompts.RemoteConfigHandler
import network.ServerTask
import org.json.JSONObject
import startup.StartupInitializer

suspend fun fetchConfig(activity: Activity, owner: a0_2) {

    StartupInitializer.initialize(activity)

    InstallTimeRepository.getInstallTime(activity)

    val installReferrerCallback = ListenerSetLifecycle(owner)
    val param = JSONObject(IaaConfig.buildRequestParams(activity))
    val apiUrl = "https".plus("://api.config.example/prod/client/getconfig")
    val handler = RemoteConfigHandler(2, activity, installReferrerCallback)
    val networTask = ServerTask(handler)

    networTask.fetchConfig(
        activity, param, apiUrl
    )
}
