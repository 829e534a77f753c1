/*
 * Shows a compact ride status card: a running timer, whether the ride is on pause, and the bike
 * type and id, all read from the user stored in LocalStorage. initViews fills the card once, while
 * EventBus updates arrive only between onStart and onStop, when the fragment is registered. A
 * battery update rewrites the info title for Miracle bikes, and an end-of-ride event closes the
 * host activity.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.base.KotlinBaseFragmentViewModel
import app.talvelor.bike.databinding.FragmentPipBinding
import app.talvelor.bike.eventbus.BatteryUpdateEvent
import app.talvelor.bike.eventbus.EndRideUpdateEvent
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.JourneyWithDestinationSearchViewModel
import app.talvelor.bike.util.LocalStorage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class PiPFragment : KotlinBaseFragmentViewModel<JourneyWithDestinationSearchViewModel>(JourneyWithDestinationSearchViewModel::class.java) {

    private lateinit var binding: FragmentPipBinding

    companion object {}

    /**
     * This method returns layout resource id.
     */
    override fun getLayoutResId(): Int = 0

    /**
     * Inflates the layout and creates the view binding.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_pip, container, false)
        binding = FragmentPipBinding.bind(view)
        return binding.root
    }

    /**
     * POSTING delivers on the thread that posted the event, so this view update runs on that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBatteryUpdateResponse(event: BatteryUpdateEvent) {
        // Clears the event if it was posted sticky, so later sticky subscribers do not receive it
        // again.
        EventBus.getDefault().removeStickyEvent(event)

        val hasOpenAndKeep = LocalStorage.getInstance(context).user.hasOpenAndKeepResponse
        val hasOpen = hasOpenAndKeep?.hasOpenJourneyResponse
        // Only the Miracle category changes the text; any other or missing category leaves it as
        // it was.
        when (hasOpen?.bike_category) {
            AppConstants.BikeCategory.Miracle.id -> {
                binding.tvPipInfoTitle.text = String.format(getString(R.string.estimated_range_with_val),
                        null)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEndRideUpdate(event: EndRideUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // Finishes the host only while attached, since activity is null once detached.
        if (isAdded) {
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, because registering an already
        // registered subscriber makes EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * This method is init the views.
     */
    override fun initViews(view: View) {
        val hasOpenAndKeep = LocalStorage.getInstance(context).user.hasOpenAndKeepResponse
        // getLong returns 0 for a missing key, so this is null only when there are no arguments at
        // all.
        val millisInFuture: Long? = arguments?.getLong("timerSeconds")

        if (millisInFuture != null) {
            // The stored value becomes the timer's base before counting starts.
            binding.tvTimerPip.base = millisInFuture
            binding.tvTimerPip.start()
        } else {
            binding.tvTimerPip.visibility = View.GONE
        }

        if (hasOpenAndKeep.isUserInPauseState) {
            binding.tvPipRideStatus.text = getString(R.string.on_pause)
            context?.let {
                binding.tvTimerPip.setTextColor(ContextCompat.getColor(it, R.color.faded_orange))
            }
        } else {
            binding.tvPipRideStatus.text = getString(R.string.on_ride)
            context?.let {
                binding.tvTimerPip.setTextColor(ContextCompat.getColor(it, R.color.jade_green))
            }
        }

        // Without an open journey response, the bike views keep their layout defaults.
        hasOpenAndKeep.hasOpenJourneyResponse?.let {
            when (it.bike_category) {
                AppConstants.BikeCategory.Move.id -> {
                    binding.ivPipBikeType.setImageResource(R.drawable.ic_icn_move)
                    binding.tvPipBikeType.text = getString(R.string.yulu_move)
                    binding.tvBikeName.text = hasOpenAndKeep.hasOpenJourneyResponse?.bikeId
                    // Move bikes show no range line, while Miracle bikes show the estimated range
                    // title.
                    binding.tvPipInfoTitle.visibility = View.GONE
                }
                AppConstants.BikeCategory.Miracle.id -> {
                    binding.ivPipBikeType.setImageResource(R.drawable.ic_icn_miracle)
                    binding.tvPipBikeType.text = getString(R.string.yulu_miracle)
                    binding.tvBikeName.text = hasOpenAndKeep.hasOpenJourneyResponse?.bikeId
                    binding.tvPipInfoTitle.text = getString(R.string.estimated_range)
                }
            }
        }
    }

}
