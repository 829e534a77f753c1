/*
 * Shows one onboarding slide, with the title, description and Lottie animation chosen by the slide
 * position and city passed in the arguments. createView inflates and binds the layout. initViews
 * then reads the onboarding string arrays, fills the two text views, picks the animation asset and
 * attaches a LottieUpdateListener. The position and city getters call requireArguments, so the
 * fragment must be built through newInstance or given equivalent arguments before the views are
 * set up.
 */
package app.talvelor.bike.ui.introV2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.talvelor.bike.R
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.customView.LottieUpdateListener
import app.talvelor.bike.databinding.FragmentAppIntroBinding

class AppIntroFragment : BaseFragment() {

    /**
     * Read from the arguments on every access rather than cached, and missing arguments throw.
     */
    private val position: Int get() = requireArguments().getInt("POSITION")
    /**
     * A missing city falls back to an empty string, which matches none of the named cities below.
     */
    private val city: String get() = requireArguments().getString("CITY", "")
    private lateinit var binding: FragmentAppIntroBinding
    private var titles= listOf<String>()
    private var texts= listOf<String>()

    companion object {
        /** The slide's position and city go into the arguments, so the fragment can be recreated. */
        fun newInstance(position: Int, city: String) =
            AppIntroFragment().apply { arguments = bundleOf("POSITION" to position, "CITY" to city) }
    }
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Both branches inflate the same layout without attaching it. The container only supplies
        // the parent layout params.
        container?.let {
            val root =
                inflater.inflate(R.layout.fragment_app_intro,it,false)
            binding = FragmentAppIntroBinding.bind(root)
            return binding.root
        }
        val root = inflater.inflate(R.layout.fragment_app_intro,container,false)
        binding = FragmentAppIntroBinding.bind(root)
        return binding.root
    }

    override fun initViews(view: View) {
        // Slides index these arrays up to 3, so position 3 needs at least four entries in each
        // array.
        texts = resources.getStringArray(R.array.onboarding_text).toList()
        titles = resources.getStringArray(R.array.onboarding_title).toList()

        // A position outside 0..3 leaves the title and description as the layout defines them.
        when(position) {
            0 -> {
                binding.tvIntroTitle.text = titles[0]
                binding.tvIntroDescription.text = texts[0]
            }
            1 -> {
                binding.tvIntroTitle.text = titles[1]
                // For example, city "Move" on slide 1 shows the scan-to-unlock string instead of
                // the array text.
                binding.tvIntroDescription.text = if (city == "Move") getString(R.string.scan_qr_code_to_unlock) else texts[1]
            }
            2 -> {
                binding.tvIntroTitle.text = titles[2]
                binding.tvIntroDescription.text = if (city == "New Delhi") getString(R.string.wear_helmet_and_follow_traffice_rules) else texts[2]
            }
            3 -> {
                binding.tvIntroTitle.text = titles[3]
                binding.tvIntroDescription.text = texts[3]
            }
        }

        // This default also covers any position outside 0..3.
        var strAnimValue = "first_lower_lottie.json"
        when (position) {
            0 -> {
                strAnimValue = "first_lower_lottie.json"
            }
            1 -> {
                // True for every city except "Move", since "Miracle" also differs from "Move", so
                // only "Move" gets the move asset.
                strAnimValue = if(city == "Miracle" || city != "Move"){
                    "second_lower_miracle.json"
                }else{ "second_lower_move.json" }
            }
            2 -> {
                // Any other city, including the empty default, gets the helmet_delhi asset.
                strAnimValue = when(city){
                    "Miracle" -> {
                        "third_lower_miracle.json"
                    }
                    "Move" -> {
                        "third_lower_move.json"
                    }
                    else -> {
                        "third_lower_helmet_delhi.json"
                    }
                }
            }
            3 -> {
                strAnimValue = when(city){
                    "Miracle" -> {
                        "fourth_lower_miracle.json"
                    }
                    "Move" -> {
                        "fourth_lower_move.json"
                    }
                    else -> {
                        "fourth_lower_helmet_delhi.json"
                    }
                }
            }
        }
        binding.ltAppIntro.setAnimation(strAnimValue)
        // Registers a LottieUpdateListener built from this fragment and 4.
        binding.ltAppIntro.addAnimatorUpdateListener(LottieUpdateListener(this, 4))
    }
}
