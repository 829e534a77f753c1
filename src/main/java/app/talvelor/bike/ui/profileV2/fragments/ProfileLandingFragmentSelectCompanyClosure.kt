/*
 * Opens the company picker sheet on the profile landing screen with the locally stored company
 * list, and routes the sheet's callbacks back to the fragment. Unlike the gender picker, a new
 * sheet is built on every call, so it always reflects the stored list at that moment. List updates
 * and cancellation each start their own coroutine in the fragment's lifecycle scope, so that work
 * stops when the fragment's lifecycle ends.
 */
package app.talvelor.bike.ui.profileV2.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.models.profile.GenderItem
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.ui.profileV2.callback.ProfileItemSelectCallback
import app.talvelor.bike.ui.profileV2.dialogs.AddCompanyBottomSheet
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProfileLandingFragmentSelectCompanyClosure(
    private val fragment: ProfileLandingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Overwrites the fragment's list on each call; a missing model, section or list gives an
        // empty list, not null.
        fragment.companyItems = LocalStorage.getInstance(fragment.requireContext()).companiesAndGenderModel?.companies_data?.list ?: arrayListOf()
        val addCompanyBottomSheet=
            AddCompanyBottomSheet(
                fragment.companyItems ?: arrayListOf(),
                false,
                0,
                object : ProfileItemSelectCallback{
                    override fun onListsUpdated(
                        companies: ArrayList<CompanyItem>?,
                        genders: ArrayList<String>?
                    ) {
                        // The closure takes genders before companies.
                        fragment.lifecycleScope.launch(
                            block = ProfileLandingFragmentProcessUserSelectedCompanyDataClosure(fragment, genders, companies)
                        )
                    }
                    override fun onCompanySheetResult(dialog: AddCompanyBottomSheet?, value: ProfileResponseModel?) {
                        dialog?.dismiss()
                    }
                    override fun onGenderSelected(genderItem: GenderItem) {}
                    override fun onCancel() {
                        fragment.lifecycleScope.launch(
                            block = ProfileLandingFragmentSelectCompanyMSelectCompanyBottomSheetOnCloseSheetClosure1x1x1(fragment)
                        )
                    }
                    override fun onDismiss() {}
                },
                false
            )
        // showNow adds the sheet at once rather than through a queued transaction; the class name
        // is its tag.
        addCompanyBottomSheet.showNow(fragment.childFragmentManager, AddCompanyBottomSheet::class.java.name)
    }
}
