/*
 * Groups callback interfaces that link screens to the code running network requests: the screen
 * supplies input through getters and receives the outcome through setSuccess or setError. Each
 * nested interface covers one request, such as sign-up, localization, profile update,
 * verification, notifications, battle detail, betting and language lists.
 */
package com.galvoRa.onebyte.wheeel.Interfaces;

import com.galvoRa.onebyte.wheeel.Models.BetModels.Battel;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Data;
import com.galvoRa.onebyte.wheeel.Models.BetModels.GameDetail;
import com.galvoRa.onebyte.wheeel.Models.Notifications.Notifications;
import com.galvoRa.onebyte.wheeel.Models.User;
import com.galvoRa.onebyte.wheeel.Models.getUserDetailsModel.RootGetUserDetailModel;

import java.util.List;

public class OnBoardingConnector {

    public interface languageConnector {
        /**
         * Fully qualified because the simple name Data already refers to the imported
         * BetModels.Data.
         */
        void setSuccess(List<com.galvoRa.onebyte.wheeel.Models.Languages.Data> Data);

        void setError(String error);

    }

    public interface battleResultConnector {
        void setSuccess(Data data);

        void setError(String error);
    }

    /**
     * Has no error callback, so an implementer only hears about a successful bet.
     */
    public interface betOnBattle {
        void setSuccess(Battel battel);

        Data getData();
    }

    public interface getGameDetail {
        void setSuccess(GameDetail gameDetail);

        void setError(String error);

        String getId();
    }

    public interface registerConnector {
        String getName();

        String getUserName();

        String getGender();

        String getEmail();

        String getBirthday();

        String getUserPhoneNumber();

        String getPassword();

        String getConfirmPassword();

        String getFullName();

        void setSucess();

        void setError(String error, int type);
    }

    public interface setLocalizationConnector {

        String getCountry();

        String getCurrency();

        /**
         * Language is an Integer while country and currency are strings, so it may be null.
         */
        Integer getLanguage();

        void setSuccess();

        void setError(String error, int tag);
    }

    //userProfileViews
    public interface userProfileViews {
        /**
         * Receives the whole parsed model rather than separate success and error callbacks.
         */
        void setUserProfileView(RootGetUserDetailModel model);
    }

    public interface getNotifications {
        void setSuccess(Notifications notification);

        void setError(String error);

    }

    public interface updateProfileConnector {
        void setSuccess(User user);

        void setError(String error);
    }

    public interface virifyUser {
        void setSuccess(User user);

        void setError(String error);

        String getCode();
    }
}
