/*
 * Connects screen views to a remote REST API for sign-up, login, verification, profile,
 * localization, game, bet, notification and language data. Each constructor stores a Context and
 * one view-callback interface. The public methods read input from that view, validate it where
 * needed, build a User or Data request object and enqueue a Retrofit call through
 * NetworkApiInterface. Response callbacks dismiss the shared progress HUD, copy returned user
 * fields into Prefrences, and report to the bound view or show a toast. Most calls after sign-up
 * or login send the "Bearer" token that those two store under "token".
 */
package com.galvoRa.onebyte.wheeel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galvoRa.onebyte.wheeel.Interfaces.NetworkApiInterface;
import com.galvoRa.onebyte.wheeel.Interfaces.OnBoardingConnector;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Battel;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Data;
import com.galvoRa.onebyte.wheeel.Models.BetModels.GameDetail;
import com.galvoRa.onebyte.wheeel.Models.Languages.LanguageModel;
import com.galvoRa.onebyte.wheeel.Models.Notifications.Notifications;
import com.galvoRa.onebyte.wheeel.Models.RootUserModel;
import com.galvoRa.onebyte.wheeel.Models.User;
import com.galvoRa.onebyte.wheeel.Models.getUserDetailsModel.RootGetUserDetailModel;
import com.galvoRa.onebyte.wheeel.Network.CustomRequest;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Utills.ProgressHUD;
import com.galvoRa.onebyte.wheeel.Utills.ToastGenerator;
import com.galvoRa.onebyte.wheeel.Utills.Validator;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnBoardingPresenter {

    /**
     * Used for string resources, toasts, preferences and the progress HUD. showpDialog casts it to
     * Activity, so any other Context type makes each method that shows the HUD fail inside its try
     * block before its request is enqueued.
     */
    Context context;
    /**
     * Only the view field that matches the constructor used is set; the others stay null. A method
     * that reads from or reports to another field throws NullPointerException, and inside a
     * response callback that exception is caught and only logged.
     */
    OnBoardingConnector.registerConnector registerViews;
    OnBoardingConnector.userProfileViews getUserViews;
    OnBoardingConnector.languageConnector languageView;
    OnBoardingConnector.setLocalizationConnector localizationViews;
    /**
     * Holds the HUD from the most recent showpDialog call and is shared by every request this
     * presenter starts; hidepDialog dismisses whatever this field currently references.
     */
    ProgressHUD progressHUD;
    OnBoardingConnector.getGameDetail getGameDetail;
    OnBoardingConnector.betOnBattle betOnBattle;
    OnBoardingConnector.battleResultConnector battleResultView;
    OnBoardingConnector.updateProfileConnector updateProfileConnector;
    OnBoardingConnector.virifyUser virifyUser;
    OnBoardingConnector.getNotifications notifications;

    /**
     * Each overload binds one view type. The overload chosen decides which public methods can run,
     * because most methods read from or report to exactly one of these view fields.
     */
    public OnBoardingPresenter(OnBoardingConnector.languageConnector view, Context context) {
        this.context = context;
        languageView = view;
    }

    public OnBoardingPresenter(OnBoardingConnector.battleResultConnector view, Context context) {
        this.context = context;
        battleResultView = view;
    }

    public OnBoardingPresenter(OnBoardingConnector.updateProfileConnector view, Context context) {
        this.context = context;
        this.updateProfileConnector = view;
    }

    public OnBoardingPresenter(OnBoardingConnector.registerConnector view, Context context) {
        this.context = context;
        registerViews = view;
    }

    public OnBoardingPresenter(OnBoardingConnector.setLocalizationConnector view, Context context) {
        this.context = context;
        this.localizationViews = view;
    }

    public OnBoardingPresenter(OnBoardingConnector.userProfileViews view, Context context) {
        this.context = context;
        this.getUserViews = view;
    }

    public OnBoardingPresenter(OnBoardingConnector.getGameDetail view, Context context) {
        getGameDetail = view;
        this.context = context;
    }

    public OnBoardingPresenter(OnBoardingConnector.betOnBattle view, Context context) {
        betOnBattle = view;
        this.context = context;
    }

    public OnBoardingPresenter(OnBoardingConnector.virifyUser view, Context context) {
        virifyUser = view;
        this.context = context;
    }

    public OnBoardingPresenter(OnBoardingConnector.getNotifications view, Context context) {
      this.notifications=view;
      this.context=context;
    }

    /**
     * Takes the id held by the game-detail view and fetches it through the getGameDetail endpoint;
     * the result arrives later in getGameDetail.setSuccess.
     */
    public void NetCallGameData() {
        getUserGameData(getGameDetail.getId());
    }

    /**
     * Uses the same id as NetCallGameData but sends it to the getBettleDetail endpoint. Both
     * endpoints report to the same setSuccess callback, so that callback alone does not show which
     * one answered.
     */
    public void getGameData() {
        getGameData(getGameDetail.getId());
    }

    /**
     * Validates the registration form in a fixed order and stops at the first field that fails. It
     * passes the view an error text plus a field code: 1 full name, 2 user name, 3 email, 6 phone,
     * 4 password, 5 confirmation. The phone is checked before the password even though its code is
     * 6, so with both an invalid phone and an invalid password only code 6 is reported.
     */
    public void registerUser() {
        String fullname = registerViews.getFullName();
        String fcmToken = Constants.FCMToken;
        String username = registerViews.getUserName();
        String password = registerViews.getPassword();
        String email = registerViews.getEmail();
        String device_type = "android";
        String name = registerViews.getName();
        String confirmPassword = registerViews.getConfirmPassword();
        String phoneNumber = registerViews.getUserPhoneNumber();
        if (!Validator.isNetworkAvailable(context)) {
            ToastGenerator.show(context, context.getString(R.string.error_no_internet), true);
        }
        if (!Validator.isNameValid(fullname)) {
            registerViews.setError(context.getString(R.string.error_full_name), 1);
            return;
        }
        if (!Validator.isNameValid(username)) {
            registerViews.setError(context.getString(R.string.error_user_name), 2);
            return;
        }
        if (!Validator.isEmailValid(email)) {
            registerViews.setError(context.getString(R.string.error_email), 3);
            return;
        }

        if (!Validator.isValidNumber(phoneNumber)) {
            registerViews.setError(context.getString(R.string.error_phone_number), 6);
            return;
        }


        if (!Validator.isPasswordValid(password)) {
            registerViews.setError(context.getString(R.string.error_password), 4);
            return;
        }
        // An exact, case-sensitive match: "Pass123" against "pass123" fails with code 5. This
        // comparison runs only after isPasswordValid has accepted the password.
        if (!password.equals(confirmPassword)) {
            registerViews.setError(context.getString(R.string.error_confirm_password), 5);
            return;
        }
        // The seven-argument User carries the user name, name, email, password, phone, the FCM
        // token held in Constants and the fixed device type "android".
        User user = new User(username, name, email, password, phoneNumber, fcmToken, device_type);
        // Hands off to the asynchronous sign-up call, so registerUser returns before any response
        // arrives.
        sendCall(user);

    }


    /**
     * Checks only the length: any six characters, such as "123456" or "abc123", are sent, while
     * "12345" shows a toast and sends nothing. A null code from the view throws here.
     */
    public void veriyListner() {
        String code = virifyUser.getCode();
        if (code.length() != 6) {
            ToastGenerator.show(context, "PLease enter valid 6 digit code", true);
        } else {
            // The single-argument User carries just the code; sendVerifyCall attaches the stored
            // token separately as a header.
            User user = new User(code);
            sendVerifyCall(user);
        }
    }

    /**
     * Passes the view's Data object unchanged to setBetOnBattle, with no validation on this side.
     */
    public void betOnBattle() {
        Data data = betOnBattle.getData();
        setBetOnBattle(data);
    }

    /**
     * Sends the verification code with the stored "Bearer" token. On a "success" status it saves
     * is_verified as text under "isVerified" and passes the returned data to the verify view; any
     * other status shows the server's message in a toast.
     */
    public void sendVerifyCall(User user) {
        try {
            showpDialog(context);
            // Creates a fresh service proxy from the client that CustomRequest returns; every
            // request method below builds its call the same way.
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            String token = Prefrences.loadPreferences(context, "token");
            Call<RootUserModel> connection = networkApiInterface.verifyUser(token, user);
            // connection.request() builds the HTTP request without sending it, so logging its URL
            // does not start the call.
            Log.d("SENDADDRESSCHECK", "" + connection.request().url());
            Callback requestCallback = new Callback<RootUserModel>() {
                @Override
                public void onResponse(Call<RootUserModel> call, Response<RootUserModel> response) {
                    // Serialises the whole Retrofit response with Gson for the debug log before
                    // any handling.
                    Log.d("SENDADDRESSCHECK", new Gson().toJson(response));
                    try {
                        // The HUD is dismissed first so it goes away in every branch below,
                        // including when a later line throws.
                        hidepDialog();
                        // isSuccessful means an HTTP 2xx code. A 2xx body can still carry a status
                        // other than "success", which the inner check handles.
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                // Calls equals on getStatus(), so a null status throws, lands in
                                // the catch below and is only logged.
                                if (response.body().getStatus().equals("success")) {
                                    // Appending "" turns is_verified into text for
                                    // savePreferences; for example a value 1 is saved as "1".
                                    Prefrences.savePreferences("isVerified", response.body().getData().getIs_verified() + "", context);
                                    virifyUser.setSuccess(response.body().getData());
                                } else {
                                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            // Any non-2xx response gets this fixed message whatever the error body
                            // contains.
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        // Any exception during handling, including an error body that is not valid
                        // JSON, is only logged; the view gets no callback.
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<RootUserModel> call, Throwable t) {
                    // Runs when no HTTP response was obtained, such as on a connection error, or
                    // when the body could not be converted. The HUD is dismissed and a fixed toast
                    // is shown.
                    hidepDialog();
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            };
            // Enqueues asynchronously. The method returns at once and the HUD stays up until one
            // of the two callbacks runs.
            connection.enqueue(requestCallback);
        } catch (Exception e) {
            // Catches exceptions thrown while building the request, such as the Activity cast in
            // showpDialog; they are logged here and the call is never enqueued.
            Log.e("Error", "" + e);
        }
    }

    /**
     * Like login and the language list, sign-up is sent without a token header. On "success" it
     * caches the returned profile, stores the token and calls registerViews.setSucess; any other
     * status shows the server message.
     */
    public void sendCall(User user) {
        try {
            showpDialog(context);
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            Call<RootUserModel> connection = networkApiInterface.userSignup(user);
            Log.d("SENDADDRESSCHECK", "" + connection.request().url());
            Callback requestCallback = new Callback<RootUserModel>() {
                @Override
                public void onResponse(Call<RootUserModel> call, Response<RootUserModel> response) {
                    try {
                        hidepDialog();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    // All profile fields come from getUser(), not getData(). A
                                    // missing user object throws on this line, before anything is
                                    // saved, and ends in the catch.
                                    String username = response.body().getUser().getUsername();
                                    String email = response.body().getUser().getEmail();
                                    String name = response.body().getUser().getName();
                                    // Concatenation turns the id into text for savePreferences; an
                                    // id 42 is saved as "42".
                                    String id = response.body().getUser().getId() + "";
                                    String photo = response.body().getUser().getPhoto();
                                    String phone = response.body().getUser().getPhone();
                                    String birthday = response.body().getUser().getBirthday();
                                    String gender = response.body().getUser().getGender();
                                    Prefrences.savePreferences("userName", username, context);
                                    Prefrences.savePreferences("email", email, context);
                                    Prefrences.savePreferences("name", name, context);
                                    Prefrences.savePreferences("id", id, context);
                                    Prefrences.savePreferences("photo", photo, context);
                                    Prefrences.savePreferences("phone", phone, context);
                                    Prefrences.savePreferences("birthday", birthday, context);
                                    Prefrences.savePreferences("gender", gender, context);
                                    // is_verified is saved as text as well, so a value 0 is read
                                    // back as "0".
                                    Prefrences.savePreferences("isVerified", response.body().getUser().getIs_verified() + "", context);
                                    // The access token is stored with a "Bearer " prefix, so "abc"
                                    // becomes "Bearer abc". The authenticated methods read this
                                    // exact value back and pass it unchanged as their token
                                    // argument.
                                    Prefrences.savePreferences("token", "Bearer " + response.body().getToken().getAccessToken(), context);
                                    // The view is notified only after every value above is saved,
                                    // so anything it reads from preferences already holds the new
                                    // user.
                                    registerViews.setSucess();
                                } else {
                                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<RootUserModel> call, Throwable t) {
                    hidepDialog();
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            };
            connection.enqueue(requestCallback);
        } catch (Exception e) {
            Log.e("Error", "" + e);
        }
    }

    /**
     * Submits a bet with the stored token. Unlike the other calls, any 2xx response with a body is
     * passed to the view without checking a status field.
     */
    public void setBetOnBattle(Data data) {
        try {
            showpDialog(context);
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            String token = Prefrences.loadPreferences(context, "token");
            Call<Battel> connection = networkApiInterface.betOnBattle(token, data);
            connection.enqueue(new Callback<Battel>() {
                @Override
                public void onResponse(Call<Battel> call, Response<Battel> response) {
                    try {
                        hidepDialog();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                betOnBattle.setSuccess(response.body());
                            }
                        } else {
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<Battel> call, Throwable t) {
                    hidepDialog();
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Log.e("Error", "" + e);
        }
    }

    /**
     * Login validates only the user name and password and reports codes 1 and 2. In registerUser,
     * 1 means full name and 2 means user name, so the view's setError has to read these codes per
     * screen.
     */
    public void LoginUser() {
        String fcmToken = Constants.FCMToken;
        String username = registerViews.getUserName();
        String password = registerViews.getPassword();
        String device_type = "android";
        if (!Validator.isNetworkAvailable(context)) {
            ToastGenerator.show(context, context.getString(R.string.error_no_internet), true);
        }
        if (!Validator.isNameValid(username)) {
            registerViews.setError(context.getString(R.string.error_user_name), 1);
            return;
        }
        if (!Validator.isPasswordValid(password)) {
            registerViews.setError(context.getString(R.string.error_password), 2);
            return;
        }
        // The four-argument User carries the user name, password, the FCM token from Constants and
        // the device type "android".
        User user = new User(username, password, fcmToken, device_type);
        sendLoginCall(user);
    }

    /**
     * Login request. On "success" it stores the same profile keys as sign-up plus "currency", then
     * the Bearer token and isVerified, and calls registerViews.setSucess; any other status shows
     * the server message.
     */
    public void sendLoginCall(User user) {
        try {
            showpDialog(context);
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            Call<RootUserModel> connection = networkApiInterface.userSignIn(user);
            connection.enqueue(new Callback<RootUserModel>() {
                @Override
                public void onResponse(Call<RootUserModel> call, Response<RootUserModel> response) {
                    try {
                        hidepDialog();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    String username = response.body().getUser().getUsername();
                                    String email = response.body().getUser().getEmail();
                                    String name = response.body().getUser().getName();
                                    String id = response.body().getUser().getId() + "";
                                    Prefrences.savePreferences("userName", username, context);
                                    Prefrences.savePreferences("email", email, context);
                                    Prefrences.savePreferences("name", name, context);
                                    Prefrences.savePreferences("id", id, context);
                                    Prefrences.savePreferences("phone", response.body().getUser().getPhone(), context);
                                    Prefrences.savePreferences("photo", response.body().getUser().getPhoto(), context);
                                    // currency is written here and in updateUserProfile; sign-up
                                    // does not write this key.
                                    Prefrences.savePreferences("currency", response.body().getUser().getCurrency() , context);
                                    Prefrences.savePreferences("birthday", response.body().getUser().getBirthday(), context);
                                    Prefrences.savePreferences("gender", response.body().getUser().getGender(), context);
                                    Prefrences.savePreferences("token", "Bearer " + response.body().getToken().getAccessToken(), context);
                                    Prefrences.savePreferences("isVerified", response.body().getUser().getIs_verified() + "", context);
                                    registerViews.setSucess();
                                } else {
                                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<RootUserModel> call, Throwable t) {
                    hidepDialog();
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Log.e("Error", "" + e);
        }
    }

    /**
     * Builds a profile-setup User from the birthday and gender in the register view; the third
     * argument 1 is passed as written. With an image, the upload runs first and continues to
     * setUserProfileApiCall from its success callback; without one, the profile call is sent
     * directly.
     */
    public void setdUserProfile(File file) {
        String birthday=registerViews.getBirthday();
        String gender=registerViews.getGender();
        User user=new User(gender,birthday,1);
        if(file!=null){
            // Tag 0 makes the upload callback continue with setUserProfileApiCall, and the same
            // User instance is passed on.
            uploadImageNetworkCall(file,user,0);
        }else {
            setUserProfileApiCall(user);
        }

    }

    /**
     * Sends the profile setup with the stored token. Success is reported through registerViews, so
     * this method, which is also reached through uploadImageNetworkCall, needs a presenter built
     * with the register view.
     */
    public void setUserProfileApiCall(User user) {
        try {
            showpDialog(context);
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            String token = Prefrences.loadPreferences(context, "token");
            Call<RootUserModel> connection = networkApiInterface.userSetProfile(token, user);
            Log.e("URL", connection.request().url() + "");
            connection.enqueue(new Callback<RootUserModel>() {
                @Override
                public void onResponse(Call<RootUserModel> call, Response<RootUserModel> response) {
                    Log.d("SENDADDRESSCHECK", new Gson().toJson(response));
                    try {
                        hidepDialog();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    registerViews.setSucess();
                                } else {
                                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<RootUserModel> call, Throwable t) {
                    hidepDialog();
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Log.e("Error", "" + e);
        }
    }

    /**
     * Reads language, currency and the country value from the localization view; the country goes
     * into the first User argument, held here in a variable named timezone. Appending "" turns the
     * language into text, so 3 becomes "3" and a null reference becomes "null".
     */
    public void setLocalization() {
        String language = localizationViews.getLanguage()+"";
        String currency = localizationViews.getCurrency();
        String timezone = localizationViews.getCountry();
        User user = new User(timezone, language, currency);
        setLocalizationApiCall(user);
    }

   /**
    * Profile update entry point. With an image it uploads first and then continues to
    * updateUserProfile through tag 1; otherwise it calls updateUserProfile at once with the
    * caller's User.
    */
   public  void UpdateData(File file,User user){
       if(file!=null){
           uploadImageNetworkCall(file,user,1);
       }else {
           updateUserProfile(user);
       }

   }


    /**
     * Sends the localization User with the stored token. On "success" it only notifies the
     * localization view and saves nothing locally.
     */
    public void setLocalizationApiCall(User user) {
        try {
            showpDialog(context);
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            String token = Prefrences.loadPreferences(context, "token");
            Call<RootUserModel> connection = networkApiInterface.setLocalization(token, user);
            Log.e("URL", connection.request().url() + "");
            connection.enqueue(new Callback<RootUserModel>() {
                @Override
                public void onResponse(Call<RootUserModel> call, Response<RootUserModel> response) {
                    Log.d("SENDADDRESSCHECK", new Gson().toJson(response));
                    try {
                        hidepDialog();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    localizationViews.setSuccess();
                                } else {
                                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<RootUserModel> call, Throwable t) {
                    hidepDialog();
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Log.e("Error", "" + e);
        }
    }

    /**
     * Loads the user details model with the stored token and passes the whole body to the profile
     * view. For a non-success status the toast shows the status string itself rather than a server
     * message.
     */
    public void getDashboardData() {
        try {
            showpDialog(context);
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            String token = Prefrences.loadPreferences(context, "token");
            Call<RootGetUserDetailModel> connection = networkApiInterface.getDashboardData(token);
            Log.e("URL", connection.request().url() + "");
            connection.enqueue(new Callback<RootGetUserDetailModel>() {
                @Override
                public void onResponse(Call<RootGetUserDetailModel> call, Response<RootGetUserDetailModel> response) {
                    Log.d("SENDADDRESSCHECK", new Gson().toJson(response));
                    try {
                        hidepDialog();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    getUserViews.setUserProfileView(response.body());
                                } else {
                                    Toast.makeText(context, response.body().getStatus(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<RootGetUserDetailModel> call, Throwable t) {
                    hidepDialog();
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Log.e("Error", "" + e);
        }
    }

    /**
     * Fetches game detail by id with the stored token. HTTP errors and connection failures both
     * show the same "Next game is starting Soon!" toast, while a non-success status in a 2xx body
     * shows the status string.
     */
    public void getUserGameData(String id) {
        try {
            showpDialog(context);
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            String token = Prefrences.loadPreferences(context, "token");
            Call<GameDetail> connection = networkApiInterface.getGameDetail(token, id);
            Log.e("URL", connection.request().url() + "");
            connection.enqueue(new Callback<GameDetail>() {
                @Override
                public void onResponse(Call<GameDetail> call, Response<GameDetail> response) {
                    try {
                        hidepDialog();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    getGameDetail.setSuccess(response.body());
                                } else {
                                    Toast.makeText(context, response.body().getStatus(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            ToastGenerator.show(context, "Next game is starting Soon!", true);
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<GameDetail> call, Throwable t) {
                    hidepDialog();
                    ToastGenerator.show(context, "Next game is starting Soon!", true);
                }
            });
        } catch (Exception e) {
            // The HUD shown above is dismissed when building the request throws.
            hidepDialog();
            Log.e("Error", "" + e);
        }
    }

    /**
     * Follows the same flow as getUserGameData, but against the getBettleDetail endpoint and with
     * the generic error toasts; results reach the same getGameDetail.setSuccess.
     */
    public void getGameData(String id) {
        try {
            showpDialog(context);
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            String token = Prefrences.loadPreferences(context, "token");
            Call<GameDetail> connection = networkApiInterface.getBettleDetail(token, id);
            Log.e("URL", connection.request().url() + "");
            connection.enqueue(new Callback<GameDetail>() {
                @Override
                public void onResponse(Call<GameDetail> call, Response<GameDetail> response) {
                    try {
                        hidepDialog();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    getGameDetail.setSuccess(response.body());
                                } else {
                                    Toast.makeText(context, response.body().getStatus(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<GameDetail> call, Throwable t) {
                    hidepDialog();
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            hidepDialog();
            Log.e("Error", "" + e);
        }
    }

    /**
     * Loads notifications with the stored token and passes the whole body to the notifications
     * view when the status is "success".
     */
    public void getNotifications() {
        try {
            showpDialog(context);
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            String token = Prefrences.loadPreferences(context, "token");
            Call<Notifications> connection = networkApiInterface.getNotification(token);
            Log.e("URL", connection.request().url() + "");
            connection.enqueue(new Callback<Notifications>() {
                @Override
                public void onResponse(Call<Notifications> call, Response<Notifications> response) {
                    try {
                        hidepDialog();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    notifications.setSuccess(response.body());
                                } else {
                                    Toast.makeText(context, response.body().getStatus(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<Notifications> call, Throwable t) {
                    hidepDialog();
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            hidepDialog();
            Log.e("Error", "" + e);
        }
    }

    /**
     * Loads the language list from an endpoint that takes no token argument. On "success", only
     * getData() of the body reaches the language view.
     */
    public void getLanguageListDate() {
        try {
            showpDialog(context);
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            Prefrences.loadPreferences(context, "token");
            Call<LanguageModel> connection = networkApiInterface.getLanguageList();
            Log.e("URL", connection.request().url() + "");
            connection.enqueue(new Callback<LanguageModel>() {
                @Override
                public void onResponse(Call<LanguageModel> call, Response<LanguageModel> response) {
                    try {
                        hidepDialog();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    languageView.setSuccess(response.body().getData());
                                } else {
                                    Toast.makeText(context, response.body().getStatus(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<LanguageModel> call, Throwable t) {
                    hidepDialog();
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            hidepDialog();
            Log.e("Error", "" + e);
        }
    }

    /**
     * Updates the profile with the stored token. On "success" it rewrites the cached profile keys,
     * including currency, from getData() and passes that same object to the update view; the token
     * and isVerified entries keep their earlier values.
     */
    public void updateUserProfile(User user) {
        try {
            showpDialog(context);
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            String token = Prefrences.loadPreferences(context, "token");
            Call<RootUserModel> connection = networkApiInterface.updateProfile(token, user);
            connection.enqueue(new Callback<RootUserModel>() {
                @Override
                public void onResponse(Call<RootUserModel> call, Response<RootUserModel> response) {
                    try {
                        hidepDialog();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    // The fields come from getData(). A null data object throws
                                    // here, and that exception is only logged.
                                    String username = response.body().getData().getUsername();
                                    String email = response.body().getData().getEmail();
                                    String name = response.body().getData().getName();
                                    String id = response.body().getData().getId() + "";
                                    Prefrences.savePreferences("userName", username, context);
                                    Prefrences.savePreferences("email", email, context);
                                    Prefrences.savePreferences("name", name, context);
                                    Prefrences.savePreferences("id", id, context);
                                    Prefrences.savePreferences("phone", response.body().getData().getPhone(), context);
                                    Prefrences.savePreferences("photo", response.body().getData().getPhoto(), context);
                                    Prefrences.savePreferences("birthday", response.body().getData().getBirthday(), context);
                                    Prefrences.savePreferences("currency", response.body().getData().getCurrency(), context);
                                    Prefrences.savePreferences("gender", response.body().getData().getGender() , context);
                                    // The view is notified after all keys are saved, so it and the
                                    // preferences agree on the new values.
                                    updateProfileConnector.setSuccess(response.body().getData());
                                } else {
                                    Toast.makeText(context, response.body().getStatus(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<RootUserModel> call, Throwable t) {
                    hidepDialog();
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            hidepDialog();
            Log.e("Error", "" + e);
        }
    }

    /**
     * Uploads a profile image as multipart, then continues with the profile request chosen by tag.
     * The User passed in goes unchanged to that follow-up request.
     */
    public void uploadImageNetworkCall(File file, User user, int tag) {
        try {
            showpDialog(context);
            // Builds the body from the File itself. OkHttp reads the file when the request is
            // written, so the file must still exist at that point.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // The image part is sent under the form name "profile_image" with the file's own name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("profile_image", file.getName(), requestFile);
            RequestBody.create(
                    MediaType.parse("text/plain"), file.getName());
            String token = Prefrences.loadPreferences(context, "token");
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            Call<RootUserModel> call = networkApiInterface.uploadImage(token, body);
            call.enqueue(new Callback<RootUserModel>() {
                @Override
                public void onResponse(Call<RootUserModel> call, Response<RootUserModel> response) {
                    try {
                        hidepDialog();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    // The new photo value is saved before the follow-up call,
                                    // which shows its own HUD after this one was hidden above. If
                                    // the follow-up fails, the saved photo keeps the uploaded
                                    // value.
                                    Prefrences.savePreferences("photo", response.body().getData().getPhoto() , context);
                                    Log.e("PICTURE",response.body().getData().getPhoto());
                                    // tag 0: first profile setup, otherwise: profile update
                                    if(tag==0){
                                        setUserProfileApiCall(user);
                                    }
                                    else{
                                        updateUserProfile(user);
                                    }
                                } else {
                                    Toast.makeText(context, response.body().getStatus(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception error) {
                        Log.e("ErrorLoginApi:", "" + error);
                    }
                }

                @Override
                public void onFailure(Call<RootUserModel> call, Throwable t) {
                    hidepDialog();
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            hidepDialog();
            Log.e("Error", "" + e);
        }
    }

    /**
     * Fetches a battle result by id behind the static flag Constants.isRunn. The request starts
     * only while the flag is false, and the flag is set to true before sending, so later calls
     * return at once while it stays true. This class never clears the flag. No HUD is shown for
     * this call.
     */
    public void getGameBattleResult(String id) {
        if(!Constants.isRunn){
        Constants.isRunn=true;
        try {
            Log.e("Call123abc","Yasss");
            NetworkApiInterface networkApiInterface = CustomRequest.getClient().create(NetworkApiInterface.class);
            String token = Prefrences.loadPreferences(context, "token");
            // The app's own BetModels.Response is fully qualified because retrofit2.Response is
            // already imported under the same simple name.
            Call<com.galvoRa.onebyte.wheeel.Models.BetModels.Response> connection = networkApiInterface.getBattleResult(token, id);
            connection.enqueue(new Callback<com.galvoRa.onebyte.wheeel.Models.BetModels.Response>() {
                @Override
                public void onResponse(Call<com.galvoRa.onebyte.wheeel.Models.BetModels.Response> call, Response<com.galvoRa.onebyte.wheeel.Models.BetModels.Response> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    battleResultView.setSuccess(response.body().getData());
                                } else {
                                    // Error paths report to the view through setError with an
                                    // empty string. A 2xx response with a null body reaches
                                    // neither setSuccess nor setError.
                                    battleResultView.setError("");
                                    Toast.makeText(context, response.body().getStatus(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            battleResultView.setError("");
                            Toast.makeText(context, "Something Went Wrong Please Try Again", Toast.LENGTH_LONG).show();
                            if (response != null && response.errorBody() != null) {
                                new JSONObject(response.errorBody().string());
                            }
                        }
                    } catch (Exception e) {
                        // Handling exceptions are also reported to the view through setError(""),
                        // not just logged.
                        battleResultView.setError("");
                        Log.e("ErrorLoginApi:", "" + e);
                    }
                }

                @Override
                public void onFailure(Call<com.galvoRa.onebyte.wheeel.Models.BetModels.Response> call, Throwable t) {
                    battleResultView.setError("");
                    Toast.makeText(context, "Unable To Connect Please Try Again", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Setup exceptions likewise reach the view through setError(""), so it can leave any
            // waiting state.
            battleResultView.setError("");
            Log.e("Error", "" + e);
        }}
    }

    /**
     * Casts the context to Activity and shows a HUD only if that Activity is not finishing; when
     * it is finishing, progressHUD keeps its previous reference. A non-Activity context throws
     * ClassCastException, which the caller's try block catches before the request is enqueued.
     */
    private void showpDialog(Context act) {
        if (!((Activity) act).isFinishing()) {
            progressHUD = ProgressHUD.show(act, true);
        }
    }

    /**
     * Checks for null and isShowing first, so calling it when no HUD was created, or when the HUD
     * is already dismissed, does nothing.
     */
    private void hidepDialog() {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

}
