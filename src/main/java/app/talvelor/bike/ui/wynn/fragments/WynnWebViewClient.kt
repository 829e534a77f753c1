/*
 * Drives navigation inside the fragment's web view. It keeps the fragment's current URL in step
 * with each page, shows or hides the back button and the unlock bar, and decides which links leave
 * the web view. Google links open in an outside app, and links on the rides host are loaded and
 * also routed to an app screen. UPI payment links go to a payment app, and the rest load in place.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.widget.Toast
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.ui.ltr.LtrBaseActivity
import app.talvelor.bike.ui.splash.ParseDeepLinkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class WynnWebViewClient(private val fragment: WynnWebViewFragment) : WebViewClient() {
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        // The URL is recorded on every commit, because isAllowedUrl reads this field rather than
        // taking the URL as an argument. The unlock bar is only offered on the allowed pages.
        fragment.currentUrl = url
        if (fragment.isAllowedUrl()) {
            fragment.lifecycleScope.launch { fragment.showAfterPageCommit() }
        } else {
            fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.hideUnlockParent() }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (url?.contains("booking-status") == true) {
        }
        // The progress bar is hidden whatever URL has finished.
        fragment.binding.progressBar.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val uri = request?.url
        val linkToLoad = uri?.toString()
        // A request without a URL returns false, which leaves the load to the web view itself.
        if (uri != null && linkToLoad != null) {
            fragment.currentUrl = linkToLoad
            // A '#' anywhere in the link shows the back button.
            if (linkToLoad.contains("#"))
                fragment.binding.backButton.visibility = View.VISIBLE
            else
                fragment.binding.backButton.visibility = View.GONE
            if (fragment.isAllowedUrl())
                fragment.binding.unlockParent.visibility = View.VISIBLE
            else
                fragment.binding.unlockParent.visibility = View.GONE
            // Every non-null link returns true, so the web view never loads it by itself; any load
            // comes from the explicit loadUrl calls.
            return if (hostMatches(uri, "www.google.com") || hostMatches(uri, "maps.google.com")) {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(linkToLoad)
                    )
                )
                true
            } else if (hostMatches(uri, "rides.app.example") && uri.path?.startsWith("/extendRental") == true) {
                fragment.binding.wynnWebView.loadUrl(linkToLoad)
                val intent = Intent(fragment.requireActivity(), LtrBaseActivity::class.java)
                intent.putExtra("OPEN_EXTEND_RENTAL", true)
                fragment.startActivity(intent)
                true
            } else if (hostMatches(uri, "rides.app.example")) {
                fragment.binding.wynnWebView.loadUrl(linkToLoad)
                Timber.d(linkToLoad)
                // Last path segment before '#' is the deep link; query pairs become its params
                val partToList = linkToLoad.split("#")
                val lastSegment = (partToList.first().split("/").last())
                var newPath = lastSegment
                val bundle = HashMap<String, String>()
                if (linkToLoad.contains("?") && linkToLoad.split("?").size > 1) {
                    val rest = linkToLoad.split("?")[1]
                    val params = rest.split("&")
                    newPath = lastSegment.split("?").first()
                    params.forEach {
                        // A pair without "=" maps its key to an empty value. A repeated
                        // key keeps its last value.
                        bundle[it.split("=")[0]] = it.split("=").getOrElse(1) { "" }
                    }
                }

                val intent = Intent(fragment.requireActivity(), ParseDeepLinkActivity::class.java)
                intent.putExtra("deepLink", newPath)
                intent.putExtra("params", bundle)
                fragment.startActivity(intent)
                true
            } else {
                Timber.d("LinkToLoad=> $linkToLoad")
                if (linkToLoad.contains("upi://pay")) {
                    try {
                        val upiPayIntent = Intent(Intent.ACTION_VIEW)
                        upiPayIntent.data = Uri.parse(linkToLoad)
                        // With no context nothing starts. When no app handles the link, a toast is
                        // shown and the page stays as it was.
                        fragment.context?.startActivity(upiPayIntent)
                    } catch (exception: ActivityNotFoundException) {
                        Toast.makeText(fragment.requireContext(), "No App to support payment", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    fragment.binding.wynnWebView.loadUrl(linkToLoad)
                }
                true
            }
        }
        return false
    }

    /**
     * Matches the host exactly or as a subdomain, ignoring case. For example, m.maps.google.com
     * matches maps.google.com, but mygoogle.com does not match google.com because a dot is
     * required. A URI with no host never matches.
     */
    private fun hostMatches(uri: Uri, expectedHost: String): Boolean {
        val host = uri.host ?: return false
        return host.equals(expectedHost, ignoreCase = true) ||
            host.endsWith(".$expectedHost", ignoreCase = true)
    }
}
