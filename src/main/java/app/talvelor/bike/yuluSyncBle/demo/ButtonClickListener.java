/*
 * Turns taps on the demo screen's buttons into lock commands. Each listener is bound to one button
 * id; on click it writes a line to the activity's log and then sends the matching command through
 * the activity's YuluSyncBle. Ids 0 to 6 map to lock, power on, status, disconnect, force
 * disconnect, reset and seat close, and any other id falls to seat open.
 */
package app.talvelor.bike.yuluSyncBle.demo;

import android.view.View;

import app.talvelor.bike.yuluSyncBle.YuluSyncBle;
import app.talvelor.bike.yuluSyncBle.commands.Command;

/**
 * One instance per button. The activity is kept, not its YuluSyncBle, so the current syncBle is
 * looked up on every click rather than fixed at construction.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonId;
    public final BleScanConnectActivity activity;

    public ButtonClickListener(BleScanConnectActivity activity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // In every case the log line is written before the null check. A click made before the
        // activity has a YuluSyncBle therefore still shows in the log but sends nothing.
        switch (this.buttonId) {
            case 0:
                int lockLogLevel = BleScanConnectActivity.DEFAULT_LOG_LEVEL;
                this.activity.logData("lock clicked");
                YuluSyncBle lockSyncBle = this.activity.syncBle;
                if (lockSyncBle != null) {
                    lockSyncBle.handleCommand(Command.LOCK);
                    break;
                }
                break;
            case 1:
                int powerOnLogLevel = BleScanConnectActivity.DEFAULT_LOG_LEVEL;
                this.activity.logData("power on clicked");
                YuluSyncBle powerOnSyncBle = this.activity.syncBle;
                if (powerOnSyncBle != null) {
                    powerOnSyncBle.handleCommand(Command.POWER_ON);
                    break;
                }
                break;
            case 2:
                int statusLogLevel = BleScanConnectActivity.DEFAULT_LOG_LEVEL;
                this.activity.logData("status clicked");
                YuluSyncBle statusSyncBle = this.activity.syncBle;
                if (statusSyncBle != null) {
                    statusSyncBle.handleCommand(Command.STATUS);
                    break;
                }
                break;
            case 3:
                int disconnectLogLevel = BleScanConnectActivity.DEFAULT_LOG_LEVEL;
                this.activity.logData("disconnect clicked");
                YuluSyncBle disconnectSyncBle = this.activity.syncBle;
                if (disconnectSyncBle != null) {
                    // Disconnect is the one case that does not go through handleCommand. It calls
                    // the static disconnectWithDefaults with the instance and passes a new
                    // callback object bound to the activity.
                    YuluSyncBle.disconnectWithDefaults(disconnectSyncBle, 0, new BleScanConnectActivity$onCreate$9$1(this.activity), 1);
                    break;
                }
                break;
            case 4:
                int forceDisconnectLogLevel = BleScanConnectActivity.DEFAULT_LOG_LEVEL;
                this.activity.logData("force command disconnect clicked");
                YuluSyncBle forceDisconnectSyncBle = this.activity.syncBle;
                if (forceDisconnectSyncBle != null) {
                    // FORCE_DISCONNECT is sent as an ordinary command through handleCommand,
                    // unlike the disconnect button above.
                    forceDisconnectSyncBle.handleCommand(Command.FORCE_DISCONNECT);
                    break;
                }
                break;
            case 5:
                int resetLogLevel = BleScanConnectActivity.DEFAULT_LOG_LEVEL;
                this.activity.logData("reset clicked");
                YuluSyncBle resetSyncBle = this.activity.syncBle;
                if (resetSyncBle != null) {
                    resetSyncBle.handleCommand(Command.RESET);
                    break;
                }
                break;
            case 6:
                int seatCloseLogLevel = BleScanConnectActivity.DEFAULT_LOG_LEVEL;
                this.activity.logData("seat close clicked");
                YuluSyncBle seatCloseSyncBle = this.activity.syncBle;
                if (seatCloseSyncBle != null) {
                    seatCloseSyncBle.handleCommand(Command.SEAT_CLOSE);
                    break;
                }
                break;
            // Catches every id other than 0 to 6, so any unexpected id, a negative one included,
            // sends SEAT_OPEN.
            default:
                int seatOpenLogLevel = BleScanConnectActivity.DEFAULT_LOG_LEVEL;
                this.activity.logData("seat open clicked");
                YuluSyncBle seatOpenSyncBle = this.activity.syncBle;
                if (seatOpenSyncBle != null) {
                    seatOpenSyncBle.handleCommand(Command.SEAT_OPEN);
                    break;
                }
                break;
        }
    }
}
