/*
 * Reads lock command frames and key bytes once from the application object and keeps them in
 * static fields. Every value is fetched while the class initializes, so
 * YuluConsumerApplication.getInstance() must already return the running application before
 * anything here is first touched.
 */
package app.talvelor.bike.yuluSyncBle.commands;

import app.talvelor.bike.YuluConsumerApplication;

public final class CommandKeys {
    public static final CommandKeys INSTANCE = new CommandKeys();
    /**
     * Java runs these initializers from top to bottom. Whatever each getter returns at that moment
     * is kept for the life of the process, and later changes in the application object do not
     * reach these fields.
     */
    public static final byte[] yc12StatusData = YuluConsumerApplication.getInstance().getYC12GetStatusData();
    public static final byte[] yc4StatusData = YuluConsumerApplication.getInstance().getYC4GetStatusData();
    public static final byte[] seatCloseData = YuluConsumerApplication.getInstance().seatCloseCommand();
    public static final byte[] ycUnlockData = YuluConsumerApplication.getInstance().getYCUnlockData();
    public static final byte[] ycLockData = YuluConsumerApplication.getInstance().getYCLockData();
    public static final byte[] ycPowerOnData = YuluConsumerApplication.getInstance().getYCPowerOnData();
    public static final byte[] ycOpenCaseData = YuluConsumerApplication.getInstance().getYCOpenCaseData();
    public static final byte[] ycDisconnectData = YuluConsumerApplication.getInstance().getYCDisconnectData();
    public static final byte[] ycDeviceReset = YuluConsumerApplication.getInstance().getYCDeviceReset();
    public static final byte[] ycForcePowerOff = YuluConsumerApplication.getInstance().getYCForcePowerOff();

    static {
        YuluConsumerApplication.getInstance().getMiracleFindData();
    }

    public static final byte[] miracleOpenSeatData = YuluConsumerApplication.getInstance().getMiracleOpenSeatData();
    public static final byte[] miracleLockData = YuluConsumerApplication.getInstance().getMiracleLockData();
    public static final byte[] miracleStartData = YuluConsumerApplication.getInstance().getMiracleStartData();
    public static final byte[] miracleUnlockData = YuluConsumerApplication.getInstance().getMiracleUnlockData();
    public static final byte[] miraclePowerOffData = YuluConsumerApplication.getInstance().getMiraclePowerOff();
    /**
     * The two Omni values are single key bytes, unlike the byte-array frames above.
     */
    public static final byte omniUnlockKey = YuluConsumerApplication.getInstance().getOmniUnlockKey();
    public static final byte omniLockStatusKey = YuluConsumerApplication.getInstance().getOmniLockStatusKey();

    private CommandKeys() {
    }
}
