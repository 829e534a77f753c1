/*
 * Gson model for a location's administrative area: Gson fills the private fields straight from the
 * JSON keys named in each @SerializedName, and the getters and setters only read and write those
 * fields, so any key absent from the response leaves its field null.
 */
package com.weldazo.services.api.weather.locationdetail.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * AdministrativeArea is a model class that contains information about an administrative area.
 *
 */
@Keep
public class AdministrativeArea {
    /**
     * Kept as a String; nothing here checks its format.
     */
    @SerializedName("CountryID")
    private String countryID;
    @SerializedName("EnglishName")
    private String englishName;
    @SerializedName("EnglishType")
    private String englishType;
    /**
     * JSON key ID maps to field id, with accessors getId and setId.
     */
    @SerializedName("ID")
    private String id;
    /**
     * Integer rather than int, so a missing Level stays null instead of 0.
     */
    @SerializedName("Level")
    private Integer level;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("LocalizedType")
    private String localizedType;

    public String getCountryID() {
        return countryID;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getEnglishType() {
        return englishType;
    }

    public String getId() {
        return id;
    }

    public Integer getLevel() {
        return level;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getLocalizedType() {
        return localizedType;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setEnglishType(String englishType) {
        this.englishType = englishType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public void setLocalizedType(String localizedType) {
        this.localizedType = localizedType;
    }
}
