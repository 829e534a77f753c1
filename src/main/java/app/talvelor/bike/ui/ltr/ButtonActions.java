/*
 * Three button actions, each carrying the lowercase string that getAction returns.
 */
package app.talvelor.bike.ui.ltr;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonActions {
    DISMISS("dismiss"),
    VIEW_PLANS("view_plans"),
    BUY_PLAN("buy_plan");
    /**
     * Built once from values(), so getEntries returns the same Kotlin list in declaration order.
     */
    private static final EnumEntries<ButtonActions> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String action;

    private ButtonActions(String action) {
        this.action = action;
    }

    public final String getAction() {
        return this.action;
    }

    public static EnumEntries<ButtonActions> getEntries() {
        return $ENTRIES;
    }
}
