package app.talvelor.bike.ui.wynn_charger.utility;

import kotlin.math.MathKt;

public final class ValueCalculator {

    public static final ValueCalculator INSTANCE = new ValueCalculator();

    private ValueCalculator() {
    }

    public static double roundToTwoDecimals(double d) {
        return ((double) MathKt.roundToLong(d * ((double) 100))) / 100.0d;
    }
}
