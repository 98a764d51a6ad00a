/*
 * Gson model of one bet, pairing a bet number with an amount, both kept as strings under the JSON
 * keys bet_number and bet_amount.
 */
package com.galvoRa.onebyte.wheeel.Models.BetModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bet {

    @SerializedName("bet_number")
    @Expose
    private String betNumber;
    @SerializedName("bet_amount")
    @Expose
    private String bet_amount ;

    /**
     * Fills both fields at once; no no-argument constructor is declared here.
     */
    public Bet(String betNumber, String bet_amount) {
        this.betNumber = betNumber;
        this.bet_amount = bet_amount;
    }

    public String getBetNumber() {
        return betNumber;
    }

    public void setBetNumber(String betNumber) {
        this.betNumber = betNumber;
    }

    public String getBet_amount() {
        return bet_amount;
    }

    public void setBet_amount(String bet_amount) {
        this.bet_amount = bet_amount;
    }
}
