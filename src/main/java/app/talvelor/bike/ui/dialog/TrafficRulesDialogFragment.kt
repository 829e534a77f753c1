/*
 * Shows a bottom sheet of traffic-rule warnings. The content comes from a parcelable rules
 * response passed in the arguments and from an animation response cached as JSON in device prefs.
 * onCreate applies the floating style and reads the argument, onCreateView inflates and binds the
 * layout, and onViewCreated fills up to three warning rows, the warning box and the buttons. It
 * then shows a cached animation file. The submit control starts disabled, and enableAfterTime runs
 * a block on lifecycleScope. Both buttons route taps through TrafficRulesClickListener with this
 * fragment and an index, 0 for cancel and 1 for submit.
 */
package app.talvelor.bike.ui.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.FragmentTrafficRulesDialogBinding
import app.talvelor.bike.interfaces.TrafficRulesListener
import app.talvelor.bike.models.TrafficAnimationResponse
import app.talvelor.bike.models.TrafficRulesDetailResponse
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import pl.droidsonroids.gif.GifDrawable

class TrafficRulesDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set only from the arguments in onCreate, so it stays null when the bundle has no entry under
     * that key.
     */
    var ruleResponse: TrafficRulesDetailResponse? = null
    var animationResponse: TrafficAnimationResponse? = null
    var binding: FragmentTrafficRulesDialogBinding? = null
    /**
     * Set by the caller after construction; nothing in this class assigns it.
     */
    @JvmField
    var listener: TrafficRulesListener? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeFloating)

        arguments?.let {
            ruleResponse = it.getParcelable("TRAFFIC_RULES_RESPONSE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The show listener is attached while the view is still being built, so it is in place
        // before the dialog first appears.
        dialog?.setOnShowListener(BottomSheetShowListener(1))
        val view = inflater.inflate(R.layout.fragment_traffic_rules_dialog, container, false)

        binding =
            FragmentTrafficRulesDialogBinding.bind(view)


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing prefs entry yields the default "" for the parser; the result is cast to a
        // nullable type and the animation step below handles null.
        animationResponse = CommonUtils.fromJson(
            TrafficAnimationResponse::class.java,
            LocalStorage.getInstance(requireContext()).devicePrefs.getString(
                "TRAFFIC_ANIMATION_RESPONSE", ""
            )
        ) as TrafficAnimationResponse?

        //analytics
        YuluConsumerApplication.getInstance().logEventJsonSafely(
            "RTL–TRAFFIC-WARNING-DIALOG",
            KotlinUtility.buildJsonObject(TrafficRulesDialogFragmentOnViewCreatedClosure)
        )
        // Each row has its own try because Color.parseColor throws on a malformed colour, and this
        // keeps one bad row from blocking the others. Row i fills only when the list has more than
        // i entries, so two entries fill rows 1 and 2, and row 3 keeps its layout defaults.
        try {
            if ((ruleResponse?.description?.size ?: 0) > 0) {
                // The text is set before the colour is parsed, so a bad colour leaves the text in
                // place but skips this row's image load.
                binding?.tvWarning1?.text = ruleResponse?.description?.get(0)?.description
                binding?.tvWarning1?.setTextColor(Color.parseColor(ruleResponse?.description?.get(0)?.textColor))
                Picasso.get().load(ruleResponse?.description?.get(0)?.imageUrl)
                    .into(binding?.ivWarning1)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
        try {
            if ((ruleResponse?.description?.size ?: 0) > 1) {
                binding?.tvWarning2?.text = ruleResponse?.description?.get(1)?.description
                binding?.tvWarning2?.setTextColor(Color.parseColor(ruleResponse?.description?.get(1)?.textColor))
                Picasso.get().load(ruleResponse?.description?.get(1)?.imageUrl)
                    .into(binding?.ivWarning2)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
        try {
            if ((ruleResponse?.description?.size ?: 0) > 2) {
                binding?.tvWarning3?.text = ruleResponse?.description?.get(2)?.description
                binding?.tvWarning3?.setTextColor(Color.parseColor(ruleResponse?.description?.get(2)?.textColor))
                Picasso.get().load(ruleResponse?.description?.get(2)?.imageUrl)
                    .into(binding?.ivWarning3)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }


        // warningText is treated as HTML markup rather than plain text.
        binding?.tvWarning?.text = Util.fromHtml(ruleResponse?.warningText)

        Picasso.get().load(ruleResponse?.warningImageUrl).into(binding?.ivCaution)

        // Both gradient stops use the same colour, giving a flat fill that can still carry the
        // corner radius and stroke below.
        val colorDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor(ruleResponse?.warningTextBoxColor),
                Color.parseColor(ruleResponse?.warningTextBoxColor)
            )
        )
        // GradientDrawable takes these sizes in pixels, so the radius of 20 and the stroke of 5 do
        // not scale with screen density.
        colorDrawable.cornerRadius = 20f

        colorDrawable.setStroke(5, Color.parseColor(ruleResponse?.warningTextBoxBorderColor))
        binding?.clRulesViolation?.background = colorDrawable
        binding?.btCancel?.text = ruleResponse?.cancelButtonText
        binding?.btCancel?.background?.setTint(Color.parseColor(ruleResponse?.cancelButtonColor))
        binding?.tvStartClick?.text = ruleResponse?.submitText
        binding?.tvStartClick?.setTextColor(Color.parseColor(ruleResponse?.submitButtonDisabledTextColor))

        // Listener is notified before dismissal so it sees the click while the dialog still
        // exists.
        // The holder logs the tap and hands it to the listener, which closes the dialog.
        binding?.btCancel?.setOnClickListener(TrafficRulesClickListener(this, 0))
        binding?.tvStartClick?.setOnClickListener(TrafficRulesClickListener(this, 1))
        // Submit is disabled and shown in its disabled colours before enableAfterTime runs, so the
        // delayed block starts from that state.
        binding?.tvStartClick?.isEnabled = false
        binding?.btStartRide?.background?.setTint(Color.parseColor(ruleResponse?.submitButtonDisabledColor))
        // The loading indicator uses the enabled colour rather than the disabled one.
        binding?.loading?.setProgressColor(Color.parseColor(ruleResponse?.submitButtonEnabledColor))
        enableAfterTime()

        // Nothing is shown if no cached animation response was parsed; only resources typed "ltr" are shown,
        // and a later matching entry overrides the views set by an earlier one.
        animationResponse?.resourceDetails?.forEach {
            if (it.type == "ltr") {
                // For example, assetId 7 with format "json" gives "7ltr.json", looked up in the
                // app's filesDir.
                val fileName:String = "${it.assetId}${it.type}.${it.resourceFormat}"
                if (it.resourceFormat == "json") {
                    binding?.lvAnimation?.visibility = View.VISIBLE
                    binding?.gifAnimation?.visibility = View.GONE
                    // A json file that is missing leaves the animation view visible but with
                    // nothing loaded.
                    if (File(requireContext().filesDir, fileName).exists()) {
                        // No cache key is passed, so the stream is parsed every time the view is
                        // created.
                        binding?.lvAnimation?.setAnimation(
                            FileInputStream(File(requireContext().filesDir, fileName)),
                            null
                        )
                    }
                } else if (it.resourceFormat == "gif") {
                    binding?.lvAnimation?.visibility = View.GONE
                    binding?.gifAnimation?.visibility = View.VISIBLE
                    // No existence check is made here; playback is started only when the loaded
                    // drawable is a GifDrawable.
                    binding?.gifAnimation?.setImageURI(Uri.fromFile(File(requireContext().filesDir,fileName)))
                    (binding?.gifAnimation?.drawable as? GifDrawable)?.start()
                }
            }

        }
    }

    private fun enableAfterTime() {
        // Because the block runs on lifecycleScope, it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(block = TrafficRulesDialogFragmentEnableAfterTimeClosure(this))
    }

}
