/*
 * Onboarding flags read from JSON. Because every field is defaulted, an absent key falls back to
 * false or a default MbIdLoginSettings.
 */
package com.drasaren.news.protocal.model

import com.google.gson.annotations.SerializedName

data class OnboardingSettings(
    @SerializedName("disableMbIdCrossAppLogin")
    val disableMbIdCrossAppLogin: Boolean = false,

    @SerializedName("mbIdLoginSettings")
    val mbIdLoginSettings: MbIdLoginSettings = MbIdLoginSettings()
)
