package app.talvelor.bike.designSystem.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Material typography where only the body large style differs from the defaults.
 */
public abstract class TypeKt {

    public static final Typography typography;

    static {
        FontFamily.a.getClass();
        DefaultFontFamily fontFamily1 = FontFamily.b;
        FontWeight.b.getClass();
        FontWeight fontWeight = FontWeight.h;
        // Body text is 16 sp with 24 sp line height and 0.5 sp tracking.
        long fontSize = TextUnitKt.c(16);
        long letterSpacing = TextUnitKt.c(24);
        long spacing = TextUnitKt.b(0.5);
        TextStyle bodyLarge = new TextStyle(0L, fontSize, fontWeight, null, fontFamily1, spacing, 0, letterSpacing, null, 16645977);
        // The trailing mask marks every argument except bodyLarge as default, so all other styles
        // keep library values.
        typography = new Typography(null, null, null, bodyLarge, null, null, null, null, null, 32255);
    }
}
