/*
 * Keeps the state of the vehicle photo step in one StateFlow that the activity both renders and
 * watches. init stores the request and reservation ids and the upload address and seeds the list
 * of views; onAction then records or clears a local photo per view type. An upload reads each
 * photo, puts it under a generated key and finally reports all stored addresses for the request.
 * Each failure ends as a photoUploadError message in the state, not as a thrown exception.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.data.ltrphotos.LtrPhotoUploadRepository
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoUploadRequest
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoUploadedItem
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The vehicle photos a rental asks for: each view is photographed (or the photo removed), then all
 * are uploaded to the given address and reported for the request.
 */
@HiltViewModel
class VehiclePhotosViewModel @Inject constructor(
    private val repository: LtrPhotoUploadRepository,
    private val application: YuluConsumerApplication
) : ViewModel() {

    private val _uiState = MutableStateFlow(VehiclePhotosUiState())
    val uiState: StateFlow<VehiclePhotosUiState> = _uiState.asStateFlow()

    /**
     * Request context kept from init; uploadPhotos uses it to name the files and build the report.
     */
    private var requestId: Long = 0L
    private var reservationId: String = ""
    private var uploadUrl: String? = null

    /** The views to photograph, from the answer that opened the screen. */
    fun init(response: BikePhotoViewsResponse?, requestId: Long, reservationId: String) {
        this.requestId = requestId
        this.reservationId = reservationId
        // Without an upload address, uploadPhotos stops with an error before any network call.
        uploadUrl = response?.uploadUrl
        // A missing response keeps the default title, leaves no views to photograph and treats
        // photos as needed.
        _uiState.update {
            it.copy(
                headerTitle = response?.title ?: it.headerTitle,
                photoInfoList = response?.viewTypes ?: emptyList(),
                isPhotoNeeded = response?.isEnabled ?: true
            )
        }
    }

    fun onAction(action: VehiclePhotosAction) {
        when (action) {
            is VehiclePhotosAction.OnPhotoClicked -> setPhoto(action.photoInfo.viewType, action.uri.toString())
            is VehiclePhotosAction.OnPhotoRemoveClicked -> setPhoto(action.photoInfo.viewType, null)
            is VehiclePhotosAction.OnUploadClicked -> uploadPhotos()
            else -> Unit
        }
    }

    /**
     * Entries are matched by viewType, so every entry of that type gets the same uri; a null
     * viewType matches only entries whose type is null too. Any pending error message is cleared.
     */
    private fun setPhoto(viewType: Int?, localUri: String?) {
        _uiState.update { state ->
            state.copy(
                photoInfoList = state.photoInfoList.map { info ->
                    if (info.viewType == viewType) info.copy(localUri = localUri) else info
                },
                photoUploadError = ""
            )
        }
    }

    /** Uploads every photo taken; all views must have one. */
    private fun uploadPhotos() {
        val photos = _uiState.value.photoInfoList
        // An empty list counts as incomplete, so nothing is uploaded when no views were asked for.
        if (photos.isEmpty() || photos.any { it.localUri.isNullOrEmpty() }) {
            _uiState.update { it.copy(photoUploadError = "Please take all the photos") }
            return
        }
        val url = uploadUrl
        if (url.isNullOrEmpty()) {
            _uiState.update { it.copy(photoUploadError = "Upload is not available right now") }
            return
        }
        // isLoading is set on the calling thread before the coroutine starts, so the screen shows
        // progress at once.
        _uiState.update { it.copy(isLoading = true, photoUploadError = "") }
        // Reading photo bytes and both network calls run on the IO dispatcher;
        // MutableStateFlow.update may be called from that thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val uploaded = ArrayList<BikePhotoUploadedItem>()
                for (photo in photos) {
                    val bytes = application.contentResolver.openInputStream(Uri.parse(photo.localUri))?.use { it.readBytes() }
                        ?: throw IllegalStateException("Photo could not be read")
                    // Example: reservation "R1", viewType 2 and time 1234 give the key
                    // "R1_2_1234.png".
                    val key = "${reservationId}_${photo.viewType}_${System.currentTimeMillis()}.png"
                    // getOrThrow turns a failed upload into an exception that the catch below maps
                    // to an error; photos put before it are not reported.
                    repository.uploadPhoto(url, key, bytes).getOrThrow()
                    // The stored address is the upload address with each "*" replaced by the key;
                    // a missing eventImageId is sent as 0.
                    uploaded.add(BikePhotoUploadedItem(url.replace("*", key), photo.eventImageId ?: 0L))
                }
                // The report goes out only after every photo has been put, as one request carrying
                // all items in list order.
                val result = repository.sendUploadedPhotos(BikePhotoUploadRequest(requestId, reservationId, uploaded))
                result.onSuccess {
                    _uiState.update { it.copy(isLoading = false, photosUploadSuccess = true) }
                }.onFailure { e ->
                    _uiState.update { it.copy(isLoading = false, photoUploadError = e.message ?: "Upload failed") }
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, photoUploadError = e.message ?: "Upload failed") }
            }
        }
    }
}
