/*
 * Parcelable charger record with mutable fields, so it can be passed in Android bundles;
 * is_selected starts false.
 */
package app.talvelor.bike.models.wynn.chargers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Charger (
    var bleMac : String,
    var chargerID : String,
    var chargerPrimaryID:Int,
    var is_selected:Boolean=false
): Parcelable
