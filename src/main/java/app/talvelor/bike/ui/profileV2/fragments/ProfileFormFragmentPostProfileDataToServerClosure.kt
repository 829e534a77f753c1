/*
 * Builds a request map from the form and the fragment's selections, shows a non-cancelable
 * progress dialog, then collects the view model's edit-profile flow. Each emitted result is
 * handled on the main thread. A non-null result closes the dialog, turns off the corporate popup
 * flag in the stored app config, saves the returned user, clears focus and disables submit. Every
 * emission then ends in the fragment's success or failure callback. The progress dialog is kept on
 * the fragment and reused between calls.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.appConfig.AppConfigResponse
import app.talvelor.bike.ui.dialog.TransparentProgressDialog
import app.talvelor.bike.util.LocalStorage

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moengage.core.internal.utils.CoreUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the changed profile fields to the server and applies the returned user on the main thread.
 */
internal class ProfileFormFragmentPostProfileDataToServerClosure(
    private val fragment: ProfileFormFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A key left out of the map leaves that field out of the request.
        val map = hashMapOf<String, Any>()

        fragment.selectedGender?.let { map.put("gender_id", it.gender_id) }
        val companyIds = fragment.companyItems
        // Company ids are sent only when the list holds at least one id; an empty list leaves the
        // key out entirely.
        if (companyIds != null && companyIds.isNotEmpty())
            map.put("compony_ids", companyIds)

        fragment.selectedCompanies?.let {
            map.put("company_names", it)
        }

        // The name is sent only when it differs from the stored one, or when none is stored
        if (fragment.localStorage.user.userFullName != null) {
            if (fragment.localStorage.user.userFullName != fragment.binding.fullNameInput.text?.toString())
                map.put("full_name", fragment.binding.fullNameInput.text?.toString()?.trim() ?: "")
        } else
            map.put("full_name", fragment.binding.fullNameInput.text?.toString()?.trim() ?: "")


        if (fragment.localStorage.user.email != null) {
            if (fragment.localStorage.user.email != fragment.binding.emailInput.text?.toString())
                map.put("email", fragment.binding.emailInput.text?.toString()?.trim() ?: "")
        } else
            map.put("email", fragment.binding.emailInput.text?.toString()?.trim() ?: "")


        try {
            // The dialog is created only while the fragment is attached, because requireContext
            // would throw otherwise; when it is detached the request still goes ahead without a
            // dialog.
            if (fragment.context != null && fragment.isAdded) {
                if (fragment.progressDialog == null)
                    fragment.progressDialog =
                        TransparentProgressDialog(fragment.requireContext())

                // The isShowing check keeps a repeated submit from showing the same dialog twice.
                if (!fragment.progressDialog!!.isShowing) {
                    fragment.progressDialog!!.setCancelable(false)
                    fragment.progressDialog!!.show()
                }
            }
        } catch (e: Exception) {
            // A dialog error is only recorded and does not stop the request below.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // The body runs once for each value the flow emits, so each emission calls the response
        // callback once.
        fragment.viewModel.editUserProfile(map).collect { data ->
            withContext(Dispatchers.Main) {
                // A null result skips dismissing the dialog and updating state; the callback
                // below then reports a failure.
                data?.let {


                    try {
                        if (fragment.progressDialog != null && fragment.progressDialog!!.isShowing) {
                            fragment.progressDialog!!.dismiss()
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    // Turns off the corporate update popup in the stored app config
                    if (LocalStorage.getInstance(fragment.requireContext()).appConfig != null) {
                        val allConfig =
                            LocalStorage.getInstance(fragment.requireContext()).appConfig.getAllConfig
                        if (allConfig != null) {
                            // The loop does not stop at a match, so every entry with this
                            // attribute is set to false and the config is saved again for each
                            // one.
                            for (i in 0 until allConfig.size) {
                                if (allConfig[i].attribute == "show_corp_update_popup") {
                                    allConfig[i].value = false

                                    val response: AppConfigResponse =
                                        LocalStorage.getInstance(fragment.requireContext()).appConfig

                                    response.getAllConfig = allConfig


                                    LocalStorage.getInstance(fragment.requireContext()).saveAppConfig(response)


                                }
                            }
                        }
                    }

                    // When the response has no user_details, neither store is updated and the
                    // success path continues.
                    it.user_details?.let { newuser ->
                        fragment.localStorage.saveUser(newuser)
                        LocalStorage.getInstance(fragment.requireContext()).saveUser(newuser)

                    }

                    fragment.binding.fullNameInput.clearFocus()
                    fragment.binding.emailInput.clearFocus()

                    fragment.binding.submitButton.isEnabled = false

                    CoreUtils.showToast(fragment.requireContext(), "Profile updated successfully")
                }

                if (data != null) fragment.responseCallback.onSuccess() else fragment.responseCallback.onFailure()
            }

        }


    }
}
