/*
 * Carries a verification code and its token as plain fields; it builds no parameter map.
 */
package com.drasaren.news.protocal.request;

public class SendMbVerifyCodeRequest {
    public String code;
    public String verifyToken;

    public SendMbVerifyCodeRequest(String code, String verifyToken) {
        this.code = code;
        this.verifyToken = verifyToken;
    }

}
