package app.talvelor.bike.ui.theme;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.talvelor.bike.R;

/**
 * Compose font families built once when the class loads; each weight maps to one bundled font
 * resource.
 */
public abstract class FontKt {

    public static final FontListFontFamily openSansFamily;
    public static final FontListFontFamily avenirFamily;
    public static final FontListFontFamily satoshiFamily;

    static {
        FontWeight.b.getClass();
        FontWeight regularWeight = FontWeight.h;
        // The trailing ints are default-argument masks for the Compose font factory; 12 leaves
        // style and loading strategy at their defaults, 8 keeps the explicit style.
        Font openSansRegular = androidx.compose.ui.text.font.FontKt.a(R.font.open_sans_regular, regularWeight, 0, 12);
        FontWeight mediumWeight = FontWeight.i;
        Font openSansMedium = androidx.compose.ui.text.font.FontKt.a(R.font.open_sans_medium, mediumWeight, 0, 12);
        FontWeight semiBoldWeight = FontWeight.j;
        Font openSansSemiBold = androidx.compose.ui.text.font.FontKt.a(R.font.open_sans_semi_bold, semiBoldWeight, 0, 12);
        FontWeight boldWeight = FontWeight.k;
        openSansFamily = FontFamilyKt.a(openSansRegular, openSansMedium, openSansSemiBold, androidx.compose.ui.text.font.FontKt.a(R.font.open_sans_bold, boldWeight, 0, 12));
        Font avenirMedium = androidx.compose.ui.text.font.FontKt.a(R.font.avenir_medium, mediumWeight, 0, 12);
        FontWeight heavyWeight = FontWeight.l;
        FontStyle.b.getClass();
        // The heavy oblique face is registered with an italic style so italic text at the heavy
        // weight resolves to it instead of a synthesized slant.
        avenirFamily = FontFamilyKt.a(avenirMedium, androidx.compose.ui.text.font.FontKt.a(R.font.avenir_heavy, heavyWeight, 0, 12), androidx.compose.ui.text.font.FontKt.a(R.font.avenir_heavy_oblique, heavyWeight, FontStyle.c, 8));
        // This satoshi family and the roboto family below are built but not stored.
        FontFamilyKt.a(androidx.compose.ui.text.font.FontKt.a(R.font.satoshi_regular, regularWeight, 0, 12), androidx.compose.ui.text.font.FontKt.a(R.font.satoshi_medium, mediumWeight, 0, 12), androidx.compose.ui.text.font.FontKt.a(R.font.satoshi_bold, boldWeight, 0, 12));
        FontFamilyKt.a(androidx.compose.ui.text.font.FontKt.a(R.font.roboto_regular, regularWeight, 0, 12), androidx.compose.ui.text.font.FontKt.a(R.font.roboto_medium, mediumWeight, 0, 12), androidx.compose.ui.text.font.FontKt.a(R.font.roboto_bold, boldWeight, 0, 12));
        // Same faces as the unstored satoshi family above, built again for the field.
        satoshiFamily = FontFamilyKt.a(androidx.compose.ui.text.font.FontKt.a(R.font.satoshi_regular, regularWeight, 0, 12), androidx.compose.ui.text.font.FontKt.a(R.font.satoshi_medium, mediumWeight, 0, 12), androidx.compose.ui.text.font.FontKt.a(R.font.satoshi_bold, boldWeight, 0, 12));
    }
}
