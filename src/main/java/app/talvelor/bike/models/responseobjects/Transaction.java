/*
 * One entry in a list of transactions, mapped from JSON by Gson and Serializable so it can be
 * passed on whole. It carries ids and status text, several money-like amounts as doubles, and
 * counts, ids and times as int or long. Gson writes the doubles directly, but most of their
 * setters take an int that Java widens to the field's type.
 */
package app.talvelor.bike.models.responseobjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transaction implements Serializable {

    /**
     * All primitive fields default to 0 when their key is absent, so a real 0 cannot be told apart
     * from a missing key.
     */
    @SerializedName("bike_category")
    private int bikeCategory;

    /**
     * The field is spelled ammount and its key is amount; getAmmount and setAmmount follow the
     * field's spelling.
     */
    @SerializedName("amount")
    private double ammount;

    @SerializedName("txn_id")
    private String transaction_id;

    @SerializedName("txn_status")
    private String transaction_status;

    @SerializedName("payment_gateway_type")
    private String payment_gateway_type;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("sub_title")
    private String sub_title;

    /**
     * Held as a String, unlike the numeric amounts, and passed through as text without parsing.
     */
    @SerializedName("credits")
    private String credits;

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("ecash")
    private double ecash;

    @SerializedName("saver_money_plan")
    private double saverMoneyPlan;

    @SerializedName("uber")
    private double uber;

    @SerializedName("saver_ride_plan")
    private double saverRidePlan;

    @SerializedName("free_ride")
    private int freeRide;

    @SerializedName("penalty")
    private double penalty;

    @SerializedName("journey_id")
    private int journeyId;

    @SerializedName("adjusted_journey")
    private double adjusted_journey;

    /**
     * Stored exactly as received; nothing in this class interprets the value.
     */
    @SerializedName("sign")
    private int sign;

    /**
     * promo_end_time and journey_time are longs and stay 0 when their keys are missing.
     */
    @SerializedName("promo_end_time")
    private long promo_end_time;

    @SerializedName("journey_time")
    private long journey_time;

    @SerializedName("bike_name")
    private String bikeName;

    public double getAdjusted_journey() {
        return adjusted_journey;
    }

    public double getAmmount() {
        return ammount;
    }

    public int getBikeCategory() {
        return bikeCategory;
    }

    public String getBikeName() {
        return bikeName;
    }

    public String getCredits() {
        return credits;
    }

    public double getEcash() {
        return ecash;
    }

    public int getFreeRide() {
        return freeRide;
    }

    public int getJourneyId() {
        return journeyId;
    }

    public long getJourney_time() {
        return journey_time;
    }

    public String getPayment_gateway_type() {
        return payment_gateway_type;
    }

    public double getPenalty() {
        return penalty;
    }

    public long getPromo_end_time() {
        return promo_end_time;
    }

    public double getSaverMoneyPlan() {
        return saverMoneyPlan;
    }

    public double getSaverRidePlan() {
        return saverRidePlan;
    }

    public int getSign() {
        return sign;
    }

    public String getSub_title() {
        return sub_title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getTransaction_status() {
        return transaction_status;
    }

    public String getType() {
        return type;
    }

    public double getUber() {
        return uber;
    }

    /**
     * Takes an int and widens it to double, so setAdjusted_journey(12) stores 12.0. A fraction
     * cannot be passed through this setter, and the same holds for the ammount, ecash, penalty,
     * saver plan and uber setters, so fractional values in those fields come only from JSON.
     */
    public void setAdjusted_journey(int adjusted_journey) {
        this.adjusted_journey = adjusted_journey;
    }

    public void setAmmount(int ammount) {
        this.ammount = ammount;
    }

    public void setBikeCategory(int bikeCategory) {
        this.bikeCategory = bikeCategory;
    }

    public void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setEcash(int ecash) {
        this.ecash = ecash;
    }

    public void setFreeRide(int freeRide) {
        this.freeRide = freeRide;
    }

    public void setJourneyId(int journeyId) {
        this.journeyId = journeyId;
    }

    public void setJourney_time(long journey_time) {
        this.journey_time = journey_time;
    }

    public void setPayment_gateway_type(String payment_gateway_type) {
        this.payment_gateway_type = payment_gateway_type;
    }

    public void setPenalty(int penalty) {
        this.penalty = penalty;
    }

    public void setPromo_end_time(long promo_end_time) {
        this.promo_end_time = promo_end_time;
    }

    public void setSaverMoneyPlan(int saverMoneyPlan) {
        this.saverMoneyPlan = saverMoneyPlan;
    }

    public void setSaverRidePlan(int saverRidePlan) {
        this.saverRidePlan = saverRidePlan;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    /**
     * Takes an int that Java widens to long, so values above 2,147,483,647 can only reach this
     * field through JSON.
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setTransaction_status(String transaction_status) {
        this.transaction_status = transaction_status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUber(int uber) {
        this.uber = uber;
    }
}
