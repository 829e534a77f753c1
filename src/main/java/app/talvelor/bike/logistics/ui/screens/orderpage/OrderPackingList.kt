/*
 * Fills the order packing LazyColumn with one header item, built from the screen padding,
 * animation states and styled text, followed by one row per order item. The header receives the
 * State objects themselves rather than their values, so it reads them on its own.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

internal class OrderPackingList(
    private val orderItems: SnapshotStateList<String>,
    private val innerPadding: PaddingValues,
    private val topPadding: Float,
    private val orderPreparedState: MutableState<Boolean>,
    private val contentTransform: ContentTransform,
    private val textColor: State<Color>,
    private val alpha: State<Float>,
    private val secondaryTextColor: State<Color>,
    private val annotatedString: MutableState<AnnotatedString>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(
            content = OrderPackingScreenOrderPackingScreenClosure8x1x1x1(
                innerPadding,
                topPadding,
                orderItems,
                orderPreparedState,
                contentTransform,
                textColor,
                alpha,
                secondaryTextColor,
                annotatedString,
            )
        )
        // The item count is taken from orderItems.size when this builder runs, and a new
        // OrderItemRow is created for each row, all reading the same list.
        scope.items(orderItems.size, itemContent = { OrderItemRow(orderItems).invoke(this, it) })
    }
}
