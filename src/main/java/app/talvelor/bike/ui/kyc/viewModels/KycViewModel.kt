/*
 * Runs the KYC check for a rider and carries their document photos from picking through upload to
 * submission. The check methods publish the returned KycDetails on kycDetailsFlow, with null on
 * failure, and store userKycId and serviceType, which the later submission reads.
 * getAwsUploadUrlForId caches the upload URLs. updateDocumentFile then records each picked image
 * twice: in the published group tree, and in currentDocument's photoInfoList together with its
 * cached URL. The upload step reads each image through contentResolver and sends it through the
 * repo. The last step submits the file list. contentResolver and the URLs must be in place before
 * photos are picked and uploaded.
 */
package app.talvelor.bike.ui.kyc.viewModels

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.kyc.FetchKYCUrlsRequest
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.models.kycVerification.KycAwsUploadUrlResponse
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.kycVerification.KycFile
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.models.kycVerification.SubmitUploadedKYCFilesRequest
import app.talvelor.bike.models.profile.CompaniesAndGenderModel
import app.talvelor.bike.ui.kyc.repository.KycRepo
import app.talvelor.bike.ui.locationService.LocationHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

@HiltViewModel
open class KycViewModel @Inject constructor(
    val repo: KycRepo
) : ViewModel() {
    /**
     * Starts as an empty, non-null KycDetails. Null later means the check failed or returned no
     * body.
     */
    private val kycDetailsState = MutableStateFlow<KycDetails?>(KycDetails())
    val kycDetailsFlow = kycDetailsState.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    val errorState = MutableStateFlow<String?>(null)
    val errorFlow = errorState.asStateFlow()

    val submitState = MutableStateFlow<String?>(null)
    val submitFlow = submitState.asStateFlow()

    /**
     * Every submission request carries this value. It stays 0 until a successful check replaces it
     * with the response's id.
     */
    var userKycId: Long? = 0L
    /**
     * Only a successful check changes this value. resolveServiceType and the upload step read it.
     */
    var serviceType = 0

    /**
     * The UI must set this before any upload. If it is null, no stream is opened, the read loop
     * ends at once and an empty body is sent.
     */
    var contentResolver: ContentResolver? = null

    val localStorage by lazy(KycViewModelLocalStorageClosure2)

    var uploadInProgress = false

    /**
     * If getAwsUploadUrlForId has not finished when a photo is picked, that photo's KycFile is
     * stored with an empty URL.
     */
    private var awsUploadUrlResponse: KycAwsUploadUrlResponse? = null

    var currentDocument: Document? = null
    private var kycDetails: KycDetails? = null

    fun checkKycRequired(
        isThroughDeeplink: Boolean,
        bikeCategory: Int,
        serviceType: Int,
        latitude: Double,
        longitude: Double
    ) {
        viewModelScope.launch {
            loadingState.update { true }
            val result = repo.checkKycRequired(
                isThroughDeeplink,
                0,
                bikeCategory,
                serviceType,
                latitude, longitude
            )
            // A success with a null body and a failure both end with a null state, and both clear
            // the loading flag.
            if (result.isSuccess) {
                val res = result.getOrNull()
                loadingState.update { false }
                if (res != null) {
                    kycDetailsState.value = res
                    userKycId = res.userKycId
                    // The parameter shadows the field, so the field needs this qualified
                    // reference.
                    this@KycViewModel.serviceType = serviceType
                } else kycDetailsState.value = null
            }
            if (result.exceptionOrNull() != null) {
                loadingState.update { false }
                kycDetailsState.value = null
            }
        }
    }


    /**
     * The delivery-partner (ONDC) home page's KYC refresh: the same check as [checkKycRequired]
     * for the ONDC service, at the last known location, with its result on kycDetailsFlow (null
     * when the check fails). It suspends until the answer is in.
     */
    suspend fun fetchKycDetails() {
        val serviceType = AppConstants.ServiceTypes.ONDC.id
        val latLng = LocationHelper.getInstance().latLng
        loadingState.update { true }
        val result = repo.checkKycRequired(false, 0, 0, serviceType, latLng.latitude, latLng.longitude)
        loadingState.update { false }
        val res = result.getOrNull()
        kycDetailsState.value = res
        if (res != null) {
            userKycId = res.userKycId
            this.serviceType = serviceType
        }
    }

    /**
     * The result is only cached and nothing is emitted. On failure it is only logged, and any
     * earlier cached response stays in use.
     */
    fun getAwsUploadUrlForId(serviceType: Int, natCardId: Int) {
        val model = FetchKYCUrlsRequest()
        model.service_type = serviceType
        model.nat_card_id = natCardId

        viewModelScope.launch {
            val result = repo.getKycAwsUploadUrl(model)
            if (result.isSuccess) {
                awsUploadUrlResponse = result.getOrNull()
            }
            if (result.exceptionOrNull() != null) {
                Timber.d("Error fetching AWS Upload URL ${result.exceptionOrNull()?.message}")
            }
        }
    }

    /**
     * Single-shot flow of the company and gender options.
     */
    fun getCompanyGenderDetails() =
        callbackFlow<CompaniesAndGenderModel?>(KycViewModelGetCompanyGenderDetailsClosure2(this))

    fun isKycRequireForService(
        bikeCategoryId: Int,
        serviceType: Int,
        vehicleType: Int,
        latitude: Double,
        longitude: Double,
        resultCallback: (KycDetails?) -> Unit
    ) {
        viewModelScope.launch(
            block = KycViewModelIsKycRequireForServiceClosure(
                this,
                false,
                bikeCategoryId,
                serviceType,
                vehicleType,
                latitude,
                longitude,
                resultCallback
            )
        )
    }


    /**
     * Maps the stored numeric id to its enum, for example 19 gives ONDC. Unlisted values,
     * including the starting 0, fall back to NA.
     */
    fun resolveServiceType(): AppConstants.ServiceTypes {
        return when (serviceType) {
            1 -> AppConstants.ServiceTypes.GM
            2 -> AppConstants.ServiceTypes.SHARED
            6 -> AppConstants.ServiceTypes.WYNN
            19 -> AppConstants.ServiceTypes.ONDC
            14 -> AppConstants.ServiceTypes.LM
            15 -> AppConstants.ServiceTypes.PROFILE
            else -> AppConstants.ServiceTypes.NA
        }
    }


    //region Photo upload state
    fun updateDocumentFile(
        uri: Uri,
        forWhat: String,
        natId: Int, document: Document, docGroup: KycGroup
    ) {
        // An unknown slot name leaves the document unchanged, but the rest of the method still
        // runs with it.
        val updatedDocument = when (forWhat) {
            "front" -> document.copy(frontImageUri = uri)
            "back" -> document.copy(backImageUri = uri)
            "selfie" -> document.copy(selfieUri = uri)
            else -> document
        }
        // Rebuilds the tree with copies, so the StateFlow gets a new value. Only the document
        // whose nationalIdentityCardId equals natId, inside the group with docGroup's groupId, is
        // replaced. If the state is null, this stays null.
        val updatedKycGroups =
            kycDetailsState.value?.kycGroup?.map { group: KycGroup ->
                if (group.groupId == docGroup.groupId) {
                    group.copy(
                        groupDocuments = group.groupDocuments.map { doc: Document ->
                            if (doc.nationalIdentityCardId == natId) {
                                updatedDocument
                            } else doc
                        }
                    )
                } else group
            }
        // A null tree keeps the state null rather than creating details.
        kycDetailsState.value = updatedKycGroups?.let {
            kycDetailsState.value?.copy(kycGroup = it.toMutableList())
        }
        currentDocument = updatedDocument

        // Each slot takes its own cached URL, and "selfie" uses profileUrl. An unknown slot, or a
        // missing response, gives an empty string.
        val updatedFileUrl = when (forWhat) {
            "front" -> awsUploadUrlResponse?.frontUrl ?: ""
            "back" -> awsUploadUrlResponse?.backUrl ?: ""
            "selfie" -> awsUploadUrlResponse?.profileUrl ?: ""
            else -> ""
        }

        var existingFile: KycFile? = null

        // The entry's key is the pair of nat_id and forWhat. nat_id comes from the document, not
        // from the natId parameter.
        var existingKycFile =
            KycFile(forWhat, uri, updatedFileUrl, document.nationalIdentityCardId, forWhat)

        // Looks for an entry already stored for this document and slot. If several match, the last
        // one wins.
        currentDocument?.photoInfoList?.forEach {
            if (it.nat_id == existingKycFile.nat_id) {
                if (it.forWhat == existingKycFile.forWhat) existingFile = it
            }
        }

        // The first pick for a slot appends a new entry with the URL chosen above. A repeat pick
        // only changes the existing entry's uri, so its earlier URL stays.
        if (existingFile == null) currentDocument?.photoInfoList?.add(existingKycFile)

        existingFile?.fileUri = uri

        // The entry was already changed in place above, so writing it back at its own index leaves
        // the list's contents the same.
        currentDocument?.photoInfoList?.forEachIndexed { index, file: KycFile ->
            if (file.nat_id == existingFile?.nat_id) {
                if (file.forWhat == existingFile?.forWhat) {
                    existingFile?.let {
                        currentDocument?.photoInfoList?.set(index, it)
                    }
                }
            }
        }
    }

    fun sendKycDetailsForVerification(natId: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch(
            block = KycViewModelSendKycDetailsForVerificationClosure(natId, this, callback)
        )
    }

    //endregion

    fun startFilesUploadToAwsS3(natId: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch(
            block = KycViewModelStartFilesUploadToAwsS3Closure(this, natId, callback)
        )
    }

    suspend fun submitAllUploadedFilesToServer(
        serviceType: Int,
        natId: Int,
        filesInfoList: ArrayList<KycFile>,
        onSuccess: (Boolean) -> Unit
    ) {
        // The second argument receives serviceType, but the upload step passes its group id there,
        // and serviceType in the natId position.
        val request = SubmitUploadedKYCFilesRequest(
            0,
            serviceType,
            natId,
            userKycId,
            filesInfoList
        )
        val result = repo.submitUploadedFilesToServer(request)
        onSuccess(result.isSuccess)
    }

    internal suspend fun uploadSingleImageToAWS(
        url: String?,
        uri: Uri,
        eventName: String
    ): Boolean {
        // Any exception while reading or sending counts as a failed upload. The whole image is
        // buffered in memory before it is sent.
        return try {
            val documentInputStream = contentResolver?.openInputStream(uri)
            val documentByteArrayArray = ByteArrayOutputStream()
            val documentBuffer = ByteArray(1024)
            var documentBufferLen: Int = 0
            // A missing stream counts as end of data
            while ((documentInputStream?.read(documentBuffer) ?: -1).also { documentBufferLen = it } != -1) {
                documentByteArrayArray.write(documentBuffer, 0, documentBufferLen)
            }
            val documentFileContent = documentByteArrayArray.toByteArray()
            val requestBodyDocument =
                documentFileContent.toRequestBody("image/png".toMediaTypeOrNull())
            Timber.d("Final Upload URL %s", url)
            val finalUrl = url?.replace("*", eventName) ?: ""
            val response = repo.uploadFileToAws(finalUrl, requestBodyDocument)
            response.isSuccess
        } catch (e: Exception) {
            false
        }
    }

    suspend fun updateCompanyDetails(successAction: (Boolean) -> Unit) {
        // Every call sends service_type_id 0. The callback gets true or false from the repo result
        // alone.
        val defaultServiceType = 0
        val params = HashMap<String, Any>()
        params["service_type_id"] = defaultServiceType
        val result = repo.updateCompaniesData(params)
        result.onSuccess {
            successAction(true)
        }
        result.onFailure {
           successAction(false)
        }

    }
}
