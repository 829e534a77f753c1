/*
 * Runs when the continue button on the security deposit screen is tapped. It logs an analytics
 * event with the total amount and dismisses the fragment. Unless fromLtr is set, it then opens the
 * invoice details screen. Inside ActionsActivity, that means loading InvoiceDetailsFragment in
 * place. From any other host, it means starting ActionsActivity for a result under
 * callbackCodeInvoice. The amount, the promo plan and the source details travel in the bundle or
 * in the intent extras.
 */
package app.talvelor.bike.ui.securityDeposit

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.invoiceDetails.InvoiceDetailsFragment
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class SecurityDepositFragmentInitViewClosure6(private val fragment: SecurityDepositFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            // The amount is sdAmount cut down to an Int, plus rechargeAmount. For example, an
            // sdAmount of 499.9 counts as 499 before rechargeAmount is added. If depositResponse
            // or sdAmount is null, the whole chain is null and the JSON gets a null amount.
            val jsonParams = buildJsonObject {
                put(
                    "amount", fragment.depositResponse?.sdAmount?.toInt()?.plus(
                        fragment.rechargeAmount
                    )
                )
                put(
                    key = "source_screen",
                    value = "SecurityDepositFragment"
                )
            }
            // The event is sent before any branch runs, so it is logged whether or not navigation
            // follows.
            fragment.trackEventFromJson(
                "SD-HS_CONTINUE_CTA-BTN",
                jsonParams
            )
            if (fragment.fromLtr) {
                fragment.dismiss()
            } else {
                fragment.dismiss()
                // The activity is reached through ?., so nothing is launched when the fragment has
                // no host activity.
                fragment.activity?.apply {
                    // This text only decides whether an amount is passed on; the value passed is
                    // always rechargeAmount. binding must still be non-null here, or the !!
                    // throws.
                    val amount = fragment.binding!!.etRechargeAmount.text.toString()
                    if (this is ActionsActivity) {
                        val invoiceFragment = InvoiceDetailsFragment()
                        val bundle = Bundle()
                        // With an empty field, InvoiceDetailsFragment still gets a bundle, but it
                        // is empty.
                        if (amount.isNotEmpty()) {
                            bundle.putLong("AMOUNT_ADDED", fragment.rechargeAmount.toLong())
                            bundle.putString("source_screen", "SecurityDepositFragment")
                            bundle.putString("feature", fragment.sourceScreen)
                        }
                        invoiceFragment.arguments = bundle
                        this.loadFragment(
                            invoiceFragment, FragmentConstants.invoiceDetailsModelName
                        )
                    } else if (amount.isEmpty()) startActivityForResult(
                        Intent(
                            this,
                            ActionsActivity::class.java
                        ).putExtra(
                            "OPEN_FRAG", FragmentConstants.invoiceDetailsModelName
                        ).putExtra(
                            "promo_plan_id", fragment.promoPlanId
                        ).putExtra(
                            "FALLBACK_TO_ACTIVITY", fragment.fallbackToActivity
                        ).putExtra(
                            "source_screen", "SecurityDepositFragment"
                        ).putExtra(
                            "feature", fragment.sourceScreen
                        ),
                        fragment.callbackCodeInvoice
                    )
                    else {
                        // This path is reached from a host other than ActionsActivity with a
                        // non-empty field. Unlike the empty-field intent above, it adds
                        // AMOUNT_ADDED as a Long taken from rechargeAmount.
                        startActivityForResult(
                            Intent(
                                this,
                                ActionsActivity::class.java
                            ).putExtra(
                                "OPEN_FRAG", FragmentConstants.invoiceDetailsModelName
                            ).putExtra(
                                "AMOUNT_ADDED", fragment.rechargeAmount.toLong()
                            ).putExtra(
                                "promo_plan_id", fragment.promoPlanId
                            ).putExtra(
                                "source_screen", "SecurityDepositFragment"
                            ).putExtra(
                                "feature", fragment.sourceScreen
                            ).putExtra("FALLBACK_TO_ACTIVITY", fragment.fallbackToActivity),
                            fragment.callbackCodeInvoice
                        )
                    }
                }
            }
        }
    }
