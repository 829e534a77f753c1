/*
 * Fills a RequestWrapper for the delete-account details fetch. It sets the request to send and
 * routes a reply or an error to the success and failure handlers. Both handlers are bound to the
 * same view model, whose LiveData they update.
 */
package app.talvelor.bike.ui.deleteAccount

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.deleteAccountModel.DeleteAccountBottomSheetModel
import app.talvelor.bike.retrofit.RestClient

internal class DeleteAccountViewModelOnGetDeleteAccountDetailsClosure(private val viewModel: DeleteAccountViewModel) : (RequestWrapper<ObjectBaseResponseMeta<DeleteAccountBottomSheetModel>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<DeleteAccountBottomSheetModel>>) {
        wrapper.single = RestClient.getInstance().api
            .initAccountDelete()
        wrapper.onSuccess = OnGetDeleteAccountDetailsSuccess(viewModel)
        wrapper.onFail = OnGetDeleteAccountDetailsFailure(viewModel)
    }
}
