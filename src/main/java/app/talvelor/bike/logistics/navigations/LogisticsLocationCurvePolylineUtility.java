/*
 * Holds only a singleton Companion with no members; nothing here computes polylines.
 */
package app.talvelor.bike.logistics.navigations;

public final class LogisticsLocationCurvePolylineUtility {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }
}
