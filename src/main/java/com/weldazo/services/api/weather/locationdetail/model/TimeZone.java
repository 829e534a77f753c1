/*
 * Gson model for a location's time zone, read straight into the private fields from the keys in
 * each @SerializedName; any missing key leaves its field null.
 */
package com.weldazo.services.api.weather.locationdetail.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * TimeZone is a model class that contains information about a location's time zone.
 *
 */
@Keep
public class TimeZone {

    @SerializedName("Code")
    private String code;
    @SerializedName("GmtOffset")
    private Double gmtOffset;

    /**
     * Gson fills this by field, so the accessors isDaylightSaving and setDaylightSaving can be
     * renamed freely; the Boolean is null, not false, when the key is absent.
     */
    @SerializedName("IsDaylightSaving")
    private Boolean isDaylightSaving;


    @SerializedName("Name")
    private String name;

    /**
     * Left as the raw String from the JSON; no date parsing happens here.
     */
    @SerializedName("NextOffsetChange")
    private String nextOffsetChange;

    public String getCode() {
        return code;
    }

    public Double getGmtOffset() {
        return gmtOffset;
    }

    public String getName() {
        return name;
    }

    public String getNextOffsetChange() {
        return nextOffsetChange;
    }

    public Boolean isDaylightSaving() {
        return isDaylightSaving;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDaylightSaving(Boolean daylightSaving) {
        isDaylightSaving = daylightSaving;
    }

    public void setGmtOffset(Double gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextOffsetChange(String nextOffsetChange) {
        this.nextOffsetChange = nextOffsetChange;
    }
}
