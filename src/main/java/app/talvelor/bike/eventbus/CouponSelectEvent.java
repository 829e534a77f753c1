package app.talvelor.bike.eventbus;

/**
 * Mutable coupon-choice event whose position and selectedIndex start at 0, while the code and
 * description start as null.
 */
public final class CouponSelectEvent {
    public String couponCode;
    public String couponDescription;
    public Integer position;
    public Integer selectedIndex;

    public CouponSelectEvent() {
        super();
        this.position = 0;
        this.selectedIndex = 0;
    }

}
