/*
 * Parcelable request that carries one integer locale id and extends BaseRequest.
 */
package app.talvelor.bike.models

import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageRequest(
    var locale_id: Int
) : BaseRequest(), Parcelable
