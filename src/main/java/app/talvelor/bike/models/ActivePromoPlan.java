/*
 * Data holder that Gson fills from a JSON object, with @SerializedName mapping its snake_case keys
 * onto the fields. Gson writes the fields directly, so the setters only matter for code that
 * builds or edits an instance. Id and time fields are boxed Integer and stay null when their key
 * is missing. The quantity fields are primitive double and fall back to 0.0.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class ActivePromoPlan {
    @SerializedName("id")
    private Integer id;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("promo_code")
    private String promoCode;
    @SerializedName("promo_status")
    private String promoStatus;
    /**
     * Parsed as a double, so a JSON value such as 2.5 is kept whole here, unlike in the Integer
     * fields.
     */
    @SerializedName("item_balance")
    private double itemBalance;
    @SerializedName("item_balance_time")
    private double itemBalanceTime;
    @SerializedName("max_daily_use")
    private double maxDailyUse;
    @SerializedName("duration_days")
    private double durationDays;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("item_quantity")
    private double itemQuantity;
    /**
     * Integer fields reject a JSON number with a fraction or beyond the int range. Gson then
     * throws from the whole parse instead of storing a partial value.
     */
    @SerializedName("promo_start_time")
    private Integer promoStartTime;
    @SerializedName("promo_end_time")
    private Integer promoEndTime;
    @SerializedName("max_single_use")
    private double maxSingleUse;
    @SerializedName("promo_type")
    private String promoType;
    @SerializedName("promo_plan_id")
    private Integer promoPlanId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getPromoStatus() {
        return promoStatus;
    }

    public void setPromoStatus(String promoStatus) {
        this.promoStatus = promoStatus;
    }

    public double getItemBalance() {
        return itemBalance;
    }

    /**
     * Takes an Integer but stores it into a double: the argument is unboxed and widened, so 5
     * becomes 5.0. A null argument throws NullPointerException, and a fractional balance cannot be
     * set through this setter. The other double setters below follow the same pattern.
     */
    public void setItemBalance(Integer itemBalance) {
        this.itemBalance = itemBalance;
    }

    public double getItemBalanceTime() {
        return itemBalanceTime;
    }

    public void setItemBalanceTime(Integer itemBalanceTime) {
        this.itemBalanceTime = itemBalanceTime;
    }

    public double getMaxDailyUse() {
        return maxDailyUse;
    }

    public void setMaxDailyUse(Integer maxDailyUse) {
        this.maxDailyUse = maxDailyUse;
    }

    public double getDurationDays() {
        return durationDays;
    }

    public void setDurationDays(Integer durationDays) {
        this.durationDays = durationDays;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(Integer itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    /**
     * Returned boxed, so a caller that unboxes it must handle null when the JSON omitted
     * promo_start_time.
     */
    public Integer getPromoStartTime() {
        return promoStartTime;
    }

    public void setPromoStartTime(Integer promoStartTime) {
        this.promoStartTime = promoStartTime;
    }

    public Integer getPromoEndTime() {
        return promoEndTime;
    }

    public void setPromoEndTime(Integer promoEndTime) {
        this.promoEndTime = promoEndTime;
    }

    public double getMaxSingleUse() {
        return maxSingleUse;
    }

    public void setMaxSingleUse(Integer maxSingleUse) {
        this.maxSingleUse = maxSingleUse;
    }

    public String getPromoType() {
        return promoType;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }

    public Integer getPromoPlanId() {
        return promoPlanId;
    }

    public void setPromoPlanId(Integer promoPlanId) {
        this.promoPlanId = promoPlanId;
    }
}
