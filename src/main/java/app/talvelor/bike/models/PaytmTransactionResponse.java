/*
 * Holds the result fields of a Paytm transaction, mapped from JSON keys by Gson, along with
 * asset_request_id, promo_plan_id and paymentGatewayType. It implements Serializable, and every
 * field is a String or an Integer, so an instance can go through Java object serialization as a
 * whole. No field is checked or converted, so each holds what was sent, or null when its key is
 * absent.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaytmTransactionResponse implements Serializable {

    /**
     * A boxed Integer, so a missing key leaves null rather than 0, and unboxing it without a null
     * check throws NullPointerException.
     */
    @SerializedName("asset_request_id")
    private Integer asset_request_id;

    @SerializedName("promo_plan_id")
    private String promoPlanId;

    /**
     * The key is paymentGatewayType, but the field and its getter and setter use the spelling
     * paymentGateWyType.
     */
    @SerializedName("paymentGatewayType")
    private String paymentGateWyType;

    @SerializedName("BANKNAME")
    private String bANKNAME;

    @SerializedName("BANKTXNID")
    private String bANKTXNID;

    /**
     * The hash is only stored here; nothing in this class computes or verifies it.
     */
    @SerializedName("CHECKSUMHASH")
    private String cHECKSUMHASH;

    @SerializedName("CURRENCY")
    private String cURRENCY;

    @SerializedName("GATEWAYNAME")
    private String gATEWAYNAME;

    @SerializedName("MID")
    private String mID;

    /**
     * The key is ORDERID with no underscore, unlike ORDER_ID in PaytmCheckSum, so the same JSON
     * does not fill the order id in both classes.
     */
    @SerializedName("ORDERID")
    private String oRDERID;

    @SerializedName("PAYMENTMODE")
    private String pAYMENTMODE;

    /**
     * The response code is kept as a String, so comparisons must be on text and not on numbers.
     */
    @SerializedName("RESPCODE")
    private String rESPCODE;

    @SerializedName("RESPMSG")
    private String rESPMSG;

    @SerializedName("STATUS")
    private String sTATUS;

    /**
     * The key is TXNAMOUNT, where PaytmCheckSum uses TXN_AMOUNT, and the value stays unparsed
     * text.
     */
    @SerializedName("TXNAMOUNT")
    private String tXNAMOUNT;

    /**
     * The date is kept as the raw string, with no date type or parsing applied.
     */
    @SerializedName("TXNDATE")
    private String tXNDATE;

    @SerializedName("TXNID")
    private String tXNID;

    public Integer getAsset_request_id() {
        return asset_request_id;
    }

    public String getBANKNAME() {
        return bANKNAME;
    }

    public String getBANKTXNID() {
        return bANKTXNID;
    }

    public String getCHECKSUMHASH() {
        return cHECKSUMHASH;
    }

    public String getCURRENCY() {
        return cURRENCY;
    }

    public String getGATEWAYNAME() {
        return gATEWAYNAME;
    }

    public String getMID() {
        return mID;
    }

    public String getORDERID() {
        return oRDERID;
    }

    public String getPAYMENTMODE() {
        return pAYMENTMODE;
    }

    public String getPaymentGateWyType() {
        return paymentGateWyType;
    }

    public String getPromoPlanId() {
        return promoPlanId;
    }

    public String getRESPCODE() {
        return rESPCODE;
    }

    public String getRESPMSG() {
        return rESPMSG;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public String getTXNAMOUNT() {
        return tXNAMOUNT;
    }

    public String getTXNDATE() {
        return tXNDATE;
    }

    public String getTXNID() {
        return tXNID;
    }

    public void setAsset_request_id(Integer asset_request_id) {
        this.asset_request_id = asset_request_id;
    }

    public void setBANKNAME(String bANKNAME) {
        this.bANKNAME = bANKNAME;
    }

    public void setBANKTXNID(String bANKTXNID) {
        this.bANKTXNID = bANKTXNID;
    }

    public void setCHECKSUMHASH(String cHECKSUMHASH) {
        this.cHECKSUMHASH = cHECKSUMHASH;
    }

    public void setCURRENCY(String cURRENCY) {
        this.cURRENCY = cURRENCY;
    }

    public void setGATEWAYNAME(String gATEWAYNAME) {
        this.gATEWAYNAME = gATEWAYNAME;
    }

    public void setMID(String mID) {
        this.mID = mID;
    }

    public void setORDERID(String oRDERID) {
        this.oRDERID = oRDERID;
    }

    public void setPAYMENTMODE(String pAYMENTMODE) {
        this.pAYMENTMODE = pAYMENTMODE;
    }

    public void setPaymentGateWyType(String paymentGateWyType) {
        this.paymentGateWyType = paymentGateWyType;
    }

    public void setPromoPlanId(String promoPlanId) {
        this.promoPlanId = promoPlanId;
    }

    public void setRESPCODE(String rESPCODE) {
        this.rESPCODE = rESPCODE;
    }

    public void setRESPMSG(String rESPMSG) {
        this.rESPMSG = rESPMSG;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public void setTXNAMOUNT(String tXNAMOUNT) {
        this.tXNAMOUNT = tXNAMOUNT;
    }

    public void setTXNDATE(String tXNDATE) {
        this.tXNDATE = tXNDATE;
    }

    public void setTXNID(String tXNID) {
        this.tXNID = tXNID;
    }
}
