/*
 * Lists the error kinds used to report a failed command. CommandResponseKt.mapToErrorType produces
 * every value here except SCAN_ERROR.
 */
package app.talvelor.bike.yuluSyncBle.session;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CommandErrorType {
    COMMAND_ERROR,
    COMMAND_INVALID_DATA,
    COMMAND_INVALID_STATE,
    UNKNOWN,
    SCAN_ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CommandErrorType> getEntries() {
        return $ENTRIES;
    }
}
