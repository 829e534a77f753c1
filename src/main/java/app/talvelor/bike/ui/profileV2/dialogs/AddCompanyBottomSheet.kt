package app.talvelor.bike.ui.profileV2.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.DialogCompanySelectionBinding
import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.ui.profileV2.adapters.AddCompanyAdapter
import app.talvelor.bike.ui.profileV2.callback.ProfileItemSelectCallback
import app.talvelor.bike.ui.profileV2.viewmodels.AddCompanyViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddCompanyBottomSheet : BottomSheetDialogFragment() {

    private var allowEmpty = false
    private var pendingCompanies: List<String>? = null
    private var companies: ArrayList<CompanyItem> = arrayListOf()
    private var limit = 0

    private var selectedCompanyIds = mutableListOf<Int>()

    lateinit var selectCallback: ProfileItemSelectCallback

    lateinit var onCompleteAction: () -> Unit

    private lateinit var binding: DialogCompanySelectionBinding

    private val addCompanyViewModel: AddCompanyViewModel by viewModels()

    private lateinit var companyAdapter: AddCompanyAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCompanySelectionBinding.inflate(inflater, container, false)
        // Touches outside the sheet do not close it, so it ends only through its own close or
        // submit actions.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }
    internal fun submitProfileDetails(isCheckRequired: Boolean) {
        // The skip event is logged only when an empty selection is allowed and nothing is
        // selected; the profile call happens either way.
        if (allowEmpty && selectedCompanyIds.isEmpty()) {
            YuluConsumerApplication.getInstance().logEvent("COMPANY-DETS-POPUP_SKIP_CTA-BTN")
        }
        editUserProfileCall(isCheckRequired)
    }

    private fun editUserProfileCall(isCheckRequired: Boolean) {
        lifecycleScope.launch(block = AddCompanyBottomSheetEditUserProfileCallClosure(isCheckRequired, this))
    }

    class AddCompanyBottomSheetEditUserProfileCallClosure(
        private val isCheckRequired: Boolean,
        private val sheet: AddCompanyBottomSheet,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            with(sheet) {
                val map = HashMap<String, Any>()

                // With the check on, an empty selection leaves "compony_ids" out of the request;
                // with it off, the key is always sent, even as an empty list.
                if (isCheckRequired) {
                    if (selectedCompanyIds.isNotEmpty())
                        map["compony_ids"] = selectedCompanyIds
                } else {
                    map["compony_ids"] = selectedCompanyIds
                }
                // Free-text company names go out only when pendingCompanies is set; null leaves
                // the key out.
                pendingCompanies?.let {
                    map["company_names"] = it
                }

                // limit starts at 0 and is sent as "service_type_id" unchanged.
                map["service_type_id"] = limit

                // The profile call is collected on the launching scope, and each response is
                // handed to the Main dispatcher before touching the sheet.
                addCompanyViewModel.editUserProfile(map).collect { response ->
                    withContext(
                        Dispatchers.Main,
                        AddCompanyBottomSheetEditUserProfileCallClosure1x1x1(response, sheet)
                    )
                }
            }
        }
    }

    object AddCompanyBottomSheetOnViewCreatedOtherCompanyDataClosure : Function1<String, CharSequence> {
        override fun invoke(it: String): CharSequence = it
    }
    class AddCompanyBottomSheetSearchListenersInlinedDoAfterTextChangedClosure(val sheet: AddCompanyBottomSheet) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            with(sheet) {
                val value = binding.searchInput.text.toString()
                companyAdapter.apply {
                    // An empty search shows every item; a query that matches nothing also falls
                    // back to the full list, so visibleItems is empty only when items is empty.
                    visibleItems =
                        if (value.isNotEmpty()) {
                            items.filter { it.compony_title.contains(value, true) }
                                .ifEmpty { items }
                        } else {
                            items
                        }
                    notifyDataSetChanged()
                    if (visibleItems.isEmpty()) {
                        filterListener.showEmptyList()
                    } else {
                        filterListener.showCompanyList()
                    }
                }
            }
        }
    }
    object AddCompanyBottomSheetSetOnClickListenersClosure : Function1<View, Unit> {
        override fun invoke(it: View) {
            YuluConsumerApplication.getInstance().logEvent("COMPANY-DETS-POPUP_SEARCH-COMPANY_FORM")
        }
    }
    class AddCompanyBottomSheetSetOnClickListenersClosure2(private val sheet: AddCompanyBottomSheet) : Function1<View, Unit> {
        override fun invoke(it: View) {
            YuluConsumerApplication.getInstance().logEvent("COMPANY-DETS-POPUP_CLOSE_CTA-BTN")
            // The callback is told of the cancel before the sheet is dismissed.
            sheet.selectCallback.onCancel()
            sheet.dismiss()
        }
    }
    class AddCompanyBottomSheetSetOnClickListenersClosure3(private val sheet: AddCompanyBottomSheet) : Function1<View, Unit> {
        override fun invoke(it: View) {
            with(sheet) {
                YuluConsumerApplication.getInstance().logEvent("COMPANY-DETS-POPUP_SUBMIT_CTA-BTN")
                if (!allowEmpty) {
                    // The submit button is disabled before validation on this path and is not
                    // re-enabled here, even when the "other" description error stops the submit.
                    binding.submitButton.isEnabled = false
                    // company id -1 marks the free-text "other" entry
                    val otherItem =
                        companies.firstOrNull { row -> row.company_id == -1 }
                    if (otherItem != null) {
                        if (otherItem.is_selected && otherItem.other_description.isEmpty()) {
                            otherItem.other_desc_show_error = true
                            // The error is written back at the last index, which assumes the
                            // "other" row is the final entry of companies; the row found by
                            // firstOrNull is the one flagged, so a different position would
                            // overwrite another row.
                            companies[companies.size - 1] = otherItem
                            companyAdapter.notifyItemChanged(companies.size - 1, otherItem)
                        } else {
                            // The "other" text is split on commas; for " Acme , ,Beta" the list
                            // becomes ["Acme", "Beta"], with blanks dropped.
                            val otherCompanyList =
                                otherItem.other_description.split(",").map { it.trim() }
                                    .filterTo(ArrayList()) { it.isNotEmpty() }
                            // Selected rows are reported without the "other" row, whose names
                            // travel separately as otherCompanyList.
                            selectCallback.onListsUpdated(
                                companies.filterTo(ArrayList()) { it.is_selected && it.company_id != -1 },
                                otherCompanyList
                            )
                            // Required mode submits with the check off, so "compony_ids" is always
                            // sent.
                            submitProfileDetails(false)
                        }
                    } else {
                        // With no "other" row, null is passed in place of a free-text list.
                        selectCallback.onListsUpdated(
                            companies.filterTo(ArrayList()) { it.is_selected && it.company_id != -1 },
                            null
                        )
                        submitProfileDetails(false)
                    }
                } else {
                    val otherItem =
                        companies.firstOrNull { row -> row.company_id == -1 }
                    if (otherItem != null) {
                        if (otherItem.is_selected && otherItem.other_description.isEmpty()) {
                            otherItem.other_desc_show_error = true
                            companies[companies.size - 1] = otherItem
                            companyAdapter.notifyItemChanged(companies.size - 1, otherItem)
                        } else {
                            // Optional mode submits with the check on, so an empty selection omits
                            // "compony_ids".
                            submitProfileDetails(true)
                        }
                    } else {
                        submitProfileDetails(true)
                    }
                }
            }
        }
    }
    class AddCompanyBottomSheetSetOnClickListenersClosure4(private val sheet: AddCompanyBottomSheet) : Function1<View, Unit> {
        override fun invoke(it: View) {
            with(sheet) {
                // The callback and onCompleteAction run before dismiss; onCompleteAction is
                // lateinit and throws if never assigned.
                selectCallback.onDismiss()
                onCompleteAction.invoke()
                dismiss()
            }
        }
    }
}
