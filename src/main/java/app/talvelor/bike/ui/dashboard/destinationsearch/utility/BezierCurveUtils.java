package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class BezierCurveUtils {
    /**
     * Shared holder for the static geometry helpers; holds no state of its own.
     */
    public static final Companion companion = new Companion(0);

    public static final class Companion {

        public Companion(int i) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns a planar bearing in degrees within [0, 360), from the raw latitude and longitude
         * differences rather than a great-circle bearing.
         */
        public static double getHeading(LatLng latLng, LatLng latLng2) {
            double degrees = Math.toDegrees(Math.atan2(latLng2.longitude - latLng.longitude, latLng2.latitude - latLng.latitude));
            // atan2 yields (-180, 180]; adding 360 to negatives folds it into [0, 360), so -90
            // becomes 270.
            return degrees < ((double) 0) ? degrees + ((double) 360) : degrees;
        }

        /**
         * Builds the two inner control points for a cubic curve from latLng to latLng2; d scales
         * the sideways bend, so d = 0.5 swings each control heading by 45 degrees.
         */
        public static ArrayList bezierArcPoints(double d, LatLng latLng, LatLng latLng2) {
            double d2 = ((double) 90) * d;
            double radians = Math.toRadians(latLng.latitude);
            double radians2 = Math.toRadians(latLng.longitude);
            double radians3 = Math.toRadians(latLng2.latitude);
            double radians4 = Math.toRadians(latLng2.longitude);
            // Haversine great-circle distance in metres
            double pow = Math.pow(Math.sin((radians3 - radians) * 0.5d), 2.0d);
            double haversine = Math.pow(Math.sin((radians4 - radians2) * 0.5d), 2.0d) * (Math.cos(radians) * Math.cos(radians3)) + pow;
            // 6371009 is the mean Earth radius in metres, which makes atan2 the arc length in
            // metres.
            double atan2 = Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * 2 * 6371009.0d;
            double heading = getHeading(latLng, latLng2);
            double heading2 = getHeading(latLng2, latLng);
            double d3 = 0.0d;
            double d4 = 0.0d;
            // Each branch swings the two control headings to opposite sides so both points bow the
            // same way; headings matching no branch leave both at 0, pointing north.
            if ((heading == 0.0d) && (heading2 == 180.0d)) {
                d3 = heading + d2;
                d2 = -d2;
                d4 = heading2 + d2;
            } else if (heading == 180.0d && heading2 == 0.0d) {
                d3 = heading + -d2;
                d4 = heading2 + d2;
            } else if (heading > 0.0d && heading2 > 180.0d) {
                d3 = heading - d2;
                double d5 = heading2 + d2;
                // Wraps a heading that passed 360 back into range, so 350 + 20 becomes 10.
                if (d5 >= 360.0d) {
                    d5 -= 360;
                }
                d4 = d5;
            } else if (heading > 180.0d && heading2 > 0.0d) {
                d3 = heading + d2;
                double d6 = heading2 - d2;
                if (d3 >= 360.0d) {
                    d3 -= 360;
                }
                d4 = d6;
            }
            double d7 = 3;
            // Each control point sits a third of the way along the span, so for a 3000 m trip both
            // are 1000 m out from their end.
            return CollectionsKt.arrayListOf(offsetLatLng(latLng, (1.0d * atan2) / d7, d3), offsetLatLng(latLng2, (atan2 * 1.0d) / d7, d4));
        }

        /**
         * Standard cubic Bezier point at parameter d, meant for 0 to 1: d = 0 gives latLng, d = 1
         * gives latLng4; coordinates are blended linearly in degrees.
         */
        public static LatLng cubicBezierPoint(LatLng latLng, LatLng latLng2, LatLng latLng3, LatLng latLng4, double d) {
            double d2 = 1.0d - d;
            double d3 = d2 * d2 * d2;
            double d4 = ((((d3 * latLng.latitude) + (((3 * d2) * d2) * d * latLng2.latitude)) + ((3 * d2) * d * d * latLng3.latitude)) + (d * d * d * latLng4.latitude));
            return new LatLng(d4, ((((((latLng.longitude * d3) + (((3 * d2) * d2) * d * latLng2.longitude)) + ((3 * d2) * d * d * latLng3.longitude)) + (d * d * d * latLng4.longitude)))));
        }

        /**
         * Moves latLng d metres along bearing d2 degrees on a sphere; the result longitude is not
         * wrapped to [-180, 180].
         */
        public static LatLng offsetLatLng(LatLng latLng, double d, double d2) {
            double d3 = d / 6371009.0d;
            double radians = Math.toRadians(d2);
            double radians2 = Math.toRadians(latLng.latitude);
            double radians3 = Math.toRadians(latLng.longitude);
            double asin = Math.asin((Math.cos(d3) * Math.sin(radians2)) + (Math.sin(d3) * Math.cos(radians2) * Math.cos(radians)));
            return new LatLng(Math.toDegrees(asin), Math.toDegrees(Math.atan2((Math.sin(d3) * Math.sin(radians)) * Math.cos(radians2), Math.cos(d3) - (Math.sin(asin) * Math.sin(radians2))) + radians3));
        }
    }
}
