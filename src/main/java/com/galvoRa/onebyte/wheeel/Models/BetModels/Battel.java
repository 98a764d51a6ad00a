package com.galvoRa.onebyte.wheeel.Models.BetModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to placed bets: data is the server's message.
 */
public class Battel {

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
