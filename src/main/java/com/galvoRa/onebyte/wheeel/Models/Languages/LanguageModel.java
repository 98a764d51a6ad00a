/*
 * Holds the language list answer: a status string and the languages, each an id and a name, the
 * same type Constants.languagesList holds.
 */
package com.galvoRa.onebyte.wheeel.Models.Languages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageModel {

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
}
