/*
 * Handles a details response that arrived: status 200 publishes its data, and any other status
 * hides progress and publishes null.
 */
package app.talvelor.bike.ui.deleteAccount

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.deleteAccountModel.DeleteAccountBottomSheetModel

internal class OnGetDeleteAccountDetailsSuccess(private val viewModel: DeleteAccountViewModel) : (ObjectBaseResponseMeta<DeleteAccountBottomSheetModel>) -> Unit {

    override fun invoke(responseWrapper: ObjectBaseResponseMeta<DeleteAccountBottomSheetModel>) {

        // On 200, progressVisible is left as it is, unlike in the else branch, and data is posted
        // unchanged even if it is null.
        if (responseWrapper.status == 200) {

            val obj = responseWrapper.data

            viewModel.deleteAccountDetails.postValue(obj)

        } else {
            viewModel.progressVisible.postValue(false)
            viewModel.deleteAccountDetails.postValue(null)
        }
    }


}
