/*
 * Gson model of a user detail payload: the current user under me, two game histories, the last
 * lucky number and the current game id. Both lists use GameHistory, so game_history and my_history
 * entries share the same five fields.
 */
package com.galvoRa.onebyte.wheeel.Models.getUserDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

@SerializedName("me")
@Expose
private Me me;
/**
 * Starts null and stays null when the key is absent, so readers of either list must check for null
 * before iterating.
 */
@SerializedName("game_history")
@Expose
private List<GameHistory> gameHistory = null;
@SerializedName("my_history")
@Expose
private List<GameHistory> myHistory = null;
    @SerializedName("last_game_lucky_number")
    @Expose
    private String last_game_lucky_number;

    /**
     * Kept as a string with no conversion.
     */
    @SerializedName("current_game_id")
    @Expose
    private String current_game_id;

public Me getMe() {
return me;
}

public void setMe(Me me) {
this.me = me;
}

public List<GameHistory> getGameHistory() {
return gameHistory;
}

public void setGameHistory(List<GameHistory> gameHistory) {
this.gameHistory = gameHistory;
}

public List<GameHistory> getMyHistory() {
return myHistory;
}

public void setMyHistory(List<GameHistory> myHistory) {
this.myHistory = myHistory;
}

    public String getLast_game_lucky_number() {
        return last_game_lucky_number;
    }

    public void setLast_game_lucky_number(String last_game_lucky_number) {
        this.last_game_lucky_number = last_game_lucky_number;
    }

    public String getCurrent_game_id() {
        return current_game_id;
    }

    public void setCurrent_game_id(String current_game_id) {
        this.current_game_id = current_game_id;
    }
}
