/*
 * Asks for notification permission during onboarding and records the user's answer. The permission
 * launcher is registered in onCreate and hands each result to a PermissionCheckCallback built from
 * this fragment and 3. Taps anywhere on the root go to ButtonClickListener with 16.
 * handlePermissionResult stores the granted flag. On denial it also writes a push-settings value
 * that turns off "all", "no_disturb", every stored push option and every default news source, then
 * advances with listener.onNext.
 */
package com.drasaren.news.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.OnboardingNewFragmentLayoutBinding
import com.drasaren.news.protocal.model.PushSettings
import app.social.NewsPreferences
import news.ui.AppContextHolder
import app.channel.state.PermissionCheckCallback
import app.news.feed.ButtonClickListener

class NotificationPermissionFragment : OnboardingFragment() {
    private lateinit var binding: OnboardingNewFragmentLayoutBinding
    /**
     * This is lateinit and assigned in onCreate. The Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda receives the granted Boolean and builds a new callback for each result.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(), { PermissionCheckCallback(this, 3)(it) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = OnboardingNewFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Without a context the height is 0, and both margins become 0.
        val screenHeight = context?.resources?.displayMetrics?.heightPixels ?: 0

        // Margins scaled against a 667px reference height
        val logoTop = 65 * screenHeight / 667
        // The code multiplies before the integer division. For a 1920px screen, logoTop =
        // 124800/667 = 187 and iconTop = 23040/667 = 34.
        val iconTop = 12 * screenHeight / 667

        val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.login_logo_tw_1)
        binding.loginLogo.setImageDrawable(drawable)
        // The cast requires that the logo sits in a ConstraintLayout. Reassigning layoutParams
        // applies the changed margins.
        val logoParams = binding.loginLogo.layoutParams as ConstraintLayout.LayoutParams
        logoParams.setMargins(0, logoTop, 0, 0)
        binding.loginLogo.layoutParams = logoParams

        val imageParams =
            binding.notificationImage.layoutParams as ConstraintLayout.LayoutParams
        imageParams.setMargins(0, iconTop, 0, 0)
        binding.notificationImage.layoutParams = imageParams

        binding.constraintRoot.setOnClickListener(
            ButtonClickListener(
                this, 16
            )
        )
    }

    fun handlePermissionResult(b: Boolean) {
        // what launchSync and the metadata report, as the push settings' switch of all pushes sets it
        AppContextHolder.prefs.store.c.notificationEnabled = b
        // The flag is stored as an int, 1 or 0, next to the in-memory store field. apply() writes
        // it asynchronously.
        AppContextHolder.prefs.sharedPreferences.edit().putInt("sp-key-notification-enabled", if (b) 1 else 0).apply()
        if (!b) {
            // Permission denied: switch every push option off
            val pushSettingsValue = JsonObject().apply {
                addProperty("all", false)
                addProperty("no_disturb", false)
            }
            val store = AppContextHolder.prefs
            // The literal default is used only when the key is absent. It supplies the option list
            // that is switched off below.
            val currentPushSettings =
                store.sharedPreferences.getString(
                    "sp-key-push-settings",
                    "{\"options\": [{\"pushRef\": \"breaking_news\", \"title\": \"\u91cd\u5927\u65b0\u805e\", \"description\": \"\u96a8\u6642\u638c\u63e1\u7a81\u767c\u4e8b\u4ef6\uff0c\u53d6\u5f97\u91cd\u5927\u65b0\u805e\u901a\u77e5\"},{\"pushRef\": \"alerts\", \"title\": \"\u5feb\u8a0a\u8b66\u793a\", \"description\": \"\u7b2c\u4e00\u624b\u7372\u5f97\u5730\u9707\u3001\u8c6a\u96e8\u8b66\u5831\"},{\"pushRef\": \"top_stories_morning\", \"title\": \"\u6668\u9593\u65b0\u805e\", \"description\": \"\u6bcf\u5929\u4e0a\u5348\u4e5d\u9ede\uff0c\u95dc\u6ce8\u524d\u5929\u53ca\u6668\u9593\u5927\u4e8b\"},{\"pushRef\": \"top_stories_evening\", \"title\": \"\u7126\u9ede\u65b0\u805e\", \"description\": \"\u6bcf\u5929\u665a\u4e0a\u516d\u9ede\uff0c\u70ba\u60a8\u641c\u96c6\u4e00\u5929\u5927\u4e8b\"}]}"
                )
            // Gson throws on malformed stored JSON, and options may be null, which the next line
            // handles with a safe call.
            val options = Gson().fromJson(
                currentPushSettings, PushSettings::class.java
            ).options
            options?.forEach {
                // addProperty replaces an existing key, so a pushRef that matches a source id
                // still ends up false only once.
                pushSettingsValue.addProperty(it.pushRef, false)
            }
            NewsPreferences.DEFAULT_NEWS_SOURCES?.forEach {
                pushSettingsValue.addProperty(it.id, false)
            }
            Log.d("ann_onbo", "pushSettingsValue:$pushSettingsValue")
            // The result is written under a separate key. The option list stored under
            // sp-key-push-settings is left untouched.
            store.sharedPreferences.edit().putString(
                "sp-key-push-settings-value", pushSettingsValue.toString()
            ).apply()
        }
        // Onboarding advances whether the permission was granted or denied.
        listener?.onNext()
    }
}
