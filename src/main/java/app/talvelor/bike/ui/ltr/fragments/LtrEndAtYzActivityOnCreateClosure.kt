package app.talvelor.bike.ui.ltr.fragments

import androidx.compose.runtime.Composer

internal class LtrEndAtYzActivityOnCreateClosure(
    private val activity: LtrEndAtYzActivity
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        activity.popupModel?.let { model ->
            activity.renderPopupScreen(model, activity.nearestMapElement, composer, 576)
        } ?: activity.finish()
    }
}
