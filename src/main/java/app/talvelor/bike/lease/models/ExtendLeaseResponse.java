/*
 * Wraps a single RequestOrderDetailsResponse in an immutable holder: the final field is set once
 * by the constructor and only read through its getter afterwards.
 */
package app.talvelor.bike.lease.models;

import app.talvelor.bike.models.responseobjects.RequestOrderDetailsResponse;

public final class ExtendLeaseResponse {
    public static final int $stable = 8;
    private final RequestOrderDetailsResponse order_details;

    public ExtendLeaseResponse(RequestOrderDetailsResponse order_details) {
        this.order_details = order_details;
    }

    public final RequestOrderDetailsResponse getOrder_details() {
        return order_details;
    }
}
