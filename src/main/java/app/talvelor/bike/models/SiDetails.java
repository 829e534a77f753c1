/*
 * Carries billing and payment fields as read-only strings, plus a billing cycle, interval and
 * free-trial flag, and can travel through an Android Parcel. The no-arg constructor sets every
 * final string to "", leaves billingCycle null, billingInterval 0 and isFreeTrial false. Nothing
 * here has a setter, so an instance built that way keeps those values. Parceling writes a single
 * int marker, and Creator builds a fresh default instance from it, so a round trip returns the
 * constructor's defaults.
 */
package app.talvelor.bike.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SiDetails implements Parcelable {
    public static final int $stable = 0;

    public static final Parcelable.Creator<SiDetails> CREATOR = new SiDetails.Creator();

    private String billingCycle;

    private int billingInterval;

    private boolean isFreeTrial;

    private final String authpayuid;

    private final String action;

    private final String billingRule;

    private final String billingLimit;

    private final String billingDate;

    private final String billingAmount;

    private final String billingCurrency;

    private final String paymentStartDate;

    private final String paymentEndDate;

    private final String remarks;

    private final String siTokenRequestor;

    /**
     * Only the final strings are assigned here; Java requires each final field to be set exactly
     * once in every constructor, so a new final field must be added here too.
     */
    public SiDetails() {
        this.billingAmount = "";
        this.billingCurrency = "";
        this.paymentStartDate = "";
        this.paymentEndDate = "";
        this.siTokenRequestor = "";
        this.remarks = "";
        this.billingLimit = "";
        this.billingRule = "";
        this.billingDate = "";
        this.authpayuid = "";
        this.action = "";
    }

    public final String getAction() {
        return this.action;
    }

    public final String getAuthpayuid() {
        return this.authpayuid;
    }

    public final String getBillingAmount() {
        return this.billingAmount;
    }

    public final String getBillingCurrency() {
        return this.billingCurrency;
    }

    /**
     * Null for any instance from the constructor, unlike the other string getters, which return
     * "".
     */
    public final String getBillingCycle() {
        return this.billingCycle;
    }

    public final String getBillingDate() {
        return this.billingDate;
    }

    public final int getBillingInterval() {
        return this.billingInterval;
    }

    public final String getBillingLimit() {
        return this.billingLimit;
    }

    public final String getBillingRule() {
        return this.billingRule;
    }

    public final String getPaymentEndDate() {
        return this.paymentEndDate;
    }

    public final String getPaymentStartDate() {
        return this.paymentStartDate;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final String getSiTokenRequestor() {
        return this.siTokenRequestor;
    }

    public final boolean isFreeTrial() {
        return this.isFreeTrial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // No field values go into the parcel, only this marker, which Creator.createFromParcel
        // reads back; the writes and reads must stay in step if either side changes.
        parcel.writeInt(1);
    }


    public static final class Creator implements android.os.Parcelable.Creator <SiDetails> {

        @Override
        public final SiDetails createFromParcel(Parcel parcel) {
            // Reads the marker and ignores its value; the returned instance holds the constructor
            // defaults.
            parcel.readInt();
            return new SiDetails();
        }

        @Override
        public final SiDetails[] newArray(int size) {
            return new SiDetails[size];
        }
    }
}
