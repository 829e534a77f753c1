/*
 * Holds a flat set of display strings (titles, subtitles, values and their colours),
 * call-to-action and payout URLs, identifiers, and a boxed show flag for a status tag. Each field
 * is read and written through its own getter and setter, with no validation. It implements
 * Parcelable, but the parcel round trip carries only a marker int, so the creator returns a fresh
 * instance with default field values rather than a copy of the sender's data.
 */
package app.talvelor.bike.models.sdModels;

import android.os.Parcel;
import android.os.Parcelable;

public final class SDRefundNudge implements Parcelable {

    public static final int $stable = 8;
    private String bg_colour;
    private String colour;
    private String cta_action;
    private String cta_url;
    private String icon_image;
    private String payment_id;
    private String payout_url;
    private String ref_id;
    private String sdStatusTagBGColor;
    private String sdStatusTagText;
    private String subTitle;
    private String subTitle2Color;
    private String subTitleColor;
    private String subTitleValue;
    private String subTitleValueColor;
    private String subtitle2;
    private String title;
    private String titleColor;
    private String txn_id;
    private String value;
    private String valueColor;
    /**
     * Starts as false, but as a boxed Boolean it can be set to null through setSdStatusTagShow. In
     * that case getSdStatusTagShow returns null, and a caller that unboxes it directly would throw
     * NullPointerException.
     */
    private Boolean sdStatusTagShow = false;

    /**
     * Rebuilds an instance on the receiving side of a parcel. Because writeToParcel puts no field
     * data in, the result has every string null and sdStatusTagShow false, whatever the sender
     * held.
     */
    public static final Creator<SDRefundNudge> CREATOR = new Creator<SDRefundNudge>() {
        @Override
        public SDRefundNudge createFromParcel(Parcel parcel) {
            // Reads and discards the single int written by writeToParcel, so the parcel's position
            // moves past this object; leaving it unread would shift any data that follows in the
            // same parcel.
            parcel.readInt();
            return new SDRefundNudge();
        }

        @Override
        public SDRefundNudge[] newArray(int size) {
            // Slots start null and are filled by the Parcel framework when it reads a typed array.
            return new SDRefundNudge[size];
        }
    };

    /**
     * Leaves every string null and the show flag false; createFromParcel relies on this
     * constructor for its result.
     */
    public SDRefundNudge() {
    }

    public final String getBg_colour() {
        return this.bg_colour;
    }

    public final String getColour() {
        return this.colour;
    }

    public final String getCta_action() {
        return this.cta_action;
    }

    public final String getCta_url() {
        return this.cta_url;
    }

    public final String getIcon_image() {
        return this.icon_image;
    }

    public final String getPayment_id() {
        return this.payment_id;
    }

    public final String getPayout_url() {
        return this.payout_url;
    }

    public final String getRef_id() {
        return this.ref_id;
    }

    public final String getSdStatusTagBGColor() {
        return this.sdStatusTagBGColor;
    }

    public final Boolean getSdStatusTagShow() {
        return this.sdStatusTagShow;
    }

    public final String getSdStatusTagText() {
        return this.sdStatusTagText;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getSubTitle2Color() {
        return this.subTitle2Color;
    }

    public final String getSubTitleColor() {
        return this.subTitleColor;
    }

    public final String getSubTitleValue() {
        return this.subTitleValue;
    }

    public final String getSubTitleValueColor() {
        return this.subTitleValueColor;
    }

    public final String getSubtitle2() {
        return this.subtitle2;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleColor() {
        return this.titleColor;
    }

    public final String getTxn_id() {
        return this.txn_id;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getValueColor() {
        return this.valueColor;
    }

    /**
     * Like every setter here, it stores the reference exactly as given, so null and empty strings
     * are accepted.
     */
    public final void setBg_colour(String bg_colour) {
        this.bg_colour = bg_colour;
    }

    public final void setColour(String colour) {
        this.colour = colour;
    }

    public final void setCta_action(String cta_action) {
        this.cta_action = cta_action;
    }

    public final void setCta_url(String cta_url) {
        this.cta_url = cta_url;
    }

    public final void setIcon_image(String icon_image) {
        this.icon_image = icon_image;
    }

    public final void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public final void setPayout_url(String payout_url) {
        this.payout_url = payout_url;
    }

    public final void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public final void setSdStatusTagBGColor(String sdStatusTagBGColor) {
        this.sdStatusTagBGColor = sdStatusTagBGColor;
    }

    public final void setSdStatusTagShow(Boolean sdStatusTagShow) {
        this.sdStatusTagShow = sdStatusTagShow;
    }

    public final void setSdStatusTagText(String sdStatusTagText) {
        this.sdStatusTagText = sdStatusTagText;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setSubTitle2Color(String subTitle2Color) {
        this.subTitle2Color = subTitle2Color;
    }

    public final void setSubTitleColor(String subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public final void setSubTitleValue(String subTitleValue) {
        this.subTitleValue = subTitleValue;
    }

    public final void setSubTitleValueColor(String subTitleValueColor) {
        this.subTitleValueColor = subTitleValueColor;
    }

    public final void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public final void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the marker 1 goes in and none of the fields are written, which is why
        // createFromParcel reads exactly one int and returns defaults. Any field added here must
        // be read back in the same order there.
        dest.writeInt(1);
    }
}
