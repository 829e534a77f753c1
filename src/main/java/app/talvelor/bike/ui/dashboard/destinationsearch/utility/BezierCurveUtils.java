/*
 * Computes the geometry of a curved arc between two map points. getHeading gives a flat-grid
 * direction. bezierArcPoints uses it with the haversine distance and offsetLatLng to place two
 * control points a third of the way out from each end. cubicBezierPoint blends start, the two
 * controls and end into one point on the curve for a given t. The list from bezierArcPoints holds
 * the start-side control first and the end-side control second, matching the order of control1 and
 * control2. All methods are static and keep no state, so they can be called in any order.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class BezierCurveUtils {
    /**
     * Stateless holder; every method on Companion is static, so this instance carries nothing.
     */
    public static final Companion companion = new Companion(0);

    public static final class Companion {

        /**
         * The int argument is ignored; it only delegates to the private constructor.
         */
        public Companion(int i) {
            this();
        }

        private Companion() {
        }

        /**
         * Treats the latitude and longitude differences as flat y and x, so the result is a grid
         * angle, not a great-circle bearing. atan2 takes the longitude difference first, so 0
         * means due north and 90 due east. Example: from (0, 0) to (0, -1) gives atan2(-1, 0) =
         * -90, which the next step lifts to 270. Equal points give atan2(0, 0) = 0.
         */
        public static double getHeading(LatLng from, LatLng to) {
            double degrees = Math.toDegrees(Math.atan2(to.longitude - from.longitude, to.latitude - from.latitude));
            // Negative angles get 360 added, so the result lies in [0, 360).
            return degrees < ((double) 0) ? degrees + ((double) 360) : degrees;
        }

        /**
         * Builds the two inner control points for a cubic curve from start to end; curvature scales
         * the sideways bend, so curvature = 0.5 swings each control heading by 45 degrees.
         */
        public static ArrayList bezierArcPoints(double curvature, LatLng start, LatLng end) {
            // A negative curvature gives a negative bend, which swings the controls to the other
            // side. Curvature 0 points each control straight at the other endpoint, so both lie on
            // the direct line.
            double bend = ((double) 90) * curvature;
            double startLat = Math.toRadians(start.latitude);
            double startLng = Math.toRadians(start.longitude);
            double endLat = Math.toRadians(end.latitude);
            double endLng = Math.toRadians(end.longitude);
            // Haversine great-circle distance in metres
            double pow = Math.pow(Math.sin((endLat - startLat) * 0.5d), 2.0d);
            double haversine = Math.pow(Math.sin((endLng - startLng) * 0.5d), 2.0d) * (Math.cos(startLat) * Math.cos(endLat)) + pow;
            // 6371009 is the mean Earth radius in metres, which makes distance the arc length in
            // metres.
            double distance = Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * 2 * 6371009.0d;
            double heading = getHeading(start, end);
            double reverseHeading = getHeading(end, start);
            // If start equals end, both headings are 0 and no branch below matches, so both
            // control headings stay 0. With distance 0, both controls then equal the endpoints.
            double startControlHeading = 0.0d;
            double endControlHeading = 0.0d;
            // End exactly north, heading 0: with bend 45 the start control goes out at 45 and,
            // after bend is negated, the end control at 180 - 45 = 135.
            if ((heading == 0.0d) && (reverseHeading == 180.0d)) {
                startControlHeading = heading + bend;
                bend = -bend;
                endControlHeading = reverseHeading + bend;
            } else if (heading == 180.0d && reverseHeading == 0.0d) {
                startControlHeading = heading + -bend;
                endControlHeading = reverseHeading + bend;
            } else if (heading > 0.0d && reverseHeading > 180.0d) {
                startControlHeading = heading - bend;
                double wrappedHeading = reverseHeading + bend;
                // Example: heading 170, reverse 350, bend 45: 395 wraps to 35.
                if (wrappedHeading >= 360.0d) {
                    wrappedHeading -= 360;
                }
                endControlHeading = wrappedHeading;
            } else if (heading > 180.0d && reverseHeading > 0.0d) {
                startControlHeading = heading + bend;
                double endHeading = reverseHeading - bend;
                // Example: heading 340 with bend 45 gives 385, which wraps to 25.
                if (startControlHeading >= 360.0d) {
                    startControlHeading -= 360;
                }
                endControlHeading = endHeading;
            }
            // Each control sits one third of the great-circle distance from its own endpoint; for
            // points 3000 m apart, both are 1000 m out.
            double sections = 3;
            return CollectionsKt.arrayListOf(offsetLatLng(start, (1.0d * distance) / sections, startControlHeading), offsetLatLng(end, (distance * 1.0d) / sections, endControlHeading));
        }

        /**
         * Standard cubic Bezier point at parameter t, meant for 0 to 1: t = 0 gives start, t = 1
         * gives end; coordinates are blended linearly in degrees.
         */
        public static LatLng cubicBezierPoint(LatLng start, LatLng control1, LatLng control2, LatLng end, double t) {
            // The weights are (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3, and they sum to 1. At t =
            // 0.5 they are 0.125, 0.375, 0.375 and 0.125, so the two controls pull equally on the
            // midpoint.
            double inverse = 1.0d - t;
            double inverseCubed = inverse * inverse * inverse;
            double latitude = ((((inverseCubed * start.latitude) + (((3 * inverse) * inverse) * t * control1.latitude)) + ((3 * inverse) * t * t * control2.latitude)) + (t * t * t * end.latitude));
            return new LatLng(latitude, ((((((start.longitude * inverseCubed) + (((3 * inverse) * inverse) * t * control1.longitude)) + ((3 * inverse) * t * t * control2.longitude)) + (t * t * t * end.longitude)))));
        }

        /**
         * Moves from by distance metres along bearing heading (degrees) on a sphere; the result
         * longitude is not wrapped to [-180, 180].
         */
        public static LatLng offsetLatLng(LatLng from, double distance, double heading) {
            // Uses the same 6371009 m radius as bezierArcPoints, so a distance computed there maps
            // back to the same angle; 6371009 m is exactly 1 radian.
            double angularDistance = distance / 6371009.0d;
            double headingRadians = Math.toRadians(heading);
            double fromLat = Math.toRadians(from.latitude);
            double fromLng = Math.toRadians(from.longitude);
            // Spherical destination latitude: asin(cos d sin lat1 + sin d cos lat1 cos heading).
            // Example: heading 0 and d = 0.01 rad from the equator gives 0.01 rad, about 0.573
            // degrees.
            double latitude = Math.asin((Math.cos(angularDistance) * Math.sin(fromLat)) + (Math.sin(angularDistance) * Math.cos(fromLat) * Math.cos(headingRadians)));
            // The longitude change is atan2 of the east component against cos d - sin lat2 sin
            // lat1, added to the start longitude. With heading 0 the east component is 0, so the
            // longitude stays the same.
            return new LatLng(Math.toDegrees(latitude), Math.toDegrees(Math.atan2((Math.sin(angularDistance) * Math.sin(headingRadians)) * Math.cos(fromLat), Math.cos(angularDistance) - (Math.sin(latitude) * Math.sin(fromLat))) + fromLng));
        }
    }
}
