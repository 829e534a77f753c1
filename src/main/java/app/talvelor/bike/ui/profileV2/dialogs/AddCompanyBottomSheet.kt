/*
 * A bottom-sheet dialog lets the user pick companies from a searchable list, shows the companies
 * already added as a horizontal strip, and sends the choice to a profile view model. The list
 * adapter calls back into the sheet through FilterListener, NotifyToCompanyAdded and
 * CompanyRemove: updateAddedCompany edits addedCompanies, refreshLists redraws both lists, and
 * toggleCompany keeps selectedCompanyIds and the submit button's enabled state in step. These
 * calls share selectedCompanyIds, addedCompanies, hasChanges and pendingCompanies. onViewCreated
 * must run before any callback, because it builds the adapters, seeds the ids and appends the
 * "Other" row with id -1. Submission is launched on lifecycleScope through submitProfileDetails or
 * editUserProfileCall.
 */
package app.talvelor.bike.ui.profileV2.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentAddCompanyBottomsheetBinding
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler
import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.ui.deleteAccount.DeleteAccountKeyListener
import app.talvelor.bike.ui.profileV2.adapters.AddCompanyAdapter
import app.talvelor.bike.ui.profileV2.adapters.AlreadyAddedCompanyAdapter
import app.talvelor.bike.ui.profileV2.adapters.CompanyRemove
import app.talvelor.bike.ui.profileV2.adapters.FilterListener
import app.talvelor.bike.ui.profileV2.adapters.NotifyToCompanyAdded
import app.talvelor.bike.ui.profileV2.callback.ProfileItemSelectCallback
import app.talvelor.bike.ui.profileV2.viewmodels.AddCompanyViewModel
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import app.talvelor.bike.util.LocalStorage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * companies is the caller's own list object: onViewCreated may append the "Other" row to it and
 * the submit handler writes back into it, so the caller sees those changes. limit is sent as
 * service_type_id, and allowEmpty switches both the submit-button rules and the submit path.
 */
class AddCompanyBottomSheet(
    internal val companies: ArrayList<CompanyItem>,
    internal val isEditMode: Boolean = false,
    internal val limit: Int = 0,
    internal val selectCallback: ProfileItemSelectCallback,
    internal val allowEmpty: Boolean,
    @JvmField internal val onCompleteAction: () -> Unit = {}
) : BottomSheetDialogFragment(), FilterListener, NotifyToCompanyAdded, CompanyRemove {

    // Set in onCreateView and cleared in onDestroyView; every binding!! below throws if it runs
    // outside that window.
    internal var binding: FragmentAddCompanyBottomsheetBinding? = null
    // Assigned in onViewCreated; the text watcher and refreshLists read it, so they need
    // onViewCreated to have run.
    internal lateinit var companyAdapter: AddCompanyAdapter
    // Stays null when local storage has no attribution list, and rvAlreadyAdded then gets a null
    // adapter.
    internal var alreadyAddedAdapter: AlreadyAddedCompanyAdapter? = null
    // Ids of the companies ticked right now: seeded from storage without duplicates, edited by
    // toggleCompany, and sent as "compony_ids".
    internal val selectedCompanyIds = ArrayList<Int>()
    // Lazy, so requireContext is only called on first read, which must happen while the fragment
    // is attached.
    internal val localStorageLazy = lazy {
        LocalStorage.getInstance(requireContext())
    }
    internal val addCompanyViewModel by viewModels<AddCompanyViewModel>()

    internal var storedCompanies: MutableList<CompanyItem>? = null
    // Holds the same list object as storedCompanies, so adding or removing here changes both.
    @JvmField internal var addedCompanies: MutableList<CompanyItem>? = null
    // Set to true by the first add or remove in updateAddedCompany and never reset; without
    // allowEmpty, onViewCreated uses it as submit's initial enabled state.
    @JvmField internal var hasChanges = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is DialogFragment.STYLE_NORMAL; only the theme is replaced.
        setStyle(0, R.style.AppBottomSheetDialogThemeFloating)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog.apply {
            setOnShowListener(BottomSheetExpandListener(this, 0))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentAddCompanyBottomsheetBinding.inflate(inflater, container, false)
        // Only the close, skip, back and submit controls close the sheet, not a tap outside it.
        dialog?.setCanceledOnTouchOutside(false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setOnKeyListener(DeleteAccountKeyListener(this, 3))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YuluConsumerApplication.getInstance().logEvent("COMPANY-DETS-POPUP")
        // Edit mode swaps the close icon for skip and back controls.
        if (isEditMode) {
            binding!!.ivClose.visibility = View.GONE
            binding!!.tvSkip.visibility = View.VISIBLE
            binding!!.ivBack.visibility = View.VISIBLE
        }
        binding!!.couponText.addTextChangedListener(
            AddCompanyBottomSheetSearchListenersInlinedDoAfterTextChangedClosure(this)
        )
        val companiesAndGenderModel =
            LocalStorage.getInstance(requireContext()).getCompaniesAndGenderModel()
        binding!!.tvTitle.text = companiesAndGenderModel?.companies_data?.title
        // Initial load from local storage
        storedCompanies =
            LocalStorage.getInstance(requireContext()).getCompanyAttributionList()
        // Skips repeats, so stored ids [4, 4, 7] give [4, 7].
        selectedCompanyIds.apply {
            storedCompanies?.forEach { stored ->
                if (!this.contains(stored.company_id)) this.add(stored.company_id)
            }
        }
        addedCompanies = storedCompanies
        val otherInUser = LocalStorage.getInstance(requireContext())
            .getUser().otherCompanies?.any {
                it.isNotEmpty()
            } ?: false // Whether "Other" starts out selected
        // joinToString uses ", " by default, so ["A", "B"] becomes "A, B"; a null list gives "".
        val otherCompanyName =
            LocalStorage.getInstance(requireContext())
                .getUser().otherCompanies?.joinToString(
                    transform = AddCompanyBottomSheetOnViewCreatedOtherCompanyDataClosure
                ) ?: ""
        // The guard keeps a reopened sheet on the same list from gaining a second "Other" row; the
        // row goes last, which is why later code uses lastIndex and size - 1.
        if (!companies.any { it.company_id == -1 })
            companies.add(
                CompanyItem(
                    -1,
                    "Other",
                    otherInUser,
                    otherCompanyName
                )
            )
        companyAdapter = AddCompanyAdapter(companies, this, this)
        binding!!.rvCompany.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding!!.rvCompany.adapter = companyAdapter
        // The chip adapter exists only when a stored list was found.
        addedCompanies?.let {
            alreadyAddedAdapter =
                AlreadyAddedCompanyAdapter(it, this)
            binding!!.rvAlreadyAdded.visibility = View.VISIBLE
        }
        binding!!.rvAlreadyAdded.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding!!.rvAlreadyAdded.adapter = alreadyAddedAdapter
        binding!!.couponText.setSafeOnClickListener(AddCompanyBottomSheetSetOnClickListenersClosure)
        binding!!.ivClose.setSafeOnClickListener(AddCompanyBottomSheetSetOnClickListenersClosure2(this))
        binding!!.btnSubmit.setSafeOnClickListener(AddCompanyBottomSheetSetOnClickListenersClosure3(this))
        binding!!.tvSkip.setSafeOnClickListener(AddCompanyBottomSheetSetOnClickListenersClosure4(this))
        binding!!.ivBack.setOnClickListener(ViewClickHandler(this, ViewClickHandler.ADD_COMPANY_GOT_IT_INDEX))
        // The edit-mode rule runs second, so in edit mode it decides the initial state.
        if (!allowEmpty)
            binding!!.btnSubmit.isEnabled = hasChanges
        if (isEditMode)
            binding!!.btnSubmit.isEnabled = selectedCompanyIds.size > 0
    }

    // An item arriving as selected is added if its id is absent and removed if present; an
    // unselected item is always removed. The button state is then recomputed from the ids.
    override fun toggleCompany(item: CompanyItem) {
        if (item.is_selected) {
            if (!this@AddCompanyBottomSheet.selectedCompanyIds.contains(item.company_id)) {
                selectedCompanyIds.add(item.company_id)
            } else {
                this.selectedCompanyIds.removeAll(listOf(item.company_id))
            }
        } else {
            selectedCompanyIds.removeAll(listOf(item.company_id))
        }

        // Read fresh from storage on each call instead of using storedCompanies, which shares its
        // object with addedCompanies and is edited by it.
        val attributionCompanyIds = ArrayList<Int>().apply {
            LocalStorage.getInstance(requireContext()).getCompanyAttributionList()?.forEach {
                add(it.company_id)
            }
        }

        // Edit mode: an empty selection is always contained, so this is true exactly when at least
        // one id is selected. Otherwise, with stored [4, 7]: selected [4] is contained, but the
        // sizes differ and it is non-empty, so true; [4, 7] and [] give false; [9] gives true.
        binding!!.btnSubmit.isEnabled = if (isEditMode) {
            !attributionCompanyIds.containsAll(this.selectedCompanyIds)
                    || this@AddCompanyBottomSheet.selectedCompanyIds.size > 0
        } else {
            !attributionCompanyIds.containsAll(this@AddCompanyBottomSheet.selectedCompanyIds)
                    || (attributionCompanyIds.size != this@AddCompanyBottomSheet.selectedCompanyIds.size && this.selectedCompanyIds.size > 0)
        }
        // The user had saved "Other" names and the row's description is now empty, so clearing
        // them can still be submitted.
        if (item.company_id == -1 && ((LocalStorage.getInstance(requireContext())
                .getUser().otherCompanies?.size ?: 0) > 0 && item.other_description.isNullOrEmpty())
        )
            binding!!.btnSubmit.isEnabled = true
        // With allowEmpty, an empty selection always ends up enabled, because this check runs
        // after every other rule in the method.
        if (allowEmpty && this.selectedCompanyIds.isEmpty())
            binding!!.btnSubmit.isEnabled = true
    }

    // "ADD" appends the item; any other type removes the first entry with the same id.
    // refreshLists sets submit from the list size, then toggleCompany runs last and overwrites
    // that state.
    override fun updateAddedCompany(item: CompanyItem, type: String) {
        hasChanges = true
        if (type == "ADD") {
            addedCompanies?.add(item)
        } else {
            // Matched by id rather than by equality, since the passed item may be a different
            // object.
            val itemInList = addedCompanies?.find {
                it.company_id == item.company_id
            }
            itemInList?.let { itemNonNull ->
                addedCompanies?.remove(
                    itemNonNull
                )
            }
        }
        if (item.company_id == -1) // if other company is selected then scroll to it
            // lastIndex points at the "Other" row, which onViewCreated appended last.
            binding!!.rvCompany.smoothScrollToPosition(companies.lastIndex)
        refreshLists()
        toggleCompany(item)
    }

    // The two branches differ only in whether the chip strip is shown.
    private fun refreshLists() {
        if (addedCompanies?.isEmpty() == true) {
            alreadyAddedAdapter?.apply {
                items = addedCompanies
                notifyDataSetChanged()
            }
            binding!!.rvAlreadyAdded.visibility = View.GONE
        } else {
            alreadyAddedAdapter?.apply {
                items = addedCompanies
                notifyDataSetChanged()
            }
            binding!!.rvAlreadyAdded.visibility = View.VISIBLE
        }

        companyAdapter.apply {
            // Resets the list to every company, dropping any search filter while the text stays in
            // the box.
            visibleItems = companies
            notifyDataSetChanged()
        }

        // A null addedCompanies gives null != 0, so submit is enabled in that case too.
        val canSave = addedCompanies?.size != 0
        binding!!.btnSubmit.isEnabled = canSave
    }

    /** The whole list the picker shows; AdapterItemClickListener reads it as allCompanies. */
    @JvmField
    internal val allCompanies: ArrayList<CompanyItem> = companies

    /** Redraws the added-company chips and the list after a chip was removed. */
    fun updateAddedCompanies() {
        refreshLists()
    }

    /** A removed chip deselects its company like an unticked row. */
    fun onCompanyRemoved(item: CompanyItem) {
        toggleCompany(item)
    }

    /** The "Other" row's description: empty (true) keeps submit off until text is typed. */
    override fun isRadioButtonChecked(isError: Boolean) {
        binding!!.btnSubmit.isEnabled = !isError
    }

    // Called by the search watcher when the filtered list is empty.
    override fun showEmptyList() {
        binding!!.rvCompany.visibility = View.GONE
    }

    override fun showCompanyList() {
        binding!!.rvCompany.visibility = View.VISIBLE
    }


    // When non-null, editUserProfileCall sends it as "company_names".
    internal var pendingCompanies: List<String>? = null







    // The skip event is logged only for an allowed empty submit. The work runs in the fragment's
    // lifecycleScope, so it is cancelled when the fragment is destroyed.
    internal fun submitProfileDetails(isCheckRequired: Boolean) {
        if (allowEmpty && selectedCompanyIds.isEmpty()) {
            YuluConsumerApplication.getInstance().logEvent("COMPANY-DETS-POPUP_SKIP_CTA-BTN")
        }
        lifecycleScope.launch(
            block = AddCompanyBottomSheetSubmitProfileDetailsClosure(this, isCheckRequired)
        )
    }

    internal fun editUserProfileCall(isCheckRequired: Boolean) {
        lifecycleScope.launch(block = AddCompanyBottomSheetEditUserProfileCallClosure(isCheckRequired, this))
    }

    // With isCheckRequired, an empty selection leaves "compony_ids" out of the map. Without it,
    // the key is always sent, even as an empty list. For example, true with [] sends only
    // service_type_id, plus company_names if set.
    class AddCompanyBottomSheetEditUserProfileCallClosure(
        private val isCheckRequired: Boolean,
        private val sheet: AddCompanyBottomSheet,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            with(sheet) {
                val map = HashMap<String, Any?>()

                if (isCheckRequired) {
                    if (selectedCompanyIds.isNotEmpty())
                        map["compony_ids"] = selectedCompanyIds
                } else {
                    map["compony_ids"] = selectedCompanyIds
                }
                pendingCompanies?.let {
                    map["company_names"] = it
                }

                map["service_type_id"] = limit

                // Each emitted response is handled on Dispatchers.Main, together with the sheet.
                addCompanyViewModel.editUserProfile(map).collect { response ->
                    withContext(
                        Dispatchers.Main,
                        AddCompanyBottomSheetEditUserProfileCallClosure1x1x1(response, sheet)
                    )
                }
            }
        }
    }

    // Returns each name unchanged, so the joined text is the names as stored.
    object AddCompanyBottomSheetOnViewCreatedOtherCompanyDataClosure : Function1<String, CharSequence> {
        override fun invoke(it: String): CharSequence = it
    }
    class AddCompanyBottomSheetSearchListenersInlinedDoAfterTextChangedClosure(val sheet: AddCompanyBottomSheet) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Filters the adapter's items with a case-insensitive substring test on compony_title:
         * "ac" keeps "Acme". With no match the whole list comes back, so showEmptyList runs only
         * when items itself is empty.
         */
        override fun afterTextChanged(s: Editable?) {
            with(sheet) {
                val value = binding!!.couponText.text.toString()
                companyAdapter.apply {
                    visibleItems =
                        if (value.isNotEmpty()) {
                            items.filter { it.compony_title?.contains(value, true) == true }
                                .ifEmpty { items }.toMutableList()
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
        /**
         * Only logs; the click does not change focus or the list.
         */
        override fun invoke(it: View) {
            YuluConsumerApplication.getInstance().logEvent("COMPANY-DETS-POPUP_SEARCH-COMPANY_FORM")
        }
    }
    // onCancel goes to the callback before dismiss; nothing is submitted.
    class AddCompanyBottomSheetSetOnClickListenersClosure2(private val sheet: AddCompanyBottomSheet) : Function1<View, Unit> {
        override fun invoke(it: View) {
            YuluConsumerApplication.getInstance().logEvent("COMPANY-DETS-POPUP_CLOSE_CTA-BTN")
            sheet.selectCallback.onCancel()
            sheet.dismiss()
        }
    }
    class AddCompanyBottomSheetSetOnClickListenersClosure3(private val sheet: AddCompanyBottomSheet) : Function1<View, Unit> {
        /**
         * Without allowEmpty, the button is disabled first so repeat taps do nothing while
         * submitting. A ticked "Other" row with no description gets its error flag and redraw
         * instead, and the button stays disabled. Otherwise the description " A, ,B " splits to
         * ["A", "B"], the callback gets the ticked companies other than "Other", and the submit
         * runs with isCheckRequired false. With allowEmpty, no callback runs and the submit uses
         * true.
         */
        override fun invoke(it: View) {
            with(sheet) {
                YuluConsumerApplication.getInstance().logEvent("COMPANY-DETS-POPUP_SUBMIT_CTA-BTN")
                if (!allowEmpty) {
                    binding!!.btnSubmit.isEnabled = false
                    // company id -1 marks the free-text "other" entry
                    val otherItem =
                        companies.firstOrNull { row -> row.company_id == -1 }
                    if (otherItem != null) {
                        if (otherItem.is_selected && otherItem.other_description.isNullOrEmpty()) {
                            otherItem.other_desc_show_error = true
                            // otherItem is the object already stored at the last index, so this
                            // keeps the slot, and the notify redraws only that row with otherItem
                            // as payload.
                            companies[companies.size - 1] = otherItem
                            companyAdapter.notifyItemChanged(companies.size - 1, otherItem)
                        } else {
                            val otherCompanyList =
                                otherItem.other_description.orEmpty().split(",").map { it.trim() }
                                    .filterTo(ArrayList()) { it.isNotEmpty() }
                            selectCallback.onListsUpdated(
                                companies.filterTo(ArrayList()) { it.is_selected && it.company_id != -1 },
                                otherCompanyList
                            )
                            submitProfileDetails(false)
                        }
                    } else {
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
                        if (otherItem.is_selected && otherItem.other_description.isNullOrEmpty()) {
                            otherItem.other_desc_show_error = true
                            companies[companies.size - 1] = otherItem
                            companyAdapter.notifyItemChanged(companies.size - 1, otherItem)
                        } else {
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
        /**
         * Skip reports onDismiss, runs onCompleteAction and closes without submitting or logging.
         */
        override fun invoke(it: View) {
            with(sheet) {
                selectCallback.onDismiss()
                onCompleteAction.invoke()
                dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
