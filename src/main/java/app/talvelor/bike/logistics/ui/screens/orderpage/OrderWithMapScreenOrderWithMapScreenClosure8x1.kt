package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.composable.AppBarType
import app.talvelor.bike.logistics.ui.screens.composable.CustomAppBarKt
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.util.LocalStorage
import unnamed.ComposeOutlines

/**
 * Content lambda for the order screen's top area: a 24-unit spacer followed by the app bar, whose
 * callbacks capture the navigation controller, order details and local storage.
 */
class OrderWithMapScreenOrderWithMapScreenClosure8x1(
    navController: NavController,
    orderDetails: State<OrderDetailsResponse?>,
    localStorage: Lazy<LocalStorage>
) : (Composer, Int) -> Unit {
    private val navController = navController
    
    private val orderDetails = orderDetails
    
    private val localStorage = localStorage
    
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits show unchanged inputs and the composer allows skipping, the whole
        // body is skipped and only the skip at the end runs.
        if ((changed and 11) != 2 || !(composer as ComposerImpl).A()) {
            // Column holding a top spacer and the app bar
            val modifier = Modifier
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            val columnMeasurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0)
            val composerImpl = composer as ComposerImpl
            val currentCompositeKeyHash = composerImpl.Q
            val compositionLocalMap = composerImpl.m()
            val materializedModifier = ComposedModifierKt.d(composer, modifier)
            val nodeFactory = ComposeUiNode.Companion.b
            // The node can only be emitted when the composer's applier is present; otherwise the
            // body fails with a NullPointerException.
            if (composerImpl.b is Applier<*>) {
                composerImpl.b0()
                // While inserting, a new layout node is created from the factory; on recomposition
                // the existing node is reused.
                if (composerImpl.P) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                Updater.b(composer, columnMeasurePolicy, ComposeUiNode.Companion.g)
                Updater.b(composer, compositionLocalMap, ComposeUiNode.Companion.f)
                val setCompositeKeyHash = ComposeUiNode.Companion.j
                // The composite key hash is rewritten only on insertion or when it differs from
                // the hash stored on the node.
                if (composerImpl.P || composerImpl.L() != currentCompositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                }
                Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                SpacerKt.a(SizeKt.h(modifier, 24), composer)
                // Three callbacks follow: one built from the navigation controller, one built from
                // order details and local storage, and the order-data sender.
                CustomAppBarKt.CustomAppBar(
                    "Help?",
                    AppBarType.DuelIconRoundedSmallNoTitle,
                    true,
                    OrderWithMapScreenOrderWithMapScreenClosure8x1x1x1(navController),
                    OrderWithMapScreenOrderWithMapScreenClosure8x1x1x2(orderDetails, localStorage),
                    SendOrderDataAction(orderDetails, localStorage),
                    Color.Transparent,
                    0L,
                    composer,
                    1573302,
                    128
                )
                // Closes the column node opened above; every start must be matched here or the
                // group structure breaks.
                composerImpl.r(true)
            } else {
                ComposablesKt.a()
                throw NullPointerException()
            }
        } else {
            (composer as ComposerImpl).Q()
        }
    }
}
