/*
 * Defines a reusable composable, shaped like an AnimatedContent content block, that shows the
 * given annotated string as a 32 sp semi-bold title.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.talvelor.bike.ui.theme.MyTypography

/**
 * Because this is an object implementing the function type, a single shared instance can be passed
 * anywhere such a lambda is expected.
 */
internal object ComposableSingletonsOrderPackingScreenKtClosure :
    @Composable (AnimatedContentScope, AnnotatedString) -> Unit {
    @Composable
    override fun invoke(
        it: AnimatedContentScope,
        name: AnnotatedString
    ) {
        Text(
            text = name,
            fontSize = TextUnit(32f, TextUnitType.Sp),
            style = MyTypography.satoshiSemiBoldStyle
        )
    }
}
