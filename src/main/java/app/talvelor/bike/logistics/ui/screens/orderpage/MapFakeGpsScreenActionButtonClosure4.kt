/*
 * Returns a composable lambda that draws a Material 3 button with a drawable-resource icon
 * followed by a text label, and calls onClick when pressed. The painter is loaded from iconResId
 * each time the lambda runs. The button has 8 dp rounded corners and uses the primary colour at
 * 90% opacity.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// Action button with a drawable resource icon; changed holds the caller's recomposition flags
internal fun MapFakeGpsScreenActionButtonClosure4(
    @DrawableRes iconResId: Int,
    text: String,
    onClick: () -> Unit,
    changed: Int
): @Composable () -> Unit = {
    val painter = painterResource(id = iconResId)

    Button(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.9f)
        ),
    ) {
        // No tint is passed, so the icon takes the content colour that Button provides, while the
        // label text also serves as its content description.
        Icon(
            painter = painter,
            contentDescription = text
        )
        // The 4 dp gap is half the 8 dp gap used by the vector-icon button content.
        Spacer(modifier = Modifier.width(4.dp))
        // The colour is set explicitly to onPrimary, so it does not rely on the button's content
        // colour.
        Text(text, color = MaterialTheme.colorScheme.onPrimary)
    }
}
