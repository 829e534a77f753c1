/*
 * Shows the signed-in user's profile from LocalStorage and lets the user edit name, email, gender
 * and companies, set or change the password, open KYC and replace the profile photo. setUpViews
 * redraws every section from storage, and the text watchers feed checkProfileChanges, which sets
 * the name and email flags that together with isDetailsEdited drive the Submit button. Gender and
 * company picks only update labels and set isDetailsEdited. The activity-scoped
 * profileChangeViewModel carries shared state: loadingLiveData blocks Submit taps while true, and
 * each profileLiveData emission redraws from storage. A cropped photo is read back, recompressed
 * as JPEG and sent to the URL held in kycUploadUrl.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.RoundCornersTransform
import app.talvelor.bike.databinding.FragmentProfileLandingPageBinding
import app.talvelor.bike.models.kyc.KycUploadUrlResponse
import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.models.profile.GenderItem
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.cropper.CropImage
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel
import app.talvelor.bike.ui.profileV2.adapters.ProfileStatsAdapter
import app.talvelor.bike.ui.profileV2.callback.ProfileChangeCallback
import app.talvelor.bike.ui.profileV2.dialogs.SelectGenderBottomSheet
import app.talvelor.bike.ui.profileV2.dialogs.SetupChangePswdBottomSheet
import app.talvelor.bike.ui.profileV2.dialogs.UploadPhotoOptionBottomSheet
import app.talvelor.bike.ui.profileV2.viewmodels.ProfileChangeViewModel
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.google.mlkit.vision.common.InputImage
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.IOException

@AndroidEntryPoint
class ProfileLandingFragment : Hilt_ProfileLandingFragment(), ProfileChangeCallback {

    /**
     * Assigned in onCreateView; every view access goes through ?. so calls made while it is null
     * do nothing instead of throwing.
     */
    var binding: FragmentProfileLandingPageBinding? = null
    /**
     * Resolved on first use through requireContext, so it must not be read before the fragment is
     * attached.
     */
    val localStorage: LocalStorage by lazy { LocalStorage.getInstance(requireContext()) }
    /**
     * Read by uploadFileToAWSS3; its url is the upload target, with each '*' replaced by the
     * generated file name, and nothing is uploaded while it or its url is null.
     */
    var kycUploadUrl: KycUploadUrlResponse? = null
    /**
     * Name and email flags are recomputed by checkProfileChanges on every edit of either field;
     * any of them set, or isDetailsEdited, enables Submit.
     */
    var isNameChanged = false
    var isEmailChanged = false
    /**
     * Only gates the third branch of checkProfileChanges.
     */
    var isFormInitialized = false
    /**
     * Set by a gender pick or a company result, so Submit stays enabled even when name and email
     * match storage.
     */
    var isDetailsEdited: Boolean = false
    var selectedGender: GenderItem? = null
    var pendingGenders: List<GenderItem>? = null
    /** Ids of the companies picked in the company sheet (sent as compony_ids); despite its name, not genders. */
    var genderList: ArrayList<Int>? = null

    /** Set when the company sheet returned a selection, so the next save sends the companies. */
    var isCompanyDataChanged: Boolean = false

    /** Free-typed company names from the company sheet. */
    var otherCompanies: List<String>? = null
    /**
     * Holds the URI of the last cropped photo read in onActivityResult.
     */
    var selectedImageUri: Uri? = null

    var genderBottomSheet: SelectGenderBottomSheet? = null
    /**
     * Scoped to the activity, so loading and profile-update state is shared with the other profile
     * screens hosted there.
     */
    val profileChangeViewModel: ProfileChangeViewModel by activityViewModels()

    var photoOptionBottomSheet    : UploadPhotoOptionBottomSheet? = null
    val kycViewModel by viewModels<KycViewModel>()

    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }

    val galleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        }

    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        }

    /**
     * Replaced by the stored gender list in setUpViews and handed to the gender sheet; if that
     * list is null the sheet gets an empty list.
     */
    var genderItems: ArrayList<GenderItem>? = ArrayList<GenderItem>()
    /**
     * Receives the stored company list with is_selected flags set from the user's company ids in
     * setUpViews.
     */
    var companyItems: ArrayList<CompanyItem>? = ArrayList<CompanyItem>()


    /**
     * Keeps the inflated binding in the field so later callbacks can reach the views, and returns
     * its root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentProfileLandingPageBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Order matters: initView starts the initial load, then listeners and observers are attached,
     * then the company result listener is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        YuluConsumerApplication.getInstance().logEventSafely("PROFILE-HS")

        initView()
        setOnClickListeners()
        // The company list screen (tvCompany) reports the picked companies here.
        parentFragmentManager.setFragmentResultListener(CompanyListingFragment.RESULT_KEY, viewLifecycleOwner) { _, result ->
            @Suppress("DEPRECATION")
            val companies = result.getParcelableArrayList<CompanyItem>(CompanyListingFragment.RESULT_COMPANIES)
            // Free-typed names can arrive without picked companies and the reverse; both are
            // handed on possibly null.
            val others = result.getStringArrayList(CompanyListingFragment.RESULT_OTHER_COMPANIES)
            // Processing runs in a coroutine tied to the fragment lifecycle, so it is dropped if
            // the fragment is destroyed first.
            lifecycleScope.launch(block = ProfileLandingFragmentProcessUserSelectedCompanyDataClosure(this, others, companies))
            // a new pick is an edit that Submit sends, as a gender pick is
            isDetailsEdited = true
            // The flag set on the line above keeps Submit enabled after the company pick.
            updateSubmitButtonState()
        }
    }

    /**
     * The launched block runs in lifecycleScope, so it is cancelled with the fragment's lifecycle.
     */
    fun initView() {
        lifecycleScope.launch(block = ProfileLandingFragmentInitViewClosure(this))
    }

    /**
     * Wires every control and both ViewModel observers; called once per view creation, so
     * observers use viewLifecycleOwner and stop with the view.
     */
    fun setOnClickListeners() {
        // Each tap creates and shows a new photo option sheet and keeps a reference to the newest
        // one.
        binding?.ivProfilePhoto?.setSafeOnClickListener {
            val bottomSheet         = UploadPhotoOptionBottomSheet()
            bottomSheet.show(childFragmentManager, "UploadPhotoOptionBottomSheet")
            photoOptionBottomSheet  = bottomSheet

        }

        binding?.tvGender?.setSafeOnClickListener {
            // The sheet is pre-selected from the stored user's gender, not from the label's
            // current text.
            selectedGender = localStorage.user.genderItem
            // Only the label and isDetailsEdited change when a gender is picked.
            val genderBottomSheet = SelectGenderBottomSheet.newInstance(genderItems ?: ArrayList(), selectedGender, object :
                    SelectGenderBottomSheet.GenderSelectionCallBack {
                    override fun onItemSelected(genderItem: GenderItem) {
                        binding?.tvGender?.setText(genderItem.gender_title)
                        isDetailsEdited = true
                        updateSubmitButtonState()
                    }
                })
            genderBottomSheet.show(childFragmentManager, "SELECT_GENDER")
            this@ProfileLandingFragment.genderBottomSheet = genderBottomSheet
        }

        binding?.tvCompany?.setSafeOnClickListener {
            // The stored free-typed company names are passed joined by ", ", e.g. ["Acme", "Beta"]
            // becomes "Acme, Beta".
            val companyListingFragment =
                CompanyListingFragment.newInstance(localStorage.user.otherCompanies?.joinToString(", "))
            parentFragmentManager.let {
                // add keeps this fragment underneath, and the back stack entry lets Back return
                // here; the picked companies come back through the fragment result listener in
                // onViewCreated.
                it.beginTransaction().add(R.id.fragmentContainer, companyListingFragment, "1234").addToBackStack(
                        "ProfileLandingFragment"
                    ).commit()
            }
        }

        binding?.toolbar?.ivBack?.setSafeOnClickListener {
            // Pops synchronously so this screen is gone before the call returns.
            parentFragmentManager.popBackStackImmediate()
        }

        // Verification uses the trimmed text in the email field, not the stored address.
        binding?.tvVerifyEmail?.setSafeOnClickListener {
            fetchEmailVerificationPopup(true, binding?.etEmail?.text.toString().trim())
        }

        // Taps on Submit are blocked while loading is true; null or false restores them.
        profileChangeViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding?.btnSubmit?.isClickable = isLoading != true
        }

        // Any emission redraws from storage; only true adds the success toast and possibly the
        // verification popup.
        profileChangeViewModel.profileLiveData.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated == true) {
                Toast.makeText(requireContext(), getString(R.string.txt_profile_update), Toast.LENGTH_SHORT).show()
                // The popup follows a successful update only when storage holds a non-empty,
                // unverified email.
                if (localStorage.user.isEmailVerified != 1 && !localStorage.user.email.isNullOrEmpty()) {
                    fetchEmailVerificationPopup(true, binding?.etEmail?.text.toString().trim())
                }
            }
            fetchUserDetails()
        }
        binding?.tvChangePassword?.setSafeOnClickListener {
            val sheet = SetupChangePswdBottomSheet()
            sheet.show(childFragmentManager, "SETUP_PASSWORD_SHEET")
        }
        // With a stored KYC URL it opens in an external viewer; otherwise the tapped view is
        // passed to the fallback block.
        binding?.tvKycCta?.setSafeOnClickListener {
            localStorage.user.kycUrl?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } ?: ProfileLandingFragmentSetOnClickListenersClosure9(this).invoke(it)
        }
        // Each edit re-runs the change check with the trimmed name and the current, untrimmed
        // email text.
        binding?.etFullName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkProfileChanges(s.toString().trim(), binding?.etEmail?.text.toString())
            }
        })
        // Mirror of the name watcher: the email is trimmed and the name is passed as typed.
        binding?.etEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkProfileChanges(binding?.etFullName?.text.toString(), s.toString().trim())
            }
        })
        binding?.etEmail?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true marks Done as handled, so the editor's default Done handling does
                // not run; other actions return false and keep it.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkProfileChanges(binding?.etFullName?.text.toString(), v?.text.toString().trim())
                    return true
                } else {
                    return false
                }
            }

        })
        // Submit checks the name and email and sends the changes (ProfileLandingFragmentSetOnClickListenersClosure13).
        binding?.btnSubmit?.setSafeOnClickListener(ProfileLandingFragmentSetOnClickListenersClosure13(this))

    }

    /** Redraws the whole profile (stats, details, KYC) from storage after a refresh. */
    fun populateProfile() {
        if (binding == null) return
        setUpViews()
    }

    /**
     * Rebuilds every section from LocalStorage and writes the gender and company selections back
     * to storage.
     */
    fun setUpViews() {
        binding?.toolbar?.tvTitle?.text = getString(R.string.txt_profile)
        // If statistics exist but their data is null, llStats keeps whatever visibility it already
        // had.
        val statisticsData = LocalStorage.getInstance(requireContext()).userStatistics
        if (statisticsData != null) {
            if (localStorage.userStatistics.data != null) {
                binding?.llStats?.visibility = View.VISIBLE
                val statisticsList = localStorage.userStatistics.data

                val adapter = ProfileStatsAdapter(statisticsList)
                val layoutManager = LinearLayoutManager(requireContext())
                // Horizontal layout shows the statistics as a single scrolling row.
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                binding?.rvStats?.layoutManager = layoutManager
                binding?.rvStats?.adapter = adapter
            }

        } else {
            binding?.llStats?.visibility = View.GONE
        }

        // bindProfileDetails sets the name and email fields, which fires the text watchers; once
        // both hold the stored values the recomputed name and email flags are false.
        bindProfileDetails()
        updateKycSection()


        // The photo frame and image are only replaced when a profile URL is stored; an empty value
        // leaves the current image.
        if (!TextUtils.isEmpty(localStorage.user.userProfile)) {
            binding?.flProfilePhoto?.setBackgroundResource(R.drawable.ic_profile_verified_bg)
            Picasso.get().load(localStorage.user.userProfile).transform(RoundCornersTransform(60f)).into(binding?.ivProfilePhoto)
        }

        /*Initialise Gender data*/
        val user = localStorage.user
        val companiesAndGenderModel = localStorage.companiesAndGenderModel
        if (companiesAndGenderModel != null) {
            val genderData = companiesAndGenderModel.gender_data
            val genderList = genderData?.list
            if (genderList != null) {
                for (genderItem in genderList) {
                    // A null stored gender_id matches nothing, so no item is selected and the
                    // label is not set.
                    if (user.gender_id != null && user.gender_id == genderItem.gender_id) {
                        user.genderItem = genderItem
                        genderItem.is_selected = true
                        // Saves the user on each match, so storage holds the chosen gender item
                        // before the label below reads it.
                        LocalStorage.getInstance(requireContext()).saveUser(localStorage.user)
                    }
                }
            }
            genderItems = genderList
        }
        // Re-read from storage, so it reflects the match made in the loop above.
        val genderItem = localStorage.user.genderItem
        if (genderItem != null) {
            binding?.tvGender?.setText(genderItem.gender_title)
        }

        /*Initialise company data*/
        val companyItems = ArrayList<CompanyItem>()
        // Copies the stored companies into a local list so selection flags can be set before
        // writing back.
        localStorage.companiesAndGenderModel?.companies_data?.list?.let { companyItems.addAll(it) }
        val companyIds = localStorage.user.companyIds
        if (companyIds != null) {
            // For every stored company id each item with that id is marked selected; items not in
            // the ids keep the flag already stored on them.
            for (companyId in companyIds) {
                for (i in companyItems.indices) {
                    val companyItem = companyItems[i]
                    if (companyId != null && companyId == companyItem.company_id) {
                        companyItem.is_selected = true
                        companyItems[i] = companyItem
                    }
                }
            }
        }
        val user1 = localStorage.user
        val companiesAndGenderModel1 = localStorage.companiesAndGenderModel
        if (companiesAndGenderModel1 != null) {
            if (companiesAndGenderModel1.companies_data != null) {
                // The marked list replaces the stored one, then the whole model is saved.
                companiesAndGenderModel1.companies_data.list = companyItems
            }
            LocalStorage.getInstance(requireContext()).saveCompaniesAndGender(companiesAndGenderModel1)
            val selectedItems = companiesAndGenderModel1.companies_data?.list?.filter { it.is_selected }
            if (selectedItems != null) {
                // Selected titles are joined by ", ", with a null title giving an empty entry.
                val companiesString = selectedItems.joinToString(", ") { it.compony_title ?: "" }
                // Free-typed names are appended after the picked titles; blank parts are dropped,
                // so picks "A", "B" with others ["X"] show "A, B, X" and no picks with ["X"] show
                // "X".
                if (localStorage.user.otherCompanies?.any { it.isNotEmpty() } == true) {
                    binding?.tvCompany?.setText(listOf(companiesString, localStorage.user.otherCompanies?.joinToString(", ") {
                        it
                    }).filter {
                        it.isNullOrBlank().not()
                    }.joinToString(", "))
                } else {
                    binding?.tvCompany?.setText(companiesString)
                }
            }

            // The selected companies are saved as the attribution list even when the selection is
            // empty or null.
            LocalStorage.getInstance(requireContext()).saveCompanyAttributionList(selectedItems)
            LocalStorage.getInstance(requireContext()).saveUser(user1)
            this.companyItems = companyItems
        }

    }

    /**
     * Fills the header, form fields, password row and email badges from the stored user.
     */
    fun bindProfileDetails() {
        binding?.tilFullName?.setBoxStrokeColor(ContextCompat.getColor(requireContext(), R.color.color_1d1d1d))
        binding?.tilEmail?.setBoxStrokeColor(ContextCompat.getColor(requireContext(), R.color.color_1d1d1d))
        binding?.tvHeaderName?.text   = localStorage.user.userFullName ?: ""
        // Country code and number are joined by one space; the same string is shown again in
        // tvPhone below.
        binding?.tvHeaderPhone?.text   = "${localStorage.user.phoneCountryCode} ${localStorage.user.phone}"
        binding?.etFullName?.setText(localStorage.user.userFullName?.trim() ?: "")
        binding?.etEmail?.setText(localStorage.user.email)
        binding?.tvPhone?.text   = "${localStorage.user.phoneCountryCode} ${localStorage.user.phone}"
        // Six masked dots show only when a password is stored; the button text switches between
        // change and set now.
        if (localStorage.user.isPasswordSet == 1) {
            binding?.tvPassword?.text = "\u2022 \u2022 \u2022 \u2022 \u2022 \u2022"
            binding?.tvChangePassword?.text = getString(R.string.change)
        } else {
            binding?.tvChangePassword?.text = getString(R.string.txt_set_now)
        }
        // Verified shows only the verified badge; unverified shows the verify link only if an
        // email is stored, else neither.
        if (localStorage.user.isEmailVerified == 1) {
            binding?.tvVerifyEmail?.visibility = View.GONE
            binding?.tvEmailVerified?.visibility = View.VISIBLE
        } else {
            if ((localStorage.user.email?.length ?: 0) > 0) {
                binding?.tvVerifyEmail?.visibility = View.VISIBLE
                binding?.tvEmailVerified?.visibility = View.GONE
            } else {
                binding?.tvVerifyEmail?.visibility = View.GONE
                binding?.tvEmailVerified?.visibility = View.GONE
            }

        }
    }

    fun updateKycSection() {
        // The KYC block shows only when kycRequired is 1; any other value hides it.
        if (localStorage.user.kycRequired == 1) {
            binding?.llKyc?.visibility = View.VISIBLE
            binding?.tvKycCta?.visibility = View.VISIBLE
            // A null CTA text falls back to "View".
            binding?.tvKycCta?.text = localStorage.user.kycCtaText ?: "View"

            // Color.parseColor accepts forms such as "#1D1D1D" and throws IllegalArgumentException
            // on text it cannot parse.
            if (!localStorage.user.kycCtaTextColor.isNullOrEmpty()) {
                binding?.tvKycCta?.setTextColor(Color.parseColor(localStorage.user.kycCtaTextColor))
            }

            // Statuses 0, 1 and 4 get the semi-bold font; every other status gets the regular one.
            if (localStorage.user.kycStatusId == 1 || localStorage.user.kycStatusId == 0 || localStorage.user.kycStatusId == 4) {
                val typeface = ResourcesCompat.getFont(requireContext(), R.font.open_sans_semi_bold)

                binding?.tvKycCta?.typeface = typeface
            } else {
                val typeface = ResourcesCompat.getFont(requireContext(), R.font.open_sans_regular)

                binding?.tvKycCta?.typeface = typeface
            }

            // Status 2 shows the in-review icon at 24 by 24 pixels and 4 the green tick; other
            // statuses keep the icon already set.
            if (localStorage.user.kycStatusId == 2) {
                binding?.ivKycStatus?.layoutParams?.width = 24
                binding?.ivKycStatus?.layoutParams?.height = 24
                binding?.ivKycStatus?.requestLayout()
                binding?.ivKycStatus?.setImageResource(R.drawable.ic_in_review)
            } else if (localStorage.user.kycStatusId == 4) {
                binding?.ivKycStatus?.setImageResource(R.drawable.icon_tick_green)
                binding?.ivKycStatus?.requestLayout()
            }

        } else {
            binding?.llKyc?.visibility = View.GONE
            binding?.tvKycCta?.visibility = View.GONE
        }
    }

    /**
     * Enabled when any of the three edit flags is set, so a gender or company pick alone is
     * enough.
     */
    fun updateSubmitButtonState() {
        binding?.btnSubmit?.isEnabled = isEmailChanged || isDetailsEdited || isNameChanged

    }

    /**
     * Turns loading on, then saves if edits are pending, otherwise redraws from storage.
     */
    override fun onLogout() {
        profileChangeViewModel.loadingLiveData.postValue(true)
        if (binding?.btnSubmit?.isEnabled == true) {
            submitProfileDetails()
        } else {
            fetchUserDetails()
        }
    }

    fun uploadFileToAWSS3(fileRawBytes: ByteArray) {
        // Without a network nothing is sent and the loading flag is left unchanged.
        if (Util.isNetworkAvailable(context)) {
            profileChangeViewModel.loadingLiveData.postValue(true)
            // The compressed photo bytes go in the body as-is.
            val requestBody = fileRawBytes.toRequestBody("image/png".toMediaTypeOrNull())
            var uploadURL = kycUploadUrl?.url

            Timber.d("Final Upload URL %s", uploadURL)
            // The name embeds the current time in milliseconds, giving "profile-<millis>.png".
            val fileName = "profile-" + System.currentTimeMillis() + ".png"
            // Every '*' in the URL becomes that file name.
            uploadURL = uploadURL?.replace("*", fileName)
            uploadURL?.let {
                RestClient.getInstance().api.uploadFileToAwsS3(it, requestBody)
                    .enqueue(object : Callback<Void?> {
                        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                            // Only a 200 response clears loading; other codes leave it as posted.
                            if (response.code() == 200) {
                                profileChangeViewModel.loadingLiveData.postValue(false)
                            }
                        }

                        // Network or conversion failures clear loading, re-enabling Submit taps.
                        override fun onFailure(call: Call<Void?>, t: Throwable) {
                            profileChangeViewModel.loadingLiveData.postValue(false)
                        }
                    })

            }
        }
    }

    /**
     * Only a RESULT_OK result with the crop request code is handled. Every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and any other request codes skip the whole block.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)
                try {
                    val croppedImageUri = result.uri
                    // A null stream makes the first read return -1, leaving the byte container
                    // empty.
                    val inputStream = requireActivity().contentResolver.openInputStream(croppedImageUri)
                    selectedImageUri = croppedImageUri
                    InputImage.fromFilePath(requireContext(), croppedImageUri)
                    val container          = ByteArrayOutputStream()
                    val buffer             = ByteArray(1024)
                    var bytesRead: Int

                    // Copies the stream in 1024-byte chunks until read returns -1.
                    while (true) {
                        bytesRead = inputStream?.read(buffer) ?: -1
                        if (bytesRead == -1) break

                        container.write(buffer, 0, bytesRead)
                    }

                    val imageBytes = container.toByteArray()

                    val compressedImageBytes = if (imageBytes != null) {
                        // Decodes the full cropped image before recompressing it.
                        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                        val outputStream = ByteArrayOutputStream()
                        // JPEG at quality 60 trades detail for a smaller upload.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream)
                        outputStream.toByteArray()
                    } else null

                    compressedImageBytes?.let {
                        uploadFileToAWSS3(it)
                    }
                    // Returns once the upload is started; only an IOException falls through to the
                    // log below.
                    return
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * These ProfileChangeCallback hooks do nothing here; onLogout is the only callback with
     * behaviour in this fragment.
     */
    override fun onBack() {}

    override fun onEdit() {}

    override fun onSave() {}

    override fun onRefresh() {}

    override fun onDelete() {}

    override fun onReset() {}

    override fun onFieldChanged(field: String, value: String) {}


    /**
     * Recomputes the name and email flags from the field texts and sets the email badges and
     * Submit state.
     */
    fun checkProfileChanges(updatedName: String, updatedEmail: String) {
        // A name counts as changed only if it differs from the stored trimmed name and is not
        // blank.
        isNameChanged = localStorage.user.userFullName?.trim() != updatedName && SharedUtils.trimmedLength(updatedName) > 0
        // A null stored email differs from any text, so any non-blank email counts as changed.
        isEmailChanged = localStorage.user.email?.toString() != updatedEmail && SharedUtils.trimmedLength(updatedEmail) > 0
        if (isNameChanged == false && isEmailChanged) {
            if (SharedUtils.trimmedLength(updatedName) == 0) {
                isNameChanged = false
                isEmailChanged = false

            } else {

                isNameChanged = true
                isEmailChanged = true

            }

        } else if (isEmailChanged == false && isNameChanged) {
            // Same rule as above with the roles swapped: a blank email clears both flags.
            if (SharedUtils.trimmedLength(updatedEmail) == 0) {
                isNameChanged = false
                isEmailChanged = false
            } else {
                isNameChanged = true
                isEmailChanged = true
            }

        } else if (isNameChanged.not() && isEmailChanged.not() && isFormInitialized) {
            // Reached only when neither field changed and the form is initialised.
            if (localStorage.user.userFullName != null && SharedUtils.trimmedLength(updatedName) != 0 && SharedUtils.trimmedLength(
                    updatedEmail
                ) != 0
            ) {
                // Only compares the values; neither flag is changed here
                if ((SharedUtils.trimmedLength(updatedName) <= 0 || localStorage.user.userFullName?.trim() != updatedName)
                    && SharedUtils.trimmedLength(updatedEmail) > 0
                ) {
                    localStorage.user.email.toString() == updatedEmail
                }

            }

        }
        // Logs the final flags after branch adjustments.
        Timber.d("isNameChanged $isNameChanged isEmailChanged $isEmailChanged")


        // With no stored email neither badge shows.
        if (localStorage.user.email == null) {
            binding?.tvVerifyEmail?.visibility = View.GONE
            binding?.tvEmailVerified?.visibility = View.GONE
        } else {
            if (SharedUtils.trimmedLength(updatedEmail) > 0) {
                // A typed email differing from the stored one hides both badges until it is saved.
                if (localStorage.user.email.toString() != updatedEmail) {
                    binding?.tvEmailVerified?.visibility = View.GONE
                    binding?.tvVerifyEmail?.visibility = View.GONE
                } else if (localStorage.user.isEmailVerified != null && localStorage.user.isEmailVerified == 1) {
                    binding?.tvVerifyEmail?.visibility = View.GONE
                    binding?.tvEmailVerified?.visibility = View.VISIBLE
                } else {
                    binding?.tvEmailVerified?.visibility = View.GONE
                    binding?.tvVerifyEmail?.visibility = View.VISIBLE
                }
            } else {
                binding?.tvVerifyEmail?.visibility = View.GONE
                binding?.tvEmailVerified?.visibility = View.GONE
            }


        }
        // Submit state is refreshed after every recomputation.
        updateSubmitButtonState()
    }

    /**
     * Fetches the email verification popup's content for email and shows it in
     * EmailVerificationBottomSheet; canStartTimer starts the sheet's resend countdown.
     */
    fun showEmailVerificationPopup(canStartTimer: Boolean, email: String) {
        lifecycleScope.launch(block = ProfileLandingFragmentFetchEmailVerificationPopupClosure(email, this, canStartTimer))
    }

    /**
     * Builds a fresh dialog on each call, so it is always shown; repeated calls open separate
     * dialogs.
     */
    fun fetchEmailVerificationPopup(isSubmitPressed: Boolean, emailChangedValue: String) {
        lifecycleScope.launch {
            val sessionChangeDialog = Dialog(requireContext())
            sessionChangeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            sessionChangeDialog.setContentView(R.layout.email_verification_popup)
            sessionChangeDialog.setCancelable(true)
            val btnConfirm = sessionChangeDialog.findViewById<TextView>(R.id.btn_ok)
            // Confirm forwards isSubmitPressed as the update flag to sendEmailVerificationLink,
            // then dismisses.
            btnConfirm?.setOnClickListener {
                sendEmailVerificationLink(isSubmitPressed, true, emailChangedValue)
                sessionChangeDialog.dismiss()
            }
            if (!sessionChangeDialog.isShowing) sessionChangeDialog.show()
        }
    }

    /**
     * Only updates the email badges and Submit state; with isUpdate false the launched block does
     * nothing.
     */
    fun sendEmailVerificationLink(isUpdate: Boolean, isFromPopup: Boolean, emailChangedValue: String) {
        lifecycleScope.launch {
            if (isUpdate) {
                // A null stored email gives "null" from toString, which differs from typed text
                // and hides both badges.
                if (localStorage.user.email.toString() != emailChangedValue) {
                    binding?.tvVerifyEmail?.visibility = View.GONE
                    binding?.tvEmailVerified?.visibility = View.GONE
                } else {
                    if (localStorage.user.isEmailVerified == 1) {
                        binding?.tvVerifyEmail?.visibility = View.GONE
                        binding?.tvEmailVerified?.visibility = View.VISIBLE
                    } else {
                        binding?.tvVerifyEmail?.visibility = View.VISIBLE
                        binding?.tvEmailVerified?.visibility = View.GONE

                    }

                }
                updateSubmitButtonState()
            }
        }
    }

    /**
     * A changed email first goes through the verification popup; otherwise the screen is redrawn.
     */
    fun submitProfileDetails() {
        lifecycleScope.launch {
            if (isEmailChanged) {
                fetchEmailVerificationPopup(true, binding?.etEmail?.text.toString().trim())
            } else {
                fetchUserDetails()
            }
        }
    }

    /**
     * Redraws from stored data and clears loading; no request is made here.
     */
    fun fetchUserDetails() {
        lifecycleScope.launch {
            // Runs on the fragment's lifecycle scope, so it is skipped if the lifecycle has ended.
            setUpViews()
            profileChangeViewModel.loadingLiveData.postValue(false)
        }
    }

    companion object
}
