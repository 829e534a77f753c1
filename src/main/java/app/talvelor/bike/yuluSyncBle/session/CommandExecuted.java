/*
 * Lists the outcomes a parsed lock reply can report, from lock states such as POWER_ON, LOCK and
 * WHEEL_MOVING to command results and SESSION. The session parsers wrap one of these in a
 * CommandResponse.
 */
package app.talvelor.bike.yuluSyncBle.session;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CommandExecuted {
    POWER_ON,
    POWER_OFF,
    LOCK,
    UNLOCK,
    WHEEL_MOVING,
    UNKNOWN,
    COMMAND_OK,
    COMMAND_ERROR,
    COMMAND_INVALID_DATA,
    COMMAND_INVALID_STATE,
    SESSION,
    STATUS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CommandExecuted> getEntries() {
        return $ENTRIES;
    }
}
