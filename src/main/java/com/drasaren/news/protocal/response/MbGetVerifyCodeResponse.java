/*
 * Holds the verify-code request reply: expiry, message and verify token.
 */
package com.drasaren.news.protocal.response;

public class MbGetVerifyCodeResponse {
    public int expired;
    public String message;
    public String verifyToken;
}
