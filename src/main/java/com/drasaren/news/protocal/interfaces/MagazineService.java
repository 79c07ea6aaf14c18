/*
 * Declares magazine requests on the shared /service endpoint, with the server function chosen by
 * the funcs query value. Both magazine fetches use funcs getVector, as the content calls do, but
 * convert the reply into GetMagazineResponse. Sources come from a GET.
 */
package com.drasaren.news.protocal.interfaces;

import com.drasaren.news.protocal.response.GetMagazineResponse;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MagazineService {

    @POST("/service?mobile=2&funcs=getVector")
    @FormUrlEncoded
    Call<GetMagazineResponse> requestGetMagazine(@Header("reqId") long reqId,
                                                 @FieldMap Map<String, Object> params);

    /**
     * The caller supplies mobile, funcs and accountId as query values instead of the fixed ones
     * used by requestGetMagazine.
     */
    @POST("/service")
    @FormUrlEncoded
    Call<GetMagazineResponse> requestGetMagazineWithMbId(@Header("reqId") long reqId,
                                                         @Query("mobile") String mobile,
                                                         @Query("funcs") String funcs,
                                                         @Query("accountId") String accountId,
                                                         @FieldMap Map<String, Object> params);

    /**
     * No form body is sent; funcs stays fixed in the path and country is appended as an extra
     * query value.
     */
    @GET("/service?mobile=2&funcs=GetMagazineSources")
    Call<GetMagazineSourceResponse> requestGetMagazineSource(@Header("reqId") long reqId,
                                                             @Query("country") String country);

}
