/*
 * Wraps the dashboard answer: a status string and a Data of this package, the type that
 * Constants.gameData holds.
 */
package com.galvoRa.onebyte.wheeel.Models.getUserDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The dashboard's answer.
 */
public class RootGetUserDetailModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
