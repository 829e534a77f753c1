/*
 * Describes one delivery mode option parsed by Gson: display texts, battery count, prices,
 * availability, id and plan id. It only stores values, and the availability flag is reachable
 * through two getters and two setters that share one field.
 */
package app.talvelor.bike.models.responseobjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryModeResponse implements Serializable {

    @SerializedName("mode")
    private String mode;
    @SerializedName("header")
    private String header;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("battery_count")
    private Integer batteryCount;
    /**
     * Prices are Integer wrappers, so price or slashthrough_price may be null when absent; nothing
     * here relates the two values, so code reading them must check each.
     */
    @SerializedName("price")
    private Integer price;
    @SerializedName("slashthrough_price")
    private Integer slashPrice;
    @SerializedName("footer")
    private String footer;
    /**
     * Primitive, so a missing is_available key leaves false; getIsAvailable and isAvailable both
     * return this field, and setAvailable and setIsAvailable both write it.
     */
    @SerializedName("is_available")
    private boolean isAvailable;
    @SerializedName("id")
    private Integer id;
    /**
     * plan_id is a primitive long while id is an Integer: with neither key in the JSON, getPlanID
     * returns 0 but getId returns null.
     */
    @SerializedName("plan_id")
    private long planID;

    public DeliveryModeResponse() {
    }

    public Integer getBatteryCount() {
        return batteryCount;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeader() {
        return header;
    }

    public Integer getId() {
        return id;
    }

    public boolean getIsAvailable() {
        return this.isAvailable;
    }

    public String getMode() {
        return mode;
    }

    public long getPlanID() {
        return planID;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getSlashPrice() {
        return slashPrice;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setBatteryCount(Integer batteryCount) {
        this.batteryCount = batteryCount;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPlanID(long plainID) {
        this.planID = plainID;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setSlashPrice(Integer slashPrice) {
        this.slashPrice = slashPrice;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
