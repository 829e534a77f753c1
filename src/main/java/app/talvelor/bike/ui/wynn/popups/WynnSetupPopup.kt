/*
 * Shows a bottom sheet that reads a WelcomeData from its arguments and fills the title and HTML
 * subtitle from it. It also plays a tutorial animation; when that animation ends, a second
 * animation starts and the allow button appears. The host sets the two click lambdas: the setup
 * tap runs its lambda and then dismisses, while the allow tap leaves the sheet open. The view
 * binding is created in onCreateView and used by the coroutine started in onViewCreated.
 */
package app.talvelor.bike.ui.wynn.popups

import android.animation.Animator
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation

import app.talvelor.bike.R
import app.talvelor.bike.databinding.WynnSetupPopupBinding
import app.talvelor.bike.models.wynnDeliveryModel.WelcomeData
import app.talvelor.bike.ui.deleteAccount.DeleteAccountKeyListener
import app.talvelor.bike.ui.stories.StoriesExtras
import app.talvelor.bike.util.Util

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WynnSetupPopup : BottomSheetDialogFragment() {

    companion object {
        const val NO_ARG = 0
    }

    /**
     * Run on the allow tap, which only becomes visible after the first animation ends; defaults to
     * doing nothing and does not dismiss the sheet.
     */
    var onAllowClickLambda : ()->Unit = {}

    /** Run when the user picks "set up": the host shows its tutorial. */
    var onSetupClickLambda: () -> Unit = {}
    /**
     * Assigned in onCreateView; the !! reads below assume it is still set when they run.
     */
    @JvmField
    var binding: WynnSetupPopupBinding? = null
    // Also written by DeleteAccountKeyListener (type 6) on the dialog's back key.
    @JvmField
    var welcomeData : WelcomeData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set the key listener
        dialog.setOnKeyListener(DeleteAccountKeyListener(this, 6))
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogThemeN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        binding = WynnSetupPopupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch(Dispatchers.Main) {
            // API 33 and above read through StoriesExtras, while older versions read the
            // "WELCOME_DATA" parcelable. Without arguments welcomeData stays null and the layout's
            // own texts remain.
            welcomeData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let { StoriesExtras.getWelcomeData(it) as WelcomeData? }
            } else {
                arguments?.getParcelable<WelcomeData>("WELCOME_DATA")
            }
            welcomeData?.title?.let {
                binding!!.tvTitle.text = it
            }
            welcomeData?.subTitle?.let {
                binding!!.tvSubTitle.text = Util.fromHtml(it)
            }
            binding!!.tutorialVideo.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

               }

                // Once the first animation finishes, load the Bluetooth animation, play it, and
                // only then show the allow button.
                override fun onAnimationEnd(animation: Animator) {
                    binding!!.tutorialVideo.setAnimation(R.raw.wynn_bluetooth_new)
                    binding!!.tutorialVideo.playAnimation()
                    binding!!.btnAllow.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            lifecycleScope.launchWhenCreated { }
            // Hands over to the host's tutorial (onSetupClickLambda), then dismisses the sheet.
            binding!!.btnSetup.setOnClickListener {
                onSetupClickLambda()
                dismiss()
            }
            binding!!.btnAllow.setOnClickListener {
                onAllowClickLambda()
            }
        }
    }
}
