package app.talvelor.bike.models.deleteAccountModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Texts of the account-deletion sheet in English, Kannada (Ka) and Hindi (Hn); the sheet gets it
 * through its arguments as a Parcelable.
 */
@Parcelize
data class DeleteAccountBottomSheetModel(
    val title: String?,
    val subtitle: String?,
    val subtitle2: String?,
    val ctaOneText: String?,
    val ctaTwoText: String?,
    val titleKa: String?,
    val subtitleKa: String?,
    val subtitleKa2: String?,
    val ctaOneTextKa: String?,
    val ctaTwoTextKa: String?,
    val titleHn: String?,
    val subtitleHn: String?,
    val subtitleHn2: String?,
    val ctaOneTextHn: String?,
    val ctaTwoTextHn: String?
) : Parcelable
