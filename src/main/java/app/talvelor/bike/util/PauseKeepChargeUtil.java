package app.talvelor.bike.util;

import java.util.Calendar;

/**
 * The part of a pause that runs past the keep period's end hour on the day the pause ends: from
 * that hour to the pause's end (none when the pause ends before the hour).
 */
public final class PauseKeepChargeUtil {

    private final long endTimeMillis;
    private final int keepEndHour;

    public PauseKeepChargeUtil(long endTimeMillis, int keepEndHour) {
        this.endTimeMillis = endTimeMillis;
        this.keepEndHour = keepEndHour;
    }

    public long computeKeepChargeMillis() {
        Calendar keepEnd = Calendar.getInstance();
        keepEnd.setTimeInMillis(endTimeMillis);
        keepEnd.set(Calendar.HOUR_OF_DAY, keepEndHour);
        keepEnd.set(Calendar.MINUTE, 0);
        keepEnd.set(Calendar.SECOND, 0);
        keepEnd.set(Calendar.MILLISECOND, 0);
        return Math.max(0L, endTimeMillis - keepEnd.getTimeInMillis());
    }
}
