package app.talvelor.bike.ui.ltr.photouplaod

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Maps an item index to the grid span of the item at that index.
 */
internal class VehiclePhotosScreenVehiclePhotosScreenInvokeInlinedItemsDefaultClosure2x1x1x3(
    val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The span lambda runs with the grid's span scope as receiver, so it can read values such as
     * the line span; the index must lie within items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        scope.span(items[index])
}
