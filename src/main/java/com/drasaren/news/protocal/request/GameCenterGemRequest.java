/*
 * Carries a cookie uid, an optional serial code and a success callback. The one-argument
 * constructor leaves the serial code and callback null.
 */
package com.drasaren.news.protocal.request;

public class GameCenterGemRequest {
    public String cookieUid;
    public String serialCode;
    public RequestCallback requestCallback;

    public GameCenterGemRequest(String cookieUid) {
        this.cookieUid = cookieUid;
    }

    public GameCenterGemRequest(String cookieUid, String serialCode, RequestCallback requestCallback) {
        this.cookieUid = cookieUid;
        this.serialCode = serialCode;
        this.requestCallback = requestCallback;
    }

    public interface RequestCallback {
        void onSuccess();
    }
}
