/*
 * Applies each LtrPlansModel emission to the plan-selection fragment's views. It stores the model
 * on the fragment, fills the header and footer text, builds the call-to-action footer, and shows
 * or hides the corporate-discount block. When plans exist, it loads the plan-duration list into
 * plansAdapter and picks the default position. That position and an end-gesture flag go to a
 * coroutine launched on lifecycleScope, and a layout-change listener is attached to plansList.
 * Every call then launches one more block on Dispatchers.IO.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.graphics.Typeface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.R
import app.talvelor.bike.models.ltrPlans.LtrPlansModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.Util

import com.bumptech.glide.Glide

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LtrPlanSelectionFragmentInitObserversClosure2(private val fragment: LtrPlanSelectionFragment) : (LtrPlansModel?) -> Unit {
    override fun invoke(model: LtrPlansModel?) {
        // planModel is set first because the list branch below reads the list and the default id
        // back from fragment.planModel, not from the parameter.
        fragment.planModel = model
        fragment.binding?.planHeader?.text = model?.planHeader
        fragment.binding?.planFooter?.text = Util.fromHtml(model?.planFooter)


        // Only status 1 builds the linked footer from the string resource; any other value,
        // including a null model, shows ctaFooterText instead.
        if (model?.ctaFooterStatus == 1) {
            fragment.binding?.ctaFooter?.visibility = View.VISIBLE
            val termsOfUse = LtrPlanSelectionFragmentSetTermAndConditionsTermsOfUseClosure(fragment)
            val privacyPolicy = LtrPlanSelectionFragmentSetTermAndConditionsPrivacyPolicyClosure(fragment)
            val mainText = fragment.getString(R.string.by_continuing_you_accept_our_terms_amp_conditions_and_privacy_policy)
            val spannableString = SpannableString(mainText)
            val context = fragment.context
            // Without a context no spans are applied, but the plain resource string is still set
            // on ctaFooter below.
            if (context != null) {
                // The link ranges are found by searching the resource text for the literal
                // substrings, and indexOf returns only the first occurrence of each.
                val startTermsOfUse = mainText.indexOf("T&C")
                val endTermsOfUse = startTermsOfUse + "T&C".length

                val startPrivacyPolicy = mainText.indexOf("Privacy Policy")
                val endPrivacyPolicy = startPrivacyPolicy + "Privacy Policy".length


                spannableString.setSpan(
                    termsOfUse,
                    startTermsOfUse,
                    endTermsOfUse,
                    0
                )
                spannableString.setSpan(
                    privacyPolicy,
                    startPrivacyPolicy,
                    endPrivacyPolicy,
                    0
                )

                // These base spans cover the whole text: white background, then black text. The
                // blue spans added later over the two link ranges win there, because later spans
                // of the same kind are applied after earlier ones.
                spannableString.setSpan(
                    context?.let { ctx ->
                        BackgroundColorSpan(
                            ContextCompat.getColor(
                                ctx,
                                R.color.white
                            )
                        )
                    },
                    0,
                    spannableString.length,
                    0
                )

                spannableString.setSpan(
                    context?.let { ctx ->
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                ctx,
                                R.color.black
                            )
                        )
                    },
                    0,
                    mainText.length,
                    0
                )
                // Apply ForegroundColorSpan to change text color for specific spans
                val foregroundColorValue = ContextCompat.getColor(context, R.color.c_app_blue)
                spannableString.setSpan(
                    ForegroundColorSpan(foregroundColorValue),
                    startTermsOfUse,
                    endTermsOfUse,
                    0
                )
                spannableString.setSpan(
                    ForegroundColorSpan(foregroundColorValue),
                    startPrivacyPolicy,
                    endPrivacyPolicy,
                    0
                )

                // Bold is applied only to the two link ranges.
                spannableString.setSpan(StyleSpan(Typeface.BOLD), startTermsOfUse, endTermsOfUse, 0)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), startPrivacyPolicy, endPrivacyPolicy, 0)

            }


            fragment.binding?.ctaFooter?.text = spannableString
            // LinkMovementMethod routes taps on the text to clickable spans within it, so any
            // clickable span among the two closures receives taps.
            fragment.binding?.ctaFooter?.movementMethod = LinkMovementMethod.getInstance()
        }
        else{
            fragment.binding?.ctaFooter?.visibility = View.VISIBLE
            fragment.binding?.ctaFooter?.text = Util.fromHtml(model?.ctaFooterText)
        }
        // The block is skipped when corpDiscountDetails is null, leaving the layout's visibility
        // as it was; only is_visible == 1 shows it.
        model?.corpDiscountDetails?.let { corpDiscount ->
            if (corpDiscount.is_visible==1) {
                fragment.binding?.corpDiscountLayout?.visibility = View.VISIBLE
                fragment.binding?.corpTitle?.text=corpDiscount.title
                fragment.binding?.corpCtaText?.text=corpDiscount.title_cta_text
                // A null show_cta gives GONE, since the comparison with 1 is then false.
                fragment.binding?.corpCtaText?.visibility =if( corpDiscount.show_cta?.toInt()==1) View.VISIBLE else View.GONE

                // A null or empty URL hides the image instead of starting a Glide load.
                if (!corpDiscount.corp_image_url.isNullOrEmpty()) {
                    fragment.binding?.corpImage?.visibility = View.VISIBLE
                    Glide.with(fragment.requireContext())
                        .load(corpDiscount.corp_image_url)
                        .into(fragment.binding.corpImage)
                } else {
                    fragment.binding?.corpImage?.visibility = View.GONE
                }

                KotlinUtility.setSafeOnClickListener(fragment.binding.corpCtaText, LtrPlanSelectionFragmentShowCorpDiscountDetailsClosure(fragment))
            } else {
                fragment.binding?.corpDiscountLayout?.visibility = View.GONE
            }
        }


        // A null list counts as not empty and takes the loaded branch. An empty list shows
        // model.message, or the fallback text when message is null.
        if (model?.planDurationList?.isEmpty() == true) {
            fragment.binding?.emptyMessage?.text = model.message ?: "No plans available"
            fragment.setPlansListState(LtrPlanSelectionFragment.PlansListUiState.NO_PLANS)
        } else {
            fragment.setPlansListState(LtrPlanSelectionFragment.PlansListUiState.PLANS_LOADED)

            // Preselect the plan whose id matches the model's default selection id
            val defaultSelectionPosition = AtomicReference<Int?>(0)

            // Every entry is scanned, so when several plans match the default id the last match
            // wins; with no match the position stays 0.
            fragment.planModel?.planDurationList?.forEachIndexed { index, planDuration ->
                if (planDuration.planId == fragment.planModel?.planDefaultSelectId) {
                    defaultSelectionPosition.set(index)
                }
            }

            // Counts the plans after the default one. For example, 6 plans with the default at
            // index 2 gives 6 - 1 - 2 = 3, so the flag is true; a null list falls back to 1,
            // giving false.
            val maxPosToAccountForNPlus1Approach =fragment.planModel?.planDurationList?.size?.minus(1)?.minus(defaultSelectionPosition.get()!!) ?: 1
            val shouldEnableEndGestureStuff = AtomicReference<Boolean?>(maxPosToAccountForNPlus1Approach >= 3)

            // selectedPosition is set before the list is replaced and notifyDataSetChanged runs,
            // so the rebind shows the default plan as selected.
            fragment.plansAdapter.apply {
                selectedPosition = defaultSelectionPosition.get()!!
                fragment.selectedPlanDuration?.unitOfMeasurementDuration ?: fragment.selectedPlan?.title
                fragment.planModel?.planDurationList?.let {
                    plans.clear()
                    plans.addAll(it)
                    notifyDataSetChanged()
                }
            }

            // The launched block receives the holders themselves, not copies of their current
            // values.
            fragment.lifecycleScope.launch(
                block = LtrPlanSelectionFragmentShowPlansListClosure3(fragment, shouldEnableEndGestureStuff, defaultSelectionPosition)
            )

            // The listener is attached after the adapter update, so it sees the layout pass
            // triggered by the data change.
            fragment.binding?.plansList?.addOnLayoutChangeListener(LtrPlanSelectionFragmentShowPlansListInlinedDoOnNextLayoutClosure(fragment))
        }

        // This launch sits outside both branches, so it runs on Dispatchers.IO even when no plans
        // are available.
        fragment.lifecycleScope.launch(Dispatchers.IO, block = LtrPlanSelectionFragmentInitObserversClosure2x2(fragment))
    }
}
