package com.galvoRa.onebyte.wheeel.Network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app.
 */
public class CustomRequest {
    /**
     * The game server's address, ending with a slash. The system property wheeel.server sets it;
     * by default it is the game server on this machine.
     */
    public static String BASE_URL = System.getProperty("wheeel.server", "http://localhost:8080/");
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
