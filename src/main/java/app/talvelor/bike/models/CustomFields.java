/*
 * Bundles user, journey, bike and location details under cf_-prefixed JSON keys as plain values,
 * with no checks or conversion. Every field starts null and changes only through its setter or
 * deserialization. Because it is Serializable and each field is a String or Integer, it can be
 * written with Java serialization.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomFields implements Serializable {
    /**
     * The ids are Integer, so a missing key leaves them null rather than 0; callers that unbox
     * them must check for null first.
     */
    @SerializedName("cf_user_id")
    private Integer cfUserId;
    @SerializedName("cf_journey_id")
    private Integer cfJourneyId;
    @SerializedName("cf_phone")
    private String cfPhone;
    @SerializedName("cf_name")
    private String cfName;
    @SerializedName("cf_city")
    private String cfCity;
    /**
     * The bike id is a String, unlike the Integer user and journey ids, so it is kept exactly as
     * received.
     */
    @SerializedName("cf_bike_id")
    private String cfBikeId;

    @SerializedName("cf_bike_type")
    private String cfBikeType;
    /**
     * Time values are kept as raw strings; no format is parsed or enforced here.
     */
    @SerializedName("cf_last_journey_time")
    private String cfLastJourneyTime;
    /**
     * Latitude and longitude share one string field, so any split into two numbers happens outside
     * this class.
     */
    @SerializedName("cf_lat_long")
    private String cfLatLong;
    @SerializedName("cf_timestamp")
    private String cfTimestamp;
    /**
     * This is stored apart from cf_bike_id, and nothing here compares or reconciles the two
     * values.
     */
    @SerializedName("cf_user_provided_bike_no")
    private String cfUserProvidedBikeNo;

    public String getCfBikeId() {
        return cfBikeId;
    }

    public String getCfBikeType() {
        return cfBikeType;
    }

    public String getCfCity() {
        return cfCity;
    }

    public Integer getCfJourneyId() {
        return cfJourneyId;
    }

    public String getCfLastJourneyTime() {
        return cfLastJourneyTime;
    }

    public String getCfLatLong() {
        return cfLatLong;
    }

    public String getCfName() {
        return cfName;
    }

    public String getCfPhone() {
        return cfPhone;
    }

    public String getCfTimestamp() {
        return cfTimestamp;
    }

    public Integer getCfUserId() {
        return cfUserId;
    }

    public String getCfUserProvidedBikeNo() {
        return cfUserProvidedBikeNo;
    }

    public void setCfBikeId(String cfBikeId) {
        this.cfBikeId = cfBikeId;
    }

    public void setCfBikeType(String cfBikeType) {
        this.cfBikeType = cfBikeType;
    }

    public void setCfCity(String cfCity) {
        this.cfCity = cfCity;
    }

    public void setCfJourneyId(Integer cfJourneyId) {
        this.cfJourneyId = cfJourneyId;
    }

    public void setCfLastJourneyTime(String cfLastJourneyTime) {
        this.cfLastJourneyTime = cfLastJourneyTime;
    }

    public void setCfLatLong(String cfLatLong) {
        this.cfLatLong = cfLatLong;
    }

    public void setCfName(String cfName) {
        this.cfName = cfName;
    }

    public void setCfPhone(String cfPhone) {
        this.cfPhone = cfPhone;
    }

    public void setCfTimestamp(String cfTimestamp) {
        this.cfTimestamp = cfTimestamp;
    }

    public void setCfUserId(Integer cfUserId) {
        this.cfUserId = cfUserId;
    }

    public void setCfUserProvidedBikeNo(String cfUserProvidedBikeNo) {
        this.cfUserProvidedBikeNo = cfUserProvidedBikeNo;
    }
}
