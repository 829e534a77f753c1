/*
 * Says whether the user can pay, with optional enforced payment modes and a method.
 */
package app.talvelor.bike.models

import java.util.ArrayList

data class CanUserPayResponse(val canPay: Boolean, val enforce_payment_modes:ArrayList<String>? = null, val method:String? = null)
