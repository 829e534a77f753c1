/*
 * Holds drawing settings and handles for a route polyline: a repeating dot-then-gap pattern, a
 * line type that starts as DOTTED, a grey colour, and ValueAnimator and Polyline fields that start
 * null. The nested enums list the colour and type options.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class YuluMapAnimator {
    public static final Companion companion = new Companion(0);
    public ValueAnimator animator;
    /**
     * Gap lengths are in pixels, so the dots are spaced 4 px apart.
     */
    public final List<PatternItem> pattern = CollectionsKt.listOf(new PatternItem[]{new Dot(), new Gap(4.0f)});
    public Polyline polyline;

    public static final class Companion {

        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }

    public enum PolyColor {
        GREEN,
        GREY;

        /**
         * Built once from values(), so getEntries keeps declaration order.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<PolyColor> getEntries() {
            return $ENTRIES;
        }
    }

    public enum PolyType {
        DOTTED,
        LINE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<PolyType> getEntries() {
            return $ENTRIES;
        }
    }

    public PolyType polyType = PolyType.DOTTED;
    /**
     * Six hex digits, so the colour is fully opaque.
     */
    public int color = Color.parseColor("#a9a9a9");
}
