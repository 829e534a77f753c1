package app.talvelor.bike.ui.wynn

/**
 * Action used by onBackPressed that does nothing.
 */
internal object WynnTokenActivityOnBackPressedClosure : () -> Unit {
    /**
     * Nothing runs when this back-press action is invoked.
     */
    override fun invoke() {
        // No-op
    }
}
