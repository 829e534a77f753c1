/*
 * Shows a bottom sheet whose icon, title, subtitle and button text all come from an IntroPopupData
 * read from the fragment arguments in onCreate. The get-started button opens the stories activity
 * for the onboarding touch point through an activity-result launcher, and the result is discarded.
 * The close button only dismisses. The arguments must carry that data, because onViewCreated
 * dereferences it with !! and throws otherwise.
 */
package app.talvelor.bike.ui.ltr.popups

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentEarnWithYuluBottomSheetDialogBinding
import app.talvelor.bike.lease.models.IntroPopupData
import app.talvelor.bike.models.stories.StoryTouchPoint
import app.talvelor.bike.ui.freshchatService.ParcelExtras
import app.talvelor.bike.ui.stories.StoriesActivity
import app.talvelor.bike.util.KotlinUtility
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EarnWithYuluBottomSheetDialog :
    BottomSheetDialogFragment() {
    private var binding: FragmentEarnWithYuluBottomSheetDialogBinding? = null
    private var introPopupData: IntroPopupData? = null
    /**
     * A non-null shortcut over binding, which throws if it is read before onCreateView has set
     * binding.
     */
    private val getBinding get() = binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        arguments?.let {
            // On API 33 and above the lookup goes through ParcelExtras. Below that, the untyped
            // getParcelable reads the key introPopupData. In both cases a value of any other type
            // leaves the field null.
            introPopupData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ParcelExtras.getIntroPopupData(it) as? IntroPopupData
            } else {
                it.getParcelable("introPopupData") as? IntroPopupData
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentEarnWithYuluBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(requireContext()).load(introPopupData!!.iconImage)
            .into(getBinding.ivEarnWithYulu)

        getBinding.tvTitle.text = introPopupData!!.title
        getBinding.tvSubtitle.text = introPopupData!!.subtitle
        getBinding.getStarted.text = introPopupData!!.ctaText

        KotlinUtility.setSafeOnClickListener(getBinding.closeButton) {
            dismiss()
        }

        // Registered again on each onViewCreated, and the empty lambda ignores whatever
        // StoriesActivity returns.
        val storiesLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
        }

        // Each tap launches a new intent with isReward set to false, and the sheet is not
        // dismissed here.
        KotlinUtility.setSafeOnClickListener(getBinding.getStarted) {
            storiesLauncher.launch(
                StoriesActivity.getStartingIntent(
                    requireActivity(),
                    StoryTouchPoint.TYPE_ONDC_ONBOARDING,
                    isReward = false
                )
            )
        }
    }

    companion object

}
