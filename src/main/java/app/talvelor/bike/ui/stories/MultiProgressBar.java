/*
 * Horizontal row of progress bars, one per story page. setCount rebuilds the row from a layout;
 * setProgress fills bars before the given index, sets that one and empties the rest; getProgress
 * reports the active bar as text. progressBars mirrors the child views, and all three methods work
 * on it.
 */
package app.talvelor.bike.ui.stories;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.talvelor.bike.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class MultiProgressBar extends LinearLayout {

    /**
     * Holds the same ProgressBar views that are added as children, in the same order; setCount
     * clears and refills both together.
     */
    public final ArrayList progressBars;

    public MultiProgressBar(Context context) {

        this(context, null, 0, 14);

    }

    public final int getCount() {
        return this.progressBars.size();
    }

    public final String getProgress() {
        ArrayList bars = this.progressBars;
        
        if (bars.isEmpty()) {
            return "0/0";
        } else {
            Iterator iterator = bars.iterator();
            ProgressBar current;
            // First bar that is not yet full; the last one if all are.
            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    int progress = ((ProgressBar)element).getProgress();
                    if (!(progress < 100)) {
                        continue;
                    }

                    current = (ProgressBar)element;
                    break;
                }

                current = null;
                break;

            }

            if (current == null) {
                current = (ProgressBar) CollectionsKt.last(bars);
            }

            // Zero-based index. Example: bars at 100, 100, 40, 0 give "2/4 - 40"; three full bars
            // fall back to the last and give "2/3 - 100".
            return bars.indexOf(current) + "/" + bars.size() + " - " + current.getProgress();
        }
    }

    public final void setCount(int count) {
        // Old bars leave both the layout and the list, so a count of zero or less leaves an empty
        // row.
        this.removeAllViews();
        ArrayList bars = this.progressBars;
        bars.clear();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        int index = 1;
        if (index <= count) {

            while (true) {

                // Inflated without attaching so the root view itself is returned; that root must
                // be a ProgressBar or the cast below throws ClassCastException.
                View view = inflater.inflate(R.layout.layout_progress_bar_horizontal, this, false);
                this.addView(view);

                if (view == null) {
                    throw new NullPointerException("rootView");
                }

                bars.add((ProgressBar) view);
                if (index == count) {
                    break;
                }

                ++index;
            }
        }
    }

    /**
     * Example with three bars, index 1 and currentProgress 30: the bars become 100, 30, 0. An
     * index at or past the count fills every bar, and a negative one empties every bar.
     */
    public final void setProgress(int index, int currentProgress) {
        int next = 0;
        Iterator iterator = this.progressBars.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            int position = next++;
            // The counter only goes negative on int overflow, which the Kotlin helper reports as
            // an error.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            ((ProgressBar)element).setProgress(position < index ? 100 : (position == index ? currentProgress : 0));
        }

    }

    public MultiProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 12);
    }

    public MultiProgressBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle,8);
    }

    // The last argument is a mask: bit 2 drops attrs, bit 4 drops defStyle.
    public MultiProgressBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, (defStyleRes & 2) != 0 ? null : attrs, (defStyleRes & 4) != 0 ? 0 : defStyle, 0);
        this.progressBars = new ArrayList();
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

}
