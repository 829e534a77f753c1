/*
 * Lays out the body of the complete-profile screen inside the padding a scaffold passes in: a
 * heading, a row with a checkbox and the terms link, then an action button. One
 * MutableState<Boolean> is shared by the checkbox callback, the button's enabled flag and colour,
 * and the button's content, so ticking the box recomposes this body and switches the button on or
 * off. The click handler is handed the context, kycRequired flag, activity, checked state and KYC
 * details state; this class only forwards them and never reads them itself.
 */
package app.talvelor.bike.logistics.ui.screens.kyc

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * Scaffold content of the complete-profile screen: title, terms checkbox and the action button.
 */
internal class CompleteProfileScreenCompleteProfileScreenClosure4(
    private val navController: NavHostController,
    private val isCheckedState: MutableState<Boolean>,
    private val context: Context,
    private val kycRequired: Boolean,
    private val activity: Activity?,
    private val kycDetailsState: State<KycDetails?>
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // innerPadding is applied first so the content clears whatever the scaffold reserves, and
        // the extra 48 dp then sits on top of that inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(top = 48.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = "Complete profile\nto get orders",
                fontSize = 32.sp,
                fontWeight = FontWeight.Black,
                modifier = Modifier.padding(start = 24.dp),
                style = MyTypography.displaySmall
            )

            Spacer(modifier = Modifier.height(60.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(start = 16.dp)
            ) {

                // Reading isCheckedState.value during composition subscribes this body to the
                // state, so every change redraws both the checkbox and the button below.
                Checkbox(
                    checked = isCheckedState.value,
                    onCheckedChange = remember {
                        // remember has no keys, so this callback object is built on first
                        // composition and reused on every later recomposition at this position.
                        CompleteProfileScreenCompleteProfileScreenClosure4x1x1x1x1(isCheckedState)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = AppColors.checkboxColor,
                        uncheckedColor = AppColors.checkboxColor,
                        checkmarkColor = AppColors.checkmarkColor
                    )
                )

                // Placed after the checkbox in the same vertically centred row, so the terms text
                // lines up with the box.
                ClickableTermsAndConditions(navController)
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Unlike the checkbox callback this handler is not remembered, so a fresh instance
            // holding the current constructor values is created on each recomposition.
            val onClick = CompleteProfileScreenCompleteProfileScreenClosure4x1x2(
                context,
                kycRequired,
                activity,
                isCheckedState,
                kycDetailsState
            )

            // enabled mirrors the checkbox, so the button accepts clicks only once the box is
            // ticked, and its content is also given the checked state.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(start = 24.dp, top = 28.dp),
                enabled = isCheckedState.value,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isCheckedState.value) Color.Black else Color.DarkGray
                ),
                content = CompleteProfileScreenCompleteProfileScreenClosure4x1x3(isCheckedState)
            )
        }
    }
}
