package app.talvelor.bike.ui.wynn_charger.utility;

import kotlin.math.MathKt;

public final class ValueCalculator {

    public static final ValueCalculator INSTANCE = new ValueCalculator();

    static {
        new ByteManipulation();
    }

    private ValueCalculator() {
    }

    public static double roundToTwoDecimals(double d) {
        return ((double) MathKt.a(d * ((double) 100))) / 100.0d;
    }
}
