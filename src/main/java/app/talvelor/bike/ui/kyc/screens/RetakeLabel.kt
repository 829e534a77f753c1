/*
 * Draws the fixed "Retake" label at 18 sp in openSansMediumStyle; the RowScope parameter lets it
 * fill any slot that expects row-scoped content, and the object holds no state.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnitKt

import app.talvelor.bike.ui.theme.MyTypography

internal object RetakeLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, value: Int): Unit {
        // Nothing changed since the last composition: skip this group.
        if (value and 0b0101_0001 == 16 && composer.skipping) {
            // Skipping needs both the flag test and composer.skipping; if either one fails, the
            // label is drawn again.
            composer.skipToGroupEnd()
        } else {
            // Positional call: only the text, size, style and composer are set, so shifting any
            // argument puts a value in the wrong parameter.
            TextKt.Text(
                "Retake",
                null,
                0L,
                TextUnitKt.getSp(18),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                MyTypography.openSansMediumStyle,
                composer,
                3078,
                1572864,
                65526,
            )
        }
    }
}
