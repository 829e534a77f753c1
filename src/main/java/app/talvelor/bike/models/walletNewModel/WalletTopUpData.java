/*
 * Describes one wallet transaction entry as read from JSON, with Gson filling each field from the
 * key in its @SerializedName annotation. Besides amount, status and payment details, it carries
 * promotion fields such as start and end times, a duration and ride counts. It also holds display
 * fields like date, colour code, name and bike number. Getters read the values, and setters let
 * code build or change an entry without JSON.
 */
package app.talvelor.bike.models.walletNewModel;

import com.google.gson.annotations.SerializedName;

/**
 * There is no constructor of its own, so Gson builds it through the default one. Any key missing
 * from the JSON leaves strings null and numbers 0.
 */
public class WalletTopUpData {

    /**
     * Held as a long so values past the int limit of about 2.1 billion still fit.
     */
    @SerializedName("time")
    private long time;

    /**
     * This is an int field, so Gson's int parsing rejects a JSON number with a fractional part
     * instead of rounding it.
     */
    @SerializedName("amount")
    private int amount;

    @SerializedName("item_quantity")
    private int item_quantity;

    @SerializedName("item_balance")
    private int item_balance;

    @SerializedName("description")
    private String description;

    @SerializedName("status")
    private String status;

    /**
     * The JSON key "type" lands in des, so getDes and setDes are the accessors for it.
     */
    @SerializedName("type")
    private String des;

    /**
     * This is a separate key from payment_gateway_type below, and each one is parsed and stored on
     * its own.
     */
    @SerializedName("payment_gateway")
    private String paymentGateway;

    /**
     * Declared ahead of the field it returns; field order has no effect on Gson's key mapping.
     */
    public String getPayment_gateway_type() {
        return payment_gateway_type;
    }

    @SerializedName("payment_gateway_type")
    private String payment_gateway_type;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("promo_type")
    private String promo_type;

    /**
     * Both promo bounds are longs stored exactly as parsed, with no ordering enforced between
     * start and end.
     */
    @SerializedName("promo_start_time")
    private long promoStartTime;

    @SerializedName("promo_end_time")
    private long promoEndTime;

    @SerializedName("duration_days")
    private int durationDays;

    @SerializedName("rides")
    private int rides;

    /**
     * Kept independent of rides; no code here ties the remaining count to the total.
     */
    @SerializedName("rides_remaining")
    private int ridesRemaining;

    /**
     * Stored as the raw JSON string, not parsed into a date type.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("color_code")
    private String colorCode;

    @SerializedName("name")
    private String name;

    @SerializedName("bike_number")
    private String bike_number;

    public long getTime() {
        return time;
    }

    public int getAmount() {
        return amount;
    }

    public int getItem_quantity() {
        return item_quantity;
    }

    public int getItem_balance() {
        return item_balance;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getDes() {
        return des;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPromo_type() {
        return promo_type;
    }

    public long getPromoStartTime() {
        return promoStartTime;
    }

    public long getPromoEndTime() {
        return promoEndTime;
    }

    public int getDurationDays() {
        return durationDays;
    }

    public int getRides() {
        return rides;
    }

    public int getRidesRemaining() {
        return ridesRemaining;
    }

    public String getDate() {
        return date;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getName() {
        return name;
    }

    public String getBike_number() {
        return bike_number;
    }

    /**
     * Setters assign values directly without validation, so callers must supply the same units the
     * JSON uses.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setItem_quantity(int item_quantity) {
        this.item_quantity = item_quantity;
    }

    public void setItem_balance(int item_balance) {
        this.item_balance = item_balance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPromo_type(String promo_type) {
        this.promo_type = promo_type;
    }

    public void setPromoStartTime(long promoStartTime) {
        this.promoStartTime = promoStartTime;
    }

    public void setPromoEndTime(long promoEndTime) {
        this.promoEndTime = promoEndTime;
    }

    public void setDurationDays(int durationDays) {
        this.durationDays = durationDays;
    }

    public void setRides(int rides) {
        this.rides = rides;
    }

    public void setRidesRemaining(int ridesRemaining) {
        this.ridesRemaining = ridesRemaining;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBike_number(String bike_number) {
        this.bike_number = bike_number;
    }

    public void setPayment_gateway_type(String payment_gateway_type) {
        this.payment_gateway_type = payment_gateway_type;
    }
}
