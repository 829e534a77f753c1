/*
 * Reads billing_type_id from the arguments, collects the recommendation flow from
 * LtrNewOnboardingViewModel for the view's lifetime, and either fills four text views or dismisses
 * the dialog.
 */
package app.talvelor.bike.ui.ltrRecommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentLtrRecommendationDialogBinding
import app.talvelor.bike.models.ltrRecommendationModel.LtrRecommendationModel
import app.talvelor.bike.ui.ltr.viewModels.LtrNewOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Recommends a plan for the rider's next rental (billing_type_id argument): the title and
 * subtitle of the recommendation, with the last plan and the recommended one; closes itself when
 * there is none to show.
 */
@AndroidEntryPoint
class LtrRecommendationDialogFragment : Hilt_LtrRecommendationDialogFragment() {

    @JvmField
    var application: YuluConsumerApplication? = null

    var binding: FragmentLtrRecommendationDialogBinding? = null

    private val viewModel: LtrNewOnboardingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentLtrRecommendationDialogBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnClose?.setOnClickListener { dismiss() }
        // A missing argument, or no arguments at all, sends 0.
        val billingTypeId = arguments?.getInt("billing_type_id", 0) ?: 0
        // Launched in the view lifecycle's scope, so collection is cancelled when the view is
        // destroyed and no value is applied to a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getRecommendedPopupDetails(billingTypeId).collect { value ->
                val model = value as? LtrRecommendationModel
                val popup = model?.recmdPopup
                // A value that is not an LtrRecommendationModel, showRecmPopup being false or
                // null, or a missing popup all close the dialog; dismissAllowingStateLoss lets
                // that happen even after the state has been saved.
                if (model?.showRecmPopup != true || popup == null) {
                    dismissAllowingStateLoss()
                } else {
                    binding?.tvTitle?.text = popup.title
                    binding?.tvSubtitle?.text = popup.subtitle
                    // Each card shows only its unitOfMeasurement; a missing card leaves the view's
                    // text null.
                    binding?.tvLastPlan?.text = popup.lastPlanCard?.unitOfMeasurement
                    binding?.tvRecommendedPlan?.text = popup.recommendedCard?.unitOfMeasurement
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
