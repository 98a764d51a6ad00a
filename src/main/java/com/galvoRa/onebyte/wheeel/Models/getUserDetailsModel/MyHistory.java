/*
 * Gson model with the same five JSON keys as GameHistory, differing only in reading win as an
 * Integer.
 */
package com.galvoRa.onebyte.wheeel.Models.getUserDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyHistory {

@SerializedName("battle_id")
@Expose
private String battleId;
@SerializedName("bet_number")
@Expose
private String betNumber;
@SerializedName("bet_amount")
@Expose
private String betAmount;
@SerializedName("lucky_number")
@Expose
private String luckyNumber;
/**
 * As an Integer, win is null when the key is absent, so unboxing it to int without a check would
 * throw NullPointerException.
 */
@SerializedName("win")
@Expose
private Integer win;

/**
 * Accessors return fields as stored, with no parsing or defaults.
 */
public String getBattleId() {
return battleId;
}

public void setBattleId(String battleId) {
this.battleId = battleId;
}

public String getBetNumber() {
return betNumber;
}

public void setBetNumber(String betNumber) {
this.betNumber = betNumber;
}

public String getBetAmount() {
return betAmount;
}

public void setBetAmount(String betAmount) {
this.betAmount = betAmount;
}

public String getLuckyNumber() {
return luckyNumber;
}

public void setLuckyNumber(String luckyNumber) {
this.luckyNumber = luckyNumber;
}

public Integer getWin() {
return win;
}

public void setWin(Integer win) {
this.win = win;
}

}
