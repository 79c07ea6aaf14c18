/*
 * Wraps a contact registration reply as an org.json JSONObject.
 */
package com.drasaren.news.protocal.response;

import org.json.JSONObject;

public class RegisterEmsContactResponse {
    public JSONObject text;
}
