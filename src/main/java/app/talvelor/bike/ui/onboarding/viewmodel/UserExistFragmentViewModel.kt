/*
 * Checks a typed phone number against the selected country with libphonenumber, and through
 * apiRequest asks the server whether the number belongs to a user. A 200 reply with data is copied
 * into a UserStatusModel, together with the request's phone and country code. That model gets a
 * tag naming the next onboarding route and is posted to userStatusResult. Any other reply posts
 * its message to resultLiveData.
 */
package app.talvelor.bike.ui.onboarding.viewmodel

import android.widget.Button
import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.util.KotlinUtility
import com.google.android.material.textfield.TextInputEditText
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.ui.onboarding.models.InitialPhoneCheckResponse
import app.talvelor.bike.ui.onboarding.models.InitialPhoneCheckRequest
import app.talvelor.bike.ui.onboarding.models.UserStatusModel
import app.talvelor.bike.ui.onboarding.repo.UserExistViewModelRepo

/** The argument (ViewModelFactoryKT's, as for OtpVerifyViewModel) is not read. */
class UserExistFragmentViewModel(i: Int) : BaseViewModel() {

    private val userExistRepo = UserExistViewModelRepo()
    val userStatusResult = MutableLiveData<UserStatusModel>()

    /** Cleared on every touch of the continue button, so the next tap is handled again. */
    var isEventConsumed: Boolean = false

    /**
     * Whether the typed number is a possible phone number of the selected country
     * (KotlinUtility.selectedCountryCode; with none selected any non-empty number passes). When
     * updateButton is true, button is enabled exactly when it is.
     */
    fun isNumberAllowed(editText: TextInputEditText, button: Button, updateButton: Boolean): Boolean {
        // Surrounding whitespace is ignored, and null text counts as empty, so it is not allowed.
        val number = editText.text?.toString()?.trim().orEmpty()
        val region = KotlinUtility.selectedCountryCode?.codeNameUpper
        val allowed = when {
            number.isEmpty() -> false
            region == null -> true
            else -> try {
                val util = PhoneNumberUtil.getInstance()
                // parse throws on text it cannot read as a number, and the catch turns that or any
                // other exception into not allowed; isPossibleNumber judges length for the region,
                // not whether the number is assigned.
                util.isPossibleNumber(util.parse(number, region))
            } catch (e: Exception) {
                false
            }
        }
        // With updateButton false, only the result is returned and the button is left untouched.
        if (updateButton) button.isEnabled = allowed
        return allowed
    }

    fun checkUserExist(request: InitialPhoneCheckRequest) {

        // Cleared before each check; only onFail sets it back to true.
        statusLiveData.postValue(false)
        loadingLiveData.postValue(true)
        apiRequest<ObjectBaseResponseMeta<InitialPhoneCheckResponse>> {
            val apiResponse = this
            val single = userExistRepo.initialPhoneCheck(request)
            apiResponse.single = single
            apiResponse.onSuccess = { meta ->
                loadingLiveData.postValue(false)
                // A 200 without data is treated like any other failed check: its message is shown.
                if (meta.status == 200 && meta.data != null) {
                    val userCheck = meta.data!!
                    val userStatusModel = UserStatusModel()
                    // Phone and country code come from the request, not from the response.
                    userStatusModel.phone = request.phone
                    userStatusModel.phoneCountryCode = request.phoneCountryCode
                    userStatusModel.isPasswordSet = userCheck.is_password_set
                    userStatusModel.abCase = userCheck.ab_case
                    userStatusModel.isNewUser = userCheck.is_new_user
                    userStatusModel.newly_onboarded = userCheck.newly_onboarded
                    userStatusModel.direct_set_password = userCheck.direct_set_password

                    // A new user comes first: direct_set_password 1 picks set-password, and
                    // anything else picks OTP sign-up. Otherwise is_otp_validation_required 1
                    // forces OTP login, and after that is_password_set 1 picks the password
                    // screen. For example, new 0, otp 0, password 1 gives redirect_password, while
                    // password 0 gives redirect_for_login_with_otp.
                    if (userCheck.is_new_user==1) {
                        if(userCheck.direct_set_password==1){
                            userStatusModel.tag = "redirect_set_password"
                        }
                        else{
                            userStatusModel.tag = "redirect_for_sign_up_with_otp"
                        }
                    } else if(userCheck.is_otp_validation_required == 1) {
                        userStatusModel.tag = "redirect_for_login_with_otp"
                    }
                    else{
                        if (userCheck.is_password_set == 1) {
                            userStatusModel.tag = "redirect_password"
                        } else {
                            userStatusModel.tag = "redirect_for_login_with_otp"
                        }
                    }
                    userStatusResult.postValue(userStatusModel)
                } else {
                    resultLiveData.postValue(meta.message)
                }
            }
            apiResponse.onFail = { throwable ->
                statusLiveData.postValue(true)
                postError(throwable)
            }
        }
    }
}
