/*
 * Holds the texts, code, links and counters for a referral screen, mapped from JSON by Gson.
 * Several keys keep the spelling referal, and getReferal_view_discription keeps discription, and
 * these must stay as written to match the incoming keys. Most fields have a getter and a setter.
 * Five fields have only a getter, so only deserialization can fill them. Any key that is absent
 * leaves its field null.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class ReferralCodeResponse {

    /**
     * The JSON key is spelled referalCode, and Gson matches it only exactly.
     */
    @SerializedName("referalCode")
    private String referalCode;

    @SerializedName("shareText")
    private String shareText;
    
    /**
     * shareTextPrefix, shareTextLtrPrefix and shareTextSuffix have getters but no setters, so only
     * Gson deserialization fills them.
     */
    @SerializedName("shareTextPrefix")
    private String shareTextPrefix;

    @SerializedName("shareTextLtrPrefix")
    private String shareTextLtrPrefix;

    @SerializedName("shareTextSuffix")
    private String shareTextSuffix;
    
    @SerializedName("referalUrl")
    private String referalUrl;
    
    @SerializedName("subject_text")
    private String subjectText;
    
    @SerializedName("refer_title")
    private String referTitle;

    @SerializedName("tnc_url")
    private String tncUrl;

    /**
     * text1 to text5 are five separate strings with matching getters and setters. Nothing here
     * joins or orders them.
     */
    @SerializedName("text1")
    private String text1;

    @SerializedName("text2")
    private String text2;

    @SerializedName("text3")
    private String text3;

    @SerializedName("text4")
    private String text4;
    
    @SerializedName("text5")
    private String text5;
    /**
     * A boxed Integer, so a missing status key leaves null and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    /**
     * A boxed Integer read from total_ecash. It is null when the key is absent.
     */
    @SerializedName("total_ecash")
    private Integer totalEcash;

    /**
     * These two view fields also have getters only, and their field names keep the JSON key
     * spelling.
     */
    @SerializedName("referal_view_discription")
    private String referal_view_discription;

    @SerializedName("referal_view_title")
    private String referal_view_title;

    public String getReferTitle() {
        return referTitle;
    }

    public String getReferalCode() {
        return referalCode;
    }

    public String getReferalUrl() {
        return referalUrl;
    }

    public String getReferal_view_discription() {
        return referal_view_discription;
    }

    public String getReferal_view_title() {
        return referal_view_title;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareTextLtrPrefix() {
        return shareTextLtrPrefix;
    }

    public String getShareTextPrefix() {
        return shareTextPrefix;
    }

    public String getShareTextSuffix() {
        return shareTextSuffix;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSubjectText() {
        return subjectText;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }

    public String getText5() {
        return text5;
    }

    public String getTncUrl() {
        return tncUrl;
    }

    public Integer getTotalEcash() {
        return totalEcash;
    }

    public void setReferTitle(String referTitle) {
        this.referTitle = referTitle;
    }

    public void setReferalCode(String referalCode) {
        this.referalCode = referalCode;
    }

    public void setReferalUrl(String referalUrl) {
        this.referalUrl = referalUrl;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubjectText(String subjectText) {
        this.subjectText = subjectText;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public void setTncUrl(String tncUrl) {
        this.tncUrl = tncUrl;
    }

    public void setTotalEcash(Integer totalEcash) {
        this.totalEcash = totalEcash;
    }
}
