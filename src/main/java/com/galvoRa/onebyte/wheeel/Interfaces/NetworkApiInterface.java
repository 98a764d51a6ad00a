/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation that turns each
 * method into a request against a base URL set elsewhere. Paths are relative, request bodies are
 * serialized from model objects, and responses are parsed into the declared model types. Callers
 * pass the full Authorization header value on every authenticated call, and each Call runs only
 * when it is executed or enqueued.
 */
package com.galvoRa.onebyte.wheeel.Interfaces;

import com.galvoRa.onebyte.wheeel.Models.BetModels.Battel;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Data;
import com.galvoRa.onebyte.wheeel.Models.BetModels.GameDetail;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Response;
import com.galvoRa.onebyte.wheeel.Models.Languages.LanguageModel;
import com.galvoRa.onebyte.wheeel.Models.Notifications.Notifications;
import com.galvoRa.onebyte.wheeel.Models.RootUserModel;
import com.galvoRa.onebyte.wheeel.Models.User;
import com.galvoRa.onebyte.wheeel.Models.getUserDetailsModel.RootGetUserDetailModel;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface NetworkApiInterface {


    @POST("register")
    @Headers("Content-Type: application/json")
    Call<RootUserModel>userSignup(@Body User user);

    @POST("login")
    @Headers("Content-Type: application/json")
    Call<RootUserModel> userSignIn(@Body User user);

    /**
     * Carries no JSON Content-Type header because the multipart body sets its own content type
     * with a boundary.
     */
    @Multipart
    @POST("me/update-image")
    Call<RootUserModel> uploadImage(@Header("Authorization" ) String Authorization,@Part MultipartBody.Part file);

    @POST("me/set-profile")
    @Headers("Content-Type: application/json")
    Call<RootUserModel> userSetProfile(@Header("Authorization" ) String Authorization,@Body User user);

    @POST("me/update_profile")
    @Headers("Content-Type: application/json")
    Call<RootUserModel> updateProfile(@Header("Authorization" ) String Authorization,@Body User user);

    @PUT("verify-email")
    @Headers("Content-Type: application/json")
    Call<RootUserModel> verifyUser(@Header("Authorization" ) String Authorization, @Body User user);

    @GET("dashboard")
    @Headers("Content-Type: application/json")
    Call<RootGetUserDetailModel>getDashboardData(@Header("Authorization" ) String Authorization);


    @GET("notifications/get_all")
    @Headers("Content-Type: application/json")
    Call<Notifications> getNotification(@Header("Authorization") String Authorization);

    /**
     * The {ID} segment is filled from battleId, so "42" requests get_battle_detail/42; Retrofit
     * URL-encodes the value.
     */
    @GET("get_battle_detail/{ID}")
    @Headers("Content-Type: application/json")
    Call<GameDetail> getBettleDetail(@Header("Authorization") String Authorization,@Path("ID") String battleId );

    /**
     * Same response model as getBettleDetail, but under the me/ prefix.
     */
    @GET("me/get_battle_detail/{ID}")
    @Headers("Content-Type: application/json")
    Call<GameDetail> getGameDetail(@Header("Authorization") String Authorization, @Path("ID") String battleId);


    /**
     * The body is serialized from the bet Data model; the order of these annotations does not
     * change the request.
     */
    @Headers("Content-Type: application/json")
    @POST("bet_on_battle")
    Call<Battel> betOnBattle(@Header("Authorization") String Authorization,@Body Data data);


    @GET("me/get_battle_result/{ID}")
    @Headers("Content-Type: application/json")
    Call<Response> getBattleResult(@Header("Authorization") String Authorization, @Path("ID") String battleId);

    @POST("me/set-localization")
    @Headers("Content-Type: application/json")
    Call<RootUserModel> setLocalization(@Header("Authorization" ) String Authorization,@Body User user);

    /**
     * Takes no Authorization header and sets no Content-Type header, unlike every other GET call
     * here.
     */
    @GET("language/get_all")
    Call<LanguageModel> getLanguageList();

}
