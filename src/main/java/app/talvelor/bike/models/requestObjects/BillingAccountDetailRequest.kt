package app.talvelor.bike.models.requestObjects

/**
 * Asks for the rider's billing account (wallet) details; the base request's location and device
 * fields are all it carries.
 */
class BillingAccountDetailRequest : BaseRequest()
