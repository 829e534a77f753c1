/*
 * Gson model for one entry of a location's supplemental admin areas list, with each field filled
 * from the JSON key in its @SerializedName.
 */
package com.weldazo.services.api.weather.locationdetail.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * AdminAreas is a model class that contains information about a supplemental administrative area.
 *
 */
@Keep
public class AdminAreas {

    /**
     * Renaming a field is harmless, but changing an annotation value breaks matching to the JSON.
     */
    @SerializedName("EnglishName")
    private String englishName;
    /**
     * Boxed Integer, so a missing Level key stays null rather than 0.
     */
    @SerializedName("Level")
    private Integer level;
    @SerializedName("LocalizedName")
    private String localizedName;

    public String getEnglishName() {
        return englishName;
    }

    public Integer getLevel() {
        return level;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }
}
