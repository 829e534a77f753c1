/*
 * Fills a RequestWrapper for the account-deletion submit call. It pairs the request with
 * SubmitDeleteAccountSuccess and SubmitDeleteAccountFailure, so a reply or an error lands in the
 * shared view model's submitResult and progressVisible.
 */
package app.talvelor.bike.ui.deleteAccount

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.deleteAccountModel.DeleteAccountModel
import app.talvelor.bike.retrofit.RestClient

internal class DeleteAccountViewModelSubmitDeleteAccountClosure(private val viewModel: DeleteAccountViewModel) : (RequestWrapper<ObjectBaseResponseMeta<DeleteAccountModel>>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<DeleteAccountModel>>) {
        wrapper.single = RestClient.getInstance().api
            .submitDeleteAccount()
        wrapper.onSuccess = SubmitDeleteAccountSuccess(viewModel)
        wrapper.onFail = SubmitDeleteAccountFailure(viewModel)
    }
}
