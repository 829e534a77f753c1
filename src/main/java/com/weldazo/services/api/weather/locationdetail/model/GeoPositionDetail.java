/*
 * Gson model for the Details object of a location result; WeatherGeoDetail's details field stays
 * null when the response has no Details key. Gson writes the JSON keys straight into the private
 * fields named by @SerializedName without calling setters, and the getters and setters just expose
 * those fields. Nearly every value is kept as a raw String, with Sources as a nested list and
 * StationGmtOffset as a number.
 */
package com.weldazo.services.api.weather.locationdetail.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GeoPositionDetail is a model class that contains detailed information about a location.
 *
 */
@Keep
public class GeoPositionDetail {
    /**
     * Each key below must match the response JSON exactly, including case, or the field silently
     * stays null.
     */
    @SerializedName("BandMap")
    private String bandMap;

    @SerializedName("CanonicalLocationKey")
    private String canonicalLocationKey;

    @SerializedName("CanonicalPostalCode")
    private String canonicalPostalCode;

    @SerializedName("Climo")
    private String climo;

    /**
     * This Key is the detail block's own field, separate from the Key that WeatherGeoDetail maps
     * to locationKey.
     */
    @SerializedName("Key")
    private String key;

    @SerializedName("LocalRadar")
    private String localRadar;

    @SerializedName("LocationStem")
    private String locationStem;
    @SerializedName("MarineStation")
    private String marineStation;


    @SerializedName("Metar")
    private String metar;

    /**
     * The field keeps the lowercase n prefix, giving accessors getNXMetro and setNXMetro; Gson
     * matches on the annotation, not on these names.
     */
    @SerializedName("NXMetro")
    private String nXMetro;

    @SerializedName("NXState")
    private String nXState;


    @SerializedName("PrimaryWarningCountyCode")
    private String primaryWarningCountyCode;

    @SerializedName("PrimaryWarningZoneCode")
    private String primaryWarningZoneCode;

    @SerializedName("Satellite")
    private String satellite;

    /**
     * Stays null, not empty, when Sources is missing, so check it before iterating.
     */
    @SerializedName("Sources")
    private List<GeoPositionDetailSource> sources;


    @SerializedName("StationCode")
    private String stationCode;

    /**
     * Double, so a fractional offset survives parsing and a missing value stays null rather than
     * 0.0.
     */
    @SerializedName("StationGmtOffset")
    private Double stationGmtOffset;

    @SerializedName("Synoptic")
    private String synoptic;

    @SerializedName("VideoCode")
    private String videoCode;

    /**
     * Getters here do no defaulting or formatting; a missing key reads back as null.
     */
    public String getBandMap() {
        return bandMap;
    }

    public String getCanonicalLocationKey() {
        return canonicalLocationKey;
    }

    public String getCanonicalPostalCode() {
        return canonicalPostalCode;
    }

    public String getClimo() {
        return climo;
    }

    public String getKey() {
        return key;
    }

    public String getLocalRadar() {
        return localRadar;
    }

    public String getLocationStem() {
        return locationStem;
    }

    public String getMarineStation() {
        return marineStation;
    }

    public String getMetar() {
        return metar;
    }

    public String getNXMetro() {
        return nXMetro;
    }

    public String getNXState() {
        return nXState;
    }

    public String getPrimaryWarningCountyCode() {
        return primaryWarningCountyCode;
    }

    public String getPrimaryWarningZoneCode() {
        return primaryWarningZoneCode;
    }

    public String getSatellite() {
        return satellite;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<GeoPositionDetailSource> getSources() {
        return sources;
    }

    public String getStationCode() {
        return stationCode;
    }

    /**
     * Unboxing the result to double throws NullPointerException when the value is missing.
     */
    public Double getStationGmtOffset() {
        return stationGmtOffset;
    }

    public String getSynoptic() {
        return synoptic;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setBandMap(String bandMap) {
        this.bandMap = bandMap;
    }

    public void setCanonicalLocationKey(String canonicalLocationKey) {
        this.canonicalLocationKey = canonicalLocationKey;
    }

    public void setCanonicalPostalCode(String canonicalPostalCode) {
        this.canonicalPostalCode = canonicalPostalCode;
    }

    public void setClimo(String climo) {
        this.climo = climo;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalRadar(String localRadar) {
        this.localRadar = localRadar;
    }

    public void setLocationStem(String locationStem) {
        this.locationStem = locationStem;
    }

    public void setMarineStation(String marineStation) {
        this.marineStation = marineStation;
    }

    public void setMetar(String metar) {
        this.metar = metar;
    }

    public void setNXMetro(String nXMetro) {
        this.nXMetro = nXMetro;
    }

    public void setNXState(String nXState) {
        this.nXState = nXState;
    }

    public void setPrimaryWarningCountyCode(String primaryWarningCountyCode) {
        this.primaryWarningCountyCode = primaryWarningCountyCode;
    }

    public void setPrimaryWarningZoneCode(String primaryWarningZoneCode) {
        this.primaryWarningZoneCode = primaryWarningZoneCode;
    }

    public void setSatellite(String satellite) {
        this.satellite = satellite;
    }

    /**
     * Stores the given list reference as is, without copying.
     */
    public void setSources(List<GeoPositionDetailSource> sources) {
        this.sources = sources;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    /**
     * Accepts null, which then reads back as null from getStationGmtOffset.
     */
    public void setStationGmtOffset(Double stationGmtOffset) {
        this.stationGmtOffset = stationGmtOffset;
    }

    public void setSynoptic(String synoptic) {
        this.synoptic = synoptic;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }
}
