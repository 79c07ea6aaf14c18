package com.drasaren.news.protocal.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

//摘要摘要回應
@Keep
data class SummarizeResponse(
    @SerializedName("statusCode")
    val statusCode: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("url")
    val url: String?,
)
