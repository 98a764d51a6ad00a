/*
 * Gson model holding an access token string and a nested Token_ object, read from the accessToken
 * and token JSON keys; fields missing from the JSON stay null.
 */
package com.galvoRa.onebyte.wheeel.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("token")
    @Expose
    private Token_ token;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Token_ getToken() {
        return token;
    }

    public void setToken(Token_ token) {
        this.token = token;
    }

}
