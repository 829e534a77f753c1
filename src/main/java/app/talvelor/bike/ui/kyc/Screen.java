package app.talvelor.bike.ui.kyc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Names match the KycNavigationItem routes, one constant per destination.
 */
public enum Screen {
    LANDING,
    CHOOSE_GOVT_ID,
    UPLOAD_IMAGE,
    UPLOAD_PROFILE,
    IN_REVIEW,
    COMPANY_LIST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Screen> getEntries() {
        return $ENTRIES;
    }
}
