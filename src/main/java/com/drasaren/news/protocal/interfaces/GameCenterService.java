/*
 * Declares the game-center requests as Retrofit calls. Registration and login post a version and
 * package name as form fields, and connecting adds a token. The casual_games calls send a session
 * string held by the caller, unchanged, as the Cookie header. Paths have no leading slash, so they
 * resolve relative to the base URL's own path.
 */
package com.drasaren.news.protocal.interfaces;

import com.drasaren.news.protocal.response.GameCenterRecordResponse;
import com.drasaren.news.protocal.response.GameCenterResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GameCenterService {

    @POST("giveaways_center/connect_game")
    @FormUrlEncoded
    Call<GameCenterResponse> requestConnect(@Field("token") String token,
                                              @Field("version") int version,
                                              @Field("package_name") String appId,
                                              @Field("username") String userId,
                                              @Field("password") String empty);

    /**
     * The password field is filled from userId_empty, and the string passed is sent unchanged.
     */
    @POST("user/login_v4")
    @FormUrlEncoded
    Call<GameCenterResponse> requestLogin(@Field("version") int version,
                                              @Field("package_name") String appId,
                                              @Field("username") String userId,
                                              @Field("password") String userId_empty);
    /**
     * Only version and package name are sent, with no username or password.
     */
    @POST("user/register_v4")
    @FormUrlEncoded
    Call<GameCenterResponse> requestRegister(@Field("version") int version,
                                              @Field("package_name") String appId);

    /**
     * This call is not form-encoded and has no fields, so the POST body is empty and the Cookie
     * header alone carries the session.
     */
    @POST("casual_games/sync_status")
    Call<GameCenterResponse> requestSyncStatus(@Header("Cookie") String sessionToken);

    @POST("casual_games/add_non_game_record")
    @FormUrlEncoded
    Call<GameCenterResponse> requestGemReward(@Header("Cookie") String sessionToken,
                                              @Field("serial_code") String setId);

    /**
     * The reply is read as GameCenterRecordResponse, and serial_code comes from the userId
     * parameter, whereas requestGemReward fills the same field from setId.
     */
    @POST("casual_games/add_event_record")
    @FormUrlEncoded
    Call<GameCenterRecordResponse> requestAddEventRecord(@Header("Cookie") String sessionToken,
                                                         @Field("package_name") String appId,
                                                         @Field("event_id") int eventId,
                                                         @Field("serial_code") String userId);
}
