/*
 * Holds the notifications answer as Gson reads it: a status string and a list of entries, each
 * carrying only a title and a message.
 */
package com.galvoRa.onebyte.wheeel.Models.Notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's notifications, newest first.
 */
public class Notifications {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Refer to it as Notifications.Data: two other model classes are also named Data, so an
     * unqualified import can pick the wrong one.
     */
    public static class Data {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("message")
        @Expose
        private String message;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
