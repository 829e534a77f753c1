/*
 * Holds a title, subtitle, bike name and icon URL read from JSON through Gson, plus an is_selected
 * flag that has no @SerializedName annotation.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

public final class UserWithBikeModel {
    /**
     * Being static, this constant is skipped by Gson and is not part of the JSON shape.
     */
    public static final int $stable = 8;
    @SerializedName("title")
    private String title;

    @SerializedName("sub_title")
    private String subTitle;

    @SerializedName("bike_name")
    private String bikeName;

    @SerializedName("icon_url")
    private String icon_url;

    public final String getBikeName() {
        return this.bikeName;
    }

    public final String getIcon_url() {
        return this.icon_url;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean is_selected() {
        return this.is_selected;
    }

    public final void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    public final void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void set_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    private boolean is_selected;
}
