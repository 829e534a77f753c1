/*
 * Renders the payout detail screen body inside the scaffold padding it receives, using loading and
 * payout state objects and a navigation controller captured at construction. While loading it
 * shows only a loader. Otherwise it lays out a header, a processing message, an optional bill list
 * and a button at the bottom right. The list items, the click handler and the button label come
 * from separate closure classes that receive the same state or controller.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.models.ondc.payment.BillDataItem
import app.talvelor.bike.models.ondc.payment.PayoutDetailsApiResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

internal class PayoutDetailScreenPayoutDetailScreenClosure3(
    private val isLoading: State<Boolean>,
    private val payoutDetails: State<PayoutDetailsApiResponse?>,
    private val navController: NavController
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Reading isLoading.value here subscribes this composition to that state, so a change from
        // true to false recomposes and swaps the loader for the column. The early return keeps the
        // loader and the column from showing together.
        if (isLoading.value) {
            LottieLoaderAnimation()
            return
        }
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = payoutDetails.value?.headerLabel.toString(),
                modifier = Modifier.padding(start = 24.dp, end = 135.dp),
                color = AppColors.titleTextColor,
                fontSize = 32.sp,
                style = MyTypography.satoshiSemiBoldStyle
            )
            Spacer(modifier = Modifier.height(48.dp))
            Text(
                text = payoutDetails.value?.creditProcessingMessage.toString(),
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                color = AppColors.bodyTextColor,
                fontSize = 14.sp,
                style = MyTypography.satoshiRegularStyle
            )
            Spacer(modifier = Modifier.height(48.dp))
            // The list is composed only when the response carries a non-empty billData. A null
            // response, a null list and an empty list all skip the LazyColumn, while the spacers
            // and the button still show.
            val billData: List<BillDataItem>? = payoutDetails.value?.billData
            val hasBillData: Boolean = billData != null && !billData.isEmpty()
            if (hasBillData) {
                // The list content is rebuilt only when the payoutDetails state object differs.
                val content = remember(payoutDetails) { PayoutDetailScreenPayoutDetailScreenClosure3x1x1x1(payoutDetails) }
                LazyColumn(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    content = content
                )
            }
            // With fill set to true, this weighted spacer takes all remaining vertical space in
            // the column and pushes the button to the bottom. Without it, the button would sit
            // right under the content.
            Spacer(modifier = Modifier.weight(1.0f, true))
            // The click handler is built from navController. The label is drawn by a closure given
            // payoutDetails and invoked in the button's row scope. Aligning to End places the
            // button at the column's right edge.
            Button(
                onClick = PayoutDetailScreenPayoutDetailScreenClosure3x1x2(navController),
                modifier = Modifier.align(Alignment.End),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.buttonContainerColor,
                    contentColor = AppColors.buttonContentColor
                ),
                content = { PayoutDetailScreenPayoutDetailScreenClosure3x1x3(payoutDetails).invoke(this) }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
