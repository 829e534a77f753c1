/*
 * Three main button states; getEntries returns the cached list of constants in declaration order:
 * UNLOCK, LOCK, DISABLED.
 */
package app.talvelor.bike.ui.wynn;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WynnMainButtonState {
    UNLOCK,
    LOCK,
    DISABLED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WynnMainButtonState> getEntries() {
        return $ENTRIES;
    }
}
