/*
 * Holds the texts, colour strings, referral id and share-text parts of one referral card and its
 * popup; every field is nullable and reassignable.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Generated equals compares additional_info by array reference, not by its contents.
 */
@Parcelize
data class ReferAndEarnDetail(
    var title: String?,
    var title_colour: String?,
    var subtitle: String?,
    var additional_info: Array<String>?,
    var view_detail_text: String?,
    var view_detail_colour: String?,
    var popup_cta_text: String?,
    var popup_cta_text_colour: String?,
    var popup_title: String?,
    var popup_description: String?,
    var referal_id: String?,
    var card_bottom_title: String?,
    var share_text: String?,
    var shareTextPrefix: String?,
    var shareTextSuffix: String?
):Parcelable
