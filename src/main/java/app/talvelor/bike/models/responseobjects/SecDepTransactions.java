/*
 * Gson-mapped record of one security-deposit transaction: gateway type, reference, timestamp,
 * amount, title, status, transaction id and order id. Every field has a getter, but date and title
 * have no setters, so only Gson fills those two.
 */
package app.talvelor.bike.models.responseobjects;

import com.google.gson.annotations.SerializedName;

public class SecDepTransactions {

    @SerializedName("payment_gateway_type")
    private String mPaymentGatewayType;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a string stays a String, a
     * number becomes a Double and an object becomes a map. Callers must check the type before
     * casting.
     */
    @SerializedName("refid")
    private Object mRefid;
    /**
     * date holds the timestamp key. It and mAmount are Long, so a JSON number with a fractional
     * part fails to parse into them, and a missing key leaves them null.
     */
    @SerializedName("timestamp")
    private Long date;
    @SerializedName("amount")
    private Long mAmount;
    @SerializedName("title")
    private String title;
    @SerializedName("status")
    private String mStatus;

    @SerializedName("txnid")
    private String mTxnid;
    @SerializedName("orderid")
    private String mOrderid;

    public Long getAmount() {
        return mAmount;
    }

    public Long getDate() {
        return date;
    }

    public String getOrderid() {
        return mOrderid;
    }

    public String getPaymentGatewayType() {
        return mPaymentGatewayType;
    }

    public Object getRefid() {
        return mRefid;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getTxnid() {
        return mTxnid;
    }

    public void setAmount(Long amount) {
        mAmount = amount;
    }

    public void setOrderid(String orderid) {
        mOrderid = orderid;
    }

    public void setPaymentGatewayType(String paymentGatewayType) {
        mPaymentGatewayType = paymentGatewayType;
    }

    public void setRefid(Object refid) {
        mRefid = refid;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setTxnid(String txnid) {
        mTxnid = txnid;
    }
}
