/*
 * Converts floats to and from 16-bit half-precision values held in shorts, delegating both
 * directions to android.util.Half.
 */
package androidx.compose.ui.graphics;

import android.util.Half;

public final class Api26Impl {
    static {
        new Api26Impl();
    }

    private Api26Impl() {
    }

    public static final float b(short half) {
        return Half.toFloat(half);
    }

    public static final short a(float f) {
        return Half.toHalf(f);
    }
}
