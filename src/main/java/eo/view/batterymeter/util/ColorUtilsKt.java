package eo.view.batterymeter.util;

import android.graphics.Color;

import kotlin.math.MathKt;

public abstract class ColorUtilsKt {
    
    // Keeps the RGB channels and scales the alpha channel to 30%.
    public static final int withReducedAlpha(int color) {
        
        int alpha = MathKt.roundToInt(Color.alpha(color) * 0.3F);
        // 0x00FFFFFF keeps the RGB channels; e.g. alpha 255 becomes 77 after rounding 76.5.
        int rgbMask = 16777215;
        
        int alphaBits = alpha << 24;
        return alphaBits | color & rgbMask;
    }

}
