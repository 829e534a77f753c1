/*
 * Lists the states of a single KYC document, each with a fixed integer code from 1 to 4 that
 * getValue returns.
 */
package app.talvelor.bike.ui.kyc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DocumentStatus {
    UPLOADED(1),
    APPROVED(2),
    REUPLOAD(3),
    REJECTED(4);

    /**
     * Built once from values() when the class loads, so getEntries returns this same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private final int value;

    DocumentStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static EnumEntries<DocumentStatus> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {}
    }
}
