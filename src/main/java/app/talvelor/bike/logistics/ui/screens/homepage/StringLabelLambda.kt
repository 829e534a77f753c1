package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt

import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * Unlike the fixed label, the text is an argument, so its change state must be tracked per call.
 */
internal object StringLabelLambda : (String, Composer, Int) -> Unit {

    override fun invoke(s: String, composer: Composer, n: Int) {
        var n2 = n
        // Record whether the text argument changed since the last composition.
        if ((n and 0xE) == 0x0) {
            // Bit value 4 marks the text as changed and 2 as unchanged, filling the slot the
            // caller left blank.
            n2 = n2 or (if ((composer as ComposerImpl).f(s)) 4 else 2)
        }
        // Skip only when every checked slot reports unchanged; a changed text (4) fails the test
        // and redraws.
        if ((n2 and 0x5B) == 0x12) {
            val impl = composer as ComposerImpl
            if (impl.A()) {
                impl.Q()
                return
            }
        }
        // The text's change bits are passed on so the inner call can skip too.
        TextKt.b(s, SizeKt.g(Modifier.j1), AppColors.labelColor, TextUnitKt.c(16), null, null, null, 0L, null, TextAlign(TextAlign.e), 0L, 0, false, 0, 0, null, MyTypography.satoshiRegularStyle, composer, (n2 and 0xE) or 0xDB0, 1572864, 65008)
    }
}
