/*
 * Shows one rental plan in a floating bottom sheet and reports the user's choice through a
 * LiveData. The plan and its terms come in as fragment arguments read in onCreate. onCreateView
 * inflates the binding, and onViewCreated fills the views and wires the close and submit buttons,
 * which post a result code and then dismiss.
 */
package app.talvelor.bike.lease.bottomSheet

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentLtrHourPackBottomSheetBinding
import app.talvelor.bike.dialogs.countryCodeDialog.BottomSheetShowListener
import app.talvelor.bike.lease.adapters.RentalPlanDescriptionListAdapter
import app.talvelor.bike.lease.models.AvailablePlans
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LtrHourPackBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Code posted when the close icon is tapped; the submit button posts 1 instead.
     */
    companion object { const val RESULT_DISMISSED = 0 }

    private var plan: AvailablePlans? = null
    private var planTerms: ArrayList<String>? =ArrayList()
    private lateinit var binding: FragmentLtrHourPackBottomSheetBinding

    /**
     * postValue delivers on the main thread after dismiss has already been called. Only the two
     * buttons post here, so dismissing by swipe or back leaves this unchanged.
     */
    val result = MutableLiveData<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeFloating)
        arguments?.let {
            // If no plan is stored under this key, plan stays null and onViewCreated fills none of
            // the views.
            plan = it.getSerializable("param1") as AvailablePlans?
            planTerms = it.getStringArrayList("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentLtrHourPackBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setOnShowListener(BottomSheetShowListener(this, 4))

        plan?.let {

            binding.tvTitle.text = it.title
            // The first line of the subtitle fills the subtitle and the second the footer; the
            // footer stays empty when there is no second line.
            binding.tvSubTitle.text = it.subtitle.split("\n").get(0)
            binding.tvFooter.text = it.subtitle.split("\n").getOrElse(1) { "" }
            binding.tvPrice.text = it.price
            binding.tvPriceStrike.text = it.slashPrice
            // ORs in the strike-through flag so the slash price is drawn crossed out while the
            // view's other paint flags are kept.
            binding.tvPriceStrike.paintFlags =
                binding.tvPriceStrike.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // getStringArrayList returns null when the terms argument is absent, and then the list
            // gets no layout manager or adapter.
            planTerms?.let {terms->
                binding.rvTermsCondition.layoutManager =
                    LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                binding.rvTermsCondition.isNestedScrollingEnabled = false
                binding.rvTermsCondition.adapter = RentalPlanDescriptionListAdapter(terms)

            }

        }

        binding.ivClose.setSafeOnClickListener {
            result.postValue(RESULT_DISMISSED)
            this.dismiss()
        }

        binding.tvSubmit.setSafeOnClickListener {
            result.postValue(1)
            this.dismiss()
        }
    }
}
