/*
 * Holds whether a payment is pending and the list of pending payments, mapped by Gson from
 * payment_pending and payments. Both fields are package-private, so classes in this package can
 * read them without the accessors.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingTxn {

    /**
     * A primitive boolean, so a missing payment_pending key leaves false.
     */
    @SerializedName("payment_pending")
    boolean isPaymentPending;

    @SerializedName("payments")
    List<PaymentObject> paymentObjectList;

    public List<PaymentObject> getPaymentObjectList() {
        return paymentObjectList;
    }

    public boolean isPaymentPending() {
        return isPaymentPending;
    }

    public void setPaymentObjectList(List<PaymentObject> paymentObjectList) {
        this.paymentObjectList = paymentObjectList;
    }

    public void setPaymentPending(boolean paymentPending) {
        isPaymentPending = paymentPending;
    }
}
