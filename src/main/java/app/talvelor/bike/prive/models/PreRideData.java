/*
 * Plain Gson model of pre-ride details: the required deposit and ride amount as whole ints, plus
 * description, ride text and promo text strings. Each field maps to the JSON key in its
 * annotation, so requiredDepositAmount is read from required_deposit_amount.
 */
package app.talvelor.bike.prive.models;

import com.google.gson.annotations.SerializedName;

public class PreRideData{
    /**
     * Primitive ints stay 0 when the key is absent, so a zero deposit cannot be told apart from a
     * missing one.
     */
    @SerializedName("required_deposit_amount")
    private int  requiredDepositAmount;
    @SerializedName("description")
    private String description;
    @SerializedName("rideAmt")
    private int rideAmt;
    @SerializedName("rideText")
    private String rideText;
    @SerializedName("promoText")
    private String promoText;

    public String getDescription() {
        return description;
    }

    public String getPromoText() {
        return promoText;
    }

    public int getRequiredDepositAmount() {
        return requiredDepositAmount;
    }

    public int getRideAmt() {
        return rideAmt;
    }

    public String getRideText() {
        return rideText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public void setRequiredDepositAmount(int requiredDepositAmount) {
        this.requiredDepositAmount = requiredDepositAmount;
    }

    public void setRideAmt(int rideAmt) {
        this.rideAmt = rideAmt;
    }

    public void setRideText(String rideText) {
        this.rideText = rideText;
    }
}
