package com.payu.india.Model

import kotlinx.serialization.Serializable

/**
 * PayU's answer to get_all_offer_details (com.payu.india.Model.FetchofferDetails; no served PayU
 * release has it): the offers GetAllOfferDetailsParser reads from result.offers, left unset when
 * the answer's status is "0".
 */
@Serializable
class FetchofferDetails {
    var offerDetails: ArrayList<FetchOfferInfo>? = null
}
