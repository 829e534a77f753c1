/*
 * Lists the states of a KYC document group, each with an integer code from 1 to 5; these codes
 * differ from DocumentStatus, where APPROVED is 2 rather than 4.
 */
package app.talvelor.bike.ui.kyc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GroupStatus {
    INITIATED(1),
    SUBMITTED(2),
    REUPLOAD(3),
    APPROVED(4),
    REJECTED(5);

    /**
     * Built once from values() when the class loads, so getEntries returns this same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private final int value;

    GroupStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static EnumEntries<GroupStatus> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {}
    }
}
