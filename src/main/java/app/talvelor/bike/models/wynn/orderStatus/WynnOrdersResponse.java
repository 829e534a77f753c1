/*
 * Wraps the list of sale orders from an orders response; the constructor stores the list and the
 * getter returns that same reference.
 */
package app.talvelor.bike.models.wynn.orderStatus;

import java.util.List;

public final class WynnOrdersResponse {
    public static final int $stable = 8;

    private final List<SaleOrder> order_list;

    public WynnOrdersResponse(List<SaleOrder> order_list) {
        this.order_list = order_list;
    }

    public final List<SaleOrder> getOrder_list() {
        return order_list;
    }
}
