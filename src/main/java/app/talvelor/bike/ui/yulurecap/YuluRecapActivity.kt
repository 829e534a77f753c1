/*
 * Shows a recap as a run of full-screen fragments: an optional entry screen, then pages swapped
 * one at a time into a single container. The recap data comes either from a parcelable intent
 * extra or, when that extra is absent, from the view model's fetch observed as LiveData, and both
 * paths go through handleResponse. currentPage is the shared state that the previous and next
 * buttons step from. showPage updates it and finishes the activity with RESULT_OK whenever the
 * index falls outside the page list, so stepping past either end closes the screen. Sharing draws
 * the current page's screenshot view into a PNG in the cache directory and sends it through a
 * content URI.
 */
package app.talvelor.bike.ui.yulurecap

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.ActivityYuluRecapBinding
import app.talvelor.bike.models.yulurecap.YuluRecapApiResponse
import app.talvelor.bike.models.yulurecap.YuluRecapEntryScreen
import app.talvelor.bike.models.yulurecap.YuluRecapPage
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class YuluRecapActivity : AppCompatActivity() {
    private lateinit var binding: ActivityYuluRecapBinding
    private val viewModel: YuluRecapViewModel by viewModels()

    @JvmField
    val analytics = RecapAnalytics()
    private val localStorage: LocalStorage by lazy { LocalStorage.getInstance(this@YuluRecapActivity) }
    /**
     * -1 means no page has been shown yet. On page 0 the previous button asks for -1, which
     * getOrNull misses, so the activity finishes.
     */
    private var currentPage: Int = -1
    private var apiResponse: YuluRecapApiResponse? = null
    private val consumerApp = YuluConsumerApplication.getInstance()

    /**
     * Read from the container on first access and then cached for the activity's lifetime, so
     * later width changes are not seen.
     */
    val screenWidth: Int by lazy { binding.fcv.width }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYuluRecapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // API 30 and above hides the bars through WindowInsetsController. Older versions fall back
        // to the deprecated flags, where immersive sticky lets a swipe show the bars only briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
            window.insetsController?.hide(WindowInsets.Type.navigationBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        // Set as soon as the screen opens, whether or not any recap content loads afterwards.
        localStorage.prefs.edit().putBoolean("YULU_RECAP_2023_VIEWED", true).apply()

        // Null when the caller passed no response, which selects the fetch path below.
        apiResponse = intent.getParcelableExtra(ARG_YULU_RECAP_RESPONSE)

        binding.ivClose.setOnClickListener{
            setResult(Activity.RESULT_OK)
            finish()
        }

        binding.btnEntryScreen.setOnClickListener {
            currentPage = -1
            showPage(0)
        }

        binding.ivPrevious.setOnClickListener {
            showPage(currentPage - 1)
        }

        binding.ivNext.setOnClickListener {
            showPage(currentPage + 1)
        }

        binding.btnShare.setOnClickListener{
            lifecycleScope.launch {
                takeScreenshotAndShare()
            }
        }

        if (apiResponse != null) {
            handleResponse(apiResponse!!)
        } else {
            setLoading(true)
            // The fetch starts before the observer is attached; LiveData still delivers the latest
            // value once observing begins.
            viewModel.fetchYuluRecap()
            viewModel.recap.observe(this) {
                setLoading(false)
                apiResponse = it

                // A null response, or a showRecap that is false or null, closes the screen instead
                // of showing anything.
                if (it != null && it.showRecap == true) {
                    handleResponse(it)
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

        // Short taps are logged as previous or next page taps, depending on which half of the container was touched
        binding.fcv.setOnTouchListener(object : View.OnTouchListener {
            private var startTime: Long = 0
            private val activity = this@YuluRecapActivity

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_UP -> {
                        val clickDuration = System.currentTimeMillis() - startTime
                        // Only presses shorter than 200 ms count. With a width of 1080, a tap at
                        // x=400 gives 37 percent and logs previous, while x=700 gives 64 percent
                        // and logs next.
                        if (clickDuration < 200) {
                            val halfScreenWidth = activity.screenWidth
                            val x = event.x
                            val xPercentage = ((x / halfScreenWidth) * 100).toInt()
                            if (xPercentage < 50) {
                                activity.consumerApp.logEvent("YULU-RECAP_PREV-PAGE_CTA")
                            } else {
                                activity.consumerApp.logEvent("YULU-RECAP_NEXT-PAGE_CTA")
                            }
                        }
                    }
                }
                // Consuming the event, ACTION_DOWN included, is what makes the matching ACTION_UP
                // reach this listener. This listener only logs and never changes the page.
                return true
            }
        })
    }

    /**
     * An entry screen takes priority over pages. With neither an entry screen nor a non-empty page
     * list, the activity closes.
     */
    private fun handleResponse(response: YuluRecapApiResponse) {
        if (response.entryScreen != null) {
            showEntryScreen(response.entryScreen)
        } else if (response.pages != null && response.pages.isNotEmpty()) {
            showPage(0)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun showEntryScreen(screen: YuluRecapEntryScreen) {
        consumerApp.logEventSafely("YULU-RECAP-SCREEN")

        // The paging controls stay hidden until the entry button leads into page 0.
        binding.clControls.visibility = View.GONE
        binding.btnEntryScreen.visibility = View.VISIBLE
        binding.btnEntryScreen.text = screen.ctaText ?: "Let's Go"

        supportFragmentManager.commit {
            // The entry fragment is given a tag, unlike page fragments, so it can be looked up by
            // that name.
            replace<YuluRecapEntryFragment>(binding.fcv.id, "YuluRecapEntryFragment",
                bundleOf(
                    ARG_YULU_RECAP_ENTRY_SCREEN to screen
                )
            )
        }
    }

    private fun showPage(page: Int) {
        // Logged at error level even though this is a normal step.
        Timber.e("Showing page number: $page")
        currentPage = page

        val pageData: YuluRecapPage? = apiResponse?.pages?.getOrNull(page)
        if (pageData == null) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        binding.clControls.visibility = View.VISIBLE
        binding.btnEntryScreen.visibility = View.GONE

        // On the last page the next button shows a check icon. With 5 pages, page 4 shows it, and
        // tapping it calls showPage(5), which finishes the activity.
        if (page == (apiResponse?.pages?.size ?: 0) - 1) {
            binding.ivNext.setImageResource(R.drawable.ic_check_circular)
        } else {
            binding.ivNext.setImageResource(R.drawable.ic_next_circular)
        }

        // No back-stack entry is added, so each page fragment simply replaces the previous one.
        supportFragmentManager.commit {
            replace<YuluRecapPageFragment>(binding.fcv.id, null,
                bundleOf(
                    ARG_YULU_RECAP_PAGE to pageData
                )
            )
        }
    }

    /** Shares a screenshot of the page shown (for the share button's click listener). */
    fun shareScreenshot() {
        lifecycleScope.launch {
            takeScreenshotAndShare()
        }
    }

    private suspend fun takeScreenshotAndShare() {
        // The method returns quietly when the current fragment has no screenshot view, for example
        // while the entry screen is showing.
        val sharableView: View = binding.fcv.findViewById<View>(R.id.clScreenshotContent) ?: return
        val bitmap = Bitmap.createBitmap(sharableView.width, sharableView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Drawing happens on the calling coroutine's thread; only the file writing moves to the IO
        // dispatcher.
        sharableView.draw(canvas)
        val screenBitmapUri: Uri? = withContext(Dispatchers.IO) {
            val imageFileFolder = File(cacheDir, "images")
            try {
                imageFileFolder.mkdirs()
                // The timestamp gives each share its own file, so an earlier image is never
                // overwritten.
                val file = File(imageFileFolder, "yulu_recap_${System.currentTimeMillis()}.png")
                val stream = FileOutputStream(file)
                // PNG is lossless, so the quality value 90 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
                stream.flush()
                stream.close()
                // The authority string must match the FileProvider authority declared for the app
                // for a URI to be produced.
                FileProvider.getUriForFile(this@YuluRecapActivity, "app.talvelor.bike.myfileprovider", file)
            } catch (ioException: IOException) {
                Timber.e("IOException while trying to write file for sharing: ${ioException.message}")
                null
            }
        }
        if (screenBitmapUri != null) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, screenBitmapUri)
                // Lets the receiving app open the content URI without holding any storage
                // permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "image/png"
            }
            // resolveActivity returns null when no installed app accepts an image/png send, so the
            // user gets a toast instead of a crash.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this@YuluRecapActivity, "Problem sharing Yulu Recap", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The spinner and the entry button are toggled in opposite directions, so the button cannot be
     * tapped while loading.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.isVisible = isLoading
        binding.btnEntryScreen.isVisible = !isLoading
    }

    /**
     * These keys are shared between the launching caller, this activity and the fragments that
     * read their arguments.
     */
    companion object {
        const val ARG_YULU_RECAP_ENTRY_SCREEN = "ARG_YULU_RECAP_ENTRY_SCREEN"
        const val ARG_YULU_RECAP_PAGE = "ARG_YULU_RECAP_PAGE"
        const val ARG_YULU_RECAP_RESPONSE = "ARG_YULU_RECAP_RESPONSE"
    }
}
