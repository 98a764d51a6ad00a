/*
 * Gson model of one past bet: battle id, bet number, bet amount, lucky number and win value, all
 * kept as the strings the JSON holds.
 */
package com.galvoRa.onebyte.wheeel.Models.getUserDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

    public class GameHistory {

        @SerializedName("battle_id")
        @Expose
        private String battleId;
        @SerializedName("bet_number")
        @Expose
        private String betNumber;
        @SerializedName("bet_amount")
        @Expose
        private String betAmount;
        /**
         * No method here compares luckyNumber with betNumber; the outcome is read only from win.
         */
        @SerializedName("lucky_number")
        @Expose
        private String luckyNumber;
        /**
         * win is a String here but an Integer in MyHistory for the same JSON key, so the two
         * classes are not interchangeable when reading results.
         */
        @SerializedName("win")
        @Expose
        private String win;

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

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }

    }
