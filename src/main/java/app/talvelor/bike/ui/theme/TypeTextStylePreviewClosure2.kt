/*
 * Renders a column of sample strings, one per text style, so the fonts can be compared side by
 * side in a preview. Most samples read their style from MyTypography, and the last reads from
 * AppTypography.
 */
package app.talvelor.bike.ui.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shows a sample line for each text style of the app
internal class TypeTextStylePreviewClosure2(private val changed: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Lines appear top to bottom in call order. Each has 8.dp of padding on every side, so
        // neighbouring lines sit 16.dp apart.
        Column {
            // The first four samples use the OpenSans styles, grouped before the Avenir ones.
            Text(
                    modifier = Modifier.padding(8.dp),
                    text = "Hello OpenSans 400",
                    style = MyTypography.openSansLightStyle
            )

            Text(
                    modifier = Modifier.padding(8.dp),
                    text = "Hello OpenSans 500",
                    style = MyTypography.openSansRegularStyle
            )

            Text(
                    modifier = Modifier.padding(8.dp),
                    text = "Hello OpenSans 600",
                    style = MyTypography.openSansMediumStyle
            )

            Text(
                    modifier = Modifier.padding(8.dp),
                    text = "Hello OpenSans 700",
                    style = MyTypography.openSansSemiBoldStyle
            )

            // Avenir samples, ending with the italic heavy style.
            Text(
                    modifier = Modifier.padding(8.dp),
                    text = "Hello Avenir 500",
                    style = MyTypography.avenirMediumStyle
            )

            Text(
                    modifier = Modifier.padding(8.dp),
                    text = "Hello Avenir 800",
                    style = MyTypography.avenirHeavyStyle
            )

            Text(
                    modifier = Modifier.padding(8.dp),
                    text = "Hello Avenir 800 Italic",
                    style = MyTypography.avenirHeavyItalicStyle
            )

            // Satoshi samples from MyTypography, separate from the satoshiFontFamily styles in
            // AppTypography.
            Text(
                    modifier = Modifier.padding(8.dp),
                    text = "Hello Satoshi 400",
                    style = MyTypography.satoshiLightStyle
            )

            Text(
                    modifier = Modifier.padding(8.dp),
                    text = "Hello Satoshi 500",
                    style = MyTypography.satoshiRegularStyle
            )

            Text(
                    modifier = Modifier.padding(8.dp),
                    text = "Hello Satoshi 700",
                    style = MyTypography.satoshiSemiBoldStyle
            )

            // AppTypography in Type.kt does not set displayLarge, so this line shows the Material
            // 3 default style rather than a Satoshi face.
            Text(
                    modifier = Modifier.padding(8.dp),
                    text = "Hello Decorative",
                    style = AppTypography.displayLarge
            )
        }
    }
}
