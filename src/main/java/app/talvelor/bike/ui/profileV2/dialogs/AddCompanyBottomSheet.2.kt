package app.talvelor.bike.ui.profileV2.dialogs

import android.app.Dialog
import android.os.Bundle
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

import kotlinx.coroutines.launch

class AddCompanyBottomSheet(
    internal val companies: ArrayList<CompanyItem>,
    internal val isEditMode: Boolean = false,
    internal val limit: Int = 0,
    internal val selectCallback: ProfileItemSelectCallback,
    internal val allowEmpty: Boolean,
    internal val onCompleteAction: () -> Unit = {}
) : BottomSheetDialogFragment(), FilterListener, NotifyToCompanyAdded, CompanyRemove {

    internal var binding: FragmentAddCompanyBottomsheetBinding? = null
    internal lateinit var companyAdapter: AddCompanyAdapter
    internal var alreadyAddedAdapter: AlreadyAddedCompanyAdapter? = null
    internal val selectedCompanyIds = ArrayList<Int>()
    internal val localStorageLazy = lazy {
        LocalStorage.getInstance(requireContext())
    }
    internal val addCompanyViewModel by viewModels<AddCompanyViewModel>()

    internal var storedCompanies: MutableList<CompanyItem>? = null
    internal var addedCompanies: MutableList<CompanyItem>? = null
    internal var pendingCompanies: MutableList<CompanyItem>? = null
    internal var hasChanges = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // Duplicate stored ids are skipped, so each company id appears at most once in the
        // selection.
        selectedCompanyIds.apply {
            storedCompanies?.forEach { stored ->
                if (!this.contains(stored.company_id)) this.add(stored.company_id)
            }
        }
        // addedCompanies is the same list object as storedCompanies, so later adds and removes
        // also change storedCompanies.
        addedCompanies = storedCompanies
        val otherInUser = LocalStorage.getInstance(requireContext())
            .getUser().otherCompanies?.any {
                it.isNotEmpty()
            } ?: false // Whether "Other" starts out selected
        val otherCompanyName =
            LocalStorage.getInstance(requireContext())
                .getUser().otherCompanies?.joinToString(
                    transform = AddCompanyBottomSheetOnViewCreatedOtherCompanyDataClosure
                ) ?: ""
        // The "Other" entry uses company_id -1 and is added only once, so reopening the sheet with
        // the same companies list does not duplicate it.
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
        binding!!.ivBack.setOnClickListener(ViewClickHandler(this, 21))
        // Without allowEmpty, submit starts disabled because hasChanges is false until a company
        // is added or removed.
        if (!allowEmpty)
            binding!!.btnSubmit.isEnabled = hasChanges
        // In edit mode this runs last and overrides the line above: submit is enabled whenever
        // something is already selected.
        if (isEditMode)
            binding!!.btnSubmit.isEnabled = selectedCompanyIds.size > 0
    }

    // A selected item whose id is already tracked is removed, so a repeated toggle for the same id
    // undoes the earlier selection.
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

        // The selection is compared against the ids re-read from local storage, not against the
        // list loaded when the view was created.
        val attributionCompanyIds = ArrayList<Int>().apply {
            LocalStorage.getInstance(requireContext()).getCompanyAttributionList()?.forEach {
                add(it.company_id)
            }
        }

        // Outside edit mode, submit is enabled when a new id is selected, or when the counts
        // differ and at least one company is selected. Example: stored [1,2] and selected [1]
        // gives true, and selected [] gives false.
        binding!!.btnSubmit.isEnabled = if (isEditMode) {
            !attributionCompanyIds.containsAll(this.selectedCompanyIds)
                    || this@AddCompanyBottomSheet.selectedCompanyIds.size > 0
        } else {
            !attributionCompanyIds.containsAll(this@AddCompanyBottomSheet.selectedCompanyIds)
                    || (attributionCompanyIds.size != this@AddCompanyBottomSheet.selectedCompanyIds.size && this.selectedCompanyIds.size > 0)
        }
        // Clearing the "Other" description while the user still has saved other companies enables
        // submit, so the clearing can be sent.
        if (item.company_id == -1 && ((LocalStorage.getInstance(requireContext())
                .getUser().otherCompanies?.size ?: 0) > 0 && item.other_description.isEmpty())
        )
            binding!!.btnSubmit.isEnabled = true
        // With allowEmpty, an empty selection always ends up disabled, because this check runs
        // after every other rule in the method.
        if (allowEmpty && this.selectedCompanyIds.isEmpty())
            binding!!.btnSubmit.isEnabled = false
    }

    override fun updateAddedCompany(item: CompanyItem, type: String) {
        hasChanges = true
        if (type == "ADD") {
            addedCompanies?.add(item)
        } else {
            val itemInList = addedCompanies?.find {
                it.company_id == item.company_id
            }
            itemInList?.let { itemNonNull ->
                addedCompanies?.remove(
                    itemNonNull
                )
            }
        }
        // "Other" is always the last item in companies, so scrolling to lastIndex brings it into
        // view.
        if (item.company_id == -1) // if other company is selected then scroll to it
            binding!!.rvCompany.smoothScrollToPosition(companies.lastIndex)
        // refreshLists sets the enabled state of submit from the added list, and toggleCompany
        // then overwrites it, so the two calls must stay in this order.
        refreshLists()
        toggleCompany(item)
    }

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
            visibleItems = companies
            notifyDataSetChanged()
        }

        // A null addedCompanies counts as "can save" here, because null != 0.
        val canSave = addedCompanies?.size != 0
        binding!!.btnSubmit.isEnabled = canSave
    }

    internal fun submitProfileDetails(debitText: Boolean) {
        lifecycleScope.launch(
            block = AddCompanyBottomSheetSubmitProfileDetailsClosure(this, debitText)
        )
    }

}
