/*
 * Composable body that draws a card-coloured column holding a ThreeStateProgressBar above a
 * full-width row, with the on-time text at the start and an order status button at the end. invoke
 * first folds the caller's changed flags and the default mask into changed2, one three-bit slot
 * per parameter, asking the composer about any parameter whose slot the caller left empty. If the
 * masked result matches the unchanged pattern and the composer is skipping, the body is skipped.
 * Otherwise defaults are applied and the column and row nodes are emitted with their children.
 * Either way, the restart group ends by registering a fresh copy of this closure so invoke can run
 * again with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

internal class CustomLinearProgressBarCustomLinearProgressBarV3Closure2(
    private val progress1: Float,
    private val progress2: Float,
    private val progress3: Float,
    private val onTimeText: String,
    private val orderStatusText: String,
    private val isLoading: Boolean,
    private val isButtonDisabled: Boolean,
    private val isAnimate: Boolean,
    private val onOrderStatusButtonClicked: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        var loading = isLoading
        var disabled = isButtonDisabled
        var animate = isAnimate
        // Bit 0 is forced on before updateChangedFlags. This value is kept apart from changed2 and
        // handed unchanged to the restart copy at the end.
        val changed: Int = updateChangedFlags(changedFlags or 1)
        val default: Int = defaultFlags
        composer.startRestartGroup(320755797)
        // Collect which parameters changed since the last composition
        var changed2: Int
        // progress1 uses bits 1-3 (mask 0xe). A defaulted parameter gets 6 in its slot. If the
        // caller left the slot at 0, the composer is asked, giving 4 when the value changed and 2
        // when it did not. Otherwise the caller's slot is kept. Each block below repeats this
        // three bits higher.
        if ((default and 1) != 0) {
            changed2 = changed or 6
        } else if ((changed and 0xe) == 0) {
            changed2 = (if (composer.changed(progress1)) 4 else 2) or changed
        } else {
            changed2 = changed
        }
        if ((default and 2) != 0) {
            changed2 = changed2 or 0x30
        } else if ((changed and 0x70) == 0) {
            changed2 = changed2 or (if (composer.changed(progress2)) 32 else 16)
        }
        if ((default and 4) != 0) {
            changed2 = changed2 or 0x180
        } else if ((changed and 0x380) == 0) {
            changed2 = changed2 or (if (composer.changed(progress3)) 256 else 128)
        }
        if ((default and 8) != 0) {
            changed2 = changed2 or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            changed2 = changed2 or (if (composer.changed(onTimeText)) 2048 else 1024)
        }
        if ((default and 0x10) != 0) {
            changed2 = changed2 or 0x6000
        } else if ((0xe000 and changed) == 0) {
            changed2 = changed2 or (if (composer.changed(orderStatusText)) 16384 else 8192)
        }
        // For loading the slot mask is 0x70000. For example, if it is not defaulted, the caller
        // passed 0 in that slot and the composer reports a change, changed2 gains 131072
        // (0x20000); with no change it gains 65536 (0x10000).
        val loadingDefault = default and 0x20
        if (loadingDefault != 0) {
            changed2 = changed2 or 196608
        } else if ((0x70000 and changed) == 0) {
            changed2 = changed2 or (if (composer.changed(loading)) 131072 else 65536)
        }
        val disabledDefault = default and 0x40
        if (disabledDefault != 0) {
            changed2 = changed2 or 1572864
        } else if ((changed and 0x380000) == 0) {
            changed2 = changed2 or (if (composer.changed(disabled)) 1048576 else 524288)
        }
        val animateDefault = default and 0x80
        if (animateDefault != 0) {
            changed2 = changed2 or 12582912
        } else if ((changed and 0x1c00000) == 0) {
            changed2 = changed2 or (if (composer.changed(animate)) 8388608 else 4194304)
        }
        if ((default and 0x100) != 0) {
            changed2 = changed2 or 0x6000000
        } else if ((0xe000000 and changed) == 0) {
            // The click lambda goes through changedInstance rather than changed, so it is compared
            // as an instance.
            changed2 = (if (composer.changedInstance(onOrderStatusButtonClicked)) 67108864 else 33554432) or changed2
        }
        // All nine slots are masked with 0xb6db6db. The body is skipped only when that masked
        // value equals the fixed pattern and the composer also allows skipping; otherwise
        // everything below is recomposed.
        if ((changed2 and 0xb6db6db) == 38347922 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Defaults are applied only after change tracking. loading and disabled fall back to
            // false and animate to true, and these are the values used below and passed to the
            // restart copy.
            loading = if (loadingDefault != 0) false else loading
            disabled = if (disabledDefault != 0) false else disabled
            if (animateDefault != 0) {
                animate = true
            }
            val background: Modifier = Modifier.background(AppColors.cardBackgroundColor)
            val zeroDp = 0.dp
            val columnModifier: Modifier = background.shadow(zeroDp)

            // Column holding the progress bar and the status row
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash: Int = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized: Modifier = composer.materialize(columnModifier)
            val constructor = ComposeUiNode.Constructor
            val hasApplier: Boolean = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new layout node is created; on recomposition the existing node
            // is reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is applied only on insertion or when it differs from the
            // remembered copy, so an unchanged hash is not re-applied on every pass.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            // Flags are realigned to ThreeStateProgressBar's parameter order (animate, progress1,
            // progress2, progress3). shr 21 moves the animate slot (0x1c00000) down to 0xe, and
            // shl 3 moves progress1 from 0xe to 0x70, progress2 from 0x70 to 0x380 and progress3
            // from 0x380 to 0x1c00.
            val shiftedChanged = changed2 shl 3
            ThreeStateProgressBar(
                    animate,
                    progress1,
                    progress2,
                    progress3,
                    composer,
                    ((changed2 shr 21) and 0xe) or (shiftedChanged and 0x70) or (shiftedChanged and 0x380) or
                            (shiftedChanged and 0x1c00),
                    0
            )

            // Row with the time text and the order status button
            val fillWidth: Modifier = Modifier.fillMaxWidth()
            val rowSpacing = 24.dp
            // The padding is 24dp on the start, top and end sides and 36dp on the bottom.
            val rowModifier: Modifier = fillWidth.padding(rowSpacing, rowSpacing, rowSpacing, 36.dp)
            val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val rowKeyHash: Int = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized: Modifier = composer.materialize(rowModifier)
            // hasApplier was computed once for the column and is reused for the row node.
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            val satoshiRegularStyle = MyTypography.satoshiRegularStyle
            val textUnit = TextUnit(16f, TextUnitType.Sp)
            // (changed2 shr 9) and 0xe moves the onTimeText slot (0x1c00) into the first slot,
            // matching the text's position as Text's first argument.
            Text(
                    onTimeText,
                    null,
                    Color.d,
                    textUnit,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    satoshiRegularStyle,
                    composer,
                    ((changed2 shr 9) and 0xe) or 0xd80,
                    1572864,
                    65522
            )
            // The button is enabled, and given the enabled colour, only when it is neither
            // disabled nor loading. For example, loading=true with disabled=false gives
            // enabled=false and disabledButtonColor.
            val buttonEnabled = !disabled && !loading
            // The Int argument is a percentage, so 100 makes a pill shape.
            val buttonShape = RoundedCornerShape(100)
            val buttonColor = if (!disabled && !loading) {
                AppColors.enabledButtonColor
            } else {
                AppColors.disabledButtonColor
            }
            val colors = ButtonDefaults.buttonColors(buttonColor, 0L, 0L, 0L, composer, 14)
            // The content padding is zero. The content lambda is remembered under a fixed key and
            // receives disabled, orderStatusText and loading after defaults. shr 24 moves the
            // click lambda's slot (0xe000000) down to 0xe.
            Button(
                    onOrderStatusButtonClicked,
                    Modifier.wrapContentSize(),
                    buttonEnabled,
                    buttonShape,
                    colors,
                    null,
                    null,
                    PaddingValues(zeroDp),
                    null,
                    rememberComposableLambda(
                            -1927282485,
                            true,
                            CustomLinearProgressBarCustomLinearProgressBarV3Closure1x1x1(
                                    disabled,
                                    orderStatusText,
                                    loading
                            ),
                            composer
                    ),
                    composer,
                    ((changed2 shr 24) and 0xe) or 0x30c00030,
                    352
            )
            // The first endNode closes the row and the second closes the column, so the row
            // becomes the column's child after the progress bar.
            composer.endNode()
            composer.endNode()
        }
        // endRestartGroup returns null when there is no scope to restart. Otherwise the copy
        // registered here reruns invoke with the defaulted values, the original changed flags and
        // the default mask.
        composer.endRestartGroup()?.updateScope(
                CustomLinearProgressBarCustomLinearProgressBarV3Closure2(
                        progress1,
                        progress2,
                        progress3,
                        onTimeText,
                        orderStatusText,
                        loading,
                        disabled,
                        animate,
                        onOrderStatusButtonClicked,
                        changed,
                        default
                )
        )
    }
}
