/*
 * A no-argument callback that does nothing when invoked.
 */
package app.talvelor.bike.ui.dashboard

internal object MapWithJourneyActivityShowFollowOnSocialDialogClosure : () -> Unit {
    override fun invoke() {
        // Ignored.
    }
}
