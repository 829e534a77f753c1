/*
 * Opens the company-selection bottom sheet for the KYC screen and wires its callbacks to the
 * hosting activity's state. Invoked as a suspend function, it reads and writes KycActivity fields
 * directly: the last-open timestamp, the dismiss-on-result flag, the cached company list and the
 * sheet reference. A submit passes the profile to onSubmitClicked. A list update merges selection
 * flags into the cached companies and saves them, the user and the attribution list to
 * LocalStorage on the IO dispatcher. A cancel starts a KYC verification upload, then a
 * location-based KYC check.
 */
package app.talvelor.bike.ui.kyc

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.models.profile.GenderItem
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.profileV2.callback.ProfileItemSelectCallback
import app.talvelor.bike.ui.profileV2.dialogs.AddCompanyBottomSheet
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * dismissActivityOnBack decides both whether the sheet's back callback finishes the activity and,
 * through dismissActivityOnResult, whether dismissing the sheet does.
 */
internal class KycActivityShowAddCompanyBottomSheetClosure(
    private val activity: KycActivity,
    private val dismissActivityOnBack: Boolean,
    private val onSubmitClicked: (ProfileResponseModel) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            // With the last open at 5000 ms, a call at 5800 gives 800 and is skipped, while one at
            // 6200 gives 1200 and opens the sheet; a gap of exactly 1000 is also skipped.
            val now = SystemClock.elapsedRealtime()
            // Ignore repeated requests to open the sheet within one second
            if (now - lastSheetOpenTime > 1000L) {
                // The dismiss listener reads this activity field, not the constructor value.
                dismissActivityOnResult = dismissActivityOnBack
                lastSheetOpenTime = SystemClock.elapsedRealtime()
                val companiesAndGenderModel = localStorage.getCompaniesAndGenderModel()
                // When no model is stored, the sheet starts with an empty list, and the later
                // merges then work on that empty list.
                companyItems = companiesAndGenderModel?.companies_data?.list ?: arrayListOf()
                addCompanyBottomSheet = AddCompanyBottomSheet(companyItems, true, kycViewModel.serviceType,
                    object : ProfileItemSelectCallback {
                        override fun onCompanySheetResult(
                            addCompanyBottomSheet: AddCompanyBottomSheet,
                            model: ProfileResponseModel
                        ) {
                            // showLoading(false) runs before the caller's callback, on the
                            // activity's lifecycle scope.
                            lifecycleScope.launch {
                                showLoading(false)
                                onSubmitClicked.invoke(model)
                            }
                        }

                        override fun onListsUpdated(companyAttributionList: ArrayList<CompanyItem>?, otherCompanies: ArrayList<String>?) {
                            lifecycleScope.launch {
                                // All of the merging and saving below runs off the main thread and
                                // mutates the shared companyItems list there.
                                withContext(Dispatchers.IO) {

                                    val user = localStorage.user

                                    activity.otherCompanies = otherCompanies
                                    otherCompanyNames?.clear()
                                    // If every entry is empty, the user's other companies become
                                    // null; ["", ""] and an empty list both give null, while null
                                    // itself is stored as null.
                                    if (otherCompanies != null && otherCompanies.none { it.isNotEmpty() }) {
                                        user.otherCompanies = null
                                    } else user.otherCompanies = otherCompanies

                                    // Only when both lists are present and empty is every
                                    // selection cleared.
                                    if (companyAttributionList != null && companyAttributionList.isEmpty()
                                        && otherCompanies != null && otherCompanies.isEmpty()
                                    ) {

                                        // Entries with company_id -1 are removed from the cache in
                                        // this branch.
                                        val iterator = companyItems.iterator()
                                        while (iterator.hasNext()) {
                                            val companyItem = iterator.next()
                                            companyItem.is_selected = false
                                            if (companyItem.company_id == -1) {
                                                iterator.remove()
                                            }
                                        }

                                        LocalStorage.getInstance(activity)
                                            .companiesAndGenderModel?.companies_data?.list = companyItems
                                    } else if (companyAttributionList != null) {
                                        // Builds the attribution items marked selected; it is only
                                        // passed to joinToString below.
                                        val selectedList: MutableList<CompanyItem> =
                                            ArrayList()
                                        for (itemInLocalStorage in companyAttributionList) {
                                            // Copies each attribution item's is_selected onto the
                                            // cached company with the same id. Any cached entry
                                            // with id -1 is removed on the first pass, even when
                                            // the ids match. If companyAttributionList is empty,
                                            // this loop never runs, so -1 entries stay.
                                            val iterator = companyItems.listIterator()
                                            while (iterator.hasNext()) {
                                                val companyItem = iterator.next()
                                                if (companyItem.company_id == itemInLocalStorage.company_id && companyItem.company_id != -1) {
                                                    if (companyItem.is_selected != itemInLocalStorage.is_selected) {
                                                        companyItem.is_selected =
                                                            itemInLocalStorage.is_selected
                                                        iterator.set(companyItem)
                                                    }
                                                } else if (companyItem.company_id == -1) {
                                                    iterator.remove()
                                                }
                                            }
                                            if (itemInLocalStorage.is_selected) {
                                                selectedList.add(itemInLocalStorage)
                                            }
                                        }

                                        selectedList.joinToString(
                                            transform = KycActivityProcessUserSelectedCompanyDataClosure1x1x3(activity)
                                        )
                                    }
                                    // companyItems is written back into the stored model before
                                    // saving, so both branches above, and the case where neither
                                    // ran, persist the current list.
                                    val companiesAndGender = LocalStorage.getInstance(activity).companiesAndGenderModel
                                    companiesAndGender?.companies_data?.list = companyItems
                                    LocalStorage.getInstance(activity)
                                        .saveCompaniesAndGender(companiesAndGender)
                                    LocalStorage.getInstance(activity)
                                        .saveUser(user)
                                    LocalStorage.getInstance(activity)
                                        .saveCompanyAttributionList(
                                            companyAttributionList
                                        )
                                }

                            }

                        }

                        // Marks an upload as in progress, sends the KYC details with argument 1,
                        // then checks again whether KYC is needed, using the activity's city and
                        // zone and the last known coordinates.
                        override fun onCancel() {
                            lifecycleScope.launch {
                                kycViewModel.uploadInProgress = true
                                kycViewModel.sendKycDetailsForVerification(1) {
                                    val latLng = LocationHelper.getInstance().latLng

                                    kycViewModel.checkKycRequired(
                                        false,
                                        cityId,
                                        zoneId,
                                        latLng.latitude, latLng.longitude
                                    )
                                }
                            }
                        }

                        override fun onGenderSelected(selectedModel: GenderItem) {

                        }

                        override fun onDismiss() {

                        }
                    }, false) {
                    // This is the sheet's trailing callback. It finishes with RESULT_OK and
                    // REFRESH_ENTRY_PAGE only when the caller asked for back to dismiss the
                    // activity.
                    if (dismissActivityOnBack) {
                        val intent = Intent()
                        intent.putExtra("REFRESH_ENTRY_PAGE", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }

                // showNow commits the fragment synchronously, so the sheet's dialog is available
                // for the listener set next.
                addCompanyBottomSheet?.showNow(
                    supportFragmentManager,
                    AddCompanyBottomSheet::class.java.name
                )
                // Clears the activity's sheet reference so a later call builds a fresh sheet. It
                // also finishes with the refresh result when dismissActivityOnResult is set.
                addCompanyBottomSheet?.dialog?.setOnDismissListener {
                    addCompanyBottomSheet = null
                    if (dismissActivityOnResult) {
                        val intent = Intent()
                        intent.putExtra("REFRESH_ENTRY_PAGE", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }
}
