/*
 * Shows the server-outage screen: it paints a gradient header, asks RentalOfflineViewModel for
 * outage status and wires the dino image and retry button to sound-and-vibration listeners. The
 * status observer decides what happens next. A successful response that says offline leaves for
 * RentalOfflineActivity. Any other successful response starts the retry cooldown. The cooldown
 * length comes from a remote-config JSON parsed once into ServerDownRetryTimerConfig. startTimer
 * reads binding, so it may only run while the view exists.
 */
package app.talvelor.bike.dialogs.serverDown

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.BaseActivity
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.databinding.FragmentServerDownDialogBinding
import app.talvelor.bike.models.serverDown.RentalServerDownResponse
import app.talvelor.bike.models.serverDown.ServerDownRequestModel
import app.talvelor.bike.retrofit.ActivityLaunchTracker
import app.talvelor.bike.ui.rentaloffline.RentalOfflineActivity
import app.talvelor.bike.ui.rentaloffline.RentalOfflineViewModel
import app.talvelor.bike.util.GradientBackgroundUtil
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import app.talvelor.bike.util.SecureSharedPreferences
import app.talvelor.design.designSystem.UiDesignHelper

import com.google.gson.Gson

import dagger.hilt.android.internal.managers.ViewComponentManager

import javax.inject.Inject

class ServerDownDialogFragment : Hilt_ServerDownDialogFragment() {

    @Inject
    lateinit var securePrefs: SecureSharedPreferences

    private var _binding: FragmentServerDownDialogBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!

    companion object {}

    // Disables the retry button and starts the countdown until it can be used again
    internal fun startTimer() {
        binding.btRetry.isEnabled = false
        binding.btRetry.backgroundTintList=ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
            R.color.surface_disabled_color))
        binding.btRetry.setTextColor(ContextCompat.getColor(requireActivity(),
            R.color.content_disabled_color))

        // retryDurationMillis is read at call time, so the value set in onViewCreated is the one
        // used.
        ServerDownDialogFragmentStartTimerClosure(this, retryDurationMillis).start()
    }

    // ViewModel scoped to this fragment's own store
    private val viewModel: RentalOfflineViewModel by run {
        val ownerProducer = ServerDownDialogFragmentSpecialInlinedViewModelsDefaultClosure(this)
        // LazyThreadSafetyMode.NONE skips locking, so the owner should only be resolved from one
        // thread.
        val owner = lazy(
            LazyThreadSafetyMode.NONE,
            ServerDownDialogFragmentSpecialInlinedViewModelsDefaultClosure2(ownerProducer)
        )
        ViewModelLazy(
            RentalOfflineViewModel::class,
            ServerDownDialogFragmentSpecialInlinedViewModelsDefaultClosure3(owner),
            ServerDownDialogFragmentSpecialInlinedViewModelsDefaultClosure5(this, owner),
            ServerDownDialogFragmentSpecialInlinedViewModelsDefaultClosure4(null, owner)
        )
    }
    internal val application by lazy { YuluConsumerApplication.getInstance() }
    private val remoteConfig by lazy { application.remoteConfig }

    val retryConfig: ServerDownRetryTimerConfig by lazy {
        val json = remoteConfig.getString("SERVER_DOWN_RETRY_TIMER_CONFIG")
        try {
            // Gson returns null for an empty string, so a missing config falls back to defaults.
            // Fields absent from the JSON keep their defaults, because an all-default Kotlin data
            // class has a no-arg constructor that Gson uses.
            Gson().fromJson(json, ServerDownRetryTimerConfig::class.java) ?: ServerDownRetryTimerConfig()
        } catch (e: Exception) {
            // Malformed JSON throws here, and the screen carries on with defaults instead of
            // crashing.
            e.printStackTrace()
            ServerDownRetryTimerConfig()
        }
    }
    /**
     * Placeholder until onViewCreated overwrites it with retryConfig.defaultIntervalMillis.
     */
    var retryDurationMillis = 10000L


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServerDownDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topGradientColors = UiDesignHelper.getHexColorCodes(
            UiDesignHelper.getGradient(UiDesignHelper.GradientType.TERTIARY_GRADIENT.value).colors
        )
        // toColorInt parses each hex string, for example "#ffffff" becomes 0xFFFFFFFF, and throws
        // IllegalArgumentException on text it cannot parse.
        val topColorInt = IntArray(topGradientColors.size) { i ->
            topGradientColors[i].toColorInt()
        }

        GradientBackgroundUtil.applyGradientBackground(
            0f,
            0,
            topColorInt,
            "#ffffff",
            "top_bottom",
            binding.llTopPart
        )



        // Matches the status bar to the first gradient stop; the gradient must have at least one
        // color.
        requireActivity().window.statusBarColor = topGradientColors[0].toColorInt()

        // Stays null when the fragment has no context; both listeners receive it as nullable.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        viewModel.fetchServerDownStatus(ServerDownRequestModel(KotlinUtility.eventQueue))

        // Must run before the observer can fire startTimer; otherwise the 10000 ms placeholder
        // would be used.
        retryDurationMillis = retryConfig.defaultIntervalMillis



        // Captured before any tap changes the image; both listeners receive this same drawable.
        val currentDrawable = binding.ivImage.drawable

        val tappedDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.server_down_dino_9)


        val originalDrawable = ContextCompat.getDrawable(requireContext(),
            R.drawable.dino2
        )

        // With one stream, the tap sound and the jump sound cannot play over each other.
        val soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .build()

        // load is asynchronous; the ids come back at once, but playback only works after loading
        // finishes.
        val soundId = soundPool.load(requireContext(), R.raw.server_down_sound, 1)
        val jumpSoundId = soundPool.load(requireContext(), R.raw.jump_sound, 1)

        // The MediaPlayer is created only to read the clip length in milliseconds, then released
        // straight away.
        val tapSoundPlayer = MediaPlayer.create(context as ViewComponentManager.FragmentContextWrapper?, R.raw.server_down_sound)
        val tapSoundDuration = tapSoundPlayer.duration.toLong()
        tapSoundPlayer.release()

        val jumpSoundPlayer = MediaPlayer.create(context as ViewComponentManager.FragmentContextWrapper?, R.raw.jump_sound)
        val jumpSoundDuration = jumpSoundPlayer.duration.toLong()
        jumpSoundPlayer.release()

        binding.ivImage.setOnClickListener(
            ServerDownSoundClickListener(
                this,
                tappedDrawable!!,
                soundPool,
                soundId,
                vibrator,
                tapSoundDuration,
                currentDrawable
            )
        )

        binding.btRetry.setOnClickListener(
            ServerDownRefreshClickListener(
                this,
                originalDrawable!!,
                soundPool,
                jumpSoundId,
                vibrator,
                currentDrawable
            )
        )

        // A remote-config flag shows or hides the help link.
        binding.tvNeedHelp.isVisible = remoteConfig.getBoolean("ENABLE_HELP_ON_SERVER_DOWN")
        binding.tvNeedHelp.setSafeOnClickListener {
            (requireActivity() as? BaseActivity)?.openFreshchatSupport("server_down", null, null)
        }


        viewModel.serverDownResponse.observe(
            viewLifecycleOwner,
            ServerDownDialogFragmentSamAndroidxLifecycleObserverClosure0 observer@{ apiResponse: RentalServerDownResponse ->

                KotlinUtility.eventQueue.clear()
                when {
                    // On an error nothing happens: the timer is not started and the button keeps
                    // its layout state.
                    apiResponse.isError -> {
                    }

                    else -> {
                        // A null offline flag or false both skip this branch and fall through to
                        // startTimer.
                        apiResponse.serverDownResponseModel?.offline?.let {
                            if (it){
                                val intent = Intent(YuluConsumerApplication.getInstance(), RentalOfflineActivity::class.java)
                                // NEW_TASK is required when starting from the application context;
                                // CLEAR_TASK drops the current stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.putExtra("OPEN_FRAG", FragmentConstants.serverDownDialogFragmentName)
                                startActivity(intent)
                                requireActivity().finish()
                                // Returning here skips startTimer, since this screen is being
                                // finished.
                                return@observer
                            }
                        }
                        startTimer()
                    }
                }
            }
        )

        // Resets the shared launch flag each time this view is created.
        ActivityLaunchTracker.launched = false
    }

    data class ServerDownRetryTimerConfig(
        val defaultIntervalMillis: Long = 10_000L,
        val maxIntervalMillis: Long = 20_000L,
        val retryIntervalMillis: Long = 10_000L
    ) {
        companion object
    }
}
