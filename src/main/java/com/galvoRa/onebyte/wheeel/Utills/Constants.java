package com.galvoRa.onebyte.wheeel.Utills;

import com.galvoRa.onebyte.wheeel.Models.BetModels.Data;
import com.galvoRa.onebyte.wheeel.Models.BetModels.GameDetail;

import java.util.List;

/**
 * Values shared between screens for the life of the process.
 */
public class Constants {
    public static String FCMToken;
    /**
     * 0 until a language is chosen.
     */
    public static int selectedLanguageId = 0;
    public static List<com.galvoRa.onebyte.wheeel.Models.Languages.Data> languagesList;
    public static com.galvoRa.onebyte.wheeel.Models.getUserDetailsModel.Data gameData;
    public static GameDetail gameDetail;
    /**
     * The last round result, handed from ActivityNumbersScreen to MainActivity.
     */
    public static Data data;
    /**
     * True while a round result request is out.
     */
    public static boolean isRunn = false;
    public static final String localJsonCurrency = "currencies.json";

    public static class AppPreferences {
        public static final String landingScreen = "landingScreen";
    }

    public static class userProfileConstants {
        public static boolean isFromGamingHistory = true;
    }

    public static class BattleResultConstants {
        public static String luckyNumer, win, lose, amoutBet;
    }

    public static class Fonts {
        public static final String northface = "fonts/northface.ttf";
        public static final String semiBold = "fonts/semibold.ttf";
        public static final String bold = "fonts/bold.ttf";
        public static final String extraBold = "fonts/extrabold.ttf";
    }
}
