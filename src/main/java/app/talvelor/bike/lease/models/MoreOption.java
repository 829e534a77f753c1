/*
 * Describes one entry of an options list by key, title and an icon given either as an int or as a
 * URL string; it is built in code, has no serialization annotations, and is neither Parcelable nor
 * Serializable.
 */
package app.talvelor.bike.lease.models;

public class MoreOption {
    private String itemOption;

    private String itemTitle;
    private int itemIcon;
    /**
     * Stays false with the first constructor; the second stores whatever Boolean it is given,
     * including null.
     */
    private Boolean showNewTag = false;
    private String iconUrl;

    public MoreOption(String itemOption, String itemTitle, int itemIcon) {
        this.itemOption = itemOption;
        this.itemTitle = itemTitle;
        this.itemIcon = itemIcon;
    }
    public MoreOption(String itemOption, String itemTitle,String icon,Boolean showNewTag) {
        this.itemOption = itemOption;
        this.itemTitle = itemTitle;
        // The URL form sets itemIcon to -1 and keeps the icon in iconUrl, while the int form
        // leaves iconUrl null.
        this.itemIcon = -1;
        this.iconUrl=icon;
        this.showNewTag=showNewTag;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public String getItemOption() {
        return itemOption;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public Boolean getShowNewTag() {
        return showNewTag;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setItemOption(String itemOption) {
        this.itemOption = itemOption;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setShowNewTag(Boolean showNewTag) {
        this.showNewTag = showNewTag;
    }
}
