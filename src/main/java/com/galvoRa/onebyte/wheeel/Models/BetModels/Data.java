package com.galvoRa.onebyte.wheeel.Models.BetModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One round as seen by this user: its details and bets, the bets sent, or its result.
 */
public class Data {

    @SerializedName("bets")
    @Expose
    private List<Bet> bets;
    /**
     * Whole seconds until betting closes, 0 once the round is over.
     */
    @SerializedName("remaining_time")
    @Expose
    private int remaining_time;
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("lucky_number")
    @Expose
    private String luckyNumber;
    @SerializedName("is_won")
    @Expose
    private boolean is_won;
    /**
     * The amount won.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("total_bet")
    @Expose
    private String totalBet;
    /**
     * How many of the bets won and lost.
     */
    @SerializedName("win")
    @Expose
    private String win;
    @SerializedName("lose")
    @Expose
    private String lose;

    public Data(List<Bet> bets) {
        this.bets = bets;
    }

    public List<Bet> getBets() {
        return bets;
    }

    public int getRemaining_time() {
        return remaining_time;
    }

    public String getBalance() {
        return balance;
    }

    public String getLuckyNumber() {
        return luckyNumber;
    }

    public boolean isIs_won() {
        return is_won;
    }

    public String getAmount() {
        return amount;
    }

    public String getTotalBet() {
        return totalBet;
    }

    public String getWin() {
        return win;
    }

    public String getLose() {
        return lose;
    }
}
