/*
 * Draws the fixed "Done" label in openSansMediumStyle inside any slot that expects row-scoped
 * content; the object holds no state.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer

import app.talvelor.bike.ui.theme.MyTypography

internal object ReviewDoneLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, value: Int): Unit {
        // Nothing changed since the last composition: skip this group.
        if (value and 0b0101_0001 == 16 && composer.skipping) {
            // Skipping needs both the flag test and composer.skipping; if either one fails, the
            // label is drawn again.
            composer.skipToGroupEnd()
        } else {
            // Unlike the sibling labels, the size slot holds 0L rather than 18 sp, and the
            // trailing ints differ from theirs, so copy a sibling's call only as a whole.
            TextKt.Text(
                "Done",
                null,
                0L,
                0L,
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
                6,
                1572864,
                65534,
            )
        }
    }
}
