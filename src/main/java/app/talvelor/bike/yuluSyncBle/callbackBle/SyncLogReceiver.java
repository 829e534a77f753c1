/*
 * Holds a process-wide log stream for the sync code. Values go into the mutable shared flow, and
 * collectors read them through the read-only logs view. LogLevel gives each level a numeric
 * priority.
 */
package app.talvelor.bike.yuluSyncBle.callbackBle;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SyncLogReceiver {
    public static final SyncLogReceiver INSTANCE = new SyncLogReceiver();

    // replay, buffer capacity and overflow strategy all left at their defaults
    public static final MutableSharedFlow _logFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    /**
     * Read-only view of _logFlow. With no replay and no buffer, a value emitted while nobody
     * collects is lost, and a late collector sees only values emitted after it starts.
     */
    public static final SharedFlow logs = FlowKt.asSharedFlow(_logFlow);

    private SyncLogReceiver() {
    }

    public enum LogLevel {
        HIGH(0), SUCCESSFUL(1), FAILED(2), CONNECTION(4), OTHER(5);

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }

        public final int getPriority() {
            return this.priority;
        }

        public static EnumEntries<LogLevel> getEntries() {
            return $ENTRIES;
        }
    }
}
