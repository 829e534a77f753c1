package app.talvelor.bike.ui.promotions;

import app.talvelor.bike.models.onRideCouponModel.Offer;

/**
 * Told when a coupon of the on-ride coupon list is applied or removed (OnRideCouponAdapter's
 * apply and delete buttons).
 */
public interface CouponChooseCallback {
    void applyCoupon(Offer offer);

    void removeCoupon(Offer offer);
}
