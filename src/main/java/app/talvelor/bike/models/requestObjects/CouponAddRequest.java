/*
 * Request body for adding a coupon by code, with a coupon service type id and a showToast flag
 * that starts true and has no @SerializedName. couponServiceTypeId starts null here, unlike its
 * default of 1 in CheckActivePromoRequest. Parcelling passes one marker int: writeToParcel writes
 * 1, and createFromParcel reads it and returns a new instance with default fields.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CouponAddRequest extends BaseRequest {
    public static final int $stable = 8;
    public static final Parcelable.Creator<CouponAddRequest> CREATOR = new CouponAddRequest.Creator();

    @SerializedName("coupon_service_type_id")
    private Integer couponServiceTypeId;

    @SerializedName("coupon_code")
    private String coupon_code;

    private boolean showToast = true;

    public CouponAddRequest() {
        super();
    }

    public final Integer getCouponServiceTypeId() {
        return this.couponServiceTypeId;
    }

    public final String getCoupon_code() {
        return this.coupon_code;
    }

    public final boolean getShowToast() {
        return this.showToast;
    }

    public final void setCouponServiceTypeId(Integer couponServiceTypeId) {
        this.couponServiceTypeId = couponServiceTypeId;
    }

    public final void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public final void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<CouponAddRequest> {
        @Override
        public final CouponAddRequest createFromParcel(Parcel in) {
            // This read must match the single writeInt in writeToParcel. Putting a field into the
            // parcel means changing both methods.
            in.readInt();
            return new CouponAddRequest();
        }

        @Override
        public final CouponAddRequest[] newArray(int size) {
            return new CouponAddRequest[size];
        }
    }
}
