/*
 * Appends styled log text to the fragment's title text view and posts a scroll to the bottom on
 * the view's message queue instead of scrolling at once. It touches views, so it must run on the
 * main thread.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.text.SpannableStringBuilder
import android.view.View

import kotlinx.coroutines.CoroutineScope

internal class MapWithRideFragmentLogDataWithTimestampClosure2(
    private val fragment: MapWithRideFragment,
    private val spannable: SpannableStringBuilder
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        fragment.binding.titleText.append(spannable)
        return fragment.binding.scrollView.post {
            fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }
}
