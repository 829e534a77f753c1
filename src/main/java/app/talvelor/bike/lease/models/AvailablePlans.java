/*
 * Holds one plan as read from JSON, with Gson filling each field from the snake_case key named in
 * its SerializedName annotation and callers reading it back through plain getters and setters;
 * being Serializable lets a whole instance be put into an Intent extra or Bundle.
 */
package app.talvelor.bike.lease.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvailablePlans implements Serializable {
    @SerializedName("plan_id")
    private long planID;
    /**
     * Prices are kept as strings exactly as received, so no number parsing, currency handling or
     * rounding happens here.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("slashthrough_price")
    private String slashPrice;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;

    public long getPlanID() {
        return planID;
    }

    public String getPrice() {
        return price;
    }

    public String getSlashPrice() {
        return slashPrice;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setPlanID(long plainID) {
        this.planID = plainID;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSlashPrice(String slashPrice) {
        this.slashPrice = slashPrice;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
