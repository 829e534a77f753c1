/*
 * Plain data holder: a flag plus an optional Invoice list, null by default.
 */
package app.talvelor.bike.lease.models

import app.talvelor.bike.models.pastRide.Invoice

import java.util.ArrayList

data class SDRefundDetails(
    val show_need_help:Boolean,
    var transactions: ArrayList<Invoice>?=null)
