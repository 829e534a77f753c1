/*
 * Composable back arrow that calls onBackClicked with the Context captured when the closure object
 * was built.
 */
package app.talvelor.bike.ui.kyc.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.talvelor.bike.R

internal class UploadUserProfileScreenUploadUserProfileScreenClosure1x2(
    private val onBackClicked: (Context) -> Unit,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // padding(14.dp) comes before clickable, so the padded area is part of the touch target.
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow_new),
            null,
            Modifier
                .padding(14.dp)
                .clickable(
                    interactionSource = remember {
                        // Remembered so the same interaction source survives recomposition; with
                        // indication set to null, taps show no ripple.
                        MutableInteractionSource()
                    },
                    indication = null,
                ) { onBackClicked(context) },
        )
    }
}
