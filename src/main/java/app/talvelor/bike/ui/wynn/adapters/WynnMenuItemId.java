/*
 * Lists the menu entries of the Wynn screens as enum constants; getEntries returns them in
 * declaration order through Kotlin's EnumEntries, built once from values().
 */
package app.talvelor.bike.ui.wynn.adapters;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WynnMenuItemId {
    ExtendBaas,
    RideHistory,
    YourOrders,
    Transactions,

    LocateVehicle,
    KeyAccess,
    About,
    Charger,
    BuyMore,

    ClearDue,
    AutoPay,
    SeatLockHelper;

    public static EnumEntries<WynnMenuItemId> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
