package app.talvelor.bike.ui.wynn.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The seat-lock instructions of the menu sheet, full size on a white background: back hides them,
 * continue repeats the seat-close sequence.
 */
@Composable
internal fun SeatLockInstructionsContent(sheet: WynnMenuBottomSheet) {
    SeatLockManualInstructionsScreen(
        Modifier.fillMaxSize().background(Color.White),
        WynnMenuBottomSheetCloseSeatLockScreenLambda1(sheet),
        WynnMenuBottomSheetCloseSeatLockScreenLambda2(sheet)
    )
}
