/*
 * Lists twelve constants, order stages from allotment through pickup, drop, OTP check and photo
 * upload to delivery or cancellation, plus HOME, each mapped to a snake_case string value.
 * getEntries returns the cached constants in declaration order.
 */
package app.talvelor.bike.logistics.navigations;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderStatus {
    ALLOTTED("allotted"),
    ACCEPTED("accepted"),
    REACH_PICKUP_LOCATION("reach_pickup_location"),
    PREPARING("preparing"),
    READY_TO_PICK("ready_to_pick"),
    ORDER_PICK("order_pick"),
    REACH_DROP("reach_drop"),
    OTP_VERIFY("otp_verify"),
    UPLOAD_PHOTO("upload_photo"),
    ORDER_DELIVERED("order_delivered"),
    ORDER_CANCELLED("order_cancelled"),
    HOME("home");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    OrderStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries<OrderStatus> getEntries() {
        return $ENTRIES;
    }
}
