/*
 * Empty cleanup given to awaitClose, so closing the purchase flow releases nothing further.
 */
package app.talvelor.bike.ui.ltrRecommendation

internal object PurchaseHistoryNoOp : () -> Unit {
    override fun invoke() {}
}
