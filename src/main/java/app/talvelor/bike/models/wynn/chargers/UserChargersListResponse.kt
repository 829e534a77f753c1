/*
 * Bundles a replaceable list of chargers with a disable flag and a no-battery message; parcelling
 * works because Charger is itself Parcelable.
 */
package app.talvelor.bike.models.wynn.chargers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserChargersListResponse(var chargers:List<Charger>,
                                    val disableCharger:Boolean,
                                    val noBatteryMessage:String) :Parcelable
