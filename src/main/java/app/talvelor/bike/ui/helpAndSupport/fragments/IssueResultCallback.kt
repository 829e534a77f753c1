/*
 * Routes an activity result to one of two issue-report fragments, picked by the integer action
 * given at construction. Action 0 reads a trimmed "result" string extra into the bike-number
 * field. Action 1 and every other value pull a cropped image Uri out through CropImage and hand
 * it, with the fragment, to a coroutine block on that fragment's lifecycle scope.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.ui.cropper.CropImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IssueResultCallback
    (private val fragment: BaseFragment, private val action: Int) : ActivityResultCallback<Any?> {
        override fun onActivityResult(o : Any?) {
            when (action) {
                0 -> {
                    // The cast throws ClassCastException if actions 0 or 1 get a fragment of
                    // another type.
                    val act = (fragment as ReportIssueFragment)
                    val result = o as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                        // trim { it <= ' ' } strips spaces and control characters at both ends, so
                        // " AB12\n" becomes "AB12". A missing extra gives null and nothing is
                        // filled.
                        val title = result.data?.getStringExtra("result")?.trim { it <= ' ' }?.trim()?.toCharArray()
                        title?.let { act.fillBikeNumber(it) }
                    }
                }
                1 -> {
                    val act = (fragment as ReportIssueFragment)
                    val result = o as ActivityResult
                    val resultUri = CropImage.getActivityResult(result.data)
                    if (resultUri != null) {
                        // Dispatchers.Default keeps the block off the main thread, and
                        // lifecycleScope cancels it when the fragment's lifecycle is destroyed.
                        act.lifecycleScope.launch(Dispatchers.Default, block = ReportIssueFragmentCropActivityLauncherClosure1x1(act, resultUri))
                    }
                }
                else -> {
                    val act = (fragment as YuluZoneIssueFragment)
                    val result = o as ActivityResult
                    val resultUri = CropImage.getActivityResult(result.data)
                    if (resultUri != null) {
                        act.lifecycleScope.launch(Dispatchers.Default, block = YuluZoneIssueFragmentCropActivityLauncherClosure1x1(act, resultUri))
                    }
                }
            }
        }
    }
