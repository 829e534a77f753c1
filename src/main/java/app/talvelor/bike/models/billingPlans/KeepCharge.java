/*
 * Carries a numeric keep charge together with a text value that is read under the key
 * keepNotFollowed.
 */
package app.talvelor.bike.models.billingPlans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeepCharge implements Serializable {

    private double keepCharge;

    @SerializedName("keepNotFollowed")
    private String keepNotFollowed;

    public double getKeepCharge() {
        return keepCharge;
    }

    public String getKeepNotFollowed() {
        return keepNotFollowed;
    }

    public void setKeepCharge(double keepCharge) {
        this.keepCharge = keepCharge;
    }

    public void setKeepNotFollowed(String keepNotFollowed) {
        this.keepNotFollowed = keepNotFollowed;
    }
}
