package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.R
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.permissions.PermissionData
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

import kotlin.jvm.internal.Lambda

/**
 * Scaffold content for the permission screen: a scrolling column with the illustration, title,
 * description, optional steps and one action button. Every state and launcher it uses comes from
 * the caller, so it holds no state of its own.
 */
internal class PermissionScreensBody(
    private val scrollState: ScrollState,
    private val loader: State<Boolean>,
    private val text: MutableState<String>,
    private val currentPermission: PermissionData?,
    private val steps: List<String>,
    private val showSettingsButton: MutableState<Boolean>,
    private val context: Context,
    private val viewModel: LogisticsSharedViewModel,
    private val activity: Activity?,
    private val locationLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val overlayPermissionLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * The low bits of changed say whether innerPadding is known to be changed or unchanged. When
     * they are zero, composer.changed decides, giving 4 for changed and 2 for unchanged.
     */
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // Skip recomposition when the padding is unchanged and the composer allows skipping
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed
        // 18 means innerPadding is unchanged and no forced recompose is pending. Only then may the
        // whole body be skipped, and only while the composer is skipping.
        if ((dirty and 0x5b) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val white = AppColors.White
        // The loader is emitted before the column, so it is a sibling of the column and not part
        // of the scrolling content.
        LottieLoaderAnimation(6, 0, composer, Modifier.background(white), loader.value)
        // Padding is applied before verticalScroll, so the scaffold insets stay fixed and only the
        // content inside them scrolls.
        val columnModifier = SizeKt.e(Modifier.background(white)).padding(innerPadding).verticalScroll(scrollState)
        val horizontalAlignment = Alignment.Companion.o

        // Column node
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = ComposedModifierKt.d(composer, columnModifier)
        val constructor = ComposeUiNode.Constructor
        // This check is computed once and reused for the Box node, since both nodes are emitted on
        // the same composer.
        val hasValidApplier = composer.applier is Applier<*>
        if (!hasValidApplier) {
            invalidApplier()
        }
        // Each startReusableNode must be paired with an endNode. The Box is closed after the Image
        // and the column at the end of invoke, and changing that order would nest later children
        // wrongly.
        composer.startReusableNode()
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
        // The key hash is written only on insert or when it changes, which avoids a node update on
        // every recomposition.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
        val columnScope = ColumnScopeInstance
        Spacer(Modifier.height(48.dp), composer)

        // Box node holding the permission illustration
        val boxModifier = SizeKt.g(Modifier).wrapContentHeight().padding(start = 24.dp, end = 24.dp)
        val boxPolicy = BoxKt.e(Alignment.Center, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = ComposedModifierKt.d(composer, boxModifier)
        if (!hasValidApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(boxLocals, setResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            composer.updateRememberedValue(boxKeyHash)
            composer.apply(boxKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
        // A null currentPermission or an unknown permission string falls through to the widgets
        // drawable.
        val permission = currentPermission?.permission
        val painter: Painter
        if (permission == "android.permission.ACCESS_FINE_LOCATION") {
            // Each branch has its own replace group key, so switching illustrations replaces the
            // group instead of reusing the wrong slot.
            composer.startReplaceGroup(-1937826475)
            painter = painterResource(R.drawable.ds_location, composer, 6)
            composer.endReplaceGroup()
        } else if (permission == "android.permission.POST_NOTIFICATIONS") {
            composer.startReplaceGroup(-1937660346)
            painter = painterResource(R.drawable.ds_notification_permission, composer, 6)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1937514119)
            painter = painterResource(R.drawable.widgets, composer, 6)
            composer.endReplaceGroup()
        }
        Image(painter, null, null, null, null, 0.0f, null, composer, 56, 124)
        composer.endNode()

        Spacer(Modifier.height(28.dp), composer)
        val titleModifier = Modifier.padding(start = 24.dp, end = 28.dp)
        val style = MyTypography.SatoshiSemiBoldStyle
        val sp = 32.sp
        Text(text.value, titleModifier, AppColors.Navy, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 3504, 1572864, 65520)
        Spacer(Modifier.height(48.dp), composer)
        val descriptionModifier = Modifier.padding(start = 24.dp, end = 10.dp)
        // A null permission falls back to a fixed description, so the text is never empty.
        val description = currentPermission?.description ?: "Allow the permission to continue"
        val style2 = MyTypography.SatoshiRegularStyle
        val sp2 = 16.sp
        Text(description, descriptionModifier, AppColors.Gray, sp2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style2, composer, 3504, 1572864, 65520)
        Spacer(Modifier.height(20.dp), composer)
        // The group wraps the optional Steps, so showing or hiding it does not shift the slots of
        // the button that follows.
        composer.startReplaceGroup(754401793)
        // The steps appear after a denial that turned on the settings button, and always for the
        // overlay permission, which is granted from a system settings page.
        if (getShowSettingsButton(showSettingsButton) || currentPermission?.permission == "android.settings.action.MANAGE_OVERLAY_PERMISSION") {
            Steps(steps, composer, 8)
        }
        composer.endReplaceGroup()
        // The weighted spacer fills the leftover height, which pushes the button to the bottom
        // when the content is short.
        Spacer(with(columnScope) { Modifier.weight(1.0f, true) }, composer)
        val onClick = PermissionScreensButtonClick(context, currentPermission, viewModel, activity, locationLauncher, notificationPermissionLauncher, overlayPermissionLauncher, showSettingsButton)
        val buttonModifier = with(columnScope) { Modifier.align(horizontalAlignment) }.padding(top = 28.dp, bottom = 36.dp)
        Button(onClick, buttonModifier, false, null, ButtonDefaults.buttonColors(Color.Black, 0L, 0L, 0L, composer, 14), null, null, null, null, rememberComposableLambda(-768444942, PermissionScreensButtonContent(viewModel, currentPermission, context, showSettingsButton), composer), composer, 805306368, 492)
        // Closes the column node opened above.
        composer.endNode()
    }
}
