package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnitKt

import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * Holds no state, so one instance serves every composition of the label.
 */
internal object YuluLabelLambda : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, n: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((n and 0xB) == 0x2) {
            // The skip check needs ComposerImpl; any other Composer type fails this cast.
            val impl = composer as ComposerImpl
            // Skipping is allowed only when the composer has no pending invalidation; otherwise
            // the text must be emitted again.
            if (impl.A()) {
                impl.Q()
                return
            }
        }
        TextKt.b("Yulu", PaddingKt.l(Modifier.j1, 8f, 0f, 0f, 0f, 14), AppColors.titleColor, TextUnitKt.c(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MyTypography.satoshiRegularStyle, composer, 3510, 1572864, 65520)
    }
}
