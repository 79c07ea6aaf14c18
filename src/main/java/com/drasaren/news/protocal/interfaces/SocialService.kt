/*
 * Declares the Retrofit endpoints for article comments, likes, reports and member profiles. Every
 * method except the two post methods targets the single /service path. For those, the caller
 * supplies shared parameters in parms and the method appends its own named query parameters. Even
 * the POST calls here send their data in the query string rather than a body. postComment and
 * postCommentReply take a full URL and send form-encoded fields instead. Each method only builds a
 * Call, which the caller must execute or enqueue.
 */
package com.drasaren.news.protocal.interfaces

import com.drasaren.news.protocal.response.GetCommentResponse
import com.drasaren.news.protocal.response.GetMbIdUserProfileResponse
import com.drasaren.news.protocal.response.PostCommentResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Because so many calls share one path and method, the server can tell them apart only by what
 * parms and the named parameters carry. likeComment and disLikeComment even have identical
 * signatures.
 */
interface SocialService {

  /**
   * Parameters marked encoded = true are sent as given, so callers must URL-encode them first.
   * news uses encoded = false and Retrofit encodes it.
   */
  @GET("/service")
  fun getTargetUserMsg(
    @QueryMap parms: MutableMap<String, Any>,
    @Query(value = "sender", encoded = true) sender: String
  ):
    Call<GetCommentResponse>?

  @GET("/service")
  fun getCommentThead(
    @QueryMap parms: MutableMap<String, Any>,
    @Query(value = "news", encoded = false) news: String,
    @Query(value = "cursor", encoded = true) cursor: String
  ):
    Call<GetCommentResponse>?

  @GET("/service")
  fun getCommentReply(
    @QueryMap parms: MutableMap<String, Any>,
    @Query(value = "news", encoded = false) news: String,
    @Query(value = "replyTo", encoded = true) replyTo: String
  ):
    Call<GetCommentResponse>?

  @GET("/service")
  fun getCommentLike(
    @QueryMap parms: MutableMap<String, Any>,
    @Query(value = "messageId", encoded = true) messageId: String
  ):
    Call<GetCommentResponse>?

  @GET("/service")
  fun getMbIdUserProfile(
    @QueryMap parms: MutableMap<String, Any>,
    @Query(value = "email", encoded = true) email: String,
    @Query(value = "mbId", encoded = true) mbId: String
  ):
    Call<GetMbIdUserProfileResponse>?

  @POST("/service")
  fun updateMbIdUserProfile(
    @QueryMap parms: MutableMap<String, Any>,
    @Query(value = "email", encoded = true) email: String,
    @Query(value = "mbId", encoded = true) mbId: String,
    @Query(value = "handle", encoded = true) handle: String,
    @Query(value = "displayName", encoded = true) displayName: String
  ):
    Call<GetMbIdUserProfileResponse>?

  @POST("/service")
  fun likeComment(
    @QueryMap parms: MutableMap<String, Any>,
    @Query(value = "news", encoded = false) news: String,
    @Query(value = "messageId", encoded = true) messageId: String,
    @Query(value = "cancel", encoded = true) cancel: String
  ):
    Call<PostCommentResponse>?

  @POST("/service")
  fun disLikeComment(
    @QueryMap parms: MutableMap<String, Any>,
    @Query(value = "news", encoded = false) news: String,
    @Query(value = "messageId", encoded = true) messageId: String,
    @Query(value = "cancel", encoded = true) cancel: String
  ):
    Call<PostCommentResponse>?

  @POST("/service")
  fun reportComment(
    @QueryMap parms: MutableMap<String, Any>,
    @Query(value = "messageId", encoded = true) messageId: String,
    @Query(value = "reason", encoded = true) reason: String
  ):
    Call<PostCommentResponse>?

  @FormUrlEncoded
  @POST
  fun postComment(
    @Url url: String,
    @FieldMap(encoded = false) fields: Map<String, String>
  ): Call<PostCommentResponse>?

  @FormUrlEncoded
  @POST
  fun postCommentReply(
    @Url url: String,
    @FieldMap fields: Map<String, String>
  ): Call<PostCommentResponse>?
}
