/*
 * Prebuilt composable lambdas that take a LazyItemScope, so they can serve as item content in a
 * lazy list on the referral benefits screen. One is a fixed gap and the other is a loading
 * indicator. Because they are stored in an object, the same instances are reused.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ReferralBenefitsScreenComposables {
    /**
     * The scope parameter is ignored, so this item only adds 20.dp of vertical space.
     */
    val spacerLambda = composableLambdaInstance(647604602, false) @Composable { _: LazyItemScope ->
        Spacer(modifier = Modifier.height(20.dp))
    }

    val progressIndicatorLambda = composableLambdaInstance(-473912106, false) @Composable { _: LazyItemScope ->
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Pushes the bar 48.dp below the item's top. The full-width Column centres it
            // horizontally.
            Spacer(modifier = Modifier.height(48.dp))
            // With no progress value this is the indeterminate form, so it animates until the item
            // is removed.
            LinearProgressIndicator()
        }
    }
}
