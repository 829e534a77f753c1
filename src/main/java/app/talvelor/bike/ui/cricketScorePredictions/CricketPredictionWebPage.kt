/*
 * Shows a terms and policy page in a WebView. The URL comes from the fragment's "webUrl" argument,
 * the toolbar title comes from a string resource, and the toolbar back icon hands off to the
 * activity's back handling.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentCricketPredictionWebpageBinding
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener

class CricketPredictionWebPage : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentCricketPredictionWebpageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentCricketPredictionWebpageBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.titleText.text= getString(R.string.txt_terms_policy)
        // Uses an empty string when the key is absent; if the key holds null, getString returns
        // null and loadUrl below receives an empty string.
        val webUrl=if (arguments?.containsKey("webUrl") == true) {
            arguments?.getString("webUrl")
        } else {
            ""
        }

        binding.webView.loadUrl(webUrl?:"")

        binding.toolbar.backImage.setSafeOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
