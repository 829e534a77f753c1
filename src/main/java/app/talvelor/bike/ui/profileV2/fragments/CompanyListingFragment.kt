package app.talvelor.bike.ui.profileV2.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.talvelor.bike.databinding.FragmentCompanyListingBinding
import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.util.LocalStorage

/**
 * Full-screen company picker opened from the profile: every stored company (the companies list of
 * LocalStorage.companiesAndGenderModel) as a tick box, with the ones already selected ticked, and a
 * field for a company that is not listed. Save hands the result to the fragment manager under
 * [RESULT_KEY] ([RESULT_COMPANIES]: all listed companies with their flags, [RESULT_OTHER_COMPANIES]:
 * the typed names, empty when none) and closes the screen; back closes it without a result.
 */
class CompanyListingFragment : Fragment() {

    companion object {
        const val RESULT_KEY = "company_listing_result"
        const val RESULT_COMPANIES = "companies"
        const val RESULT_OTHER_COMPANIES = "other_companies"
        private const val ARG_OTHER_COMPANY = "other_company"

        /** otherCompanyName pre-fills the field for an unlisted company. */
        fun newInstance(otherCompanyName: String?): CompanyListingFragment {
            val fragment = CompanyListingFragment()
            fragment.arguments = bundleOf(ARG_OTHER_COMPANY to otherCompanyName)
            return fragment
        }
    }

    private var binding: FragmentCompanyListingBinding? = null
    private val companies = ArrayList<CompanyItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentCompanyListingBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        companies.clear()
        val stored = LocalStorage.getInstance(requireContext()).companiesAndGenderModel?.companies_data?.list
        // Placeholder rows (id -1) stand for typed names and are not offered as tick boxes.
        stored?.filter { it.company_id != -1 }?.forEach { item ->
            companies.add(CompanyItem(item.company_id, item.compony_title, item.is_selected, item.other_description, false, item.imgUrl))
        }
        viewBinding.llCompanies.removeAllViews()
        for (company in companies) {
            val box = CheckBox(requireContext())
            box.text = company.compony_title ?: ""
            box.isChecked = company.is_selected
            box.setOnCheckedChangeListener { _, checked -> company.is_selected = checked }
            viewBinding.llCompanies.addView(box)
        }
        viewBinding.etOtherCompany.setText(arguments?.getString(ARG_OTHER_COMPANY).orEmpty())
        viewBinding.ivBack.setOnClickListener { parentFragmentManager.popBackStack() }
        viewBinding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        val typed = binding?.etOtherCompany?.text?.toString().orEmpty()
        val otherCompanies = ArrayList(typed.split(",").map { it.trim() }.filter { it.isNotEmpty() })
        val result = Bundle()
        result.putParcelableArrayList(RESULT_COMPANIES, ArrayList(companies))
        result.putStringArrayList(RESULT_OTHER_COMPANIES, otherCompanies)
        setFragmentResult(RESULT_KEY, result)
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
