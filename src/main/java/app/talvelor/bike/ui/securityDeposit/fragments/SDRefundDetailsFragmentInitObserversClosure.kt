/*
 * Observes the refund-details response and fills the screen from it: the refund nudge card comes
 * from refund_change, and the transactions section comes from data. The transactions part shares
 * fragment.transactionList, nextSkip and adapter with the scroll listener. That listener appends a
 * null loader row and requests the page starting at nextSkip. This observer records the next skip
 * and hands a non-empty page to a Main-thread coroutine. On an empty page it removes that trailing
 * loader row instead.
 */
package app.talvelor.bike.ui.securityDeposit.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.SDRefundTransactionDetailsResponse
import app.talvelor.bike.util.KotlinUtility
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SDRefundDetailsFragmentInitObserversClosure(
    private val fragment: SDRefundDetailsFragment,
) : (SDRefundTransactionDetailsResponse?) -> Unit {
    override fun invoke(response: SDRefundTransactionDetailsResponse?) {
        fragment.binding!!.run {
            // The card is shown only when refund_change is present; a missing response or a
            // missing refund_change both hide it.
            if (response?.refund_change != null) {
                response.refund_change?.run {
                    refundNudgeCard.visibility = View.VISIBLE
                    // No image load is started for a null or empty icon URL.
                    if (!icon_image.isNullOrEmpty()) {
                        Glide.with(fragment)
                            .load(icon_image)
                            .into(refundNudgeIcon)
                    }
                    refundNudgeTitle.text = title
                    refundNudgeTitle.setTextColor(Color.parseColor(titleColor))

                    refundNudgeSubtitle.text = subTitle
                    refundNudgeSubtitle.setTextColor(Color.parseColor(subTitleColor))

                    refundNudgeSubtitle2.text = subtitle2
                    refundNudgeSubtitle2.setTextColor(Color.parseColor(subTitle2Color))

                    // The value row is hidden when there is no value, so text from an earlier
                    // response is not left visible.
                    if (!value.isNullOrEmpty()) {
                        refundNudgeValue.visibility = View.VISIBLE
                        refundNudgeValue.text = value
                        refundNudgeValue.setTextColor(Color.parseColor(valueColor))
                    } else {
                        refundNudgeValue.visibility = View.GONE
                    }
                    // sdStatusTagShow is a nullable Boolean, so null is treated like false and
                    // hides the tag.
                    if (sdStatusTagShow == true) {
                        sdStatusTag.visibility = View.VISIBLE
                        sdStatusTag.text = sdStatusTagText
                        sdStatusTag.backgroundTintList = ColorStateList.valueOf(Color.parseColor(sdStatusTagBGColor))
                    } else {
                        sdStatusTag.visibility = View.GONE
                    }
                    // The click listener is attached to the value row only when cta_action is
                    // non-empty; the local copy keeps the checked value for the closure.
                    val ctaAction = cta_action
                    if (!ctaAction.isNullOrEmpty()) {
                        // Captures the refund_change object that is the receiver of run, so the
                        // click closure can read its fields later.
                        val refundChange = this
                        with(KotlinUtility) {
                            setSafeOnClickListener(
                                refundNudgeValue,
                                SDRefundDetailsFragmentSetRefundCardClosure3x1(
                                    fragment,
                                    ctaAction,
                                    refundChange,
                                ),
                            )
                        }
                    }
                }
            } else {
                refundNudgeCard.visibility = View.GONE
            }

            if (response?.data != null) {
                transactionsSection.visibility = View.VISIBLE
                response.data?.transactions?.let {
                    // If the fragment is detached, the whole page is skipped and nextSkip is left
                    // unchanged.
                    if (!fragment.isAdded) return@let
                    // A null skip becomes 0; the scroll listener stops asking for pages only when
                    // nextSkip is -1.
                    fragment.nextSkip = response.skip ?: 0
                    if (it.size > 0) {
                        transactionsRecyclerView.visibility = View.VISIBLE
                        fragment.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = SDRefundDetailsFragmentSetDataToRecyclerViewClosure(fragment, it),
                        )
                    } else {
                        fragment.transactionList.apply {
                            // An empty page removes the trailing loader row when one ends the list;
                            // the refund card's reload asks without one.
                            if (isNotEmpty() && last() == null) {
                                // After removeAt, size equals the loader's old index. For example,
                                // with five rows and the loader at index 4, size becomes 4 and
                                // position 4 is notified.
                                removeAt(size - 1)
                                fragment.adapter?.notifyItemRemoved(size)
                            }
                        }
                    }
                } ?: kotlin.run {
                    // Data came back without a transaction list, so the list is hidden while the
                    // section stays visible.
                    transactionsRecyclerView.visibility = View.GONE
                }
            } else {
                transactionsSection.visibility = View.GONE
            }
        }
    }
}
