/*
 * Shows a web page in a WebView, loading the redirect URL from the WynnStatusResponse handed over
 * through the fragment arguments, and connects the page's location requests to Android's location
 * permission. newInstance puts the response into the arguments, onCreate reads it back, and
 * initViews sets up the WebView and loads the URL. A location prompt from the page stores its
 * origin and callback, requests ACCESS_FINE_LOCATION, and onRequestPermissionsResult then answers
 * the stored callback. currentUrl is set when the page loads and is checked by isAllowedUrl.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.setSafeOnClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.databinding.FragmentWynnWebViewBinding
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class WynnWebViewFragment :
    KotlinBaseFragmentBindingViewModel<WynnViewModel, FragmentWynnWebViewBinding>(
        WynnViewModel::class.java
    ) {

    companion object {
        /**
         * The "wynnStatusResponse" key must match the one read in onCreate.
         */
        fun newInstance(response: WynnStatusResponse): WynnWebViewFragment {
            val fragment = WynnWebViewFragment()
            val args = Bundle()
            args.putParcelable("wynnStatusResponse", response)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null when no argument was passed, and initViews then only shows the "Nothing to load"
     * toast.
     */
    private var wynnStatusResponse: WynnStatusResponse? = null
    lateinit var binding: FragmentWynnWebViewBinding

    /**
     * This and the callback below hold a location prompt until the permission result arrives. A
     * second prompt before that result replaces the first, so only the latest one gets an answer.
     */
    private var pendingOrigin: String? = null
    private var pendingGeolocationCallback: GeolocationPermissions.Callback? = null
    var currentUrl: String? = null

    /**
     * onRequestPermissionsResult ignores results that carry any other code.
     */
    private val locationPermissionRequestCode = 1001

    /**
     * Registered as a property initializer, so it runs while the fragment is constructed, as the
     * Activity Result API requires.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WynnResultCallback(this, 2)
    )

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWynnWebViewBinding =
        FragmentWynnWebViewBinding::inflate

    override fun setBinding(binding: ViewBinding) {
        // Throws ClassCastException if a binding of another type is passed in.
        this.binding = binding as FragmentWynnWebViewBinding
    }

    override fun initObservers() {

    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun initViews() {
        logScreenView("WYNN-WEB-SCREEN")

        // Hides the unlock bar at setup; showAfterPageCommit makes it visible again later.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.unlockParent.visibility = View.GONE
        }

        LocalStorage.getInstance(requireContext()).user.getJwtToken()

        binding.toolbar.titleText.text = getString(R.string.wynn)

        // Enable JavaScript
        binding.wynnWebView.settings.javaScriptEnabled = true
        binding.wynnWebView.settings.loadsImagesAutomatically = true
        binding.wynnWebView.settings.domStorageEnabled = true
        binding.wynnWebView.settings.allowFileAccess = false
        binding.wynnWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wynnWebView.settings.allowContentAccess = false
        // Lets some non-HTTPS subresources load inside an HTTPS page instead of blocking all of
        // them.
        binding.wynnWebView.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.wynnWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.wynnWebView.settings.loadsImagesAutomatically = true
        binding.wynnWebView.settings.useWideViewPort = true

        val redirectUrl = wynnStatusResponse?.redirect_url
        if (redirectUrl != null) {
            // Set before loading so that isAllowedUrl sees the starting page.
            currentUrl = redirectUrl
            binding.wynnWebView.loadUrl(redirectUrl)
            Timber.d("LinkToLoad=> " + redirectUrl)
        } else {
            Toast.makeText(requireContext(), "Nothing to load", Toast.LENGTH_SHORT).show()
        }

        // Handles the unlock bar on page commits and routes map, deep and payment links.
        binding.wynnWebView.setWebViewClient(WynnWebViewClient(this))

        // ✅ Enable geolocation support
        binding.wynnWebView.settings.setGeolocationEnabled(true)
        // webChromeClient is declared below but is created when the fragment is constructed, so it
        // exists before initViews runs.
        binding.wynnWebView.setWebChromeClient(webChromeClient)
    }

    private val webChromeClient = object : WebChromeClient() {
        // Below API 23 there are no runtime permissions, so the check is skipped and the prompt is
        // granted at once.
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?, callback: GeolocationPermissions.Callback?
        ) {
            // Check for permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                // When a rationale should be shown, no request is made and the callback is
                // answered with a denial.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // Kept so that onRequestPermissionsResult can answer this prompt.
                    pendingOrigin = origin
                    pendingGeolocationCallback = callback

                    // Request permission from the user
                    this@WynnWebViewFragment.requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        locationPermissionRequestCode
                    )
                } else {
                    callback?.invoke(origin, false, false)
                }
            } else {
                // Permission was granted already
                callback?.invoke(origin, true, false)
            }
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }
    }


    /**
     * The toolbar arrow and backButton both go through the back dispatcher, so any registered back
     * handlers still run. unlockBike finishes the hosting activity.
     */
    override fun setClickListeners() {
        binding.toolbar.backImage.setSafeOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.unlockBike.setSafeOnClickListener {
            requireActivity().finish()
        }
        binding.backButton.setSafeOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read in onCreate, before initViews needs the redirect URL.
            wynnStatusResponse = it.getParcelable("wynnStatusResponse")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationPermissionRequestCode) {
            // An empty result, as from an interrupted request, counts as a denial. Index 0 is
            // checked because only one permission is requested.
            val allowed = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            // With retain set to false, the WebView does not remember the answer, so the page will
            // prompt again the next time.
            pendingGeolocationCallback?.invoke(pendingOrigin, allowed, false)
        }
    }

    fun isAllowedUrl(): Boolean {
        return currentUrl == "https://store.example" || currentUrl == "https://store.example/" || currentUrl == "https://staging.example" || currentUrl == "https://staging.example/" || currentUrl?.contains(
            "?id="
        ) == true
    }
}
