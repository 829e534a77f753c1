package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Full-width pill button with one line of text, as the privacy policy's "Agree and Continue":
 * black with white text, the text padded by [textPadding] and drawn in [textStyle].
 */
@Composable
fun ShowClickButton(
    text: String,
    onClick: () -> Unit,
    textPadding: PaddingValues,
    textStyle: TextStyle
) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        shape = RoundedCornerShape(100),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Black, contentColor = Color.White)
    ) {
        Text(text = text, modifier = Modifier.padding(textPadding), style = textStyle)
    }
}
