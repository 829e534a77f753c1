/*
 * Renders an estimate response onto the booking screen. It stores the estimate on the fragment,
 * then fills the recommended-plan block, the main price and book button, the plus and minus icon
 * tints and the discount banner. A flag in the response shows or hides each of these. A null
 * response leaves the screen untouched, but false is still posted to the view model's loading live
 * data either way.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import android.widget.Toast
import app.talvelor.bike.R
import app.talvelor.bike.lease.models.LtrEstimateResponse

internal class LtrBookingFragmentInitObserversClosure3(private val fragment: LtrBookingFragment) : (LtrEstimateResponse?) -> Unit {

    override fun invoke(response: LtrEstimateResponse?) {
        response?.let { estimate ->

            fragment.hasEstimate = true
            // The estimate is stored before the UI is updated, so code that later reads
            // fragment.estimateResponse, such as the loading toggle, sees this estimate.
            fragment.estimateResponse = estimate

            /* -----------------------------
             * RECOMMENDED PLAN SECTION
             * ----------------------------- */
            if (estimate.show_recommended_plan) {

                val recommended = estimate.recommended_plan

                fragment.binding?.recommendedContainer?.visibility = View.VISIBLE
                fragment.binding?.recommendedDays?.text = recommended?.days.toString()
                // Any count above zero gets DAYS, so 1 shows DAYS too. Only 0 or a missing
                // recommended plan shows DAY.
                if ((recommended?.days ?: 0) > 0) {
                    fragment.binding?.daysLabel?.text =
                        "DAYS"
                } else {
                    fragment.binding?.daysLabel?.text =
                        "DAY"
                }
                fragment.binding?.recommendedPlanText?.text = recommended?.plan_text
                fragment.binding?.recommendedPerDay?.text = recommended?.per_day_amount

            } else {
                fragment.binding?.recommendedContainer?.visibility = View.GONE
            }

            /* ============================
             * MAIN PLAN SECTION
             * ============================ */
            if (estimate.plan_available) {
                //set plan amount values and text
                fragment.binding?.planPriceText?.text = estimate.plan_price

                //set per day rate text
                fragment.binding?.planPerDayText?.text =
                    estimate.plan_per_day_text

                // ENABLE booking
                fragment.binding?.bookButton?.isEnabled = true
            } else {
                //disable booking button
                fragment.binding?.bookButton?.isEnabled = false

                //set unavailable text
                Toast.makeText(
                    fragment.requireContext(),
                    estimate.plan_unavailable_text,
                    Toast.LENGTH_LONG
                ).show()
            }

            /* ============================
             * PLUS MINUS BUTTON LEVEL
             * ============================ */

            if (fragment.binding?.daysCount?.text?.toString()
                    ?.toInt()!! > fragment.planModel!!.minimumDays!!
            ) {
                // The minus icon is red while the shown count is above the plan minimum. For
                // example, 5 days with a minimum of 3 is red, while 3 shows the plain icon.
                fragment.binding?.minusIcon?.setImageResource(R.drawable.ic_minus_red)
            } else {
                fragment.binding?.minusIcon?.setImageResource(R.drawable.ic_minus)
            }
            if (fragment.binding?.daysCount?.text?.toString()
                    ?.toInt()!! < fragment.planModel!!.totalDays!!
            ) {
                // The plus icon is red while the shown count is below the plan's total days. For
                // example, 5 of 7 is red, while 7 shows the plain icon.
                fragment.binding?.plusIcon?.setImageResource(R.drawable.ic_plus_red)
            } else {
                fragment.binding?.plusIcon?.setImageResource(R.drawable.ic_plus)
            }

            /* ============================
             * DISCOUNT TEXT LEVEL
             * ============================ */

            if (estimate.show_direct_discount_text) {
                // The banner takes the direct discount text only when the response flags it.
                // Otherwise the whole discount view is hidden.
                fragment.binding?.apply {
                    discountText.text = estimate.direct_discount_text
                    discountView.visibility = View.VISIBLE
                }
            } else {
                fragment.binding?.discountView?.visibility = View.GONE
            }
        }

        // estimate handled, stop the loading state
        fragment.viewModel().loadingLiveData.postValue(false)
    }
}
