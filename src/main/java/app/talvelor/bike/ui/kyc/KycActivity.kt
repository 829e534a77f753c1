package app.talvelor.bike.ui.kyc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.profileV2.dialogs.AddCompanyBottomSheet
import app.talvelor.bike.ui.profileV2.dialogs.UploadPhotoOptionBottomSheet
import app.talvelor.bike.util.LocalStorage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The KYC screen: the rider's document groups, the document choice and the photo upload, as a
 * Compose navigation graph (KycNavHost). Photos come from the cropper (gallery or camera) and go
 * to the view model, which uploads them.
 *
 * Extras: "KEY_KYC_DETAILS" (KycDetails, already fetched), "service_type_id", "bike_category",
 * "company_data_captured", "UserKYCModel" (the stored model as JSON, not read here).
 */
@AndroidEntryPoint
class KycActivity : Hilt_KycActivity(), KycDocumentCallbacks {

    val kycViewModel: KycViewModel by ViewModelLazy(
        KycViewModel::class,
        KycActivitySpecialInlinedViewModelsDefaultClosure2(this),
        KycActivitySpecialInlinedViewModelsDefaultClosure(this),
        KycActivitySpecialInlinedViewModelsDefaultClosure3(null, this)
    )

    val localStorage: LocalStorage by lazy { LocalStorage.getInstance(this) }

    /** The photo source sheet of the last upload tap. */
    @JvmField
    var photoOptionSheet: BottomSheetDialogFragment? = null

    /** The same sheet as the picker closure sees it. */
    val bottomSheetDialog: BottomSheetDialogFragment?
        get() = photoOptionSheet

    /** The image the cropper returned last. */
    @JvmField
    var selectedImageUri: Uri? = null

    /** Which side of the document the photo is for, as the upload screen names it. */
    @JvmField
    var documentType: String = ""

    @JvmField
    var selectedDocument: Document? = null

    @JvmField
    var selectedGroup: KycGroup? = null

    @JvmField
    val cropImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), KycActivityCallback(this, 0) as ActivityResultCallback<ActivityResult>)

    @JvmField
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), KycActivityCallback(this, 1) as ActivityResultCallback<Boolean>)

    @JvmField
    val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), KycActivityCallback(this, 2) as ActivityResultCallback<Boolean>)

    /** The company sheet: open time (to ignore double taps), finish-on-close, lists. */
    var lastSheetOpenTime = 0L
    var dismissActivityOnResult = false
    var companyItems: ArrayList<CompanyItem> = ArrayList()
    var addCompanyBottomSheet: AddCompanyBottomSheet? = null
    var otherCompanies: ArrayList<String>? = null
    var otherCompanyNames: ArrayList<String>? = null

    /** The vehicle category ("bike_category") and service type ("service_type_id") asked about. */
    var cityId = 0
    var zoneId = 0

    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kycViewModel.contentResolver = contentResolver
        cityId = intent.getIntExtra("bike_category", 0)
        zoneId = intent.getIntExtra("service_type_id", 0)

        val given: KycDetails? = intent.getParcelableExtra("KEY_KYC_DETAILS")
        if (given == null) {
            checkKyc()
        }

        lifecycleScope.launch {
            kycViewModel.errorFlow.collect { message ->
                if (!message.isNullOrEmpty()) {
                    Toast.makeText(this@KycActivity, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        lifecycleScope.launch {
            kycViewModel.submitFlow.collect { message ->
                if (!message.isNullOrEmpty()) {
                    Toast.makeText(this@KycActivity, message, Toast.LENGTH_SHORT).show()
                    val intent = Intent()
                    intent.putExtra("REFRESH_ENTRY_PAGE", true)
                    setResult(Activity.RESULT_OK, intent)
                }
            }
        }

        setContent {
            val fetched by kycViewModel.kycDetailsFlow.collectAsState()
            val loading by kycViewModel.loadingFlow.collectAsState()
            val kycDetails = given ?: fetched ?: KycDetails()
            val navController = rememberNavController()
            Box(modifier = Modifier.fillMaxSize()) {
                KycNavHost(
                    modifier = Modifier.fillMaxSize(),
                    navController = navController,
                    kycViewModel = kycViewModel,
                    startDestination = KycNavigationItem.Landing.route,
                    kycDetails = kycDetails,
                    kycDocumentCallbacks = this@KycActivity,
                    uploadImageClicked = { forWhat, document, group ->
                        showPickerForPhoto(forWhat, document, group)
                    }
                )
                if (loading || isLoading) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }

    /** Asks the server which documents the rider's KYC holds (at the start and after each upload). */
    fun checkKyc() {
        val latLng = LocationHelper.getInstance().getLatLng()
        kycViewModel.checkKycRequired(false, cityId, zoneId, latLng.latitude, latLng.longitude)
    }

    /** Remembers what the photo is for and asks where it comes from (gallery or camera). */
    fun showPickerForPhoto(forWhat: String, document: Document?, group: KycGroup?) {
        documentType = forWhat
        selectedDocument = document
        selectedGroup = group
        photoOptionSheet = UploadPhotoOptionBottomSheet(KycActivityShowPickerForPhotoClosure(this))
        photoOptionSheet?.showNow(supportFragmentManager, UploadPhotoOptionBottomSheet::class.java.name)
    }

    /** Opens the company sheet; on submit the answer goes to onSubmitClicked. */
    fun showAddCompanyBottomSheet(dismissActivityOnBack: Boolean, onSubmitClicked: (ProfileResponseModel) -> Unit) {
        lifecycleScope.launch(block = KycActivityShowAddCompanyBottomSheetClosure(this, dismissActivityOnBack, onSubmitClicked))
    }

    fun showLoading(show: Boolean) {
        isLoading = show
    }
}
