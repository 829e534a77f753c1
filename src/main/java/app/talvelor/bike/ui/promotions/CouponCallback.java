package app.talvelor.bike.ui.promotions;

/**
 * Row actions reported by index into the backing list.
 */
public interface CouponCallback {

    /**
     * Called when the details of an item are requested
     *
     * @param position index clicked
     */
    void onDetailsClick(int position);

    /**
     * Called when a coupon is applied
     *
     * @param position index clicked
     */
    void onCouponApply(int position);
}
