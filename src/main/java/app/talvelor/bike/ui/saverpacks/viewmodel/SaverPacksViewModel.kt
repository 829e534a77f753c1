/*
 * Fetches saver pack landing data, pre-purchase check results and security deposit details through
 * the repo and publishes them as LiveData for the UI. Each method builds an apiRequest whose
 * success handler clears loading and posts data only when the status is 200. The landing page and
 * purchase checks send other statuses to resultLiveData and failures to errorLiveData. The loading
 * flag is shared by all calls, so with overlapping requests the first one to finish sets it false.
 */
package app.talvelor.bike.ui.saverpacks.viewmodel

import androidx.lifecycle.MutableLiveData

import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.responseobjects.SaverPackPurchaseDialogResponse
import app.talvelor.bike.models.responseobjects.SaverPacksData
import app.talvelor.bike.models.sdModels.SdModelFRequest
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse
import app.talvelor.bike.ui.saverpacks.repo.SaverPacksRepo

import com.google.android.gms.maps.model.LatLng

class SaverPacksViewModel() : BaseViewModel() {
    /** KotlinBaseActivityViewModel's ViewModelFactoryKT builds it through this. */
    constructor(i: Int) : this()


    private val repo = SaverPacksRepo()

    val landingPage = MutableLiveData<SaverPacksData>()
    val purchaseDialog= MutableLiveData<SaverPackPurchaseDialogResponse>()

    val loading  = MutableLiveData<Boolean>()
    val sdDetails = MutableLiveData<SecurityDepositDetailsResponse>()

    /**
     * Builds the request from the coordinates of lng plus type; non-200 responses and failures
     * only clear loading, so sdDetails keeps its previous value.
     */
    fun getSDDetails(lng: LatLng, type: Int) {
        val request = SdModelFRequest(lng.latitude, lng.longitude,
            true, false, type)
        apiRequest<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>> {
            call = repo.getSDDetails(request)
            onSuccess = {
                loading.postValue(false)
                if (it.status == 200) {
                    sdDetails.postValue(it.data)
                }
            }

            onFail = {
                loading.postValue(false)
            }
        }
    }

    fun loadSaverPacksLandingPage(request: LatLngRequest){
        loading.postValue(true)
        apiRequest<ObjectBaseResponseMeta<SaverPacksData>> {
            call = repo.fetchSaverPackLandingPage(request)
            onSuccess = {
                loading.postValue(false)
                if (it.status == 200){
                    // A 200 response with null data still posts null here, so observers must
                    // handle a null landing page.
                    landingPage.postValue(it.data)
                }else{
                    resultLiveData.postValue(it.message)
                }
            }

            onFail = {
                loading.postValue(false)
                errorLiveData.postValue(it)
            }
        }
    }

    fun preSaverPackBuyChecks(hashMap: HashMap<String, Long?>, redirectToInvoiceDetails: Boolean){
        loading.postValue(true)
        apiRequest<ObjectBaseResponseMeta<SaverPackPurchaseDialogResponse>> {
            call = repo.preSaverPackBuyChecks(hashMap)
            onSuccess = {
                loading.postValue(false)
                if (it.status == 200){
                    // Copies the caller's flag onto the response before posting, so observers of
                    // purchaseDialog read it together with the server data; when data is null the
                    // assignment is skipped and null is posted.
                    it.data?.redirectToInvoiceDetails = redirectToInvoiceDetails
                    purchaseDialog.postValue(it.data)
                }
                else{
                    resultLiveData.postValue(it.message)
                }
            }

            onFail ={
                loading.postValue(false)
                errorLiveData.postValue(it)
            }
        }
    }

}
