/*
 * Asks the view model for the rental onboarding details once the view exists. It draws them when
 * leaseBookingResult delivers a RentalOnBoardingModel: the toolbar title, the button text and
 * tint, and the cards in a vertical list. The list's adapter reports back to this fragment as its
 * LtrLandingPageListener. The kept model is what showNextStep reads later, so the call to action
 * depends on the last model received. The binding only lives between onCreateView and
 * onDestroyView, and view code reaches it through null checks.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.base.BaseActivity
import app.talvelor.bike.databinding.FragmentLtrOnboardingLandingBinding
import app.talvelor.bike.models.rentalOnboardingModel.RentalOnBoardingModel
import app.talvelor.bike.ui.ltr.adapters.onboarding.LtrNewOnboardingAdapter
import app.talvelor.bike.ui.ltr.interfaces.LtrLandingPageListener
import app.talvelor.bike.ui.ltr.viewModels.LtrNewOnboardingViewModel

/**
 * First screen of a long-term rental: the onboarding cards (features, steps, vehicles, questions)
 * and the call to action that goes on to the plans, or asks to be told when rentals open.
 */
class LtrOnboardingLandingFragment : Fragment(), LtrLandingPageListener {

    val landingViewModel: LtrNewOnboardingViewModel by viewModels()

    val viewModel: LtrNewOnboardingViewModel
        @JvmName("getViewModelProperty") get() = landingViewModel

    fun getViewModel(): LtrNewOnboardingViewModel = landingViewModel

    fun viewModel(): LtrNewOnboardingViewModel = landingViewModel

    var binding: FragmentLtrOnboardingLandingBinding? = null
    var rentalOnBoardingModel: RentalOnBoardingModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentLtrOnboardingLandingBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.rvOnboarding.layoutManager = LinearLayoutManager(requireContext())
        b.btnNext.setOnClickListener(LtrOnboardingClickListener(this, LtrOnboardingClickListener.NEXT_ACTION))
        // The back button uses the same listener class as the next button, told apart only by
        // action 1 instead of NEXT_ACTION.
        b.ivBack.setOnClickListener(LtrOnboardingClickListener(this, 1))
        landingViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding?.progressBar?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        // Any result hides the loader, but only a RentalOnBoardingModel is drawn. Null or another
        // type leaves the screen as it was.
        landingViewModel.leaseBookingResult.observe(viewLifecycleOwner) { result ->
            binding?.progressBar?.visibility = View.GONE
            (result as? RentalOnBoardingModel)?.let { showOnboarding(it) }
        }
        landingViewModel.onGetRentalOnBoardingDetails()
    }

    private fun showOnboarding(model: RentalOnBoardingModel) {
        // The model is stored before the binding check, so showNextStep can still read
        // enableNextButton even when the view is already gone.
        rentalOnBoardingModel = model
        val b = binding ?: return
        b.tvToolbarTitle.text = model.toolbarTitle
        b.btnNext.text = model.buttonText
        // Color.parseColor throws IllegalArgumentException on text it cannot read, such as
        // "blue-ish". The catch keeps the default tint instead of crashing, and a null or empty
        // colour skips parsing entirely.
        try {
            if (!model.buttonColor.isNullOrEmpty()) {
                b.btnNext.backgroundTintList = ColorStateList.valueOf(Color.parseColor(model.buttonColor))
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // A model without cards gets an empty adapter, so the list shows blank rather than having
        // no adapter.
        val adapter = LtrNewOnboardingAdapter(model.cardList ?: emptyList())
        adapter.listener = this
        b.rvOnboarding.adapter = adapter
    }

    /**
     * With rentals open the plans are shown next; without, the rider is put on the list to be
     * told when they open.
     */
    fun showNextStep(source: Any?) {
        // With no model loaded yet, enableNextButton reads as not true, so the notify-me request
        // is sent.
        if (rentalOnBoardingModel?.enableNextButton == true) {
            val activity = requireActivity()
            val plans = LtrPlanSelectionFragment.newInstance(null, false, 0)
            // If the host is not a BaseActivity, the tap does nothing.
            if (activity is BaseActivity) {
                activity.addFragmentOnUiThread(plans, FragmentConstants.ltrPlanSelectionFragmentName, true)
            }
        } else {
            landingViewModel.notifyMeIfNotLTRNotAvailable()
        }
    }

    /** The "starting at" price of a vehicle leads to the plans as well. */
    fun onStartingAtClicked(source: Any?) {
        showNextStep(source)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view. Clearing the binding drops the old views, and the
        // observers' null checks then skip any late updates.
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): LtrOnboardingLandingFragment = LtrOnboardingLandingFragment()
    }
}
