/*
 * Parcelable scan-nudge data: a popup flag and an attach flag (both nullable, default false), plus
 * the popup content.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LtrNudgeOnScanData(
    val show_popup :Boolean?= false,
    val can_proceed_attach : Boolean?= false,
    val popup_info : ScanLtrBikeAlertData?,
) : Parcelable
