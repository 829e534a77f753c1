/*
 * Key selector for the earnings list that returns each EarningData's id, so ids must be unique
 * within a list.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import app.talvelor.bike.models.ondc.payment.EarningData

object EarningHistoryEarningsHistoryScreenClosure3x1x2x1 : Function1<EarningData, Any> {
    override fun invoke(earningData: EarningData): Any {
        return earningData.id
    }
}
