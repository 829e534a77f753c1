/*
 * Holds one stateless rounding helper behind a singleton instance.
 */
package app.talvelor.bike.ui.wynn_charger.utility;

import kotlin.math.MathKt;

public final class ValueCalculator {

    public static final ValueCalculator INSTANCE = new ValueCalculator();

    private ValueCalculator() {
    }

    public static double roundToTwoDecimals(double value) {
        // Scales by 100 and rounds to a long, so 3.14159 gives 3.14.
        return ((double) MathKt.roundToLong(value * 100.0d)) / 100.0d;
    }
}
