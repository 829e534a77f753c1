package app.talvelor.bike.models.requestObjects

/** Body of the partner promo call: the promo code saved at sign-up. */
class UberPromoCode {
    var promoCode: String? = null
}
