/*
 * Handles a click on the web view fragment by asking the view model whether a journey is open,
 * then either starting the ride screen for a test ride or showing a message sheet. The progress
 * bar is shown before the query and hidden on the main thread once an answer arrives.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.ui.dashboard.ActionsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckOpenJourneyClickListener(private val fragment: WynnWebViewFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        fragment.binding.progressBar.visibility = View.VISIBLE
        // The flow is collected off the main thread, and every view change inside is switched back
        // to Main with withContext. Each value the flow emits repeats the hide-and-act step, so a
        // flow that emits twice would open two screens or two sheets.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val viewModel = fragment.viewModel
            val flow = viewModel.hasOpenJourney()
            flow.collect {
                withContext(Dispatchers.Main) {
                    fragment.binding.progressBar.visibility = View.GONE
                    if (it) {
                        val intent =
                            Intent(fragment.activity, ActionsActivity::class.java)
                        intent.putExtra(
                            "OPEN_FRAG",
                            FragmentConstants.mapWithRideFragmentAliasName
                        )
                        intent.putExtra("NOT_SHOW_CAUTION_BELOW_TEXT", true)
                        intent.putExtra("DISABLE_MANUAL_INPUT", false)
                        intent.putExtra("TEST_RIDE", true)
                        // The launched activity's result comes back through the fragment's
                        // launcher, not through this listener.
                        fragment.activityResultLauncher.launch(intent, null)
                    } else {
                        val bottomSheet = GeneralBottomSheetDialog(
                            fragment.requireContext(),
                            BottomSheetType.YULU_ONLY_HEADER,
                            MessageDialogListener()
                        )
                        bottomSheet.configure()
                        bottomSheet.setMessage("Please end your ongoing ride to take this test ride.")
                        bottomSheet.setHeadingText("Ok")
                        bottomSheet.show()
                    }
                }

            }
        }
    }

}
