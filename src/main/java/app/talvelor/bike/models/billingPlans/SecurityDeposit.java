/*
 * Models the security deposit shown for a plan, as an actual amount, a promotional amount, a
 * message and a strike-through flag. Gson fills it from JSON, where three keys are snake_case and
 * the flag's key is camelCase. The amounts are whole ints, and absent keys leave 0, null or false.
 */
package app.talvelor.bike.models.billingPlans;

import com.google.gson.annotations.SerializedName;

public class SecurityDeposit {

    @SerializedName("security_deposit_actual")
    private int securityDepositActual;

    @SerializedName("security_deposit_message")
    private String securityDepositMessage;

    @SerializedName("security_deposit_promotional")
    private int securityDepositPromotional;

    @SerializedName("strikeThroughSecurityDeposit")
    private boolean strikeThroughSecurtyDeposit;

    /**
     * Together with the promotional amount and the flag, this lets a caller show one figure struck
     * through beside another; this class does not compare the two.
     */
    public int getSecurityDepositActual() {
        return securityDepositActual;
    }

    public String getSecurityDepositMessage() {
        return securityDepositMessage;
    }

    public int getSecurityDepositPromotional() {
        return securityDepositPromotional;
    }

    public boolean isStrikeThroughSecurtyDeposit() {
        return strikeThroughSecurtyDeposit;
    }

    public void setSecurityDepositActual(int securityDepositActual) {
        this.securityDepositActual = securityDepositActual;
    }

    public void setSecurityDepositMessage(String securityDepositMessage) {
        this.securityDepositMessage = securityDepositMessage;
    }

    public void setSecurityDepositPromotional(int securityDepositPromotional) {
        this.securityDepositPromotional = securityDepositPromotional;
    }

    public void setStrikeThroughSecurtyDeposit(boolean strikeThroughSecurtyDeposit) {
        this.strikeThroughSecurtyDeposit = strikeThroughSecurtyDeposit;
    }
}
