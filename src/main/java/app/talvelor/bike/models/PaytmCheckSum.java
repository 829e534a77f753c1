/*
 * Holds the Paytm payment parameters and checksum hash that arrive as the data part of a
 * PaytmCheckSumResponse. Gson maps each upper-case JSON key onto a field through @SerializedName.
 * Every field is a String with a plain getter and setter and no checks, so a key missing from the
 * JSON leaves its field null.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class PaytmCheckSum {

    /**
     * Gson reads and writes the key in each annotation, not the Java field name. Renaming a field
     * keeps the JSON the same, but editing an annotation string changes which key is read.
     */
    @SerializedName("CHANNEL_ID")
    private String cHANNELID;

    @SerializedName("CHECKSUMHASH")
    private String cHECKSUMHASH;

    @SerializedName("CUST_ID")
    private String cUSTID;

    @SerializedName("CALLBACK_URL")
    private String callBackUrl;

    @SerializedName("EMAIL")
    private String EMAIL;

    @SerializedName("INDUSTRY_TYPE_ID")
    private String iNDUSTRYTYPEID;

    @SerializedName("MID")
    private String mID;

    /**
     * The field is named MOBILE but is filled from the MOBILE_NO key.
     */
    @SerializedName("MOBILE_NO")
    private String MOBILE;

    @SerializedName("ORDER_ID")
    private String oRDERID;

    /**
     * The amount stays as text exactly as sent, with no parsing or number format applied here, so
     * a caller that calculates with it must parse it first.
     */
    @SerializedName("TXN_AMOUNT")
    private String tXNAMOUNT;

    @SerializedName("WEBSITE")
    private String wEBSITE;

    public String getCHANNELID() {
        return cHANNELID;
    }

    public String getCHECKSUMHASH() {
        return cHECKSUMHASH;
    }

    public String getCUSTID() {
        return cUSTID;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getINDUSTRYTYPEID() {
        return iNDUSTRYTYPEID;
    }

    public String getMID() {
        return mID;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public String getORDERID() {
        return oRDERID;
    }

    public String getTXNAMOUNT() {
        return tXNAMOUNT;
    }

    public String getWEBSITE() {
        return wEBSITE;
    }

    public void setCHANNELID(String cHANNELID) {
        this.cHANNELID = cHANNELID;
    }

    public void setCHECKSUMHASH(String cHECKSUMHASH) {
        this.cHECKSUMHASH = cHECKSUMHASH;
    }

    public void setCUSTID(String cUSTID) {
        this.cUSTID = cUSTID;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setINDUSTRYTYPEID(String iNDUSTRYTYPEID) {
        this.iNDUSTRYTYPEID = iNDUSTRYTYPEID;
    }

    public void setMID(String mID) {
        this.mID = mID;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public void setORDERID(String oRDERID) {
        this.oRDERID = oRDERID;
    }

    public void setTXNAMOUNT(String tXNAMOUNT) {
        this.tXNAMOUNT = tXNAMOUNT;
    }

    public void setWEBSITE(String wEBSITE) {
        this.wEBSITE = wEBSITE;
    }
}
