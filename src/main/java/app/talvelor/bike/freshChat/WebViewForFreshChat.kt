/*
 * The support chat page is hosted in a WebView, and the first step is getting the location. If
 * fine location is already granted it reads the last known fix; otherwise it asks, and on refusal
 * shows the permission sheet. Fixes go to FreshChatLocationListener. The job field is the periodic
 * repeater, and onDestroy cancels it only if it was ever built. File uploads run from
 * onShowFileChooser through openFileChooser to fileChooserLauncher, with the page's pending
 * callback held in filePathCallback and the camera target in cameraPhotoPath. The three
 * activity-result launchers hand their results to FreshChatResultCallback with codes 0, 1 and 2.
 */
package app.talvelor.bike.freshChat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.databinding.ActivityWebViewForFreshChatBinding
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.freshChatModel.FreshChatCheckModel
import app.talvelor.bike.permissionHandler.PermissionsHelper
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.location.LocationServices
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The support chatbot in a web view. The chat page gets the user's location (and the session
 * token, in pieces) in its URL; while the screen lives the location is sent again as an event at
 * the interval that the remote config gives. The page can pick files or take a photo.
 */
class WebViewForFreshChat : AppCompatActivity() {

    /**
     * Nullable and set in onCreate; the page-finished callback reaches it through safe calls.
     */
    var binding: ActivityWebViewForFreshChatBinding? = null
    /**
     * Built on first use, when the activity already exists as a context.
     */
    val localStorage: LocalStorage by lazy { LocalStorage.getInstance(this) }

    var checkModel: FreshChatCheckModel? = null
    /**
     * eventOnClick reads this; while it is null, events go out without coordinates.
     */
    var lastLocation: Location? = null
    var newUrl: String? = null

    /** The periodic location update, started at the first location fix. */
    val job: Lazy<Job> = lazy {
        // Two layers of laziness: the Lazy builds the Job on the first read of job.value, and LAZY
        // start keeps the coroutine idle until something starts it. Being in lifecycleScope, it is
        // also cancelled when the activity is destroyed.
        lifecycleScope.launch(start = CoroutineStart.LAZY) {
            startRepeatingJob(this@WebViewForFreshChat, TimeForEventFire())
        }
    }

    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    @JvmField
    var cameraPhotoPath: String? = null

    /**
     * Activity Result launchers must be registered before the activity is started, which is why
     * these are property initializers. Codes 0, 1 and 2 tell FreshChatResultCallback whether the
     * result came from location settings, app settings or the file chooser.
     */
    private val locationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { FreshChatResultCallback(this, 0).onActivityResult(it) }
    private val appSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { FreshChatResultCallback(this, 1).onActivityResult(it) }
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { FreshChatResultCallback(this, 2).onActivityResult(it) }

    /**
     * A grant goes straight to reading the location; a refusal explains why the permission is
     * needed.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) fetchLocation() else showPermissionDialog()
        }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewForFreshChatBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // API 33 and above use the typed overload, older versions the deprecated one; both give
        // null when the extra is absent.
        checkModel = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("FRESH_CHAT_DATA", FreshChatCheckModel::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra("FRESH_CHAT_DATA")
        }
        binding!!.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Hides the spinner whenever a page load finishes, not only the first.
                    binding?.progressBar?.visibility = View.GONE
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    callback: ValueCallback<Array<Uri>>?,
                    params: FileChooserParams?
                ): Boolean {
                    // An earlier request that was never answered is answered now with nothing.
                    filePathCallback?.onReceiveValue(null)
                    // Returning true promises the WebView that this callback will be answered
                    // later, through the file chooser's result.
                    filePathCallback = callback
                    openFileChooser(params)
                    return true
                }
            }
        }
        // With the permission already granted, no request dialog is shown.
        if (PermissionsHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            fetchLocation()
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    @SuppressLint("MissingPermission")
    private fun fetchLocation() {
        // The last known fix can be null when the device has no cached location, and it is passed
        // on as it is.
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnSuccessListener { location -> FreshChatLocationListener(this).invoke(location) }
    }

    /** Without the location the chat can't start: the dialog leads to the app's settings. */
    private fun showPermissionDialog() {
        GeneralBottomSheetDialog(this, BottomSheetType.WHY_THIS_PERMISSION, FreshChatPermissionListener(this)).show()
    }

    /** Offers the camera (its photo goes to a cache file) beside the page's own file types. */
    private fun openFileChooser(params: WebChromeClient.FileChooserParams?) {
        // A new cache file is made every time the chooser opens, even if the rider then picks an
        // existing file.
        val photoFile = File.createTempFile("chat_photo_", ".jpg", cacheDir)
        cameraPhotoPath = "file:" + photoFile.absolutePath
        // FileProvider.getUriForFile throws IllegalArgumentException if the file is outside the
        // paths set up for this authority.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(this, "app.talvelor.bike.myfileprovider", photoFile)
        )
        // The page's accepted types come from createIntent; without params, any content type is
        // allowed.
        val contentIntent = params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        // EXTRA_INITIAL_INTENTS puts the camera beside the content apps in one chooser.
        val chooser = Intent.createChooser(contentIntent, null)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
        fileChooserLauncher.launch(chooser)
    }

    override fun onDestroy() {
        // The isInitialized check avoids building a job only to cancel it.
        if (job.isInitialized()) job.value.cancel()
        super.onDestroy()
    }

    /** A random string of letters and digits, of the given length. */
    fun randomString(length: Int): String {
        // 62 symbols in all; randomString(8) draws 8 of them independently, so repeats are
        // possible.
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (1..length).map { chars.random() }.joinToString("")
    }
}
