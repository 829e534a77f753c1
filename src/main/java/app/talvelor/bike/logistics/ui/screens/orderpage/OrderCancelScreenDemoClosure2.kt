/*
 * Composable function object that draws a full-width, pill-shaped button in the app's primary
 * colour, with 20dp inner padding, a click handler that does nothing and no content inside it. The
 * changed value passed to the constructor is stored but never read.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.talvelor.bike.ui.theme.AppColors

internal class OrderCancelScreenDemoClosure2(
    private val changed: Int
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Button(
            onClick = {},
            shape = RoundedCornerShape(100.0.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 36.0.dp, end = 36.0.dp, bottom = 36.0.dp),
            contentPadding = PaddingValues(20.0.dp),
            content = {}
        )
    }

}
