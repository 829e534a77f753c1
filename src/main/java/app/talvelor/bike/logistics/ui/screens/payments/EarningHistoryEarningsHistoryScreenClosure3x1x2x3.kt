/*
 * Footer item for the earnings list that shows a Load more button while the view model has not
 * marked the selected tab as ended. Pressing it vibrates and refills the shared request with the
 * tab's lowercase period, one-based period id and cached item count. It then launches the same
 * fetch block used on first load, guarded by a second end check made at click time.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.models.ondc.payment.EarningHistoryRequest
import app.talvelor.bike.models.ondc.payment.EarningHistoryResponse
import app.talvelor.bike.ui.theme.AppColors
import kotlinx.coroutines.launch

class EarningHistoryEarningsHistoryScreenClosure3x1x2x3(
    private val viewModel: EarningHistoryViewModel,
    private val selectedTab: String,
    private val thisColumn: ColumnScope,
    private val context: Context,
    private val earningHistoryRequest: EarningHistoryRequest,
    private val selectedTabIndex: MutableIntState,
    private val earningsDataMap: Map<String, EarningHistoryResponse?>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // A tab with no entry in endReached counts as not ended, so the button shows.
        val loader = viewModel.endReached[selectedTab]
        // The load-more button is shown until the tab has reached its end
        if (loader == null || !loader) {
            val modifier = Modifier
            // The spacer gets 64 dp of height above the button, and the button gets 52 dp of
            // bottom padding below it.
            val spacerModifier = modifier.then(Modifier.height(64.dp))

            Spacer(spacerModifier)
            val buttonModifier = modifier.then(Modifier.padding(bottom = 52.dp))
            // align with a horizontal alignment is only available on a ColumnScope receiver, so
            // the column scope is passed in and used through with(thisColumn), since this code
            // runs inside a lazy item.
            Button(
                onClick = {
                    Utility.vibrate(context)
                    earningHistoryRequest.period = selectedTab.lowercase()
                    earningHistoryRequest.periodId = selectedTabIndex.intValue + 1
                    earningHistoryRequest.itemCount = (earningsDataMap[selectedTab]?.item_count
                        ?: 0.0).toInt()
                    if (viewModel.endReached[selectedTab] != true) {
                        // This check is read when the button is clicked, not when the footer is
                        // composed, so a tab that was marked ended after drawing starts no further
                        // fetch.
                        viewModel.viewModelScope.launch(
                            block = EarningHistoryViewModelGetEarningHistoryClosure(
                                viewModel,
                                earningHistoryRequest,
                                selectedTab
                            )
                        )
                    }
                },
                modifier = with(thisColumn) { buttonModifier.align(Alignment.CenterHorizontally) },
                colors = ButtonDefaults.buttonColors(
                    AppColors.buttonContainerColor,
                    AppColors.buttonContentColor
                ),
                content = { Text("Load more") },
            )
        }
    }
}
