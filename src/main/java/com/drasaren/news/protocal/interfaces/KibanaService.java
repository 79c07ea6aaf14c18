/*
 * Posts a LogPayload, converted into the request body, to a path the caller chooses. Retrofit
 * percent-encodes the path value, slashes included, and the reply is read as MbNewsResponse.
 */
package com.drasaren.news.protocal.interfaces;

import app.logging.LogPayload;

import com.drasaren.news.protocal.response.MbNewsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface KibanaService {

    @POST("{pathname}")
    Call<MbNewsResponse> kibanaLog(@Path("pathname") String pathname,
                                   @Body LogPayload log);

}
