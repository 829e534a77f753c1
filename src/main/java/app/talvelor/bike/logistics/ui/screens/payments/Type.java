/*
 * Defines three constants, each paired with a lowercase string that getValue returns. getEntries
 * hands out a Kotlin EnumEntries list, built once from values() in declaration order.
 */
package app.talvelor.bike.logistics.ui.screens.payments;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Type {

    NORMAL("normal"),
    LINE("line"),
    BOLD("bold");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    Type(String s) {
        this.value = s;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries<Type> getEntries() {
        return $ENTRIES;
    }
}
