/*
 * Draws a full-screen reward screen on a dark green background with centred congratulation text, a
 * fixed amount of 70 Rupees and a round Continue button, and wraps that layout in a restart
 * closure. The closure opens a restart group, then either skips to the group's end or runs the
 * layout with the composer. It then closes the group and registers a fresh copy of itself holding
 * the computed flags, so the runtime can run it again.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Reward screen layout; the restart closure below runs it through its (Composer, Int) form.
private val rewardScreenContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xFF0A6955)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Great job!", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text(text = "You earned", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.height(16.dp))
            // The amount is a fixed string; nothing in this layout counts or animates it.
            Text(text = "70", color = Color.White, fontSize = 48.sp, fontWeight = FontWeight.Bold)
            Text(text = "Rupees", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.height(32.dp))
            // AnimatedCounterV2RewardScreenClosure1x1x1 is passed as onClick, so it must be a ()
            // -> Unit value; it runs on each tap.
            Button(
                onClick = AnimatedCounterV2RewardScreenClosure1x1x1,
                modifier = Modifier.padding(16.dp),
                shape = CircleShape
            ) {
                Text(text = "Continue")
            }
        }
    }
}

/**
 * changed holds the flags handed over from the previous run; the class itself serves as the
 * restart lambda.
 */
internal class AnimatedCounterV2RewardScreenClosure2(private val changed: Int) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        // changed with its lowest bit forced on goes through updateChangedFlags; the result
        // decides skipping and is passed to the next instance.
        val flags = updateChangedFlags(changed or 1)
        composer.startRestartGroup(-415405660)
        // The group is skipped only when flags is zero and the composer reports it may skip;
        // otherwise the layout runs again with 0 as its changed argument.
        if (flags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (rewardScreenContent as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        // endRestartGroup returns null when there is nothing to restart; otherwise a new closure
        // holding flags is stored, so a recomposition calls invoke again.
        composer.endRestartGroup()?.updateScope(AnimatedCounterV2RewardScreenClosure2(flags))
    }
}
