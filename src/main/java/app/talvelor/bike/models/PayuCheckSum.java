/*
 * Holds the PayU payment parameters and hashes, the si_details object and the success and failure
 * URLs, mapped from snake_case and lower-case JSON keys by Gson. It reaches callers as the data
 * part of PayuCheckSumResponse, which turns it into JSON and back when that response is parceled.
 * It implements Serializable. All fields have plain getters and setters with no checks. The
 * timeout field alone starts at 300 instead of null.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayuCheckSum implements Serializable {
    /**
     * The amount is kept as text, and no number format is applied here.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("currency")
    private String currency;

    @SerializedName("email")
    private String email;

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("key")
    private String key;

    @SerializedName("order_id")
    private String orderId;

    /**
     * The hash fields are stored as received, and nothing in this class computes or checks them.
     */
    @SerializedName("payment_hash")
    private String paymentHash;

    @SerializedName("payment_related_details_for_mobile_sdk_hash")
    private String paymentRelatedDetailsHash;

    @SerializedName("phone")
    private String phone;

    @SerializedName("productinfo")
    private String productInfo;

    /**
     * A nested object that Gson builds from the si_details key. It stays null when the key is
     * absent.
     */
    @SerializedName("si_details")
    private SiDetails siDetails;

    /**
     * Gson creates this class through its no-argument constructor, so the initializer runs and 300
     * stays when timeout_in_sec is missing from the JSON. An explicit JSON null replaces it with
     * null.
     */
    @SerializedName("timeout_in_sec")
    private Integer timeout_in_sec = 300;

    @SerializedName("txnid")
    private String txnid;

    @SerializedName("vas_for_mobile_sdk_hash")
    private String vasForMobileSdkHash;

    /**
     * Paired with sUrl below. Both come from the short keys furl and surl, and their accessors are
     * named getfUrl and getsUrl.
     */
    @SerializedName("furl")
    private String fUrl;

    @SerializedName("surl")
    private String sUrl;

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getKey() {
        return key;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentHash() {
        return paymentHash;
    }

    public String getPaymentRelatedDetailsHash() {
        return paymentRelatedDetailsHash;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public SiDetails getSiDetails() {
        return siDetails;
    }

    /**
     * Accessor names drop the _in_sec part of the field name, so getTimeout and setTimeout read
     * and write timeout_in_sec.
     */
    public Integer getTimeout() {
        return timeout_in_sec;
    }

    public String getTxnid() {
        return txnid;
    }

    public String getVasForMobileSdkHash() {
        return vasForMobileSdkHash;
    }

    public String getfUrl() {
        return fUrl;
    }

    public String getsUrl() {
        return sUrl;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentHash(String paymentHash) {
        this.paymentHash = paymentHash;
    }

    public void setPaymentRelatedDetailsHash(String paymentRelatedDetailsHash) {
        this.paymentRelatedDetailsHash = paymentRelatedDetailsHash;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setSiDetails(SiDetails siDetails) {
        this.siDetails = siDetails;
    }

    public void setTimeout(Integer timeout) {
        this.timeout_in_sec = timeout;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public void setVasForMobileSdkHash(String vasForMobileSdkHash) {
        this.vasForMobileSdkHash = vasForMobileSdkHash;
    }

    public void setfUrl(String fUrl) {
        this.fUrl = fUrl;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }
}
