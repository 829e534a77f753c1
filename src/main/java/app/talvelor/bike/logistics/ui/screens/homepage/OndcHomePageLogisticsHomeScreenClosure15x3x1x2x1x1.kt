package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.UserEarningApiResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * Composable body of an earnings card: a clickable, centred column showing a title, an amount, a
 * divider and a subtitle from the earnings response, each with a fixed fallback text.
 */
internal class OndcHomePageLogisticsHomeScreenClosure15x3x1x2x1x1(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController,
    private val earningsResponse: State<UserEarningApiResponse?>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When no argument is marked as changed and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val arrangement = Arrangement.spacedBy(16.dp)
            val modifier = Modifier.padding(24.dp).fillMaxWidth()
            // The interaction source is remembered so the same instance survives recomposition;
            // creating one on every pass would reset click state.
            composer.startReplaceableGroup(-1876282476)
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = MutableInteractionSource()
                composer.updateRememberedValue(remembered)
            }
            val interactionSource = remembered as MutableInteractionSource
            composer.endReplaceableGroup()
            // Passing a null indication gives the card no ripple or press highlight on tap.
            val clickableModifier = modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = OndcHomePageLogisticsHomeScreenClosure15x3x1x2x1x1x2(logisticsSharedViewModel, navController)
            )
            val earningsResponse = this.earningsResponse
            val centerHorizontally = Alignment.CenterHorizontally
            val column = columnMeasurePolicy(
                arrangement,
                centerHorizontally
            )
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(clickableModifier)
            // Emit the column layout node directly through the composer
            val applierFactory = ComposeUiNode.Constructor
            // A layout node can only be emitted through a real applier; any other applier fails
            // here instead of building a broken tree.
            if (composer.applier is Applier<*>) {
                composer.startReusableNode()
                // A new node is created only on first insertion; on later passes the existing node
                // is reused and just updated.
                if (composer.inserting) {
                    composer.createNode(applierFactory)
                } else {
                    composer.useNode()
                }
            } else {
                invalidApplier()
            }
            Updater<ComposeUiNode>(composer).set(column, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only when it is first inserted or the hash has
            // changed since the last pass.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val title = earningsResponse.value?.title ?: "Earnings"
            Text(
                text = title,
                color = AppColors.icon,
                fontSize = 14.sp,
                style = MyTypography.satoshiRegularStyle
            )
            // An empty amount falls back to zero
            val amount = if (earningsResponse.value?.titleValue != null && earningsResponse.value?.titleValue?.isEmpty() == false) {
                earningsResponse.value?.titleValue
            } else {
                null
            }
            val displayAmount = amount ?: "₹0"
            Text(
                text = displayAmount,
                modifier = Modifier.padding(vertical = 8.dp),
                color = AppColors.textPrimary,
                fontSize = 32.sp,
                style = MyTypography.satoshiSemiBoldStyle
            )
            HorizontalDivider(
                modifier = Modifier.padding(0.dp),
                thickness = 0.5f.dp,
                color = AppColors.separator
            )
            // The subtitle shows only when the response exists and its subtitle is neither null
            // nor empty; otherwise it reads "Completed orders: 0".
            val subtitle = if (earningsResponse.value != null &&
                earningsResponse.value?.subtitle.isNullOrEmpty() == false) {
                earningsResponse.value?.subtitle ?: "Completed orders: 0"
            } else {
                "Completed orders: 0"
            }
            Text(
                text = subtitle,
                color = AppColors.icon,
                fontSize = 14.sp,
                style = MyTypography.satoshiRegularStyle
            )
            // Closes the node opened above; the three texts and the divider become its children,
            // in this order.
            composer.endNode()
        }
    }
}
