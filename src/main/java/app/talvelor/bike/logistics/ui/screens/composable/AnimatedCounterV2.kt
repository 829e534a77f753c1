/*
 * Counts from 0 up to n over roughly durationMillis and shows the value as large text, one
 * character per slot, with each slot sliding vertically when its character changes. A coroutine
 * keyed on n writes the count state in steps. Each recomposition pads the count to the width of n,
 * compares it with the string remembered from the previous composition, and gives each character
 * its own AnimatedContent. animateUp chooses whether new characters enter from above or from
 * below.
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
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun AnimatedCounterV2(
    n: Int,
    durationMillis: Int,
    animateUp: Boolean // Toggle animation direction
) {
    var count by remember { mutableIntStateOf(0) }
    // Aims for about 30 steps, and for n below 30 (zero and negatives included) the step is 1; for
    // example, n=100 gives stepSize 3.
    val stepSize = maxOf(1, n / 30)
    val steps = maxOf(1, n / stepSize)
    // Calculate delay between steps
    val delayMillis = durationMillis / steps
    // Restarts from 0 whenever n changes, because the loop's first write sets count to 0.
    LaunchedEffect(n) {
        // Steps need not land on n; with n=100 and stepSize 3 the last value is 99, and for a
        // negative n the range is empty.
        for (i in 0..n step stepSize) {
            count = i
            delay(delayMillis.toLong())
        }
        // Snaps to the exact target when the last step fell short, for example from 99 to 100.
        if (count != n) {
            count = n
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(modifier = Modifier.animateContentSize().padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            // Create a formatted string with leading spaces to ensure fixed width
            val countString = count.toString().padStart(n.toString().length, ' ')

            // SideEffect updates this only after a composition is applied, so during composition
            // it still holds the previously shown string.
            var oldCountString by remember { mutableStateOf(countString) }

            SideEffect {
                oldCountString = countString
            }

            for (i in countString.indices) {
                // getOrNull covers an old string that is shorter than the new one, which happens
                // when n gains digits.
                val oldDigit = oldCountString.getOrNull(i)
                val newDigit = countString[i]
                val digit = if (oldDigit != newDigit) {
                    countString[i]
                } else {
                    oldCountString[i]
                }

                // Only slots whose character changed animate, and each transition lasts one step's
                // delay, so it ends as the next value arrives.
                AnimatedContent(
                    targetState = digit,
                    transitionSpec = {
                        if (animateUp) {
                            // Counting upward: the new character enters from above at a negative
                            // offset, and the old one leaves downward.
                            slideInVertically(
                                initialOffsetY = { -it },
                                animationSpec = tween(durationMillis / steps)
                            ) togetherWith slideOutVertically(
                                targetOffsetY = { it },
                                animationSpec = tween(durationMillis / steps)
                            )
                        } else {
                            // The reverse direction: the new character rises from below, and the
                            // old one exits upward.
                            slideInVertically(
                                initialOffsetY = { it },
                                animationSpec = tween(durationMillis / steps)
                            ) togetherWith slideOutVertically(
                                targetOffsetY = { -it },
                                animationSpec = tween(durationMillis / steps)
                            )
                        }
                    }, label = ""
                ) { targetDigit ->
                    Text(
                        text = targetDigit.toString(),
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = 120.sp)
                    )
                }
            }
        }
    }
}
