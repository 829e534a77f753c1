/*
 * Request for submitting uploaded KYC files for one group. documents has no default, so every
 * caller must supply it.
 */
package app.talvelor.bike.models.kycVerification

import app.talvelor.bike.models.requestObjects.BaseRequest

data class SubmitUploadedKYCFilesRequest (
    var skip_company_page : Int = 0,
    var kyc_group_id : Int = 0,
    var service_type_id : Int? = 0,
    var user_kyc_id : Long? = 0,
    var documents : ArrayList<KycFile>?
): BaseRequest()
