package app.talvelor.bike.ui.wallet.viewmodels

/*
    No-op block passed to `awaitClose` in the initiate SD refund flow.
 */
internal object InitiateSdRefundAwaitClose : () -> Unit {
    /**
     * Nothing to release on close, since the request keeps no handle here.
     */
    override fun invoke() {
    }
}
