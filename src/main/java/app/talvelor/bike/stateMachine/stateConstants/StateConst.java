/*
 * Lists the journey states, covering not started, started and paused, each with and without a
 * destination. getEntries returns a Kotlin EnumEntries list built once from values(), in
 * declaration order.
 */
package app.talvelor.bike.stateMachine.stateConstants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StateConst {
    NOT_IN_JOURNEY,
    IN_JOURNEY,
    PAUSE_JOURNEY,
    NOT_IN_JOURNEY_WITH_DESTINATION,
    IN_JOURNEY_WITH_DESTINATION,
    PAUSE_JOURNEY_WITH_DESTINATION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StateConst> getEntries() {
        return $ENTRIES;
    }
}
