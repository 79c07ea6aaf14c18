/*
 * Carries one email address, stored as passed to the constructor.
 */
package com.drasaren.news.protocal.request;

public class GetMbVerifyCodeRequest {
    public String email;

    public GetMbVerifyCodeRequest(String email) {
        this.email = email;
    }
}
