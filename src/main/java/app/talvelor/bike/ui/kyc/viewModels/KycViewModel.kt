package app.talvelor.bike.ui.kyc.viewModels

import androidx.lifecycle.ViewModel

open class KycViewModel() : ViewModel() {

    /**
     * Reports the outcome to successAction exactly once: true on success, false on failure;
     * nothing is thrown to the caller.
     */
    suspend fun updateCompanyDetails(successAction: (Boolean) -> Unit) {
        val defaultServiceType = 0
        val params = HashMap<String, Any>()
        // Always sends service type 0.
        params["service_type_id"] = defaultServiceType
        val result = repo.updateCompanyDetails(params)
        result.onSuccess {
            successAction(true)
        }
        result.onFailure {
           successAction(false)
        }

    }

}
