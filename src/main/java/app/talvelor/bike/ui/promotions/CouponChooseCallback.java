package app.talvelor.bike.ui.promotions;

/**
 * Marker interface with no methods.
 */
public interface CouponChooseCallback {
}
