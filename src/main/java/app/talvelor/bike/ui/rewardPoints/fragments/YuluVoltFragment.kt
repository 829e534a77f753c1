/*
 * Shows the rider's reward point balance and the ways into the rest of the rewards section.
 * initViews logs the home event, binds five views to YuluVoltClickListener by index, observes the
 * view model's intro, then requests it. Each non-null answer sets the balance and redeem texts and
 * the redeem button state, and keeps the how-to-earn text for the sheet.
 */
package app.talvelor.bike.ui.rewardPoints.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.databinding.FragmentYuluVoltBinding
import app.talvelor.bike.ui.rewardPoints.listners.YuluVoltCallBackInterface
import app.talvelor.bike.ui.rewardPoints.viewModels.RewardPointsViewModel
import app.talvelor.bike.util.KotlinUtility
import java.text.NumberFormat
import java.util.Locale

/**
 * The reward points page: the balance, what redeeming gives, and the ways to the intro, the
 * history, the packs to redeem and how points are earned (`YuluVoltClickListener` cases 0-4).
 */
class YuluVoltFragment : BaseFragment() {

    companion object {}

    /**
     * Set in createView, which runs before initViews reads it.
     */
    lateinit var binding: FragmentYuluVoltBinding

    @JvmField
    var yuluVoltCallBack: YuluVoltCallBackInterface? = null

    /** The text of the "how to earn" sheet, from the server's answer. */
    @JvmField
    var howToEarnDescription: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves null when the host lacks the interface.
        yuluVoltCallBack = context as? YuluVoltCallBackInterface
    }

    override fun getLayoutResId() = 0

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentYuluVoltBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(rootView: View?) {
        logEventSafe("YULU-COINS-HOME")
        binding.knowMoreButton.setOnClickListener(YuluVoltClickListener(this, 0))
        binding.activityButton.setOnClickListener(YuluVoltClickListener(this, 1))
        binding.redeemButton.setOnClickListener(YuluVoltClickListener(this, 2))
        binding.backImage.setOnClickListener(YuluVoltClickListener(this, 3))
        binding.howToEarnButton.setOnClickListener(YuluVoltClickListener(this, 4))
        // ViewModelProvider(this) scopes the model to this fragment, so the intro fragment holds a
        // separate instance with its own request.
        val viewModel = ViewModelProvider(this)[RewardPointsViewModel::class.java]
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed even though
        // the fragment lives on.
        viewModel.loyaltyPointsIntro.observe(viewLifecycleOwner) { intro ->
            if (intro == null) return@observe
            // US grouping regardless of device locale: 12345 shows as 12,345.
            binding.pointsText.text = NumberFormat.getNumberInstance(Locale.US).format(intro.yuluPoints)
            // the balance that the history (YuluVoltHistoryFragment) shows
            KotlinUtility.startTime = intro.yuluPoints
            binding.redeemText.text = intro.redeemText
            // Follows redeemAllowed on every answer, so a later false disables the button again.
            binding.redeemButton.isEnabled = intro.redeemAllowed
            howToEarnDescription = intro.howToEarn
        }
        viewModel.fetchLoyaltyPointsIntro()
    }
}
