/*
 * Request body for checking an active promo for a journey or booking, sent with the user's
 * position and a source string. latitude and longitude come from the LocationHelper singleton when
 * the object is built, and couponServiceTypeId starts at 1, so a new instance already carries a
 * position and a service type. showToast has no @SerializedName and is read through getShowToast.
 * Parcelling passes only a marker int, and the Creator returns a new instance that takes the
 * location again.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.ui.locationService.LocationHelper;

import com.google.gson.annotations.SerializedName;

public final class CheckActivePromoRequest extends BaseRequest {
    public static final int $stable = 8;

    @SerializedName("coupon_service_type_id")
    private Integer couponServiceTypeId = 1;

    @SerializedName("journey_id")
    private String journey_id;

    @SerializedName("booking_id")
    private Integer booking_id;

    /**
     * Field initialisers run after super() on each construction, so the position is a snapshot
     * from that moment. Later movement is not seen unless setLatitude or setLogitude is called.
     * getLatLng() must return a non-null value here, since .latitude is read from it at once.
     */
    @SerializedName("latitude")
    private Double latitude = LocationHelper.getInstance().getLatLng().latitude;

    /**
     * The Java field and its accessors are spelled logitude, but the JSON key is longitude.
     */
    @SerializedName("longitude")
    private Double logitude = LocationHelper.getInstance().getLatLng().longitude;

    @SerializedName("source")
    private String source;

    private boolean showToast = true;
    public static final Parcelable.Creator<CheckActivePromoRequest> CREATOR = new CheckActivePromoRequest.Creator();

    public CheckActivePromoRequest() {
        super();
    }

    public final Integer getBooking_id() {
        return this.booking_id;
    }

    public final Integer getCouponServiceTypeId() {
        return this.couponServiceTypeId;
    }

    public final String getJourney_id() {
        return this.journey_id;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLogitude() {
        return this.logitude;
    }

    public final boolean getShowToast() {
        return this.showToast;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setBooking_id(Integer booking_id) {
        this.booking_id = booking_id;
    }

    public final void setCouponServiceTypeId(Integer couponServiceTypeId) {
        this.couponServiceTypeId = couponServiceTypeId;
    }

    public final void setJourney_id(String journey_id) {
        this.journey_id = journey_id;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLogitude(Double logitude) {
        this.logitude = logitude;
    }

    public final void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<CheckActivePromoRequest> {
        @Override
        public final CheckActivePromoRequest createFromParcel(Parcel in) {
            // Reads the marker int so the parcel stays aligned. The new instance takes a fresh
            // location reading, not the one the written object held.
            in.readInt();
            return new CheckActivePromoRequest();
        }

        @Override
        public final CheckActivePromoRequest[] newArray(int size) {
            return new CheckActivePromoRequest[size];
        }
    }
}
