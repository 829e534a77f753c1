/*
 * Final submit step that stops with a toast when the company field is both shown and flagged but
 * there are no company items, no selected companies and no typed company name. Otherwise it
 * launches the post to the server.
 */
package app.talvelor.bike.ui.profileV2.fragments

import androidx.lifecycle.lifecycleScope
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.coroutines.launch

internal fun submitProfileDetails(fragment: ProfileFormFragment) {
    when {
        fragment.showCompanyField && fragment.showCompanyFieldFlag && fragment.companyItems.isNullOrEmpty() && fragment.selectedCompanies.isNullOrEmpty() && fragment.binding.companyNameText.text.isNullOrEmpty() -> {
            CoreUtils.showToast(fragment.requireContext(), "Please add your company details")
        }
        else -> {
            fragment.lifecycleScope.launch(block = ProfileFormFragmentPostProfileDataToServerClosure(fragment))
        }
    }
}
