/*
 * Wraps the KYC endpoints of KycApis as suspend calls for callers such as view models. Most calls
 * turn the raw response into a Result through toResult, while file submission and the file upload
 * build their own Result. Each call runs the request on its own, so no state is shared between
 * calls.
 */
package app.talvelor.bike.ui.kyc.repository

import app.talvelor.bike.models.kyc.FetchKYCUrlsRequest
import app.talvelor.bike.models.kycVerification.SubmitUploadedKYCFilesRequest
import app.talvelor.bike.retrofit.toResult
import app.talvelor.bike.retrofit.apis.KycApis
import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject
import okhttp3.RequestBody

class KycRepo  @Inject constructor
    (val kycApis : KycApis)
{
    suspend fun checkKycRequired(isDeepLink : Boolean , companyFlow : Int , cat: Int, serviceTypeID : Int, lat: Double, lng: Double) =
        kycApis.checkKycDetails(LinkedHashMap<String,Any>().apply {
            put("is_company_flow", companyFlow)
            put("service_type_id", serviceTypeID)
            put("bike_category", cat)
            put("deeplink", isDeepLink)
            put("latitude", lat)
            put("longitude", lng)
        }).toResult()

    suspend fun getKycAwsUploadUrl(body: FetchKYCUrlsRequest) = kycApis.getUploadUrl(body).toResult()

    suspend fun sendKycDetailsForVerification(body : LinkedHashMap<String,Any>) = kycApis.sendKycDetailsForVerification(body as Map<String, Number>).toResult()

    suspend fun submitUploadedFilesToServer(body: SubmitUploadedKYCFilesRequest): Result<Boolean>
    {
        return kycApis.submitUploadedFilesToServer(body)
            .let {
                // Only a body status of 200 gives true; a null body or any other status gives
                // success(false), never a failure Result.
                if (it.body()?.status == 200)
                {
                    Result.success(true)
                }else
                {
                    Result.success(false)
                }
            }
    }

    suspend fun updateCompaniesData(companiesData : HashMap<String, Any>) = kycApis.updateCompanyDetails(companiesData).toResult()
    suspend fun uploadFileToAws(uploadUrl: String, requestFile: RequestBody): Result<String> {
        // Returns success whenever this upload call completes without throwing.
        kycApis.uploadKycFileToAwsS3(uploadUrl, requestFile)
        return Result.success("")
    }

}
