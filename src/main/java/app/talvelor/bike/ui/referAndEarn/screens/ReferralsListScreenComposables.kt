/*
 * Ready-made composable lambdas for the referrals list screen: search text and a search icon, two
 * button labels taking a RowScope, and an empty slot. Callers pass these instances straight into
 * slot parameters, so the same objects are reused wherever they are used.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import app.talvelor.bike.R
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.design.cards.theme.AppColors

object ReferralsListScreenComposables {
    /**
     * Uses textColorLight, not the textColorLightest used by the create-referral field labels.
     */
    val searchForNameLabelLambda = composableLambdaInstance(-186738979, false) @Composable {
        Text(
            "Search for name",
            color = AppColors.textColorLight,
            style = MyTypography.openSansLightStyle.copy(fontSize = 12.sp)
        )
    }

    val searchIconLambda = composableLambdaInstance(-938288132, false) @Composable {
        // The contentDescription lets accessibility services announce the icon.
        Image(
            painter = painterResource(id = R.drawable.ic_search_new),
            contentDescription = "Search Icon"
        )
    }

    /**
     * The unused RowScope parameter matches a button's content slot. This text keeps the default
     * style, unlike the 10.sp light style of the refer-again label.
     */
    val referNowLabelLambda = composableLambdaInstance(-574745195, false) @Composable { _: RowScope ->
        Text(text = "Refer now")
    }

    val referAgainLabelLambda = composableLambdaInstance(-2043172485, false) @Composable { _: RowScope ->
        Text("Refer again", style = MyTypography.openSansLightStyle.copy(fontSize = 10.sp))
    }

    /**
     * Draws nothing, so passing it to a slot leaves that slot visually empty.
     */
    val placeholderLambda = composableLambdaInstance(-763033568, false) @Composable {
    }
}
