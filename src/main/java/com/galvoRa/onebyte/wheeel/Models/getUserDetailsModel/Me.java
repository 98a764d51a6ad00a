/*
 * Holds the signed-in user's balance, current stake and earned amount as strings, exactly as the
 * server sends them. Callers must parse them before doing any arithmetic.
 */
package com.galvoRa.onebyte.wheeel.Models.getUserDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's amounts.
 */
public class Me {

    @SerializedName("balance")
    @Expose
    private String balance;
    /**
     * The total staked in the current round.
     */
    @SerializedName("current_bet_amount")
    @Expose
    private String currentBetAmount;
    /**
     * Text like the other amounts.
     */
    @SerializedName("earned_amount")
    @Expose
    private String earnedAmount;

    public String getBalance() {
        return balance;
    }

    public String getCurrentBetAmount() {
        return currentBetAmount;
    }

    public String getEarnedAmount() {
        return earnedAmount;
    }
}
