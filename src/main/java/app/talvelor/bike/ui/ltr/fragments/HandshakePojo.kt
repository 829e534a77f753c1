package app.talvelor.bike.ui.ltr.fragments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The rent-now handshake that the landing response carries: what its popup shows. */
@Parcelize
data class HandshakePojo(
    val title: String? = null,
    val message: String? = null
) : Parcelable
