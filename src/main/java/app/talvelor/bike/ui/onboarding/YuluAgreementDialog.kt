package app.talvelor.bike.ui.onboarding

import app.talvelor.bike.databinding.DialogYuluAgreementBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R

/**
 * Full-screen dialog that shows an agreement page (terms, privacy policy, plan terms) in a web
 * view under a title bar with a close button. Callers set the page and the title before show();
 * tcLink, termsUrl and agreementUrl (agreementTitle) are other names their callers use for the page address.
 */
class YuluAgreementDialog : DialogFragment() {

    @JvmField
    var url: String? = null

    @JvmField
    var title: String? = null

    var tcLink: String?
        get() = url
        set(value) {
            url = value
        }

    var termsUrl: String?
        get() = url
        set(value) {
            url = value
        }

    var agreementUrl: String?
        get() = url
        set(value) {
            url = value
        }

    var agreementTitle: String?
        get() = title
        set(value) {
            title = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogYuluAgreementBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogYuluAgreementBinding.bind(view)
        binding.tvAgreementTitle.text = title ?: ""
        binding.ivAgreementClose.setOnClickListener { dismiss() }
        val progress = binding.pbAgreement
        val webView = binding.wvAgreement
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                progress.visibility = View.GONE
            }
        }
        val page = url
        if (page.isNullOrEmpty()) {
            progress.visibility = View.GONE
        } else {
            webView.loadUrl(page)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
