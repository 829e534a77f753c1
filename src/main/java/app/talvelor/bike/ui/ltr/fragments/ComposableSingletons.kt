/*
 * Holds one shared composable lambda that draws an "Extend Plan" label, so every caller gets the
 * same instance.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.ui.theme.openSansFamily

internal object ComposableSingletons {
        /**
         * As a RowScope extension it can only be called inside a row scope. It draws semibold 16sp
         * text in openSansFamily with 4dp vertical padding.
         */
        val extendPlanLambda: @Composable RowScope.() -> Unit = {
            Text(
                text = "Extend Plan",
                modifier = Modifier.padding(vertical = 4.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFamily
            )

        }

    }
