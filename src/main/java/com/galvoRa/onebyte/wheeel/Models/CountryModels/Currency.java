/*
 * One currency of a country in the asset list; only its code is read and sent.
 */
package com.galvoRa.onebyte.wheeel.Models.CountryModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency {

    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
