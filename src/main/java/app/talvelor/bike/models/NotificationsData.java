/*
 * Holds one notification entry as Gson reads it: creation time, icon and view URLs, landing page,
 * title, subtitle, an int id and a viewed flag, each under the key given by @SerializedName.
 * NotificationResponse holds a list of these.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class NotificationsData {
    /**
     * Kept as a raw String; no date parsing happens here.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("iconUrl")
    private String iconUrl;
    /**
     * Primitive int, so a missing id reads as 0 rather than null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("landingPage")
    private String landingPage;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;
    @SerializedName("viewUrl")
    private String viewUrl;
    /**
     * Primitive boolean returned by isViewed; an entry whose JSON lacks viewed counts as false.
     */
    @SerializedName("viewed")
    private boolean viewed;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }
}
