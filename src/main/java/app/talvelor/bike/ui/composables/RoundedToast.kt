/*
 * Shows a message as a pill-shaped text for a set time, then hides it and reports through a
 * callback. A coroutine keyed on the message drives a local visibility flag, so a new message
 * restarts the timer.
 */
package app.talvelor.bike.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.design.cards.theme.AppColors
import kotlinx.coroutines.delay

@Composable
fun RoundedToast(
    message: String,
    onToastHidden: () -> Unit,
    modifier: Modifier = Modifier,
    bgColor: Color = AppColors.toastError,
    duration: Long = 2500
) {
    // Starts true so the text can draw on first composition before the effect runs, and remember
    // keeps it across recompositions.
    var showError by remember { mutableStateOf(true) }

    // A changed message cancels the running delay and starts over; recomposing with the same
    // message does not restart it.
    LaunchedEffect(message) {
        // A blank message hides at once and never calls onToastHidden.
        if (message.isBlank()) {
            showError = false
            return@LaunchedEffect
        }

        showError = true
        // With the default 2500 ms the text shows about 2.5 s; if the toast leaves composition
        // first, the coroutine is cancelled and the callback is skipped.
        delay(duration)
        showError = false
        onToastHidden()
    }

    if (showError) {
        // Uses 90% of the available width, and a 100 percent corner gives fully round ends.
        Text(
            text = message,
            modifier = modifier
                .fillMaxWidth(0.9f)
                .background(
                    color = bgColor,
                    shape = RoundedCornerShape(100)
                )
                .padding(16.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MyTypography.openSansMediumStyle.copy(fontSize = 12.sp)
        )
    }
}
