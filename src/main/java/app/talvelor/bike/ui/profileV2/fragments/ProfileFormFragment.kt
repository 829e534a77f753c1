package app.talvelor.bike.ui.profileV2.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.base.commonRepo.ResponseCallback
import app.talvelor.bike.databinding.FragmentProfileFormBinding
import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.models.profile.GenderItem
import app.talvelor.bike.ui.dialog.TransparentProgressDialog
import app.talvelor.bike.ui.profileV2.dialogs.BottomSheetExpandListener
import app.talvelor.bike.ui.profileV2.dialogs.SelectGenderBottomSheet
import app.talvelor.bike.ui.profileV2.viewmodels.ProfileFormViewModel
import app.talvelor.bike.util.LocalStorage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * Sheet asking for the rider's profile details (name, email, gender and, when asked for, the
 * company) before a payment or an invoice; the submit button is on only while something changed.
 * The response callback hears when a submission is done.
 */
class ProfileFormFragment(
    val showCompanyField: Boolean,
    val responseCallback: ResponseCallback
) : BottomSheetDialogFragment() {

    lateinit var binding: FragmentProfileFormBinding

    val localStorage: LocalStorage by lazy { LocalStorage.getInstance(requireContext()) }

    val viewModel: ProfileFormViewModel by viewModels()

    /** The caller's "SHOW_COMPANY_FIELD" argument: the company field is shown and required. */
    var showCompanyFieldFlag = false

    /** Ids of the companies picked, sent as "compony_ids". */
    var companyItems: ArrayList<Int>? = null

    /** Company names the rider typed in, sent as "company_names". */
    var selectedCompanies: ArrayList<String>? = null

    /** The stored company list the picker works on. */
    var savedCompanies: ArrayList<CompanyItem> = ArrayList()

    var selectedGender: GenderItem? = null
    var genderSheet: SelectGenderBottomSheet? = null
    var genderList: ArrayList<GenderItem> = ArrayList()

    /** A company pick was made. */
    var isCompanyChanged = false
    /** The gender picked differs from the stored one. */
    var isGenderChanged = false
    var isNameChanged = false
    var isEmailChanged = false

    var progressDialog: TransparentProgressDialog? = null

    companion object {
        const val initialCount = 0

        /**
         * Marks the name and the email as changed when they differ from the stored ones and are
         * not blank, then updates the submit button.
         */
        @JvmStatic
        fun updateChangeFlags(fragment: ProfileFormFragment, name: String, email: String) {
            val user = fragment.localStorage.user
            fragment.isNameChanged = name.isNotBlank() && user.userFullName?.trim() != name.trim()
            fragment.isEmailChanged = email.isNotBlank() && user.email?.trim() != email.trim()
            fragment.updateSubmitButton()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetExpandListener(dialog, 1))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showCompanyFieldFlag = arguments?.getBoolean("SHOW_COMPANY_FIELD") ?: false
        setClickListeners()
        lifecycleScope.launch(block = ProfileFormFragmentInitViewsClosure(this))
    }

    private fun setClickListeners() {
        binding.genderText.setOnClickListener(ProfileFormFragmentSetClickListenersClosure(this))
        binding.companyNameText.setOnClickListener(ProfileFormFragmentSetClickListenersClosure2(this))
        binding.submitButton.setOnClickListener(ProfileFormFragmentSetClickListenersClosure3(this))
        binding.ivClose.setOnClickListener(ProfileFormFragmentSetClickListenersClosure4(this))
        binding.fullNameInput.addTextChangedListener(ProfileFormFragmentSetClickListenersClosure5(this))
        binding.emailInput.addTextChangedListener(ProfileFormFragmentSetClickListenersClosure6(this))
        binding.emailInput.setOnEditorActionListener(ProfileEditorActionListener(this, 0))
    }

    /** Fills the fields from the stored user, gender list and companies. */
    fun bindFormFields() {
        val user = localStorage.user
        binding.fullNameInput.setText(user.userFullName ?: "")
        binding.emailInput.setText(user.email ?: "")
        val model = localStorage.companiesAndGenderModel
        model?.gender_data?.list?.let { genders ->
            genderList = genders
            for (gender in genders) {
                if (user.gender_id != null && user.gender_id == gender.gender_id) {
                    gender.is_selected = true
                    user.genderItem = gender
                }
            }
        }
        binding.genderText.text = user.genderItem?.gender_title ?: ""
        val companies = model?.companies_data?.list ?: ArrayList()
        val companyIds = user.companyIds
        if (companyIds != null) {
            for (company in companies) {
                if (companyIds.contains(company.company_id)) {
                    company.is_selected = true
                }
            }
        }
        val names = companies.filter { it.is_selected }
            .joinToString(", ", transform = ProfileFormFragmentSetCompanyDetailsClosure3x1)
        val others = user.otherCompanies?.filter { it.isNotEmpty() }
            ?.joinToString(", ", transform = ProfileFormFragmentSetCompanyDetailsClosure3x2x2)
        binding.companyNameText.text = listOf(names, others ?: "").filter { it.isNotBlank() }.joinToString(", ")
        isNameChanged = false
        isEmailChanged = false
        isCompanyChanged = false
        isGenderChanged = false
        updateSubmitButton()
    }

    /** Submit is on while the name, the email, the gender or the companies changed. */
    fun updateSubmitButton() {
        binding.submitButton.isEnabled = isNameChanged || isEmailChanged || isCompanyChanged || isGenderChanged
    }

    /** A company pick counts as a change. */
    fun updateAfterCompanySelection() {
        isCompanyChanged = true
        updateSubmitButton()
    }
}
