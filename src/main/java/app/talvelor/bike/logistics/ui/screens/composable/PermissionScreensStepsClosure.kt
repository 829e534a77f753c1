/*
 * Turns a list of step strings into lazy list content: the object is itself a function of
 * LazyListScope, so it can be passed where list content is expected, and each invoke adds one item
 * per string with its position shown as a number.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

internal class PermissionScreensStepsClosure(private val steps: List<String>) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // One row per step: a round numbered badge followed by the step text.
        scope.items(steps.size) { i ->
            Spacer(modifier = Modifier.height(24.dp))
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp,end = 0.dp,top = 0.dp,bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // A 48dp circle less 8dp padding on each side leaves 32dp for the number.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(AppColors.borderLightGrey, CircleShape)
                        .padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "${i.plus(1)}",
                        modifier = Modifier.align(Alignment.Center),
                        color = AppColors.primaryText,
                        style = MyTypography.satoshiRegularStyle,
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = steps[i],
                    modifier = Modifier,
                    color = AppColors.secondaryText,
                    fontSize = 16.sp,
                    style = MyTypography.satoshiRegularStyle
                )
            }
        }
    }
}
