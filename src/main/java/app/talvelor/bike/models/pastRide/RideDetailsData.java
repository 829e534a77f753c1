/*
 * Holds the details of one finished ride as Gson parses them: bike, amounts, timestamps, journey
 * figures, points text, time strings and a list of Invoice lines. Gson fills it through the no-arg
 * constructor, while the long constructor lets code build one by hand. getFinal_amount_string is
 * the only method that derives a value rather than returning a field. Invoice is Serializable too,
 * so the invoice list can travel with this object under Java serialization.
 */
package app.talvelor.bike.models.pastRide;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RideDetailsData implements Serializable {
    @SerializedName("bike_category")
    private Integer bikeCategory;

    @SerializedName("final_amount")
    private double finalAmount;

    @SerializedName("bike_name")
    private String bikeName;

    /**
     * Boxed Long, like endTimestamp, so either timestamp is null when its key is missing, and
     * unboxing it would throw.
     */
    @SerializedName("start_timestamp")
    private Long startTimestamp;

    @SerializedName("end_timestamp")
    private Long endTimestamp;

    @SerializedName("journey_calories")
    private String journeyCalories;

    @SerializedName("journey_carbon")
    private String journeyCarbon;

    @SerializedName("journey_distance")
    private String journeyDistance;

    /**
     * Null when the key is absent, so callers must check before use.
     */
    @SerializedName("invoices")
    private List<Invoice> invoices = null;

    @SerializedName("mapUrl")
    private String mapUrl;

    @SerializedName("final_amount_string")
    private String final_amount_string;

    @SerializedName("cat_id")
    private int cat_id;

    @SerializedName("yulu_points")
    private String yuluPoints;

    @SerializedName("yulu_points_title")
    private String yuluPointsTitle;

    @SerializedName("total_chared_time")
    private String totalCharedTime;

    @SerializedName("usage_time")
    private String usageTime;

    @SerializedName("ride_time")
    private String rideTime;

    @SerializedName("charged_pause_time")
    private String chargedPauseTime;

    public RideDetailsData() {
    }

    /**
     * Unboxes finalAmount into the double field, so passing null throws NullPointerException. It
     * leaves final_amount_string, cat_id and the two points fields at their defaults of null or 0.
     * As a result, getFinal_amount_string falls back to building its text from finalAmount.
     */
    public RideDetailsData(Integer bikeCategory, Integer finalAmount, String bikeName, Long startTimestamp, Long endTimestamp, String journeyCalories, String journeyCarbon, String journeyDistance, List<Invoice> invoices, String mapUrl, String totalCharedTime, String usageTime, String rideTime, String chargedPauseTime) {
        this.bikeCategory = bikeCategory;
        this.finalAmount = finalAmount;
        this.bikeName = bikeName;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.journeyCalories = journeyCalories;
        this.journeyCarbon = journeyCarbon;
        this.journeyDistance = journeyDistance;
        this.invoices = invoices;
        this.mapUrl = mapUrl;
        this.totalCharedTime = totalCharedTime;
        this.usageTime = usageTime;
        this.rideTime = rideTime;
        this.chargedPauseTime = chargedPauseTime;
    }

    public Integer getBikeCategory() {
        return bikeCategory;
    }

    public String getBikeName() {
        return bikeName;
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getChargedPauseTime() {
        return chargedPauseTime;
    }

    public Long getEndTimestamp() {
        return endTimestamp;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    /**
     * Prefers the text sent by the server. When that is null or empty, it builds the rupee sign
     * followed by Double's toString of finalAmount: 45.5 gives the sign then 45.5, and 45.0 gives
     * the sign then 45.0. It returns an empty string when finalAmount is exactly 0, so the result
     * is never null.
     */
    public String getFinal_amount_string() {
        if (!TextUtils.isEmpty(final_amount_string)) {
            return final_amount_string;
        } else if (finalAmount != 0) {
            return "\u20b9" + finalAmount;
        } else
            return "";
    }

    /**
     * Returns the field itself, so changes to the list affect this object.
     */
    public List<Invoice> getInvoices() {
        return invoices;
    }

    public String getJourneyCalories() {
        return journeyCalories;
    }

    public String getJourneyCarbon() {
        return journeyCarbon;
    }

    public String getJourneyDistance() {
        return journeyDistance;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public String getRideTime() {
        return rideTime;
    }

    public Long getStartTimestamp() {
        return startTimestamp;
    }

    public String getTotalCharedTime() {
        return totalCharedTime;
    }

    public String getUsageTime() {
        return usageTime;
    }

    public String getYuluPoints() {
        return yuluPoints;
    }

    public String getYuluPointsTitle() {
        return yuluPointsTitle;
    }

    public void setBikeCategory(Integer bikeCategory) {
        this.bikeCategory = bikeCategory;
    }

    public void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setChargedPauseTime(String chargedPauseTime) {
        this.chargedPauseTime = chargedPauseTime;
    }

    public void setEndTimestamp(Long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    /**
     * Takes an Integer that is unboxed into the double field, so null throws NullPointerException
     * and only whole amounts can be set here.
     */
    public void setFinalAmount(Integer finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setFinal_amount_string(String final_amount_string) {
        this.final_amount_string = final_amount_string;
    }

    public void setInvoices(List<Invoice> invoices) {
        this.invoices = invoices;
    }

    public void setJourneyCalories(String journeyCalories) {
        this.journeyCalories = journeyCalories;
    }

    public void setJourneyCarbon(String journeyCarbon) {
        this.journeyCarbon = journeyCarbon;
    }

    public void setJourneyDistance(String journeyDistance) {
        this.journeyDistance = journeyDistance;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public void setRideTime(String rideTime) {
        this.rideTime = rideTime;
    }

    public void setStartTimestamp(Long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setTotalCharedTime(String totalCharedTime) {
        this.totalCharedTime = totalCharedTime;
    }

    public void setUsageTime(String usageTime) {
        this.usageTime = usageTime;
    }

    public void setYuluPoints(String yuluPoints) {
        this.yuluPoints = yuluPoints;
    }

    public void setYuluPointsTitle(String yuluPointsTitle) {
        this.yuluPointsTitle = yuluPointsTitle;
    }
}
