/*
 * Gathers the order, customer, amount and booking details of a checksum request, plus optional
 * coupon and loyalty-points objects, so Gson can send them as one JSON body. Each field is filled
 * through its setter, and nothing here checks that the fields agree with one another.
 */
package app.talvelor.bike.models.requestObjects;

import app.talvelor.bike.models.AppliedCouponDetailsModel;
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsSaverPackRequestPayment;

import com.google.gson.annotations.SerializedName;

public class PaytmCheckSumRequest extends BaseRequest {

    public String getAmount() {
        return amount;
    }

    public AppliedCouponDetailsModel getAppliedCouponDetailsModel() {
        return appliedCouponDetailsModel;
    }

    public int getAsset_request_id() {
        return asset_request_id;
    }

    public int getBooking_id() {
        return booking_id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public LoyaltyPointsSaverPackRequestPayment getLoyaltyPointsSaverPackRequestPayment() {
        return loyaltyPointsSaverPackRequestPayment;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPromo_plan_id() {
        return promo_plan_id;
    }

    public String getSale_order_id() {
        return sale_order_id;
    }

    public int getSd_bike_category() {
        return sd_bike_category;
    }

    public String getTxnid() {
        return txnid;
    }

    public String getTypeOfPayment() {
        return typeOfPayment;
    }

    /**
     * Named after the boolean field isSecurityDeposit; it returns false until
     * setSecurityDeposit(true) runs.
     */
    public boolean isSecurityDeposit() {
        return isSecurityDeposit;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppliedCouponDetailsModel(AppliedCouponDetailsModel appliedCouponDetailsModel) {
        this.appliedCouponDetailsModel = appliedCouponDetailsModel;
    }

    public void setAsset_request_id(int asset_request_id) {
        this.asset_request_id = asset_request_id;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setBooking_id(int booking_id) {
        this.booking_id = booking_id;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoyaltyPointsSaverPackRequestPayment(LoyaltyPointsSaverPackRequestPayment loyaltyPointsSaverPackRequestPayment) {
        this.loyaltyPointsSaverPackRequestPayment = loyaltyPointsSaverPackRequestPayment;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentModeOnly(String paymentModeOnly) {
        this.paymentModeOnly = paymentModeOnly;
    }

    public void setPaymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public void setPromo_plan_id(String promo_plan_id) {
        this.promo_plan_id = promo_plan_id;
    }

    public void setSale_order_id(String sale_order_id) {
        this.sale_order_id = sale_order_id;
    }

    public void setSd_bike_category(int sd_bike_category) {
        this.sd_bike_category = sd_bike_category;
    }

    /**
     * The field has no "this." prefix because the parameter name securityDeposit differs from the
     * field name isSecurityDeposit.
     */
    public void setSecurityDeposit(boolean securityDeposit) {
        isSecurityDeposit = securityDeposit;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public void setTypeOfPayment(String typeOfPayment) {
        this.typeOfPayment = typeOfPayment;
    }

    @SerializedName("sale_order_id")
    private String sale_order_id;

    /**
     * authMode, paymentTypeId and paymentModeOnly have setters but no getters, so Java code here
     * cannot read them back; they stay null until set and reach only the serialized JSON.
     */
    @SerializedName("authMode")
    private String authMode;

    @SerializedName("paymentTypeId")
    private String paymentTypeId;

    @SerializedName("paymentModeOnly")
    private String paymentModeOnly;

    @SerializedName("customerId")
    private String customerId;

    /**
     * Amount travels as a String, so its formatting and decimal places are whatever the caller
     * passes.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * Sent under the JSON key "order", not "orderId".
     */
    @SerializedName("order")
    private String orderId;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("txnid")
    private String txnid;

    /**
     * booking_id, sd_bike_category and asset_request_id are ints that default to 0 when unset, and
     * the JSON cannot tell that apart from a real 0.
     */
    @SerializedName("booking_id")
    private int booking_id;

    @SerializedName("promo_plan_id")
    private String promo_plan_id;

    @SerializedName("sd_bike_category")
    private int sd_bike_category;

    @SerializedName("asset_request_id")
    private int asset_request_id;

    //rewards data

    @SerializedName("coupon_data")
    AppliedCouponDetailsModel appliedCouponDetailsModel;

    /**
     * Together with coupon_data above, this forms the rewards part of the body; both objects are
     * null unless set, and coupon_data has package access, so classes in this package can also
     * assign it directly.
     */
    @SerializedName("loyalty_points_data")
    private LoyaltyPointsSaverPackRequestPayment loyaltyPointsSaverPackRequestPayment;

    @SerializedName("isSecurityDeposit")
    private boolean isSecurityDeposit;

    /**
     * Serialized as "paymentGatewayType", although the Java name is typeOfPayment.
     */
    @SerializedName("paymentGatewayType")
    private String typeOfPayment;
}
