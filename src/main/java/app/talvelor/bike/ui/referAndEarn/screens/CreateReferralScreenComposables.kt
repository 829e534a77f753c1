package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.bike.ui.theme.openSansFamily
import app.talvelor.design.cards.theme.AppColors

/**
 * Each lambda is created once per object and passed as composable content, so callers share one
 * instance instead of allocating a new lambda on every recomposition.
 */
object CreateReferralScreenComposables {
    /**
     * The integer is the composable's group key; keys must stay distinct across these lambdas so
     * Compose can track each one's state separately.
     */
    val nameLabelLambda = composableLambdaInstance(-2049775074, false) @Composable {
        Text(
            "Name",
            color = AppColors.textColorLightest,
            style = MyTypography.openSansLightStyle.copy(fontSize = 12.sp)
        )
    }

    val mobileNumberLabelLambda = composableLambdaInstance(-348167238, false) @Composable {
        Text(
            "Mobile number",
            color = AppColors.textColorLightest,
            style = MyTypography.openSansLightStyle.copy(fontSize = 12.sp)
        )
    }

    /**
     * Takes a RowScope receiver so it can fill a Row-shaped content slot; the scope itself is
     * unused. The 70.dp horizontal padding widens the hit area around the short label.
     */
    val referLabelLambda = composableLambdaInstance(-1787886003, false) @Composable { _: RowScope ->
        Text(
            modifier = Modifier.padding(horizontal = 70.dp, vertical = 5.dp),
            text = "Refer",
            fontSize = 16.sp,
            fontWeight = FontWeight.e,
            fontFamily = openSansFamily
        )

    }

}
