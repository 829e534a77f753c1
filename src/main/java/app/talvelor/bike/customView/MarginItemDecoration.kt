package app.talvelor.bike.customView

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list: the outer margin before the first and after the last of itemCount
 * items, the inner spacing between neighbours, along the list's orientation.
 */
class MarginItemDecoration(
    private val outerMargin: Int,
    private val innerSpacing: Int,
    private val itemCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val start = if (position == 0) outerMargin else innerSpacing / 2
        val end = if (position == itemCount - 1) outerMargin else innerSpacing / 2
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.left = start
            outRect.right = end
        } else {
            outRect.top = start
            outRect.bottom = end
        }
    }
}
