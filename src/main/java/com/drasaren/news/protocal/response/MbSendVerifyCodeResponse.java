/*
 * Holds the verify-code submit reply: expiry, message, access, identity and refresh tokens, plus
 * user details.
 */
package com.drasaren.news.protocal.response;

public class MbSendVerifyCodeResponse {
    public int expired;
    public String message;
    public String accessToken;
    public String identityToken;
    public String refreshToken;
    public User user;

    public static class User {
        public String email;
        public String handle;
        public String enteredHandle;
        public String uuid;
        public String displayName;
    }
}
