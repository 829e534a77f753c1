/*
 * Six theme colors, each built once by Compose's Color(long) from a literal and stored as the long
 * value that Color wraps, so Java code can pass them wherever a Compose color is expected.
 */
package app.talvelor.bike.designSystem.ui.theme;

public abstract class ColorKt {
    public static final long primaryBlue = androidx.compose.ui.graphics.ColorKt.Color(4291869951L);
    public static final long lightGreyPurple = androidx.compose.ui.graphics.ColorKt.Color(4291609308L);
    public static final long lightPink = androidx.compose.ui.graphics.ColorKt.Color(4293900488L);
    public static final long darkPurple = androidx.compose.ui.graphics.ColorKt.Color(4284895396L);
    public static final long darkGreyPurple = androidx.compose.ui.graphics.ColorKt.Color(4284636017L);
    public static final long darkPink = androidx.compose.ui.graphics.ColorKt.Color(4286403168L);
}
