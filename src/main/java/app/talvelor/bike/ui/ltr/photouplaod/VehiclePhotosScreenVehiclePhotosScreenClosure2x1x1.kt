/*
 * Fills a LazyGridScope with the photo cells for the current UI state. It adds one item per entry
 * of uiState.photoInfoList and gives every item a null content type through ItemContentTypeLambda
 * and NullItemKey. Each cell is rendered by handing the grid scope and index to a fresh
 * VehiclePhotoItemContent built from the shared camera, state and action values.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.talvelor.bike.ui.ltr.photouplaod

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState

import app.talvelor.bike.models.ltrPhotoUpload.VehiclePhotoInfo

import com.google.accompanist.permissions.PermissionState

/**
 * Builds the photo grid: one item per entry of the photo info list.
 */
internal class VehiclePhotosScreenVehiclePhotosScreenClosure2x1x1(
    private val uiState: VehiclePhotosUiState,
    private val context: Context,
    private val cameraPermissionState: PermissionState,
    private val selectedPhotoInfoDelegate: MutableState<VehiclePhotoInfo?>,
    private val uriDelegate: MutableState<Uri?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val onAction: (VehiclePhotosAction) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Read once so the count, the content type lookup and the cell content all index the same
        // list instance.
        val photoInfoList = uiState.photoInfoList
        // With key and span null, the grid's default position keys and single-cell spans apply,
        // and an empty list adds no items; for example, three photos give indexes 0 to 2, each
        // with content type null.
        scope.items(
            count = photoInfoList.size,
            key = null,
            span = null,
            contentType = ItemContentTypeLambda(NullItemKey, photoInfoList),
            itemContent = { VehiclePhotoItemContent(
                items = photoInfoList,
                context = context,
                cameraPermissionState = cameraPermissionState,
                selectedPhotoInfoDelegate = selectedPhotoInfoDelegate,
                uriDelegate = uriDelegate,
                cameraLauncher = cameraLauncher,
                onAction = onAction
            ).invoke(this, it) },
        )
    }
}
