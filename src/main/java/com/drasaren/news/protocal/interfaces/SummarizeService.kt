/*
 * Posts a SummarizeRequest body with a locale query parameter to /api/save-html.
 */
package com.drasaren.news.protocal.interfaces

import com.drasaren.news.protocal.request.SummarizeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface SummarizeService {
  /**
   * The Response return type lets non-2xx replies come back without throwing; callers check
   * isSuccessful.
   */
  @POST("/api/save-html")
  suspend fun saveHtml(
    @Body request: SummarizeRequest,
    @Query("locale") locale: String,
  ): Response<com.drasaren.news.protocal.request.SummarizeResponse>
}
