/*
 * A suspendable function object that, given a profile response, clears the
 * "show_corp_update_popup" entry in the stored app config and saves the response's user details,
 * then reports the response to the sheet's select callback.
 */
package app.talvelor.bike.ui.profileV2.dialogs

import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.util.LocalStorage

import kotlinx.coroutines.CoroutineScope

internal class AddCompanyBottomSheetEditUserProfileCallClosure1x1x1(
    private val profileResponseModel: ProfileResponseModel?,
    private val sheet: AddCompanyBottomSheet
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null response skips both storage updates, but the callback below still runs.
        profileResponseModel?.apply {
            if (LocalStorage.getInstance(sheet.requireContext()).getAppConfig() != null) {
                val allConfig =
                    LocalStorage.getInstance(sheet.requireContext()).getAppConfig().getAllConfig
                if (allConfig != null) {
                    val sizeofPackage = allConfig.size
                    for (i in 0 until sizeofPackage) {
                        if (allConfig[i].attribute == "show_corp_update_popup") {
                            allConfig[i].value = false
                            // The whole config is re-read and saved once per matching entry, so
                            // duplicate attributes cause repeated saves.
                            LocalStorage.getInstance(sheet.requireContext()).apply {
                                val appConfig = getAppConfig()
                                appConfig.getAllConfig = allConfig
                                saveAppConfig(appConfig)
                            }
                        }
                    }
                }
            }
            user_details?.let {
                    userDetails ->
                sheet.localStorageLazy.value.saveUser(userDetails)
            }
        }
        // Runs after storage is updated, and passes the response even when it is null.
        sheet.selectCallback.onCompanySheetResult(
            sheet,
            profileResponseModel
        )
    }
}
