package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// Button content for the vector icon variant: icon, gap, label
internal fun MapFakeGpsScreenActionButtonClosure(
    icon: ImageVector,
    text: String
): @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = icon,
        contentDescription = text,
        tint = MaterialTheme.colorScheme.onPrimary
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text, color = MaterialTheme.colorScheme.onPrimary)
}
