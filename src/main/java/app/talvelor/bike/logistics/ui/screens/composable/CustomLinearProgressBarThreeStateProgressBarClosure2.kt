/*
 * A callable that reruns ThreeStateProgressBar with its captured animate flag, its three progress
 * values and its default mask. The captured changed flags are passed through updateChangedFlags
 * with bit 0 forced on. The flags argument given to invoke is ignored, so every call repeats the
 * same arguments, which is the shape of the restart closure registered in the first file.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class CustomLinearProgressBarThreeStateProgressBarClosure2(
    private val isAnimate: Boolean,
    private val progress1: Float,
    private val progress2: Float,
    private val progress3: Float,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        ThreeStateProgressBar(
                this.isAnimate,
                this.progress1,
                this.progress2,
                this.progress3,
                composer,
                updateChangedFlags(this.changedFlags or 1),
                this.defaultFlags
        )
    }
}
