/*
 * Renders a back icon from the arrow_circle_left drawable, described as Back for screen readers;
 * it takes no input and holds no state.
 */
package app.talvelor.bike.logistics.ui.screens.kyc

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import app.talvelor.bike.R

internal object KycPageBackIconLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(R.drawable.arrow_circle_left),
            contentDescription = "Back"
        )
    }
}
