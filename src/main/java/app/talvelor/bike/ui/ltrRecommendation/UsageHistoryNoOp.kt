/*
 * Empty cleanup given to awaitClose, so closing the usage flow releases nothing further.
 */
package app.talvelor.bike.ui.ltrRecommendation

internal object UsageHistoryNoOp : () -> Unit {
    override fun invoke() {}
}
