/*
 * Draws numbered circular badges: NumberedIcon shows one number centered in a 64dp transparent
 * circle with a thin dark outline. NumberedIconsList stacks three such badges, numbered 1 to 3, in
 * a centered column with 24dp between them.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.ui.theme.MyTypography

@Composable
fun NumberedIcon(number: Int, modifier: Modifier = Modifier) {
    // The caller's modifier sits outside size(64.dp), so a size the caller sets there constrains
    // the badge first and wins over 64dp.
    Surface(
        modifier = modifier
            .size(64.dp)
            .border(1.dp, Color(0xFF222222), CircleShape),
        shape = CircleShape,
        color = Color.Transparent
    ) {
        // Filling the surface and centering keeps the number in the middle of the circle whatever
        // its digit count.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = number.toString(),
                color = Color.Black,
                style = MyTypography.satoshiRegularStyle,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun NumberedIconsList() {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize()
    ) {
        NumberedIcon(number = 1)
        NumberedIcon(number = 2)
        NumberedIcon(number = 3)
    }
}
