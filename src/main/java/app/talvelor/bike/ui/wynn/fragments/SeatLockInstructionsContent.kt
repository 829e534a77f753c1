package app.talvelor.bike.ui.wynn.fragments

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class SeatLockInstructionsContent(private val sheet: WynnMenuBottomSheet) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Compose passes change flags in changed. When they show no parameter changed and the
        // composer may skip, the whole group is skipped and nothing is re-emitted.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The screen gets a modifier built from Modifier through SizeKt.e and BackgroundKt.c
            // with Color.f, then back and close callbacks bound to this sheet.
            val modifier = BackgroundKt.c(SizeKt.e(Modifier), Color.f)
            SeatLockManualInstructionsScreen(
                modifier,
                SeatLockBackCallback(sheet),
                SeatLockCloseCallback(sheet),
                composer,
                6,
                0
            )
        }
    }
}
