/*
 * Shows the signed-in user's profile screen. It fetches the user from the backend, fills the name,
 * email, ID, phone, language and password rows, and sets the ID-verification badge's text, tint
 * and visibility. Tapping a row opens a sub-screen through EditProfileActivity.showFragment. Edits
 * come back as integer codes on the KYC view model's fieldUpdate LiveData, and updateProfileField
 * redraws the matching row from the user kept in LocalStorage. KYC status changes also arrive as
 * EventBus silent pushes, which this fragment receives only between onStart and onStop.
 */
package app.talvelor.bike.ui.editprofile

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.customView.CircleTransform
import app.talvelor.bike.eventbus.SilentPushNotification
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.User
import app.talvelor.bike.retrofit.ApiEndpoints
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.ltr.viewModels.UserKycViewModel
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util

import butterknife.BindView
import butterknife.OnClick

import com.google.gson.Gson
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Views are bound by ButterKnife, so none of the lateinit view fields may be touched before the
 * base class has bound the layout returned by getLayoutId.
 */
class EditProfileFragment : BaseFragment() {


    @BindView(R.id.ivUserProfile)
    lateinit var ivUserProfile: AppCompatImageView

    @BindView(R.id.tvNameVal)
    lateinit var tvNameVal: AppCompatEditText

    @BindView(R.id.tvPhoneVal)
    lateinit var tvPhoneVal: AppCompatEditText

    @BindView(R.id.tvPasswordVal)
    lateinit var tvPasswordVal: AppCompatEditText

    @BindView(R.id.tvAadharVal)
    lateinit var tvAadharVal: AppCompatEditText

    @BindView(R.id.tvEmailVal)
    lateinit var tvEmailVal: AppCompatEditText

    @BindView(R.id.tv_verify_id)
    lateinit var tv_verify_id: AppCompatTextView

    @BindView(R.id.progressKycVerification)
    lateinit var progressKycVerification: ProgressBar

    /**
     * Its text becomes the API endpoint when serverSaveButton is tapped.
     */
    @BindView(R.id.tvServerVal)
    lateinit var etServerVal: AppCompatEditText

    @BindView(R.id.tvAddLanguage)
    lateinit var tvAddLanguage: AppCompatTextView

    @BindView(R.id.tvLang)
    lateinit var tvLang: AppCompatTextView

    @BindView(R.id.ivLang)
    lateinit var ivLang: AppCompatImageView

    @BindView(R.id.ivNameEdit)
    lateinit var ivNameEdit: AppCompatImageView

    @BindView(R.id.ivAadhar)
    lateinit var ivAadhar: AppCompatImageView

    @BindView(R.id.ivEmailEdit)
    lateinit var ivEmailEdit: AppCompatImageView

    @BindView(R.id.ivPassword)
    lateinit var ivPassword: AppCompatImageView

    @BindView(R.id.serverLayout)
    lateinit var rlServer: RelativeLayout

    /**
     * Made visible only when the fetched user has no identification.
     */
    @BindView(R.id.tvIdTitle)
    lateinit var tvIdTitle: AppCompatTextView

    @BindView(R.id.tvNameTitle)
    lateinit var tvNameTitle: AppCompatTextView

    @BindView(R.id.tvEmailIdTitle)
    lateinit var tvEmailIdTitle: AppCompatTextView

    /**
     * Null until the first successful response in fetchUserDetails, which overwrites it on every
     * later fetch.
     */
    var user: User? = null
    /**
     * Assigned in onViewReady, so onIdVerifyClick before that point would throw on the
     * uninitialised lateinit.
     */
    lateinit var kycViewModel: UserKycViewModel

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires. The callback only writes a debug log.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            Log.d("pak", "---")
        }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_profile
    }


    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop. Registering twice without unregistering makes
        // EventBus throw, so the two calls must stay symmetrical.
        EventBus.getDefault().register(this)
    }


    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
     * even if the fragment lives on. The fetch runs last, after the view model and its observers
     * exist.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        logScreen("PROFILE-HOMESCREEN")
        kycViewModel = ViewModelProvider(this).get(UserKycViewModel::class.java)
        kycViewModel.fieldUpdate.observe(viewLifecycleOwner, this::updateProfileField)
        kycViewModel.statusMessage.observe(viewLifecycleOwner, this::showToastIfAttached)
        Util.host = this;


        fetchUserDetails()
    }

//region profile fields

    fun fetchUserDetails() {
        // The spinner stays visible until one of the two callbacks hides it.
        progressKycVerification.visibility = View.VISIBLE
        // Its return value is ignored. The call is kept ahead of the first use of RestClient.api.
        RestClient.getInstance()
        RestClient.api.getUserDetails(
            LocalStorage.getInstance(requireContext()).authToken
        ).enqueue(object : Callback<BaseResponse?> {
            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                handleFailure(t)
                progressKycVerification.visibility = View.GONE
            }

            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                // Bails out when the fragment is detached, because requireContext, getString and
                // resources below would throw, or when the HTTP status is outside 2xx. In both
                // cases the status code goes to handleErrorCode.
                if (!isAdded || !response.isSuccessful) {
                    progressKycVerification.visibility = View.GONE
                    handleErrorCode(response.code())
                    return
                }
                progressKycVerification.visibility = View.GONE
                val baseResponse = response.body()
                // The body's data is parsed with Gson into a User. A successful response with an
                // empty body makes the !! throw here.
                user = Gson().fromJson(
                    baseResponse!!.data,
                    User::class.java
                )
                // kyc status: 0 not done, 1 in review, 2 successful, 3 failed
                if (user!!.kyc_status == 0) {
                    tv_verify_id.text = getString(R.string.complete_id_ver)
                    tv_verify_id.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(
                            R.color.appLightYellowColor
                        )
                    )
                } else if (user!!.kyc_status == 1) {
                    tv_verify_id.text = getString(R.string.id_Verification_in_progress)
                    tv_verify_id.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.appBackColor))
                } else if (user!!.kyc_status == 2) {
                    tv_verify_id.text = getString(R.string.id_Verification_successful)
                    tv_verify_id.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(
                            R.color.appLightGreenColor
                        )
                    )
                } else if (user!!.kyc_status == 3) {
                    tv_verify_id.text = getString(R.string.id_Verification_failed)
                    tv_verify_id.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.appRedColor))
                }


                val context: Context = this@EditProfileFragment.requireContext()
                var isKycEnabled = false
                // KYC is enabled only if some config entry with attribute is_kyc_enabled holds a
                // list with an element equal to the Int 1. A missing config, an empty list, or no
                // matching element leaves the badge hidden. The cast throws if that entry's value
                // is not a List.
                val appConfigs = LocalStorage.getInstance(context).getAppConfig().getAllConfig
                if (appConfigs != null) {
                    for (appConfig in appConfigs) {
                        if (appConfig.attribute.equals("is_kyc_enabled")) {
                            val values = appConfig.value as List<*>
                            if (!values.isEmpty()) {
                                for (value in values) {
                                    if (value == 1) {
                                        isKycEnabled = true
                                    }
                                }
                            }
                        }
                    }

                }


                    if(isKycEnabled) {
                        tv_verify_id.visibility = View.VISIBLE
                    }
                    else
                        tv_verify_id.visibility = View.GONE

                    // A local read-only copy lets Kotlin smart-cast it after the first user!!, so
                    // the later accesses need no further !!.
                    val user = this@EditProfileFragment.user

                    // Any exception while filling the rows is printed, and the rows not yet filled
                    // are skipped. loadProfileImage still runs, because it sits after the catch.
                    try {
                        // Both name and surname give "name surname". Only a name gives "name".
                        // Only a surname shows the surname without the edit icon. Neither hides
                        // the name title.
                        if (!TextUtils.isEmpty(user!!.name)) {
                            if (!TextUtils.isEmpty(user.surname)) {
                                tvNameVal.setText(
                                    String.format(
                                        "%s %s",
                                        user.name,
                                        user.surname
                                    )
                                )
                            } else if (!TextUtils.isEmpty(user.name)) {
                                tvNameVal.setText(user.name)
                            }
                            ivNameEdit.visibility = View.VISIBLE
                        } else if (!TextUtils.isEmpty(user.surname)) {
                            tvNameVal.setText(user.surname)
                        } else {
                            tvNameTitle.visibility = View.GONE
                        }


                        if (!TextUtils.isEmpty(user.email.trim())) {
                            tvEmailVal.setText(user.email)
                            ivEmailEdit.visibility = View.VISIBLE
                        } else {
                            tvEmailIdTitle.visibility = View.GONE
                        }

                        if (!TextUtils.isEmpty(user.identification)) {
                            // An identification value of "X" is shown as "X Added", and the ID
                            // edit icon appears.
                            tvAadharVal.setText(user.identification + " Added")
                            ivAadhar.visibility = View.VISIBLE
                        } else {
                            tvIdTitle.visibility = View.VISIBLE
                        }

                        if (!TextUtils.isEmpty(user.phone)) {
                            tvPhoneVal.setText(String.format("%s %s", user.phoneCountryCode, user.phone))
                        }

                        if (!TextUtils.isEmpty(user.languange)) {
                            tvLang.text = user.languange
                            tvAddLanguage.visibility = View.GONE
                            ivLang.visibility = View.VISIBLE
                        }
                        // With no password set, the text and letter spacing are cleared so that
                        // the set-password hint shows instead.
                        if (user.isPasswordSet == 0) {
                            tvPasswordVal.letterSpacing = 0f
                            tvPasswordVal.setText("")
                            tvPasswordVal.hint = getString(R.string.txt_hint_set_password)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    loadProfileImage()

            }
        })
    }

    /**
     * Handles codes posted on kycViewModel.fieldUpdate. Each branch reads the user from
     * LocalStorage rather than the user property, so it reflects whatever was last stored. A code
     * with no branch only logs the event below.
     */
    fun updateProfileField(field: Int) {
        when (field) {
            // name
            501 -> {
                // The format always inserts a space: with both parts empty the text is " ", which
                // is not empty, so the row shows a blank name with the edit icon.
                val name =
                    String.format(
                        "%s %s",
                        LocalStorage.getInstance(context).getUser().name,
                        LocalStorage.getInstance(context).getUser().surname
                    )
                if (!TextUtils.isEmpty(name)) {
                    tvNameVal.setText(name)
                    ivNameEdit.visibility = View.VISIBLE
                } else {
                    tvNameVal.setText(getString(R.string.txt_add_name))
                }
            }

            // email
            502 -> {
                val email = LocalStorage.getInstance(context).getUser().email
                if (!TextUtils.isEmpty(email)) {
                    tvEmailVal.setText(email)
                    ivEmailEdit.visibility = View.VISIBLE
                } else {
                    tvEmailVal.setText("Add Email")
                }
            }

            // phone
            503 -> {
                val code = LocalStorage.getInstance(context).getUser().phoneCountryCode
                val phone = LocalStorage.getInstance(context).getUser().phone
                // Joins the code and number with " - ", whereas fetchUserDetails joins them with a
                // single space, so the row's look depends on which path wrote it last.
                tvPhoneVal.setText(String.format("%s - %s", code, phone))
            }

            // identification
            504 -> {
                tvAadharVal.setText(
                    String.format(
                        "%s Added",
                        LocalStorage.getInstance(context).getUser().identification
                    )
                )
                ivAadhar.visibility = View.VISIBLE
            }

            // profile photo
            507 -> {
                showToastIfAttached(getString(R.string.txt_profile_upload_success))
                loadProfileImage()
            }

            // password changed
            506 -> showToastIfAttached(getString(R.string.txt_password_change))
            // password set
            508 -> {
                // Restores the filled look that fetchUserDetails removes when no password is set:
                // fixed placeholder text with letter spacing 1.0.
                tvPasswordVal.setText("123456")
                tvPasswordVal.letterSpacing = 1.0f
            }

            // language
            505 -> tvLang.text =
                LocalStorage.getInstance(context).getUser().languange
        }
        // Logged for every call, including codes no branch handles.
        logEventName("CMPLT-PRF_PROFIL-UPDATE_SUCCESS")
    }

    /**
     * Invalidating the URL and then loading with NO_CACHE makes Picasso fetch the picture again,
     * so a photo replaced under the same URL (code 507) is shown fresh. The image is resized to
     * 100x100, center-cropped, then made circular, with the default drawable while loading and on
     * error.
     */
    fun loadProfileImage() {
        val profilePicture = LocalStorage.getInstance(context).getUser().getUserProfile()
        LocalStorage.getInstance(context)
            .getUser().userFullName
        // With no stored picture URL, the view keeps whatever image it already shows.
        if (!TextUtils.isEmpty(profilePicture)) {
              Picasso.get().invalidate(profilePicture)
              Picasso.get().load(profilePicture)
                .networkPolicy(NetworkPolicy.NO_CACHE).transform(CircleTransform())
                .resize(100, 100).centerCrop().placeholder(R.drawable.ic_default_profile_photo)
                .error(R.drawable.ic_default_profile_photo).into(ivUserProfile)

        }}

//endregion

//region Button Click events

    @OnClick(R.id.ivUserProfile, R.id.tvChangePhoto, R.id.changePictureBtn)
    fun onEditProfileClick() {
        // Bound to three views (the photo, the change-photo text and the change-picture button),
        // so each of them opens the same screen.
        logEventName("PRF-HS_EDIT-PHOTO_CTA-BTN")
        (requireActivity() as EditProfileActivity).showFragment(
            ChangeProfileFragment(),
            FragmentConstants.PROFILE_PHOTO
        )
    }


    @OnClick(R.id.logoutBtn)
    fun logoutConformation() {
        // Asks for confirmation first. Only the positive button runs Util.initLogOutProcess, and
        // the negative button just dismisses the dialog.
        val builder = AlertDialog.Builder(requireActivity())
        builder.context.setTheme(R.style.fontStyle)
        builder.setTitle("Sign out")
        builder.setMessage("Sign out now?")
        builder.setPositiveButton("SIGN OUT") { dialog, which ->
            Util.initLogOutProcess(requireActivity() as AppCompatActivity?)
        }
        builder.setNegativeButton("CANCEL") { dialog, which -> }
        // Remember, create doesn't show the dialog
        val dialog = builder.create()
        // The dialog's buttons exist only after show, so the recolouring below has to follow it.
        dialog.show()
        val btnPositive = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        btnPositive.setTextColor(resources.getColor(R.color.black))
    }

    @OnClick(R.id.rlIdView)
    fun onAadharEditClick() {
        logEventName("PRF-HS_EDIT-ID-CARD_CTA-BTN")
        (requireActivity() as EditProfileActivity).showFragment(
            EditAadharFragment(),
            FragmentConstants.AADHAR
        )
    }

    @OnClick(R.id.rlName)
    fun onNameEditClick() {
        logEventName("PRF-HS_EDIT-NAME_CTA-BTN")
        (requireActivity() as EditProfileActivity).showFragment(
            FullNameEditFragment(),
            FragmentConstants.NAME
        )
    }

    @OnClick(R.id.rlPhone)
    fun onPhoneEditClick() {
        (requireActivity() as EditProfileActivity).showFragment(
            EditPhoneNumberFragment(),
            FragmentConstants.PHONE
        )
    }

    @OnClick(R.id.rlEmail)
    fun onEmailEditClick() {
        logEventName("PRF-HS_EDIT-EMAIL_CTA-BTN")
        (requireActivity() as EditProfileActivity).showFragment(
            EmailEditFragment(),
            FragmentConstants.EMAIL
        )
    }

    @OnClick(R.id.rlPassword)
    fun onPasswordEditClick() {
        logEventName("PRF-HS_EDIT-PSWD_CTA-BTN")
        val loggedInUser = LocalStorage.getInstance(requireContext()).getUser()
        // The set-password screen opens when no password is set or when the stored country code is
        // anything other than exactly "+91". Only "+91" users who already have a password get the
        // change-password screen.
        if (loggedInUser.isPasswordSet == 0 || loggedInUser.phoneCountryCode != "+91") {
            (requireActivity() as EditProfileActivity).showFragment(
                SetPasswordFragment(),
                FragmentConstants.SET_PASSWORD
            )
        } else {
            (requireActivity() as EditProfileActivity).showFragment(
                ChangePasswordFragment(),
                FragmentConstants.CHANGE_PASSWORD
            )
        }
    }

    @OnClick(R.id.tv_verify_id)
    fun onIdVerifyClick() {
        // Sends the last stored latitude and longitude. Results come back through the
        // statusMessage and fieldUpdate observers set up in onViewReady.
        kycViewModel.checkKyc(
            LocalStorage.getInstance(requireContext()).location.latitude,
            LocalStorage.getInstance(requireContext()).location.longitude,
            2
        )
    }

    @OnClick(R.id.serverSaveButton)
    fun changeServer() {
        // The endpoint is set in memory, saved under CUSTOM_SERVER, and then the app reloads. The
        // text is taken as typed, so an empty field is stored as an empty endpoint.
        ApiEndpoints.customEndpoint = etServerVal.text.toString()
        val storage = LocalStorage.getInstance(context)
        val server = etServerVal.text.toString()
        val editor = storage.sharedPreferences.edit()
        editor.putString("CUSTOM_SERVER", server)
        editor.apply()
        Util.reloadApp(activity as AppCompatActivity?)
    }


//endregion

//region event bus
@Subscribe(threadMode = ThreadMode.POSTING)
fun onKycStatusUpdate(silentPushNotification: SilentPushNotification) {
    // ThreadMode.POSTING runs this handler on the poster's thread, so view updates are moved to
    // the main thread. The fragment is registered only while started, so requireActivity has an
    // activity then.
    requireActivity().runOnUiThread {
        // Pushes of any other type are ignored and leave the badge untouched.
        if (silentPushNotification.type == SilentPushNotification.YULU_USER_KYC) {
            val verificationStatus = silentPushNotification.kykVerificationStatusMessage
            tv_verify_id.text = verificationStatus
            // The tint is chosen by comparing the pushed message with the localized strings. A
            // message matching none of the three keeps the previous tint but still replaces the
            // text.
            if (verificationStatus == getString(R.string.id_Verification_in_progress)) tv_verify_id.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.appBackColor)) else if (verificationStatus == getString(
                    R.string.vc_ver_total_attempts_expired
                )
            ) tv_verify_id.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.appLightYellowColor)) else if (verificationStatus == getString(
                    R.string.id_Verification_successful
                )
            ) tv_verify_id.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.appLightGreenColor))
            // Any KYC push disables the badge, so onIdVerifyClick cannot run again from this view
            // until it is re-enabled.
            tv_verify_id.isEnabled = false
            tv_verify_id.isClickable = false
        }
    }
}
//endregion
}
