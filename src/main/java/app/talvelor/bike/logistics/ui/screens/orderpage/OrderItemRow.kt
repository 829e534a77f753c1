/*
 * Renders one order item line in a lazy list: the item text with side padding, then fixed 24dp
 * gaps, with a divider only between consecutive items. It reads the shared SnapshotStateList on
 * every composition, so the index must be within the list's current size.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

internal class OrderItemRow(
    private val orderItems: SnapshotStateList<String>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = orderItems[index]
        val itemCount = orderItems.size
        // Shared by the text and the divider so their left and right edges line up.
        val horizontalPadding = 24.dp
        Text(
            text = item,
            fontSize = 16.sp,
            style = MyTypography.satoshiRegularStyle,
            color = AppColors.titleColor,
            modifier = Modifier.padding(horizontal = horizontalPadding)
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Divider between items, none after the last one
        if (index < itemCount - 1) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = horizontalPadding),
                color = AppColors.dividerColor,
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(24.dp))
        } else {
            // For the last item, e.g. index 2 of 3, this spacer plus the one above leaves 48dp of
            // blank space and no divider.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
