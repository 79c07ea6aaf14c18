/*
 * Posts updateUserLibrary with every parameter in the query string rather than in a form body,
 * under a fixed User-Agent header of android.
 */
package com.drasaren.news.protocal.interfaces;

import com.drasaren.news.protocal.response.UpdateUserLibraryResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UpdateUserLibrary {
    @POST("/service?mobile=2&funcs=updateUserLibrary")
    @Headers({ "User-Agent:android"})
    Call<UpdateUserLibraryResponse> updateUserLibrary(@QueryMap Map<String, String> params);
}
