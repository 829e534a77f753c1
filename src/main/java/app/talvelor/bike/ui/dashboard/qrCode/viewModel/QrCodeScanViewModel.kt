/*
 * Drives the bike QR scan flow with three server calls: pre-ride traffic rules, scanned bike
 * details and a pre-scan check. Each call goes through the execute builder, which is given the
 * call plus onSuccess and onFail handlers. The first two calls report results by posting to
 * LiveData fields, so they can be set from any thread. preLtrScanCheck instead hands a Result to
 * its caller's callback. locationHelper has to be assigned before getPreRideScreenDetails runs.
 */
package app.talvelor.bike.ui.dashboard.qrCode.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.execute
import app.talvelor.bike.models.BikeResponseData
import app.talvelor.bike.models.Description
import app.talvelor.bike.models.TrafficRulesDetailResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrNudgeOnScanData
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.requestObjects.UnlockBikeRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.qrCode.QrCodeScanDetailsRepo
import app.talvelor.bike.ui.locationService.LocationHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody
import timber.log.Timber

class QrCodeScanViewModel(args: Int) : ViewModel() {

    val bikeDetails: MutableLiveData<BikeResponseData> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    private val detailsRepo: QrCodeScanDetailsRepo = QrCodeScanDetailsRepo()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val apiError: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Lateinit with no assignment here; reading it before the owner sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationHelper: LocationHelper
    val trafficRulesDetails = MutableLiveData<TrafficRulesDetailResponse>()


    /**
     * Wraps the constructor value in a Lazy, so callers read it through args.value rather than as
     * a plain Int.
     */
    val args = lazy {
        args
    }

    fun getPreRideScreenDetails() {

        execute<ObjectBaseResponseMeta<TrafficRulesDetailResponse>> {
            call = RestClient.getInstance().getApi().getTrafficRulesDetails(locationHelper.getLatLng().latitude, locationHelper.getLatLng().longitude, "shared")
            // A success with a status other than 200 posts nothing, so observers keep whatever
            // rules they last received.
            onSuccess = {
                if (it.status == 200){
                    val dat = it.data
                    trafficRulesDetails.postValue(dat)
                }
            }
            // Request failure posts a locally built rules screen instead, so the pre-ride screen
            // still has content to show offline.
            onFail = {
                // Fall back to the default rules when the request fails
                val ageRule = Description(
                    "Should be above age 16",
                    "https://assets.bikeshare.example/2021/11/14/40/age_16_plus.png",
                    "#414141"
                )
                val endRideRule = Description(
                    "End ride only at a Velora Centre",
                    "https://assets.bikeshare.example/2021/11/14/40/end_ride_at_zone.png",
                    "#414141"
                )
                val trafficRule = Description(
                    "Follow traffic rules",
                    "https://assets.bikeshare.example/2021/11/14/40/follow_traffic.png",
                    "#414141"
                )
                val defaultRules = arrayListOf(ageRule, endRideRule, trafficRule)
                val defaultRulesDetail = TrafficRulesDetailResponse(
                    "#414141",
                    "Cancel",
                    defaultRules,
                    "#414141",
                    "#ffffff",
                    "#277DF1",
                    "#ffffff",
                    "Accept",
                    "https://assets.bikeshare.example/2021/11/14/40/caution.png",
                    "Please end your ride at a Velora Centre only <br/> A penalty will apply if left outside <br/><br/> नियमों का उल्लंघन करने पर<br/>जुर्माना या Velora के उपयोग पर \n" +
                            "स्थायी प्रतिबंध लगेगा <br/><br/> ಈ ನಿಯಮಗಳನ್ನು ಉಲ್ಲಂಘಿಸಿದರೆ Velora ಸೇವೆಗಳನ್ನು<br/>ಬಳಸುವುದರಿಂದ ನೀವು ದಂಡ ಅಥವಾ ನಿಷೇಧವನ್ನು<br/>ಅನುಭವಿಸುವಿರಿ.",
                    "#CE4545",
                    "#FFE6DB"
                )
                trafficRulesDetails.postValue(defaultRulesDetail)

            }
        }

    }


    fun getScannedBikeDetail(unlockBikeRequest: UnlockBikeRequest) {

            // Every response path below resets this to false: success before parsing, failure in
            // onFail.
            loading.postValue(true)
        execute<ResponseBody> {
            call = RestClient.getInstance().getApi().fetchScannedBikeDetails("application/json", unlockBikeRequest)
            // The body text is read once into txt, so the same string can be logged, parsed or
            // posted on error.
            onSuccess = { it ->
                loading.postValue(false)
                val txt = it.string()

                try {
                    Timber.d("ResponseBody $txt")
                    val bikeResponseData: BikeResponseData = Gson().fromJson(txt, BikeResponseData::class.java)
                    val unlockRequestModel = bikeResponseData.requestUnlockModel
                    // Posting the message does not stop the flow. With a null unlock model and no
                    // multiLockError, observers get both this message and bikeDetails.
                    if (unlockRequestModel == null) {
                        errorMessage.postValue(bikeResponseData.message ?: "")
                    }
                    // A non-empty multiLockError takes priority. For example, a response with
                    // multiLockError "X" posts "X" to errorMessage and never reaches bikeDetails.
                    if (bikeResponseData.multiLockError != null && !bikeResponseData.multiLockError.isNullOrEmpty()) {
                        bikeResponseData.multiLockError?.let { message -> errorMessage.postValue(message) }
                    } else {
                        bikeDetails.postValue(bikeResponseData)
                    }
                } catch (ex: JsonSyntaxException) {
                    Timber.d("JsonSyntaxException $txt")
                    ex.printStackTrace()
                    errorMessage.postValue(txt)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // A transport or HTTP failure goes to apiError rather than errorMessage, so observers
            // receive the Throwable itself.
            onFail = { it ->
                loading.postValue(false)
                Timber.e("ResponseError $it")
                loading.postValue(false)
                apiError.postValue(it)

            }
        }
    }

    /**
     * Uses a callback instead of LiveData, so each caller gets its own one-shot result.
     */
    fun preLtrScanCheck(
        latLngRequest: LatLngRequest,
        onResult: (Result<LtrNudgeOnScanData?>) -> Unit
    ) {
        execute<ObjectBaseResponseMeta<LtrNudgeOnScanData>> {
            call = RestClient.getInstance().getApi().preLtrScan(latLngRequest)
            onSuccess = { metaData ->
                if (metaData.status == 200) {
                    // A 200 status succeeds even when data is null, which is why the callback's
                    // type is nullable.
                    onResult(Result.success(metaData.data))
                } else {
                    // A non-200 status is turned into a failure carrying the server's message
                    // text.
                    onResult(Result.failure(Exception(metaData.message)))
                }
            }
            // Transport failures also arrive as Result.failure, so the caller handles both failure
            // kinds in one branch.
            onFail = {
                onResult(Result.failure(Exception(it)))
            }
        }
    }

}
