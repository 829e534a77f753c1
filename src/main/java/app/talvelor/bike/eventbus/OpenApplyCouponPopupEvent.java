package app.talvelor.bike.eventbus;

/**
 * Event holding the coupon popup's previous and selected indexes, which both start at 0.
 */
public final class OpenApplyCouponPopupEvent {
    public Integer previousIndex;
    public Integer selectedIndex;

    public OpenApplyCouponPopupEvent() {
        super();
        this.previousIndex = 0;
        this.selectedIndex = 0;
    }

}
