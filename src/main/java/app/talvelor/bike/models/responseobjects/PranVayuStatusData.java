/*
 * Holds a status record of twelve values (two ids, an order id and status, display texts, a link
 * flag and a web link) so it can be passed between Android components through a Parcel. Values
 * come in through the all-argument constructor and change through the setters. writeToParcel
 * flattens them in a fixed sequence, and Creator.createFromParcel reads them back in that same
 * sequence straight into the constructor. The constructor's parameter order, the write calls and
 * the read calls must all list the fields in the same order, or values land in the wrong fields
 * after a round trip.
 */
package app.talvelor.bike.models.responseobjects;

import android.os.Parcel;
import android.os.Parcelable;

public final class PranVayuStatusData implements Parcelable {

    public static final int $stable = 8;

    private int asset_request_id;
    private int order_status_id;
    private String oc_qr_code;
    private String order_id;
    private String order_status;
    private String title;
    private String sub_title;
    private String text_below_qrcode;
    /**
     * Kept as a plain int rather than a boolean, and carried through the parcel with
     * writeInt/readInt in the ninth slot.
     */
    private int link_enable;
    private String text_below_link;
    private String text_above_cta;
    private String webpage_link;

    /**
     * Takes every field by position, and createFromParcel relies on this parameter order. Swapping
     * two String parameters here would still compile but would silently swap those two values
     * after a round trip.
     */
    public PranVayuStatusData(int asset_request_id, int order_status_id, String oc_qr_code, String order_id,
                              String order_status, String title, String sub_title, String text_below_qrcode,
                              int link_enable, String text_below_link, String text_above_cta, String webpage_link) {
        this.asset_request_id = asset_request_id;
        this.order_status_id = order_status_id;
        this.oc_qr_code = oc_qr_code;
        this.order_id = order_id;
        this.order_status = order_status;
        this.title = title;
        this.sub_title = sub_title;
        this.text_below_qrcode = text_below_qrcode;
        this.link_enable = link_enable;
        this.text_below_link = text_below_link;
        this.text_above_cta = text_above_cta;
        this.webpage_link = webpage_link;
    }

    public final int getAsset_request_id() {
        return this.asset_request_id;
    }

    public final void setAsset_request_id(int asset_request_id) {
        this.asset_request_id = asset_request_id;
    }

    public final int getOrder_status_id() {
        return this.order_status_id;
    }

    public final void setOrder_status_id(int order_status_id) {
        this.order_status_id = order_status_id;
    }

    public final String getOc_qr_code() {
        return this.oc_qr_code;
    }

    public final void setOc_qr_code(String oc_qr_code) {
        this.oc_qr_code = oc_qr_code;
    }

    public final String getOrder_id() {
        return this.order_id;
    }

    public final void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public final String getOrder_status() {
        return this.order_status;
    }

    public final void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSub_title() {
        return this.sub_title;
    }

    public final void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public final String getText_below_qrcode() {
        return this.text_below_qrcode;
    }

    public final void setText_below_qrcode(String text_below_qrcode) {
        this.text_below_qrcode = text_below_qrcode;
    }

    public final int getLink_enable() {
        return this.link_enable;
    }

    public final void setLink_enable(int link_enable) {
        this.link_enable = link_enable;
    }

    public final String getText_below_link() {
        return this.text_below_link;
    }

    public final void setText_below_link(String text_below_link) {
        this.text_below_link = text_below_link;
    }

    public final String getText_above_cta() {
        return this.text_above_cta;
    }

    public final void setText_above_cta(String text_above_cta) {
        this.text_above_cta = text_above_cta;
    }

    public final String getWebpage_link() {
        return this.webpage_link;
    }

    public final void setWebpage_link(String webpage_link) {
        this.webpage_link = webpage_link;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three ints and nine Strings. The ints sit in slots one, two and nine:
        // asset_request_id and order_status_id come first, then six Strings, then link_enable,
        // then three more Strings. Parcel.writeString accepts null and readString returns null for
        // it, so null text fields survive the trip.
        dest.writeInt(this.asset_request_id);
        dest.writeInt(this.order_status_id);
        dest.writeString(this.oc_qr_code);
        dest.writeString(this.order_id);
        dest.writeString(this.order_status);
        dest.writeString(this.title);
        dest.writeString(this.sub_title);
        dest.writeString(this.text_below_qrcode);
        dest.writeInt(this.link_enable);
        dest.writeString(this.text_below_link);
        dest.writeString(this.text_above_cta);
        dest.writeString(this.webpage_link);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Named creator class; the CREATOR field below holds one instance of it, and Android looks up
     * that field by name when rebuilding the object from a Parcel.
     */
    public static final class Creator implements Parcelable.Creator<PranVayuStatusData>{

        @Override
        public final PranVayuStatusData createFromParcel(Parcel source) {
            // Java evaluates the arguments left to right, so each read takes the next value that
            // writeToParcel wrote. The int/String sequence here must match that method exactly.
            return new PranVayuStatusData(
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            );
        }

        @Override
        public final PranVayuStatusData[] newArray(int size) {
            // Only allocates an array of the requested size, filled with nulls.
            return new PranVayuStatusData[size];
        }
    }

    /**
     * Must be public, static and named CREATOR for Parcel to find it.
     */
    public static final Parcelable.Creator<PranVayuStatusData> CREATOR = new Creator();

}
