/*
 * Lists the lock families a LockManager can hold, with UNKNOWN as the fallback. getEntries returns
 * them in declaration order.
 */
package app.talvelor.bike.yuluSyncBle.lockmanagement;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LockType {
    OMNI_LOCK,
    JIMI_LOCK,
    FENG_LOCK,
    YULU_CONNECT_1X,
    YULU_CONNECT_2X_ABOVE,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LockType> getEntries() {
        return $ENTRIES;
    }
}
