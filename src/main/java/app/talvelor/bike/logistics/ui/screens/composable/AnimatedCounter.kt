/*
 * Shows a number counting from 0 up to n, with each digit position in its own AnimatedContent so
 * only digits that change slide. A LaunchedEffect steps the count state over time, and each
 * recomposition builds a fixed-width string and compares it with the previous composition's
 * string, which a SideEffect stores. animateUp sets the slide direction.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.delay

@Composable
fun AnimatedCounter(
    n: Int,
    durationMillis: Int,
    animateUp: Boolean
){

    var count by remember { mutableIntStateOf(0) }

    // Keyed on n, so a new target cancels the loop and restarts from 0; a negative n gives an
    // empty range and leaves count as is. With n=100 and 3000 ms, 101 values each wait 30 ms.
    LaunchedEffect(key1 = n) {
        for (i in 0..n) {
            count = i
            // Divisor kept at least 1 so a target of 0 does not divide by zero
            delay((durationMillis / n.coerceAtLeast(1)).toLong())
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .animateContentSize()
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left-padding with spaces to n's width keeps each digit at a fixed index, e.g. n=100
            // and count=7 give "  7".
            val countString = count.toString().padStart(n.toString().length)
            var oldCountString by remember { mutableStateOf(countString) }

            // Runs after the composition commits, so while composing, oldCountString still holds
            // the previous frame's string.
            SideEffect {
                oldCountString = countString
            }

            for (i in countString.indices) {
                // getOrNull guards an older string that is shorter, as after n grows.
                val oldChar = oldCountString.getOrNull(i)
                val newChar = countString[i]
                val char = if (oldChar == newChar) {
                    oldCountString[i]
                } else {
                    countString[i]
                }
                // Animates only when this slot's character changes: going from "  9" to " 10"
                // slides the last two slots and leaves the first.
                AnimatedContent(
                    targetState = char,
                    transitionSpec = {
                        if (animateUp) {
                            // Tween length matches the per-step delay, so each slide ends as the
                            // next value arrives; with animateUp, new digits come from above and
                            // old ones leave downward.
                            slideInVertically(animationSpec = tween(durationMillis / n.coerceAtLeast(1))) { height -> -height } togetherWith
                                    slideOutVertically(animationSpec = tween(durationMillis / n.coerceAtLeast(1))) { height -> height }
                        } else {
                            slideInVertically(animationSpec = tween(durationMillis / n.coerceAtLeast(1))) { height -> height } togetherWith
                                    slideOutVertically(animationSpec = tween(durationMillis / n.coerceAtLeast(1))) { height -> -height }
                        }
                    },
                    label = ""
                ) { char ->
                    Text(
                        text = char.toString(),

                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewAnimatedCounter(){
    AnimatedCounter(
        100,
        3000,
        true
    )
}
