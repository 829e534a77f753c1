package app.talvelor.bike.ui.ltr.fragments

import androidx.compose.runtime.Composable

/**
 * The activity's content: the end-at-zone popup screen for its model, or, with no model, the
 * activity closes.
 */
internal class LtrEndAtYzActivityOnCreateClosure(
    private val activity: LtrEndAtYzActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.popupModel?.let { model ->
            activity.LtrEndAtYzPopupScreen(model, activity.nearestMapElement)
        } ?: activity.finish()
    }
}
