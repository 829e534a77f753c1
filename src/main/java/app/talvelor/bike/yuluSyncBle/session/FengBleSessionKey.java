/*
 * Keeps per-connection data for the Feng lock and decodes its three-byte status replies into a
 * CommandResponse. miracleJudgeData is read from the application once for each instance.
 */
package app.talvelor.bike.yuluSyncBle.session;

import app.talvelor.bike.YuluConsumerApplication;

public class FengBleSessionKey {

    public final byte[] miracleJudgeData = YuluConsumerApplication.getInstance().getMiracleJudgeData();
    public byte[] data;

    /** Forgets the data of the last connection. */
    public final void clear() {
        this.data = null;
    }

    /**
     * Only a length-3 reply is read, and only its third byte matters. For example, {x, y, 16}
     * gives LOCK and {x, y, 17} gives POWER_OFF, while any other length or value gives UNKNOWN.
     */
    public static CommandResponse parseStatus(byte[] status) {
        if (status.length != 3) {
            return new CommandResponse<>(CommandExecuted.UNKNOWN, null);
        }
        switch (status[2]) {
            case 1:
            case 18:
                return new CommandResponse<>(CommandExecuted.POWER_ON, null);
            case 16:
                return new CommandResponse<>(CommandExecuted.LOCK, null);
            case 22:
                return new CommandResponse<>(CommandExecuted.WHEEL_MOVING, null);
            case 17:
            case 24:
                return new CommandResponse<>(CommandExecuted.POWER_OFF, null);
            default:
                return new CommandResponse<>(CommandExecuted.UNKNOWN, null);
        }
    }
}
