/*
 * Holds a wallet balance breakdown read from JSON, where Gson matches each key named in
 * @SerializedName to its field. Getters expose the amounts, and setters let code overwrite them
 * after parsing.
 */
package app.talvelor.bike.models.walletNewModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so a parsed summary can be passed through Java serialization as one
 * object. Each field is a primitive, so any key missing from the JSON leaves its field at 0.0 or
 * false.
 */
public class WalletSummaryData implements Serializable {

    @SerializedName("security_deposit")
    private double securityDeposit;

    @SerializedName("journey_bill")
    private double journeyBill;

    @SerializedName("topup")
    private double topup;

    @SerializedName("ecash")
    private double ecash;

    @SerializedName("keep_penalty")
    private double keepPenalty;

    @SerializedName("total")
    private double total;

    /**
     * This is the only field whose setter takes its own type; every amount setter below takes an
     * int.
     */
    @SerializedName("can_req_refund")
    private boolean canReqRefund;

    public double getEcash() {
        return ecash;
    }

    @SerializedName("saver_plan")
    private double saverPlan;

    @SerializedName("remaining_ecash")
    private double remaining_ecash;

    public double getJourneyBill() {
        return journeyBill;
    }

    public double getKeepPenalty() {
        return keepPenalty;
    }

    public double getRemaining_ecash() {
        return remaining_ecash;
    }

    public double getSaverPlan() {
        return saverPlan;
    }

    public double getSecurityDeposit() {
        return securityDeposit;
    }

    public double getTopup() {
        return topup;
    }

    public double getTotal() {
        return total;
    }

    public boolean isCanReqRefund() {
        return canReqRefund;
    }

    public void setCanReqRefund(boolean canReqRefund) {
        this.canReqRefund = canReqRefund;
    }

    /**
     * The int argument widens to double on assignment, so these setters can store only whole
     * amounts, while JSON parsing can still fill fractional ones.
     */
    public void setEcash(int ecash) {
        this.ecash = ecash;
    }

    public void setJourneyBill(int journeyBill) {
        this.journeyBill = journeyBill;
    }

    public void setKeepPenalty(int keepPenalty) {
        this.keepPenalty = keepPenalty;
    }

    public void setRemaining_ecash(int remaining_ecash) {
        this.remaining_ecash = remaining_ecash;
    }

    public void setSaverPlan(int saverPlan) {
        this.saverPlan = saverPlan;
    }

    public void setSecurityDeposit(int securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public void setTopup(int topup) {
        this.topup = topup;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
