/*
 * Gson model for one location result, the data object inside WeatherGeoDetailResponse. It nests
 * the other model classes (administrative area, details, parent city, supplemental areas, time
 * zone) plus the country, region and geo position types, and Gson fills all of them by following
 * the @SerializedName keys recursively. The accessors only read and write the fields.
 */
package com.weldazo.services.api.weather.locationdetail.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * WeatherGeoDetail is a model class that contains information about location detail.
 *
 */
@Keep
public class WeatherGeoDetail {

    @SerializedName("AdministrativeArea")
    private AdministrativeArea administrativeArea;

    /**
     * JSON key IsAlias lands in isAlias, exposed as getAlias and setAlias; it is null, not false,
     * when absent.
     */
    @SerializedName("IsAlias")
    private Boolean isAlias;

    /**
     * Country and Region share the LocalizedDetail type, so one shape serves both keys.
     */
    @SerializedName("Country")
    private LocalizedDetail country;

    /**
     * DataSets stays a list of plain strings; nothing here turns them into typed values.
     */
    @SerializedName("DataSets")
    private List<String> dataSets;

    /**
     * Stays null whenever the response has no Details object, so check it before reading station
     * data.
     */
    @SerializedName("Details")
    private GeoPositionDetail details;
    @SerializedName("EnglishName")
    private String englishName;

    @SerializedName("GeoPosition")
    private GeoPosition geoPosition;

    /**
     * JSON Key maps to locationKey, so code looking for the key must call getLocationKey; the same
     * JSON name in GeoPositionDetail maps to key.
     */
    @SerializedName("Key")
    private String locationKey;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("ParentCity")
    private ParentCity parentCity;

    @SerializedName("PrimaryPostalCode")
    private String primaryPostalCode;

    /**
     * Integer, so a missing Rank stays null; unboxing it in a comparison then throws
     * NullPointerException.
     */
    @SerializedName("Rank")
    private Integer rank;

    @SerializedName("Region")
    private LocalizedDetail region;

    /**
     * A list of AdminAreas; null when the key is missing and empty only when the JSON array is
     * empty.
     */
    @SerializedName("SupplementalAdminAreas")
    private List<AdminAreas> supplementalAdminAreas;

    @SerializedName("TimeZone")
    private TimeZone timeZone;
    @SerializedName("Type")
    private String type;
    @SerializedName("Version")
    private String version;

    public AdministrativeArea getAdministrativeArea() {
        return administrativeArea;
    }

    public Boolean getAlias() {
        return isAlias;
    }

    public LocalizedDetail getCountry() {
        return country;
    }

    public List<String> getDataSets() {
        return dataSets;
    }

    public GeoPositionDetail getDetails() {
        return details;
    }

    public String getEnglishName() {
        return englishName;
    }

    public GeoPosition getGeoPosition() {
        return geoPosition;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getLocationKey() {
        return locationKey;
    }

    public ParentCity getParentCity() {
        return parentCity;
    }

    public String getPrimaryPostalCode() {
        return primaryPostalCode;
    }

    public Integer getRank() {
        return rank;
    }

    public LocalizedDetail getRegion() {
        return region;
    }

    /**
     * Returns the live list rather than a copy, so edits through it change this object.
     */
    public List<AdminAreas> getSupplementalAdminAreas() {
        return supplementalAdminAreas;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setAdministrativeArea(AdministrativeArea administrativeArea) {
        this.administrativeArea = administrativeArea;
    }

    public void setAlias(Boolean alias) {
        isAlias = alias;
    }

    public void setCountry(LocalizedDetail country) {
        this.country = country;
    }

    public void setDataSets(List<String> dataSets) {
        this.dataSets = dataSets;
    }

    public void setDetails(GeoPositionDetail details) {
        this.details = details;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setGeoPosition(GeoPosition geoPosition) {
        this.geoPosition = geoPosition;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    /**
     * Writes the field behind the JSON Key, not a separate property.
     */
    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public void setParentCity(ParentCity parentCity) {
        this.parentCity = parentCity;
    }

    public void setPrimaryPostalCode(String primaryPostalCode) {
        this.primaryPostalCode = primaryPostalCode;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setRegion(LocalizedDetail region) {
        this.region = region;
    }

    public void setSupplementalAdminAreas(List<AdminAreas> supplementalAdminAreas) {
        this.supplementalAdminAreas = supplementalAdminAreas;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
