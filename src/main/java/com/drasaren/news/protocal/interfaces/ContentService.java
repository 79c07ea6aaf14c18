/*
 * Declares Retrofit calls that POST form-encoded parameter maps to one /service endpoint, where
 * the funcs query value picks the server function and a reqId header tags each request. Every
 * method returns an unexecuted Call that the caller enqueues or executes, and the reply body is
 * converted into the named response type.
 */
package com.drasaren.news.protocal.interfaces;

import com.drasaren.news.protocal.response.GetChannelResponse;
import com.drasaren.news.protocal.response.GetSectionResponse;
import com.drasaren.news.protocal.response.GetVectorResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ContentService {
    /**
     * The leading slash resolves the path against the host root of the base URL, so any path
     * segment in the base URL is dropped.
     */
    @POST("/service?mobile=2&funcs=getVector")
    @FormUrlEncoded
    Call<GetVectorResponse> requestGetVector(@Header("reqId") long reqId,
                                             @FieldMap Map<String, Object> params);

    /**
     * Same endpoint, but mobile, funcs and accountId are supplied by the caller as query values;
     * mobile "2" and funcs "getVector" reproduce requestGetVector with an accountId added.
     */
    @POST("/service")
    @FormUrlEncoded
    Call<GetVectorResponse> requestGetVectorMbId(@Header("reqId") long reqId,
                                                 @Query("mobile") String mobile,
                                                 @Query("funcs") String funcs,
                                                 @Query("accountId") String accountId,
                                                 @FieldMap Map<String, Object> params);

    @POST("/service?mobile=2&funcs=getSection")
    @FormUrlEncoded
    Call<GetSectionResponse> requestGetSection(@Header("reqId") long reqId,
                                               @FieldMap Map<String, Object> params);

    @POST("/service?mobile=2&funcs=getChannel")
    @FormUrlEncoded
    Call<GetChannelResponse> requestGetChannel(@Header("reqId") long reqId,
                                               @FieldMap Map<String, Object> params);
}
