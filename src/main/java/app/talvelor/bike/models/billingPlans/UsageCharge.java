/*
 * Models the usage charge of a billing plan: the plan id, a billing unit with its fee, unit of
 * measurement and tolerance, and a separate actual and promotional fee for the first unit. It also
 * holds a message, a billing mode string and a strike-through flag. Gson fills it from snake_case
 * keys except strikeThroughUsage. The class does no arithmetic; it only stores and returns these
 * values.
 */
package app.talvelor.bike.models.billingPlans;

import com.google.gson.annotations.SerializedName;

public class UsageCharge {

    @SerializedName("billing_plan_id")
    private int billingPlanId;

    /**
     * A count of units, stored apart from billingUnitOfMeasurement, which names the unit as free
     * text.
     */
    @SerializedName("billing_unit")
    private int billingUnit;

    /**
     * Integer fee; a JSON value with a fraction makes Gson fail the parse instead of rounding.
     */
    @SerializedName("billing_unit_fee")
    private int billingUnitFee;

    @SerializedName("billing_unit_of_measurement")
    private String billingUnitOfMeasurement;

    /**
     * Stored as given; nothing here applies the tolerance to a usage amount.
     */
    @SerializedName("billing_unit_tolerance")
    private int billingUnitTolerance;

    /**
     * The first unit has its own actual and promotional fee, separate from billingUnitFee, which
     * covers the units that follow.
     */
    @SerializedName("first_billing_unit_fee_actual")
    private int firstBillingUnitFeeActual;

    @SerializedName("first_billing_unit_fee_promotional")
    private int firstBillingUnitFeePromotional;

    @SerializedName("first_billing_unit_message")
    private String firstBillingUnitMessage;

    /**
     * A free-form string; no set of allowed values is enforced.
     */
    @SerializedName("mode_of_billing")
    private String modeOfBilling;

    /**
     * Defaults to false when the key is absent, so nothing is struck through unless the server
     * asks for it.
     */
    @SerializedName("strikeThroughUsage")
    private boolean strikeThroughUsage;

    public int getBillingPlanId() {
        return billingPlanId;
    }

    public int getBillingUnit() {
        return billingUnit;
    }

    public int getBillingUnitFee() {
        return billingUnitFee;
    }

    public String getBillingUnitOfMeasurement() {
        return billingUnitOfMeasurement;
    }

    public int getBillingUnitTolerance() {
        return billingUnitTolerance;
    }

    public int getFirstBillingUnitFeeActual() {
        return firstBillingUnitFeeActual;
    }

    public int getFirstBillingUnitFeePromotional() {
        return firstBillingUnitFeePromotional;
    }

    public String getFirstBillingUnitMessage() {
        return firstBillingUnitMessage;
    }

    public String getModeOfBilling() {
        return modeOfBilling;
    }

    public boolean isStrikeThroughUsage() {
        return strikeThroughUsage;
    }

    public void setBillingPlanId(int billingPlanId) {
        this.billingPlanId = billingPlanId;
    }

    public void setBillingUnit(int billingUnit) {
        this.billingUnit = billingUnit;
    }

    public void setBillingUnitFee(int billingUnitFee) {
        this.billingUnitFee = billingUnitFee;
    }

    public void setBillingUnitOfMeasurement(String billingUnitOfMeasurement) {
        this.billingUnitOfMeasurement = billingUnitOfMeasurement;
    }

    public void setBillingUnitTolerance(int billingUnitTolerance) {
        this.billingUnitTolerance = billingUnitTolerance;
    }

    public void setFirstBillingUnitFeeActual(int firstBillingUnitFeeActual) {
        this.firstBillingUnitFeeActual = firstBillingUnitFeeActual;
    }

    public void setFirstBillingUnitFeePromotional(int firstBillingUnitFeePromotional) {
        this.firstBillingUnitFeePromotional = firstBillingUnitFeePromotional;
    }

    public void setFirstBillingUnitMessage(String firstBillingUnitMessage) {
        this.firstBillingUnitMessage = firstBillingUnitMessage;
    }

    public void setModeOfBilling(String modeOfBilling) {
        this.modeOfBilling = modeOfBilling;
    }

    public void setStrikeThroughUsage(boolean strikeThroughUsage) {
        this.strikeThroughUsage = strikeThroughUsage;
    }
}
