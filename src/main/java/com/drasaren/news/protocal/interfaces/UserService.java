/*
 * Declares user-level calls to the /service endpoint. Each posts a form-encoded parameter map with
 * a reqId header, and the funcs value fixed in its path picks the server function, ranging from
 * launch sync to client settings and contact registration.
 */
package com.drasaren.news.protocal.interfaces;

import com.drasaren.news.protocal.response.GetClientSettingsResponse;
import com.drasaren.news.protocal.response.LaunchSyncResponse;
import com.drasaren.news.protocal.response.MbNewsResponse;
import com.drasaren.news.protocal.response.RegisterEmsContactResponse;
import com.drasaren.news.protocal.response.UpdateUserLibraryResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserService {

    @POST("/service?mobile=2&funcs=launchSync")
    @FormUrlEncoded
    Call<LaunchSyncResponse> requestLaunchSync(@Header("reqId") long reqId,
                                             @FieldMap Map<String, Object> params);

    /**
     * Same server function as the UpdateUserLibrary interface, but here the parameters travel in a
     * form body and a reqId header is added.
     */
    @POST("/service?mobile=2&funcs=updateUserLibrary")
    @FormUrlEncoded
    Call<UpdateUserLibraryResponse> requestUpdateUserLibrary(@Header("reqId") long reqId,
                                                     @FieldMap Map<String, Object> params);
    /**
     * The reply is read as the base MbNewsResponse type, with no dedicated response class.
     */
    @POST("/service?mobile=2&funcs=updateUserMetadata")
    @FormUrlEncoded
    Call<MbNewsResponse> requestUpdateUserMetadata(@Header("reqId") long reqId,
                                                         @FieldMap Map<String, Object> params);

    /**
     * The reply converts into GetClientSettingsResponse, and the caller decides which parameters
     * the map carries.
     */
    @POST("/service?mobile=2&funcs=getClientSettings")
    @FormUrlEncoded
    Call<GetClientSettingsResponse> requestGetClientSettings(@Header("reqId") long reqId,
                                                             @FieldMap Map<String, Object> params);

    @POST("/service?mobile=2&funcs=registerEmsContact")
    @FormUrlEncoded
    Call<RegisterEmsContactResponse> requestEmsContact(@Header("reqId") long reqId,
                                                       @FieldMap Map<String, Object> params);
}
