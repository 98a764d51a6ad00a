/*
 * Serves both as the Gson shape of a user in answers and as a request body. Each constructor fills
 * only the fields one call sends and leaves the rest null. Getters cover the fields the screens
 * read back. Password, fcmToken, deviceType, code, timezone and language have no getter, so they
 * only ever travel outward.
 */
package com.galvoRa.onebyte.wheeel.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user as the server answers it, and the body of the calls that send user fields. Fields left
 * null are not sent.
 */
public class User {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("fcm_token")
    @Expose
    private String fcmToken;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * 1 once the e-mail is verified, else 0.
     */
    @SerializedName("is_verified")
    @Expose
    private Integer is_verified;

    /**
     * Sign-up.
     */
    public User(String username, String name, String email, String password, String phone, String fcmToken, String deviceType) {
        // In sign-up, username comes before name, unlike the profile update constructor. Keep
        // argument order in mind when calling either one.
        this.username = username;
        this.name = name;
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.fcmToken = fcmToken;
        this.deviceType = deviceType;
    }

    /**
     * Sign-in.
     */
    public User(String username, String password, String fcmToken, String deviceType) {
        // Sends the same credential and device fields as sign-up, but without name, email or
        // phone.
        this.username = username;
        this.password = password;
        this.fcmToken = fcmToken;
        this.deviceType = deviceType;
    }

    /**
     * E-mail verification.
     */
    public User(String code) {
        // Only code is set, so the body carries the verification code alone.
        this.code = code;
    }

    /**
     * First-time profile. The int only tells this constructor apart from the localization one.
     */
    public User(String gender, String birthday, int profile) {
        // The int argument is not stored; only gender and birthday go out.
        this.gender = gender;
        this.birthday = birthday;
    }

    /**
     * Localization.
     */
    public User(String timezone, String language, String currency) {
        // Three strings, all optional on the wire, since a null value is left out of the body.
        this.timezone = timezone;
        this.language = language;
        this.currency = currency;
    }

    /**
     * Profile update.
     */
    public User(String name, String username, String phone, String birthday, String currency, String language) {
        // Here name precedes username. Swapping the two arguments would send each value under the
        // other's key without any compile error.
        this.name = name;
        this.username = username;
        this.phone = phone;
        this.birthday = birthday;
        this.currency = currency;
        this.language = language;
    }

    /**
     * Null in request bodies; only an answer fills it.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * No constructor sets it, so it comes only from the server.
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * An Integer, so it is null when the answer omits the field; unboxing that null to int throws.
     */
    public Integer getIs_verified() {
        return is_verified;
    }
}
