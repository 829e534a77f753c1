/*
 * Draws a horizontally scrollable row of text tabs over a thin bottom divider, underlining the
 * selected tab. CustomTabLayout holds the selected index, gives each CustomTab a selected flag and
 * a click callback, and reports each selection to onTabSelected, including index 0 once on first
 * composition. Each CustomTab sizes its underline to its measured title width rather than to the
 * padded tab.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

@Composable
fun CustomTabLayout(
    tabTitles: List<String>,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selection lives only here and is not read from the caller, so it goes back to 0 whenever
    // this composable leaves and re-enters composition.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    // Keyed on Unit, this runs once per entry into composition and tells the caller that index 0
    // is selected, even when tabTitles is empty.
    LaunchedEffect(Unit) {
        onTabSelected(selectedTabIndex)
    }
    Box(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // A higher zIndex than the divider canvas makes the tabs, and so the selected underline,
        // draw over the divider where they overlap.
        Row(
            modifier = Modifier
                .padding(start = 6.dp)
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .zIndex(2f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            tabTitles.forEachIndexed { index, title ->
                CustomTab(
                    title = title,
                    selected = selectedTabIndex == index,
                    onClick = {
                        selectedTabIndex = index
                        onTabSelected(index)
                    }
                )
            }
        }
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(bottom = 1.dp)
                .align(Alignment.BottomStart)
                .zIndex(1f)
        ) {
            // The line runs along the canvas's vertical middle with a stroke as thick as the
            // canvas, so it fills the canvas across its full width.
            drawLine(
                color = AppColors.tabDividerColor,
                start = Offset(0f, size.height / 2),
                end = Offset(size.width, size.height / 2),
                strokeWidth = size.height
            )
        }
    }
}

@Composable
fun CustomTab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val textColor = if (selected) AppColors.tabSelectedColor else AppColors.tabUnselectedColor
    val indicatorColor = if (selected) AppColors.tabSelectedColor else Color.Transparent
    // Starts at zero, so the underline has no width until the first text layout reports a size;
    // for example, 240 px at density 3 gives 80.dp.
    var textWidth by remember { mutableStateOf(0.dp) }
    // Padding comes after clickable, so the 18.dp margins on each side are part of the tap target;
    // indication null removes the press ripple.
    Column(
        Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .fillMaxHeight()
            .wrapContentWidth()
            .background(Color.Transparent)
            .padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.Top
    ) {
        val density = LocalDensity.current
        Text(
            text = title,
            color = textColor,
            fontSize = 16.sp,
            modifier = Modifier.padding(vertical = 16.dp),
            style = MyTypography.satoshiRegularStyle,
            // The indicator below takes the measured width of the title.
            onTextLayout = { layout ->
                textWidth = with(density) { layout.size.width.toDp() }
            }
        )
        // Unselected tabs keep a transparent underline, so every tab has the same height and
        // changing the selection does not shift the row.
        Box(
            modifier = Modifier
                .height(2.dp)
                .width(textWidth)
                .background(indicatorColor, RoundedCornerShape(1.dp))
                .zIndex(if (selected) 2f else 0f)
        )
    }
}
