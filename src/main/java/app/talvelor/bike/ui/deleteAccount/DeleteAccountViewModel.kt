/*
 * Holds the delete-account screen's observable state, which the callback classes post into:
 * fetched details, the submit result and a progress flag, with null marking a non-200 reply.
 */
package app.talvelor.bike.ui.deleteAccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.talvelor.bike.models.deleteAccountModel.DeleteAccountBottomSheetModel
import app.talvelor.bike.models.deleteAccountModel.DeleteAccountModel

class DeleteAccountViewModel : ViewModel(){
    val deleteAccountDetails = MutableLiveData<DeleteAccountBottomSheetModel?>()
    val submitResult = MutableLiveData<DeleteAccountModel?>()
    val progressVisible = MutableLiveData<Boolean>()
}
