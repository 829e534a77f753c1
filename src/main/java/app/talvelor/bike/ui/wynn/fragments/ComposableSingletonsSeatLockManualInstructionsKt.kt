/*
 * Holds composable lambdas for the seat lock manual instructions UI. Each lambda is created once,
 * when the object is initialised, and then kept as a single instance.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.talvelor.bike.R

internal object ComposableSingletonsSeatLockManualInstructionsKt {
    // Text showing an empty string
    @JvmField
    val emptyText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.empty_string))
    }

    // White "continue" label for a button row
    @JvmField
    val continueLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.txt_Continue),
            style = TextStyle(
                color = Color(4294967295L),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.open_sans_regular)),
                lineHeight = 20.sp
            )
        )
    }
}
