/*
 * One country of the asset currency list, with its name and currencies; GeneralInfoView indexes
 * these by spinner position and sends only the first currency's code.
 */
package com.galvoRa.onebyte.wheeel.Models.CountryModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("currencies")
    @Expose
    private List<Currency> currencies;

    public String getName() {
        return name;
    }

    public List<Currency> getCurrencies() {
        return currencies;
    }
}
