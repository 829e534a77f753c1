/*
 * Runs as a suspend block that submits an NPS rating through the view model and, on each non-null
 * response, stores the returned feedback id on the bottom sheet and then sends the typed text and
 * selected reasons under that id. The bottom sheet is shared state: the text watcher fills
 * feedbackText, and this block reads it only after the rating response arrives.
 */
package app.talvelor.bike.ui.nps

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.nps.UpdateNpsRatingRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Отправляет оценку NPS; после получения userFeedbackId сохраняет его
 * и отправляет текстовый отзыв с выбранными причинами.
 */
internal class NpsFeedbackBottomsheetInitClickListenersClosure5x1(
    private val bottomsheet: NpsFeedbackBottomsheet,
    private val updateNpsRatingRequest: UpdateNpsRatingRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = bottomsheet.viewModel
        viewModel.updateRating(updateNpsRatingRequest).collect { response ->
            if (response != null) {
                // A null userFeedbackId is stored as 0L, so the follow-up send still runs, with id
                // 0.
                bottomsheet.userFeedbackId = response.userFeedbackId ?: 0L
                withContext(Dispatchers.Main) {
                    // The text send runs in the sheet's lifecycle scope on IO, separate from the
                    // rating collector, and a null feedbackText is sent as an empty string.
                    bottomsheet.lifecycleScope.launch(Dispatchers.IO) {
                        bottomsheet.viewModel.sendingUserFeedback(
                            bottomsheet.userFeedbackId,
                            bottomsheet.feedbackText ?: "",
                            bottomsheet.selectedReasons
                        ).collect(NpsFeedbackBottomsheetInitClickListenersClosure5x1x1x1x1x1x1(bottomsheet))
                    }
                }
            }
        }
    }
}
