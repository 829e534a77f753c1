/*
 * Describes one sale order for display, with text, colours, a subtitle, a type, order identifiers,
 * a status, an action value and its item list. Fields without @SerializedName are filled by Gson
 * from JSON keys spelled exactly like the field names, which is why they keep snake_case.
 */
package app.talvelor.bike.models.wynn.orderStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SaleOrder {
    public static final int $stable = 8;

    /**
     * Read through is_visible() and written through set_visible, which keep the field name rather
     * than bean style.
     */
    private boolean is_visible;
    private String text;
    private String text_colour;
    private String bg_colour;
    private String sub_title;
    private String sub_title_colour;
    private String type;


    /**
     * order_id, order_code, sub_title, sub_title_colour and order_item_list have getters but no
     * setters, so they are filled only by parsing.
     */
    private String order_id;

    private String order_code;
    /**
     * This is the one renamed field: the key order_status maps to orderStatus.
     */
    @SerializedName("order_status")
    private String orderStatus;

    private String cta_action;

    public final String getBg_colour() {
        return bg_colour;
    }

    public final String getCta_action() {
        return cta_action;
    }

    public final String getOrderStatus() {
        return orderStatus;
    }

    public final String getOrder_code() {
        return order_code;
    }

    public final String getOrder_id() {
        return order_id;
    }


    private List<SaleOrderItem> order_item_list;

    /**
     * Returns the held list itself, so any change a caller makes shows up in this order.
     */
    public final List<SaleOrderItem> getOrder_item_list() {
        return order_item_list;
    }

    public final String getSub_title() {
        return sub_title;
    }

    public final String getSub_title_colour() {
        return sub_title_colour;
    }

    public final String getText() {
        return text;
    }

    public final String getText_colour() {
        return text_colour;
    }

    public final String getType() {
        return type;
    }

    public final void setBg_colour(String bg_colour) {
        this.bg_colour = bg_colour;
    }

    public final void setCta_action(String cta_action) {
        this.cta_action = cta_action;
    }

    public final void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setText_colour(String text_colour) {
        this.text_colour = text_colour;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void set_visible(boolean is_visible) {
        this.is_visible = is_visible;
    }

    public final boolean is_visible() {
        return is_visible;
    }
}
