/*
 * Handles a submit response that arrived: status 200 publishes its data to submitResult, and any
 * other status hides progress and posts null.
 */
package app.talvelor.bike.ui.deleteAccount

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.deleteAccountModel.DeleteAccountModel

internal class SubmitDeleteAccountSuccess (private val viewModel: DeleteAccountViewModel) : (ObjectBaseResponseMeta<DeleteAccountModel>) -> Unit {

    override fun invoke(responseWrapper: ObjectBaseResponseMeta<DeleteAccountModel>) {

        // Progress stays as it is on 200; only the non-200 branch clears it.
        if (responseWrapper.status == 200) {

            val obj = responseWrapper.data

            viewModel.submitResult.postValue(obj)

        } else {
            viewModel.progressVisible.postValue(false)
            viewModel.submitResult.postValue(null)
        }
    }


}
