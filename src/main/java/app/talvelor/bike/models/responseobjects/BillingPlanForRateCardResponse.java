/*
 * Holds one rate card's fees, charges, billing unit and keep time window as Gson-mapped wrapper
 * fields, read and written through plain getters and setters. Parcelable is implemented with a
 * CREATOR that builds instances through the Parcel constructor.
 */
package app.talvelor.bike.models.responseobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BillingPlanForRateCardResponse implements Parcelable {
    /**
     * createFromParcel hands the whole parcel to the Parcel constructor; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<BillingPlanForRateCardResponse> CREATOR = new Creator<BillingPlanForRateCardResponse>() {
        @Override
        public BillingPlanForRateCardResponse createFromParcel(Parcel in) {
            return new BillingPlanForRateCardResponse(in);
        }

        @Override
        public BillingPlanForRateCardResponse[] newArray(int size) {
            return new BillingPlanForRateCardResponse[size];
        }
    };
    /**
     * Every field is a wrapper type, so a key missing from the JSON leaves null rather than 0;
     * callers must check before unboxing into arithmetic.
     */
    @SerializedName("bike_category_id")
    private Integer bikeCategoryId;
    @SerializedName("billing_unit")
    private Integer billingUnit;
    @SerializedName("billing_unit_fee")
    private Double billingUnitFee;
    @SerializedName("billing_unit_of_measurement")
    private String billingUnitMeasurement;
    /**
     * billing_unit_fee and first_billing_unit_fee are separate keys, so a plan can carry a
     * different fee for its first unit than for later ones; this class does no computing with
     * them.
     */
    @SerializedName("first_billing_unit_fee")
    private Double firstBillingUnitFee;
    /**
     * The keep window times stay raw strings: nothing here parses or checks their format, so
     * whatever the server sends is passed through.
     */
    @SerializedName("keep_end_time")
    private String keepEndTime;
    @SerializedName("keep_start_time")
    private String keepStartTime;
    @SerializedName("max_keep_charge")
    private Double maxKeepCharge;
    @SerializedName("pause_charge")
    private Double pauseCharge;
    @SerializedName("unlock_charge")
    private Double unlockCharge;

    /**
     * As the only declared constructor, there is no no-arg constructor, so Gson creates instances
     * without running any constructor and fills the fields by reflection.
     */
    public BillingPlanForRateCardResponse(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public Integer getBikeCategoryId() {
        return bikeCategoryId;
    }

    public void setBikeCategoryId(Integer bikeCategoryId) {
        this.bikeCategoryId = bikeCategoryId;
    }

    public Integer getBillingUnit() {
        return billingUnit;
    }

    public void setBillingUnit(Integer billingUnit) {
        this.billingUnit = billingUnit;
    }

    public Double getBillingUnitFee() {
        return billingUnitFee;
    }

    public String getBillingUnitMeasurement() {
        return billingUnitMeasurement;
    }

    public Double getFirstBillingUnitFee() {
        return firstBillingUnitFee;
    }

    public String getKeepEndTime() {
        return keepEndTime;
    }

    public String getKeepStartTime() {
        return keepStartTime;
    }

    public void setFirstBillingUnitFee(Double firstBillingUnitFee) {
        this.firstBillingUnitFee = firstBillingUnitFee;
    }

    public Double getMaxKeepCharge() {
        return maxKeepCharge;
    }

    public Double getPauseCharge() {
        return pauseCharge;
    }

    public Double getUnlockCharge() {
        return unlockCharge;
    }

    public void setBillingUnitFee(Double billingUnitFee) {
        this.billingUnitFee = billingUnitFee;
    }

    public void setBillingUnitMeasurement(String billingUnitMeasurement) {
        this.billingUnitMeasurement = billingUnitMeasurement;
    }

    public void setKeepEndTime(String keepEndTime) {
        this.keepEndTime = keepEndTime;
    }

    public void setKeepStartTime(String keepStartTime) {
        this.keepStartTime = keepStartTime;
    }

    public void setMaxKeepCharge(Double maxKeepCharges) {
        this.maxKeepCharge = maxKeepCharges;
    }

    public void setPauseCharge(Double pauseCharge) {
        this.pauseCharge = pauseCharge;
    }

    public void setUnlockCharge(Double unlockCharge) {
        this.unlockCharge = unlockCharge;
    }
}
