package app.talvelor.bike.ui.referAndEarn

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.ActivityReferTermsBinding

/**
 * The terms and conditions of refer and earn: the agreement page whose address the remote config
 * gives (USER_AGREEMENT_URL), in a web view.
 */
class YuluReferAndEarnTermsAndConditions : AppCompatActivity() {

    private lateinit var binding: ActivityReferTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.terms_and_conditions)
        binding.toolbar.backImage.setOnClickListener { finish() }
        val url = YuluConsumerApplication.getInstance().remoteConfig.getString(ReferAndEarnActivity.USER_AGREEMENT_URL)
        binding.webView.loadUrl(url)
    }
}
