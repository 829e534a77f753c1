package com.payu.india.Model

import kotlinx.serialization.Serializable

/**
 * The tokenised card details of PayU's get_payment_details answer
 * (com.payu.india.Model.TokenisedCardDetail; no served PayU release has it). The callers decode it
 * and pass it on whole, reading none of its fields.
 */
@Serializable
class TokenisedCardDetail
