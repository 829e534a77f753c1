package app.talvelor.bike.ui.wynn.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets only the items at adapter positions 0 and 1, leaving a gap of spacing between them;
 * every later item gets no offset.
 */
public final class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpaceItemDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Apply spacing only to the first two items (left and right columns)
        if (position == 0) { // left column
            // Half the gap on each side, so an odd spacing loses one pixel: spacing 9 gives 4 + 4
            // = 8.
            outRect.right = spacing / 2;
        } else if (position == 1) { // right column
            outRect.left = spacing / 2;
        }
    }
}
