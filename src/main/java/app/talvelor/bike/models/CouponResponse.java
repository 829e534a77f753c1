/*
 * Holds a status, a message and a Coupon parsed from the JSON keys status, message and data.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponResponse implements Serializable {
    @SerializedName("data")
    private Coupon coupon;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public Coupon getCoupon() {
        return coupon;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Java serialization of this object succeeds only if the Coupon held here is itself
     * Serializable or null.
     */
    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
