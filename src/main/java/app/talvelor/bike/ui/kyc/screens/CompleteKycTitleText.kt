/*
 * Draws the fixed "Complete KYC" heading at 18 sp in avenirHeavyStyle; since the object holds no
 * state, one instance serves every composition.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnitKt

import app.talvelor.bike.ui.theme.MyTypography

internal object CompleteKycTitleText : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int): Unit {
        // Nothing changed since the last composition: skip this group.
        if (value and 0b1011 == 2 && composer.skipping) {
            // Skipping needs both the flag test and composer.skipping; if either one fails, the
            // heading is drawn again.
            composer.skipToGroupEnd()
        } else {
            // Positional call: only the text, size, style and composer are set, and the rest hold
            // null, zero or false, so shifting any argument puts a value in the wrong parameter.
            TextKt.Text(
                "Complete KYC",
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
                MyTypography.avenirHeavyStyle,
                composer,
                3078,
                1572864,
                65526,
            )
        }
    }
}
