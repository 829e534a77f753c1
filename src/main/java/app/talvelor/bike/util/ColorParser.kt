package app.talvelor.bike.util

import android.graphics.Color

/**
 * A colour from the server's hex text ("#RRGGBB" or "#AARRGGBB", the "#" optional) as an ARGB int;
 * text that is null or not a colour gives opaque black.
 */
fun parseHexColor(hex: String?): Int {
    if (hex.isNullOrBlank()) {
        return Color.BLACK
    }
    return try {
        Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
    } catch (e: IllegalArgumentException) {
        Color.BLACK
    }
}
