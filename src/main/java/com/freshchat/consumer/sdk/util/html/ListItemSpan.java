package com.freshchat.consumer.sdk.util.html;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * An item of an HTML list: indented by the indent width per nesting level, with its marker (a
 * number or a bullet) drawn before the item's first line.
 */
public class ListItemSpan implements LeadingMarginSpan {
    private final int indentWidth;
    private final int level;
    private final String marker;

    public ListItemSpan(int indentWidth, int level, String marker) {
        this.indentWidth = indentWidth;
        this.level = level;
        this.marker = marker;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return indentWidth * (level + 1);
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        if (first && text instanceof Spanned && ((Spanned) text).getSpanStart(this) == start) {
            float markerX = x + dir * indentWidth * level;
            canvas.drawText(marker, markerX, baseline, paint);
        }
    }
}
