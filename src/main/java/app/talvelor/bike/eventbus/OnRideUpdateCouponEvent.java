package app.talvelor.bike.eventbus;

import app.talvelor.bike.models.AppliedCouponDetailsModel;

/**
 * Event wrapping one AppliedCouponDetailsModel, which is null until a sender assigns it.
 */
public final class OnRideUpdateCouponEvent {
    public AppliedCouponDetailsModel appliedCoupon;
}
