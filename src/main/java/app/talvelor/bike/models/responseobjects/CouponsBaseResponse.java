/*
 * Wraps a coupon response: the coupon list under the data key, a message and an integer status,
 * read through Gson, with a Parcelable CREATOR that constructs instances through the Parcel
 * constructor.
 */
package app.talvelor.bike.models.responseobjects;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.Coupon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponsBaseResponse implements Parcelable {
    public static final Creator<CouponsBaseResponse> CREATOR = new Creator<CouponsBaseResponse>() {
        @Override
        public CouponsBaseResponse createFromParcel(Parcel in) {
            return new CouponsBaseResponse(in);
        }

        @Override
        public CouponsBaseResponse[] newArray(int size) {
            return new CouponsBaseResponse[size];
        }
    };
    /**
     * Null when the JSON has no data key and empty when it sends an empty array, so callers must
     * handle both cases.
     */
    @SerializedName("data")
    private List<Coupon> couponList;
    @SerializedName("message")
    private String message;
    /**
     * A primitive int, so a missing status key reads as 0 rather than null and cannot be told
     * apart from a real status of 0.
     */
    @SerializedName("status")
    private int status;

    public CouponsBaseResponse(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
