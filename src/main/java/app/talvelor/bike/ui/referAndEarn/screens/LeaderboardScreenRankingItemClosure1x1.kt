/*
 * Shrinks the font of a ranking row's rank text each time a text layout reports that it overflowed
 * its width. It writes the smaller size back into the shared font-size state.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import app.talvelor.bike.models.referrals.Participant

internal class LeaderboardScreenRankingItemClosure1x1(
    private val participant: Participant,
    private val fontSizeState: MutableState<TextUnit>,
    private val minFontSizeState: MutableState<TextUnit>
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        if (textLayoutResult.didOverflowWidth) {
            // Shrink the rank text by a step that grows with the rank's length
            if (fontSizeState.value > minFontSizeState.value) {
                // The step is the rank's length times 1.8, or 1.8 for a null rank. For example, at
                // 16.sp a rank of "010101" drops to 5.2.sp in one step.
                fontSizeState.value = (fontSizeState.value.value - (participant.rank?.length ?: 1) * 1.8).sp
            }
        }
    }
}
