/*
 * Wraps the answer of each user call: status and message strings, a User under either the user or
 * the data key, and a Token. Fields the answer leaves out stay null, so a caller reads the getter
 * its own call fills.
 */
package com.galvoRa.onebyte.wheeel.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the user calls: sign-up and sign-in fill user and token, the others data.
 */
public class RootUserModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * Same User type as user; only the JSON key decides which getter returns the object.
     */
    @SerializedName("data")
    @Expose
    private User data;
    @SerializedName("token")
    @Expose
    private Token token;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }

    public User getData() {
        return data;
    }

    public Token getToken() {
        return token;
    }
}
