package app.talvelor.bike.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Shared text styles; all are created in the static block, which reads FontKt first, so FontKt
 * must not depend on this class at load.
 */
public final class MyTypography {

    public static final MyTypography INSTANCE = new MyTypography();

    public static final TextStyle openSansRegular;
    public static final TextStyle openSansMedium;
    public static final TextStyle openSansSemiBold;
    public static final TextStyle openSansBold;
    public static final TextStyle avenirMedium;
    public static final TextStyle avenirBold;
    public static final TextStyle avenirHeavyItalic;
    public static final TextStyle satoshiRegular;
    public static final TextStyle satoshiMedium;
    public static final TextStyle satoshiBold;

    public static final Typography typography;

    private MyTypography() {
    }

    /**
     * Medium satoshi style at the given size; the mask leaves every other TextStyle argument at
     * its default.
     */
    public static TextStyle satoshiMediumStyle(long fontSize) {
        FontListFontFamily fontFamily = FontKt.satoshiFamily;
        FontWeight.b.getClass();
        return new TextStyle(0L, fontSize, FontWeight.d, null, fontFamily, 0L, 0, 0L, null, 16777177);
    }

    static {
        FontListFontFamily fontFamily = FontKt.openSansFamily;
        FontWeight.b.getClass();
        FontWeight fontWeight = FontWeight.c;
        // The last argument is a default mask; 16777179 keeps weight and family from the call and
        // defaults the rest, including size.
        openSansRegular = new TextStyle(0L, 0L, fontWeight, null, fontFamily, 0L, 0, 0L, null, 16777179);
        FontWeight fontWeight2 = FontWeight.d;
        openSansMedium = new TextStyle(0L, 0L, fontWeight2, null, fontFamily, 0L, 0, 0L, null, 16777179);
        FontWeight fontWeight3 = FontWeight.e;
        openSansSemiBold = new TextStyle(0L, 0L, fontWeight3, null, fontFamily, 0L, 0, 0L, null, 16777179);
        FontWeight fontWeight4 = FontWeight.f;
        openSansBold = new TextStyle(0L, 0L, fontWeight4, null, fontFamily, 0L, 0, 0L, null, 16777179);
        FontListFontFamily fontFamily2 = FontKt.avenirFamily;
        avenirMedium = new TextStyle(0L, 0L, fontWeight2, null, fontFamily2, 0L, 0, 0L, null, 16777179);
        avenirBold = new TextStyle(0L, 0L, fontWeight4, null, fontFamily2, 0L, 0, 0L, null, 16777179);
        FontWeight fontWeight5 = FontWeight.g;
        FontStyle.b.getClass();
        // Mask 16777171 additionally keeps the explicit font style, so this one is italic.
        avenirHeavyItalic = new TextStyle(0L, 0L, fontWeight5, new FontStyle(FontStyle.c), fontFamily2, 0L, 0, 0L, null, 16777171);
        FontListFontFamily fontFamily3 = FontKt.satoshiFamily;
        satoshiRegular = new TextStyle(0L, 0L, fontWeight, null, fontFamily3, 0L, 0, 0L, null, 16777179);
        satoshiMedium = new TextStyle(0L, 0L, fontWeight2, null, fontFamily3, 0L, 0, 0L, null, 16777179);
        satoshiBold = new TextStyle(0L, 0L, fontWeight4, null, fontFamily3, 0L, 0, 0L, null, 16777179);
        // Typography is taken from TypeKt rather than built from the styles above.
        typography = TypeKt.typography;
    }
}
