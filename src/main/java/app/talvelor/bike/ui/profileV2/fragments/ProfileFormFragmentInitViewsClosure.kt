package app.talvelor.bike.ui.profileV2.fragments

import android.text.InputType
import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Prepares the form inputs, then collects the company/gender details and, for each of them,
 * the profile data.
 */
internal class ProfileFormFragmentInitViewsClosure(
    private val fragment: ProfileFormFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.companyFieldLayout.visibility =
            if (fragment.showCompanyFieldFlag) View.VISIBLE else View.GONE

        // Setting the input type replaces it whole, so the text class bits are set alongside the
        // flag.
        fragment.binding.fullNameInput.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        fragment.binding.emailInput.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        fragment.bindFormFields()

        // The inner collect runs to completion for each emitted company/gender response before the
        // next one is taken, so every emission pairs with fresh profile data.
        fragment.viewModel.getCompanyGenderDetails().collect { response ->
            fragment.viewModel.getMyProfile()
                .collect(ProfileFormFragmentInitViewsClosure1x1x1(fragment, response))
        }
    }
}
