/*
 * Drives the profile screen's OTP and password flows: it requests OTPs by phone call or through a
 * trigger flow, validates OTPs, sets passwords, and builds hex-encoded AES-encrypted JSON request
 * bodies. Results reach the UI in two ways: LiveData fields posted from network callbacks, and
 * cold callbackFlows that send one value and then close. verificationFlow is shared state that
 * both initiateOTPTrigger and validateForgotPassOTP read, so it must be set before either is
 * called. It chooses between the profile-verification endpoints and the vehicle-handover path,
 * which also reads bike and corp details from canAttachResponse.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.execute
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.UserRequest
import app.talvelor.bike.models.responseobjects.CanAttachBikeResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import app.talvelor.bike.ui.onboarding.models.AuthenticateWithOTPRequest
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import app.talvelor.bike.ui.onboarding.models.OtpViaCallRequest
import app.talvelor.bike.ui.onboarding.models.UserRequestV2

import com.facebook.common.util.Hex
import com.google.gson.Gson

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import java.security.NoSuchAlgorithmException

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileViewModel : BaseViewModel() {

    val otpRequestResult = MutableLiveData<Any?>()

    /** Outcome of adding a password (AddPasswordFragment): true resets the sheet, false returns to editing. */
    val passwordResult = MutableLiveData<Boolean>()

    val otpVerificationResult = MutableLiveData<Any?>()

    /**
     * Posted only by initGetOtpOnCall on status 200; the value is null when the response has no
     * data.
     */
    val otpTriggeredResponse = MutableLiveData<OtpTriggeredResponse?>()

    /**
     * Matched against the string form of PROFILE_VERIFICATION; any other value, null included,
     * sends both OTP methods down the vehicle-handover path.
     */
    var verificationFlow: String? = null

    /**
     * Read only by validateForgotPassOTP; when it is null, the handover map carries just the OTP
     * code.
     */
    var canAttachResponse: CanAttachBikeResponse? = null

    /**
     * Shows loading, then asks for an OTP by call. On status 200 the data is posted to
     * otpTriggeredResponse, other statuses post the server message to resultLiveData, and failures
     * go to postError.
     */
    fun initGetOtpOnCall(request: OtpViaCallRequest) {
        loadingLiveData.postValue(true)
        execute<ObjectBaseResponseMeta<OtpTriggeredResponse>>({
            RestClient.getInstance().run {
                single = api.getOtpViaCall(request)
                onSuccess = {
                    loadingLiveData.postValue(false)
                    when (it.status) {
                        200 -> {
                            // Copies the request's flag onto the response; with the safe call,
                            // null data skips the copy and null is posted.
                            it.data?.checkForOtherOtpOptions = request.checkForOtherOtpOptions
                            otpTriggeredResponse.postValue(it.data)

                        }

                        else -> resultLiveData.postValue(it.message)
                    }
                }
                onFail = {
                    postError(it)
                }
            }
        })
    }

    /**
     * The returned flow is cold, so no request starts until it is collected. Each branch below
     * sends a single value, either the response or null, and then closes the channel. This method
     * never sets loading to true itself.
     */
    fun initiateOTPTrigger(request: AuthenticateWithOTPRequest) = callbackFlow {
        // Callback for the handover path. A Result is either success or failure, so only one
        // branch runs; both clear loading, and a failure sends null.
        val onResult: (Result<OtpTriggeredResponse?>) -> Unit = { result: Result<OtpTriggeredResponse?> ->
            if (result.isSuccess) {
                val response = result.getOrNull()
                loadingLiveData.postValue(false)
                trySend(response)
                close()
            }
            if (result.exceptionOrNull() != null) {
                loadingLiveData.postValue(false)
                trySend(null)
                close()
            }
        }
        launch {
            if (verificationFlow == AppConstants.OTPVerificationFlow.PROFILE_VERIFICATION.toString()) {
                execute<ObjectBaseResponseMeta<OtpTriggeredResponse>>({

                    RestClient.getInstance().run {
                        single = api.forgotPassWithOTP(request)
                        onSuccess = {
                            loadingLiveData.postValue(false)
                            when (it.status) {
                                200 -> {
                                    it.data?.checkForOtherOtpOptions =
                                        request.checkForOtherOtpOptions
                                    trySend(it.data)
                                    close()
                                }

                                else -> {
                                    resultLiveData.postValue(it.message)
                                    trySend(null)
                                    close()
                                }
                            }
                        }
                        // Sends null and closes before postError, so the collector is answered
                        // even when the call fails.
                        onFail = {
                            loadingLiveData.postValue(false)
                            trySend(null)
                            close()
                            postError(it)
                        }
                    }
                })
            } else {

                // Runs in viewModelScope rather than the flow's scope, so cancelling collection
                // does not stop it; a later trySend to the closed channel then fails quietly
                // instead of throwing.
                viewModelScope.launch {
                    InitiateVehicleHandoverCoroutine(this@ProfileViewModel, onResult)()
                }
            }
        }
        // Suspends until close() runs or the collector cancels; a callbackFlow block that returns
        // without awaitClose throws IllegalStateException.
        awaitClose { }
    }

    // AES/CBC/PKCS5Padding encryption of the data with the given key and IV
    fun encrypt(key: SecretKey, data: ByteArray, iv: ByteArray): ByteArray {
        var cipher: Cipher? = null
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }

        val skeySpec = SecretKeySpec(key.encoded, "AES")
        val ivParameterSpec = IvParameterSpec(iv)
        try {

            cipher!!.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var encrypted = ByteArray(16)
        try {
            // PKCS5 padding rounds the output up to the next 16-byte block, always adding at least
            // one byte: 20 bytes of JSON give 32 bytes, and exactly 32 give 48.
            encrypted = cipher!!.doFinal(data)
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        }

        return encrypted
    }
    /**
     * Serializes the request to JSON with Gson, encrypts it with the application's
     * serverEncryptionKey, and sends the hex text as a text/plain body.
     */
    fun encryptRequest(request: UserRequest): RequestBody {
        var keygen: KeyGenerator? = null
        try {
            keygen = KeyGenerator.getInstance("AES")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        keygen!!.init(128)

        val ivx = ByteArray(16)

        // The key is the string's UTF-8 bytes, so for AES its length must be 16, 24 or 32 bytes;
        // for example, a 16-character ASCII string gives AES-128.
        val skeyspec = SecretKeySpec(
            YuluConsumerApplication.getInstance().serverEncryptionKey.toByteArray(),
            "AES"
        )

        val encrypted = encrypt(
            skeyspec, Gson().toJson(request).toByteArray(), ivx
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            println("Encrypted Text : " + Hex.encodeHex(encrypted!!.clone(), false))
        }
        // Hex uses two characters per byte, so a 32-byte ciphertext becomes a 64-character body.
        return Hex.encodeHex(encrypted!!.clone(), false)
            .toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * Same pipeline as encryptRequest; Gson writes a null request as the JSON text null, so a body
     * is still produced.
     */
    fun encryptRequestV2(request: UserRequestV2?): RequestBody? {
        var keygen: KeyGenerator? = null
        try {
            keygen = KeyGenerator.getInstance("AES")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        keygen!!.init(128)

        val ivx = ByteArray(16)

        val skeyspec = SecretKeySpec(
            YuluConsumerApplication.getInstance().serverEncryptionKey.toByteArray(),
            "AES"
        )

        val encrypted = encrypt(
            skeyspec, Gson().toJson(request).toByteArray(), ivx
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            println("Encrypted Text : " + Hex.encodeHex(encrypted!!.clone(), false))
        }
        // encrypted is a non-null ByteArray, so this let always runs and the result is never null.
        return encrypted?.clone()?.let {
            Hex.encodeHex(it, false)
                .toRequestBody("text/plain".toMediaTypeOrNull())
        }
    }

    /**
     * A missing old password is passed on as an empty string; collection ends whenever
     * setPasswordProducer closes the flow.
     */
    fun setPassword(phoneNumber: String, phoneCountryCode: String, oldPassword: String?, newPassword: String) =
        callbackFlow<Boolean> {
            setPasswordProducer(this@ProfileViewModel, phoneNumber, phoneCountryCode, oldPassword ?: "", newPassword)
        }

    /**
     * Resets status to false and shows loading, then picks the endpoint by verificationFlow. The
     * profile path sends the prepared encrypted body, and the other path sends a string map.
     */
    fun validateForgotPassOTP(otp: String, data: RequestBody) {
        statusLiveData.postValue(false)
        loadingLiveData.postValue(true)
         if (verificationFlow == AppConstants.OTPVerificationFlow.PROFILE_VERIFICATION.toString()) {
            execute(ValidateForgotPassOtpCall(data, this))
        } else {
            // Example: OTP 1234, bike_name B1 and corp_id 7 give {otp_code=1234, bike_name=B1,
            // corp_id=7}.
            val map = hashMapOf("otp_code" to otp)
            // Absent values are left out, as the request's JSON would drop nulls anyway.
            canAttachResponse?.bikeBleDetailsResponse?.bike_name?.let { map["bike_name"] = it }
            // The map's values are Strings, inferred from the otp entry, so the numeric corp id is
            // converted before it is stored.
            canAttachResponse?.corp_details?.corp_id?.toString()?.let { map["corp_id"] = it }
            execute(CompleteVehicleHandoverCall(map, this))
        }
    }
}
