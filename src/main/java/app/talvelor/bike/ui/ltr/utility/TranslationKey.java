/*
 * A fixed set of 34 constants, used as translation keys by name. The same constants are also
 * exposed as a Kotlin EnumEntries list through getEntries.
 */
package app.talvelor.bike.ui.ltr.utility;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TranslationKey {
    /**
     * Ordinals follow declaration order, so inserting a constant shifts the ordinal of every
     * constant after it.
     */
    CLOSE_SEAT_TITLE,
    CLOSE_SEAT_MESSAGE,
    COLLECT_SCAN_CHARGED_BATTERY_TITLE,
    COLLECT_SCAN_CHARGED_BATTERY_MESSAGE,
    QR_SCAN_SUCCESS_TITLE,
    OPEN_SEAT_MESSAGE,
    IMPORTANT_TITLE,
    ENSURE_SEAT_CLOSED_MESSAGE,
    REMOVE_DISCHARGED_BATTERY_TITLE,
    REMOVE_DISCHARGED_BATTERY_MESSAGE,
    CONNECTING_TO_BIKE_TITLE,
    STAND_NEAR_BIKE_MESSAGE,
    SWAP_FAILED_TITLE,
    SWAP_FAILED_MESSAGE,
    VERIFICATION_FAILED_TITLE,
    BRING_BIKE_NEAR_YMAX_STATION_MESSAGE,
    LOCK_BIKE_TO_PROCEED_MESSAGE,
    PRESS_BRAKE_MESSAGE,
    PLEASE_WAIT_TITLE,
    CHECKING_DEVICE_STATUS_MESSAGE,
    SCAN_DISCHARGED_BATTERY_TITLE,
    SCAN_DISCHARGED_BATTERY_MESSAGE,
    SMART_BATTERY_SWAP_TITLE,
    CLOSE_TITLE,
    COMPLETE_SWAP_TITLE,
    FIX_ERROR_TITLE,
    SCAN_CHARGED_BATTERY_TITLE,
    OPEN_SEAT_TITLE,
    SEAT_OPEN_TITLE,
    SEAT_OPEN_BATTERY_REMOVED_TITLE,
    PROCEED_BUTTON_TEXT,
    MESSAGE_FOR_USERS_SWAP_V2,
    SMART_BATTERY_SWAP_TITLE_V2,
    RETRY_BUTTON_TEXT;

    /**
     * Returns the one list built during class initialization, not a fresh copy per call. Its order
     * matches the ordinals.
     */
    public static EnumEntries<TranslationKey> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values(). EnumEntries is a read-only list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
