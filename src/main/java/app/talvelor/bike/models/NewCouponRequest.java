/*
 * Carries a coupon request: bike name, coupon code, a latitude and longitude pair, and page,
 * service-type and service-type-request ids. Gson serializes these under the snake_case keys in
 * @SerializedName, alongside whatever fields BaseRequest supplies. The showToast flag has no
 * @SerializedName and starts true. As a Parcelable, it writes only the int 1, and its Creator
 * reads that int back and returns a freshly built request, so values set through these setters
 * return as defaults after a parcel round trip.
 */
package app.talvelor.bike.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.requestObjects.BaseRequest;

import com.google.gson.annotations.SerializedName;

public final class NewCouponRequest extends BaseRequest {
    public static final int $stable = 8;
    public static final Parcelable.Creator<NewCouponRequest> CREATOR = new Creator();

    @SerializedName("bike_name")
    private String bikeName;

    @SerializedName("coupon_code")
    private String couponCode;

    /**
     * Primitive doubles, so a request whose coordinates were never set sends 0.0 for both.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * By default, Gson leaves boxed Integers that are still null out of the serialized JSON.
     */
    @SerializedName("page_id")
    private Integer pageId;

    @SerializedName("service_type_id")
    private Integer serviceTypeId;

    @SerializedName("service_type_request_id")
    private Integer serviceTypeRequestId;

    public final boolean getShowToast() {
        return showToast;
    }

    public final void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * Starts true for every new request, including one built by Creator.
     */
    private boolean showToast = true;

    // All base request fields left at their defaults
    public NewCouponRequest() {
        // Every base field takes BaseRequest's default (mask 65535 of the compiled form: all 16 defaulted).
        super();
    }

    public final String getBikeName() {
        return this.bikeName;
    }

    public final String getCouponCode() {
        return this.couponCode;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final Integer getPageId() {
        return this.pageId;
    }

    public final Integer getServiceTypeId() {
        return this.serviceTypeId;
    }

    public final Integer getServiceTypeRequestId() {
        return this.serviceTypeRequestId;
    }

    public final void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    public final void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public final void setServiceTypeId(Integer serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public final void setServiceTypeRequestId(Integer serviceTypeRequestId) {
        this.serviceTypeRequestId = serviceTypeRequestId;
    }

    /**
     * Writes a single int, 1, which createFromParcel reads and discards.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<NewCouponRequest> {
        @Override
        public final NewCouponRequest createFromParcel(Parcel parcel) {
            // Reads the int that writeToParcel wrote, moving the parcel's read position past this
            // object, then builds a request with default values.
            parcel.readInt();
            return new NewCouponRequest();
        }

        @Override
        public final NewCouponRequest[] newArray(int size) {
            return new NewCouponRequest[size];
        }
    }
}
