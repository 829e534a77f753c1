/*
 * Renders one cell of the lazy photo grid. The grid calls it with an index, and it casts the list
 * entry at that index to VehiclePhotoInfo and draws a VehiclePhotoCard. The add action is wired to
 * the camera permission, the selected-photo and URI state and the camera launcher. The remove
 * action reaches onAction through RemovePhotoAction. The constructor values are only passed on and
 * are never changed here.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.talvelor.bike.ui.ltr.photouplaod

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import app.talvelor.bike.models.ltrPhotoUpload.VehiclePhotoInfo

import com.google.accompanist.permissions.PermissionState

/**
 * Grid item content: shows the photo card for the item at the given index.
 */
internal class VehiclePhotoItemContent(
    val items: List<Any?>,
    val context: Context,
    val cameraPermissionState: PermissionState,
    val selectedPhotoInfoDelegate: MutableState<VehiclePhotoInfo?>,
    val uriDelegate: MutableState<Uri?>,
    val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    val onAction: (VehiclePhotosAction) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    /**
     * The scope parameter is not used; only index selects the item.
     */
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // The index must lie within items, and the entry must be a VehiclePhotoInfo, or the cast
        // throws ClassCastException.
        val itemAtIndex = items[index] as VehiclePhotoInfo
        // Both handler objects are built anew on each call; the remove handler holds this exact
        // entry, so invoking onRemoveClick on a card reports that card's photo.
        VehiclePhotoCard(
            info = itemAtIndex,
            onAddClick = VehiclePhotosScreenVehiclePhotosScreenClosure2x1x1x1x1(
                context,
                cameraPermissionState,
                selectedPhotoInfoDelegate,
                uriDelegate,
                cameraLauncher
            ),
            onRemoveClick = RemovePhotoAction(onAction, itemAtIndex)
        )
    }
}
