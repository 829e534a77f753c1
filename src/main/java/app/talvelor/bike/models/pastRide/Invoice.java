/*
 * Holds one line of a ride invoice as Gson parses it from JSON. A line carries display text,
 * colour strings, action links and an optional list of child lines of the same type. Gson fills
 * each field from the key in its @SerializedName annotation, and plain getters read it back; the
 * setters only overwrite a field and run no checks. Because sdTransactions holds more Invoice
 * objects, lines can nest to any depth. Java serialization of a line carries its whole subtree,
 * since every field is a String or an ArrayList.
 */
package app.talvelor.bike.models.pastRide;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Invoice implements Serializable {
    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private String value;

    /**
     * Starts as an empty string, so when the JSON has no type key and Gson builds the object
     * through the implicit no-arg constructor, getType returns "" instead of null. An explicit
     * null in the JSON still replaces it.
     */
    @SerializedName("type")
    private String type = "";

    /**
     * Nested lines of this same type. It stays null, not empty, when the key is missing, so
     * callers must check for null before iterating.
     */
    @SerializedName("sd_transactions")
    private ArrayList<Invoice> sdTransactions = null;

    @SerializedName("payout_link")
    private String payout_link;

    @SerializedName("cta_action")
    private String cta_action;

    @SerializedName("icon_image")
    private String icon_image;

    @SerializedName("cta_url")
    private String cta_url;

    @SerializedName("ref_id")
    private String ref_id;

    /**
     * This colour field and the others below are kept as raw strings; nothing in this class parses
     * or validates them.
     */
    @SerializedName("titleColor")
    private String titleColor;

    @SerializedName("valueColor")
    private String valueColor;

    @SerializedName("colour")
    private String colour;

    @SerializedName("journeyid")
    private String journeyId;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("subTitleColor")
    private String subTitleColor;

    @SerializedName("subTitleValue")
    private String subTitleValue;

    @SerializedName("lineColor")
    private String lineColor;

    @SerializedName("subTitleValueColor")
    private String subTitleValueColor;

    /**
     * index and index_type have getters but no setters, so only deserialization fills them.
     */
    @SerializedName("index")
    private String index;
    @SerializedName("index_type")
    private String index_type;

    @SerializedName("info_details")
    private String infoDetails;

    public String getColour() {
        return colour;
    }

    public String getCta_action() {
        return cta_action;
    }

    public String getCta_url() {
        return cta_url;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public String getIndex() {
        return index;
    }

    public String getIndex_type() {
        return index_type;
    }

    public String getInfoDetails() {
        return infoDetails;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getLineColor() {
        return lineColor;
    }

    public String getPayout_link() {
        return payout_link;
    }

    public String getRef_id() {
        return ref_id;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list show up in this object.
     */
    public ArrayList<Invoice> getSdTransactions() {
        return sdTransactions;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public String getSubTitleValue() {
        return subTitleValue;
    }

    public String getSubTitleValueColor() {
        return subTitleValueColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getValueColor() {
        return valueColor;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setCta_action(String cta_action) {
        this.cta_action = cta_action;
    }

    public void setCta_url(String cta_url) {
        this.cta_url = cta_url;
    }

    public void setIcon_image(String icon_image) {
        this.icon_image = icon_image;
    }

    public void setInfoDetails(String infoDetails) {
        this.infoDetails = infoDetails;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public void setPayout_link(String payout_link) {
        this.payout_link = payout_link;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public void setSdTransactions(ArrayList<Invoice> sdTransactions) {
        this.sdTransactions = sdTransactions;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubTitleColor(String subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public void setSubTitleValue(String subTitleValue) {
        this.subTitleValue = subTitleValue;
    }

    public void setSubTitleValueColor(String subTitleValueColor) {
        this.subTitleValueColor = subTitleValueColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }
}
