/*
 * Declares the email verification requests, each passing the caller's Authorization value
 * unchanged as a header. A code is requested by a form POST with email and country, a user is
 * looked up by email and uuid with a GET, and the code is confirmed by a form-encoded PUT.
 */
package com.drasaren.news.protocal.interfaces;

import com.drasaren.news.protocal.response.MbGetVerifyCodeResponse;
import com.drasaren.news.protocal.response.MbSendVerifyCodeResponse;
import com.drasaren.news.protocal.response.MbUserLookupResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MbEmailVerifyService {

    @POST("api/request_email_verify")
    @FormUrlEncoded
    Call<MbGetVerifyCodeResponse> requestEmailVerify(@Header("Authorization") String header,
                                                     @Field("email") String email,
                                                     @Field("country") String country);

    /**
     * Retrofit leaves a null email or uuid out of the query string.
     */
    @GET("api/users/lookup")
    Call<MbUserLookupResponse> userLookup(@Header("Authorization") String header,
                                          @Query("email") String email,
                                          @Query("uuid") String uuid);

    /**
     * The verifyToken field is filled from the parameter named verifyCode and is sent next to the
     * code itself.
     */
    @PUT("api/verify_email")
    @FormUrlEncoded
    Call<MbSendVerifyCodeResponse> verifyEmail(@Header("Authorization") String header,
                                               @Field("code") String code,
                                               @Field("verifyToken") String verifyCode,
                                               @Field("country") String country);
}
