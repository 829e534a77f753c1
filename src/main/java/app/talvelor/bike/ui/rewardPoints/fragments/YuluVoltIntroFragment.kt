/*
 * Shows the reward points intro. initViews logs the intro event, binds five views to
 * YuluVoltIntroClickListener by index, and observes the view model's intro before requesting it.
 * Every answer, null included, is stored in introResponse, where the click cases read it.
 */
package app.talvelor.bike.ui.rewardPoints.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.databinding.FragmentYuluVoltIntroBinding
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog
import app.talvelor.bike.ui.rewardPoints.listners.YuluVoltCallBackInterface
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsIntroResponse
import app.talvelor.bike.ui.rewardPoints.viewModels.RewardPointsViewModel

/**
 * The reward points intro: what points are, with "get started", the banner, back, the FAQ and
 * the terms (`YuluVoltIntroClickListener` cases 0-4).
 */
class YuluVoltIntroFragment : BaseFragment() {

    companion object {}

    lateinit var binding: FragmentYuluVoltIntroBinding

    /**
     * The as? cast leaves null when the host lacks the interface.
     */
    @JvmField
    var yuluVoltCallBack: YuluVoltCallBackInterface? = null

    /** The server's intro; the FAQ and terms need it. */
    @JvmField
    var introResponse: LoyaltyPointsIntroResponse? = null

    @JvmField
    var agreementDialog: YuluAgreementDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        yuluVoltCallBack = context as? YuluVoltCallBackInterface
    }

    override fun getLayoutResId() = 0

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentYuluVoltIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(rootView: View?) {
        logEventSafe("YULU-COINS-INTRO")
        binding.getStartedButton.setOnClickListener(YuluVoltIntroClickListener(this, 0))
        binding.bannerImage.setOnClickListener(YuluVoltIntroClickListener(this, 1))
        binding.backImage.setOnClickListener(YuluVoltIntroClickListener(this, 2))
        binding.faqText.setOnClickListener(YuluVoltIntroClickListener(this, 3))
        binding.termsText.setOnClickListener(YuluVoltIntroClickListener(this, 4))
        // Scoped to this fragment, so this model is separate from the points page's model and
        // makes its own request.
        val viewModel = ViewModelProvider(this)[RewardPointsViewModel::class.java]
        // Overwrites on every answer, so a null answer clears an earlier one; before the first
        // answer it stays null.
        viewModel.loyaltyPointsIntro.observe(viewLifecycleOwner) { intro ->
            introResponse = intro
        }
        // Requested after the observer is attached; the observer is bound to the view lifecycle,
        // so answers stop once the view is gone.
        viewModel.fetchLoyaltyPointsIntro()
    }
}
