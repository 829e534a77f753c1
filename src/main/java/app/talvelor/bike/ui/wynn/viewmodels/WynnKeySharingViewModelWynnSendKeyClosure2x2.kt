package app.talvelor.bike.ui.wynn.viewmodels

// Runs when the send-key channel closes; there is nothing to release.
internal object WynnKeySharingViewModelWynnSendKeyClosure2x2 : () -> Unit {
    override fun invoke() {
    }
}
