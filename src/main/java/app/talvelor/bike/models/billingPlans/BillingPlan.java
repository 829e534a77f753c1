/*
 * Holds the four sections of a billing plan as one object that Gson fills from a JSON object with
 * the keys keepCharge, penalty, securityDeposit and usageCharge. Each section is a separate model
 * object, and callers reach it through the getters. A key missing from the JSON leaves its field
 * null, so a caller must check a section before reading from it. Implementing Serializable lets
 * the plan be passed whole through Java serialization.
 */
package app.talvelor.bike.models.billingPlans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillingPlan implements Serializable {

    @SerializedName("keepCharge")
    private KeepCharge keepCharge;

    @SerializedName("penalty")
    private Penalty penalty;

    @SerializedName("securityDeposit")
    private SecurityDeposit securityDeposit;

    /**
     * Unlike its siblings here, this key's section uses snake_case keys inside it, shown in
     * UsageCharge.
     */
    @SerializedName("usageCharge")
    private UsageCharge usageCharge;

    /**
     * Returns the held reference itself, so changes made through it affect this plan.
     */
    public KeepCharge getKeepCharge() {
        return keepCharge;
    }

    public Penalty getPenalty() {
        return penalty;
    }

    public SecurityDeposit getSecurityDeposit() {
        return securityDeposit;
    }

    public UsageCharge getUsageCharge() {
        return usageCharge;
    }

    public void setKeepCharge(KeepCharge keepCharge) {
        this.keepCharge = keepCharge;
    }

    public void setPenalty(Penalty penalty) {
        this.penalty = penalty;
    }

    public void setSecurityDeposit(SecurityDeposit securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public void setUsageCharge(UsageCharge usageCharge) {
        this.usageCharge = usageCharge;
    }
}
