package app.talvelor.bike.eventbus;

/**
 * Event carrying only a coupon code, which is null until assigned.
 */
public final class OnCouponRemoveEvent {
    public String couponCode;
}
