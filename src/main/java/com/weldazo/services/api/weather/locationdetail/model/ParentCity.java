/*
 * Gson model for a location's parent city: a key plus English and localized names, each filled
 * from the JSON key in its @SerializedName and null when absent.
 */
package com.weldazo.services.api.weather.locationdetail.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * ParentCity is a model class that contains information about a location's parent city.
 *
 */
@Keep
public class ParentCity {
    @SerializedName("EnglishName")
    private String englishName;
    /**
     * Kept as a String, so leading zeros or letters in the key survive parsing.
     */
    @SerializedName("Key")
    private String key;
    @SerializedName("LocalizedName")
    private String localizedName;

    public String getEnglishName() {
        return englishName;
    }

    public String getKey() {
        return key;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }
}
