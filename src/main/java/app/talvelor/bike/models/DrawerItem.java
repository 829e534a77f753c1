/*
 * Describes one drawer entry by code, title and icon, with flags for a new tag and for visibility.
 */
package app.talvelor.bike.models;

public class DrawerItem {

    private String itemCode;
    /**
     * Title and icon are final, so only the code and the two flags can change after construction.
     */
    private final String itemTitle;
    private final int itemIcon;
    /**
     * The constructor does not set this, so it stays false until setShouldShow is called.
     */
    private boolean shouldShow;
    private boolean isNewTag;

    public DrawerItem(String itemCode, String itemTitle, int itemIcon, boolean isNewTag) {
        this.itemCode = itemCode;
        this.itemTitle = itemTitle;
        this.itemIcon = itemIcon;
        this.isNewTag = isNewTag;
    }

    public String getItemCode() {
        return itemCode;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public boolean isNewTag() {
        return isNewTag;
    }

    public boolean isShouldShow() {
        return shouldShow;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setNewTag(boolean newTag) {
        isNewTag = newTag;
    }

    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }
}
