package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.TextUnitKt
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.models.ondc.payment.BillDataItem
import app.talvelor.bike.models.ondc.payment.PayoutDetailsApiResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

import unnamed.ToStringHelper

/**
 * Content lambda of the payout detail scaffold: shows a loader while loading, otherwise a column
 * with header, message, optional bill list and a bottom button.
 */
internal class PayoutDetailScreenPayoutDetailScreenClosure3(
    private val isLoading: State<Boolean>,
    private val payoutDetails: State<PayoutDetailsApiResponse?>,
    private val navController: NavController
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, i: Int) {
        var i = i
        val composer2 = composer as ComposerImpl
        // Only when the caller did not already report the padding's stability (bits 0b1110) is it
        // compared here: 4 means changed, 2 means same.
        if (i and 14 == 0) {
            // Padding is the only parameter, so the changed bits sit in the low group.
            i = i or if (composer2.f(innerPadding)) 4 else 2
        }
        // Nothing changed: skip the body when the composer allows it
        if (i and 91 == 18) {
            if (composer2.A()) {
                composer2.Q()
                return
            }
        }
        // The loader replaces the whole body, so header, list and button never render while
        // loading.
        if (isLoading.value) {
            // Each branch opens its own group with a distinct key so the two layouts are not
            // confused on recomposition.
            composer2.X(109411621)
            LottieLoaderAnimation(0, 3, composer2, null, false)
            composer2.r(false)
            return
        }
        composer2.X(109587298)
        val modifier: Modifier = PaddingKt.g(
            Modifier.Companion,
            innerPadding
        )
        val payoutDetails = payoutDetails
        val navController = navController
        val colArrangement: Arrangement.Vertical = Arrangement.d
        val horizontalAlignment: Alignment.Horizontal = Alignment.Companion.n
        val measurePolicy: ColumnMeasurePolicy = ColumnKt.a(colArrangement, horizontalAlignment, composer2, 0)
        val compositeKeyHash: Int = composer2.Q
        val localMap: PersistentCompositionLocalMap = composer2.m()
        val materializedModifier: Modifier = ComposedModifierKt.d(composer2, modifier)
        val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
        val composeUiNodeFactory: () -> ComposeUiNode = nodeCompanion.b
        if (composer2.b !is Applier<*>) {
            ComposablesKt.a()
            throw NullPointerException()
        }
        composer2.b0()
        if (composer2.P) {
            composer2.l(composeUiNodeFactory)
        } else {
            composer2.k0()
        }
        Updater.b(composer2, measurePolicy, nodeCompanion.g)
        Updater.b(composer2, localMap, nodeCompanion.f)
        val keyHashSetter: (ComposeUiNode, Int) -> Unit = nodeCompanion.j
        // The key hash is written on first insert or when the slot's stored hash differs from the
        // current one.
        if (composer2.P || composer2.L() != compositeKeyHash) {
            ToStringHelper.applyCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, keyHashSetter)
        }
        Updater.b(composer2, materializedModifier, nodeCompanion.d)
        val columnScopeInstance: ColumnScopeInstance = ColumnScopeInstance.a
        val companion: Modifier.Companion = Modifier.Companion
        SpacerKt.a(SizeKt.h(companion, 12f), composer2)
        // A null response or a null label is rendered through toString, so the text reads "null"
        // rather than blank.
        TextKt.b(
            payoutDetails.value?.headerLabel.toString(),
            PaddingKt.l(companion, 24f, 0.0f, 135f, 0.0f, 10),
            AppColors.titleTextColor,
            TextUnitKt.c(32),
            null,
            null,
            null,
            0,
            null,
            null,
            0,
            0,
            false,
            0,
            0,
            null,
            MyTypography.satoshiSemiBoldStyle,
            composer2,
            3504,
            1572864,
            65520
        )
        SpacerKt.a(SizeKt.h(companion, 48f), composer2)
        TextKt.b(
            payoutDetails.value?.creditProcessingMessage.toString(),
            PaddingKt.l(companion, 24f, 0.0f, 24f, 0.0f, 10),
            AppColors.bodyTextColor,
            TextUnitKt.c(14),
            null,
            null,
            null,
            0,
            null,
            null,
            0,
            0,
            false,
            0,
            0,
            null,
            MyTypography.satoshiRegularStyle,
            composer2,
            3504,
            1572864,
            65520
        )
        SpacerKt.a(SizeKt.h(companion, 48f), composer2)
        composer2.X(1844257814)
        val billData: List<BillDataItem>? = payoutDetails.value?.billData
        // A null or empty list skips the lazy list entirely; the spacer above is still emitted.
        val hasBillData: Boolean = billData != null && !billData.isEmpty()
        if (hasBillData) {
            val modifier2: Modifier = PaddingKt.l(companion, 24f, 0.0f, 24f, 0.0f, 10)
            val spacing = Arrangement.g(24f)
            composer2.X(1844265856)
            // The list content lambda is cached in the slot table and rebuilt only when the
            // payoutDetails state object itself differs.
            val stateChanged: Boolean = composer2.f(payoutDetails)
            var lastEmit = composer2.L()
            // Reuse the remembered list content unless the state changed
            if (stateChanged || lastEmit === Composer.Companion.b) {
                lastEmit = PayoutDetailScreenPayoutDetailScreenClosure3x1x1x1(payoutDetails)
                composer2.h0(lastEmit)
            }
            // Closes the remember group opened for the cached lambda.
            composer2.r(false)
            LazyDslKt.a(
                modifier2,
                null,
                null,
                false,
                spacing,
                null,
                null,
                false,
                lastEmit as (LazyListScope) -> Unit,
                composer2,
                24582,
                238
            )
        }
        // Closes the bill-data group, which is opened whether or not the list is shown.
        composer2.r(false)
        // Weighted spacer with fill=true takes all remaining height, pushing the button to the
        // bottom.
        SpacerKt.a(columnScopeInstance.a(companion, 1.0f, true), composer2)
        val onClick = PayoutDetailScreenPayoutDetailScreenClosure3x1x2(navController)
        val modifier3: Modifier = columnScopeInstance.b(
            companion,
            Alignment.Companion.o
        )
        val primary = AppColors.buttonContainerColor
        ButtonKt.a(
            onClick, modifier3, false, null, ButtonDefaults.a(
                primary,
                AppColors.buttonContentColor,
                0,
                0,
                composer2,
                12
            ), null, null, null, null, ComposableLambdaKt.c(
                -199651639,
                PayoutDetailScreenPayoutDetailScreenClosure3x1x3(
                    payoutDetails
                ), composer2
            ), composer2, 805306368, 492
        )
        SpacerKt.a(SizeKt.h(companion, 24f), composer2)
        // Ends the column's node, then the non-loading branch group, in reverse order of opening.
        composer2.r(true)
        composer2.r(false)
    }
}
