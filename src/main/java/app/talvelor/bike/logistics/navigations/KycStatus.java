/*
 * Defines three KYC states, each paired with a string value; getEntries returns the cached
 * constants in declaration order.
 */
package app.talvelor.bike.logistics.navigations;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KycStatus {
    Completed("completed"),
    /**
     * The constant name differs from its value "incomplete", so matching a string against name()
     * will not find it.
     */
    InCompleted("incomplete"),
    UnderReview("underReview");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    KycStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries<KycStatus> getEntries() {
        return $ENTRIES;
    }
}
