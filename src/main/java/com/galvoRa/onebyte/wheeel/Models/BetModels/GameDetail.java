/*
 * Holds a round's answer as Gson reads it: a status string and one Data with the round's bets,
 * remaining time and result.
 */
package com.galvoRa.onebyte.wheeel.Models.BetModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameDetail {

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
