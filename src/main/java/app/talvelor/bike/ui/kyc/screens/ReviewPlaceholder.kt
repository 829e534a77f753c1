package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composer

/**
 * Emits nothing; passing it keeps a required content slot filled without drawing anything.
 */
internal object ReviewPlaceholder : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int): Unit {
        // Empty content; only the skip check remains.
        if (value and 0b1011 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
