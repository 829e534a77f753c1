package app.talvelor.bike.ui.wallet.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentYuluMoneyBinding
import app.talvelor.bike.databinding.ToolbarWhiteTitleBackBinding

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout

/**
 * Function object matching the inflate signature, so it can be passed wherever a (LayoutInflater,
 * ViewGroup?, Boolean) to binding factory is expected.
 */
internal object YuluMoneyDetailsFragmentBindingInflaterClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentYuluMoneyBinding {
    /**
     * Returns a binding only when every view listed below is found under root; the first missing
     * one ends the chain and throws instead.
     */
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentYuluMoneyBinding {
        // Inflated with attachToRoot false so the returned root is the layout's own top view,
        // which the binding later casts to RelativeLayout; attaching happens by hand just below.
        val root = inflater.inflate(R.layout.fragment_yulu_money, container, false)
        // A true attachToRoot with a null container throws a NullPointerException from the
        // non-null assertion, before any view is looked up.
        if (attachToRoot) {
            container!!.addView(root)
        }
        // i holds the id of the view being looked up, so a failed lookup reports its name
        var i = R.id.activatedPacksRV
        // Some lookups only check presence and keep no reference, so the layout must still contain
        // these ids even though the binding does not expose them.
        if (ViewBindings.a(i, root) as RecyclerView? != null) {
            // Each step first stores the next id in i, so whichever lookup comes back null leaves
            // its own id there for the error message.
            i = R.id.activatedPacksView
            val activatedPacksView = ViewBindings.a(i, root) as LinearLayout?
            if (activatedPacksView != null) {
                i = R.id.add_money_btn
                val add_money_btn = ViewBindings.a(i, root) as AppCompatButton?
                if (add_money_btn != null) {
                    i = R.id.available_balance_text
                    val available_balance_text = ViewBindings.a(i, root) as TextView?
                    if (available_balance_text != null) {
                        i = R.id.balance_layout
                        // Presence check only; balance_layout is required but not passed to the
                        // binding.
                        if (ViewBindings.a(i, root) as LinearLayout? != null) {
                            i = R.id.btnBillingDetails
                            if (ViewBindings.a(i, root) as AppCompatTextView? != null) {
                                i = R.id.clViewPager
                                // Kept and passed on; the argument order of the binding
                                // constructor follows the order of these kept lookups.
                                val clViewPager = ViewBindings.a(i, root) as ConstraintLayout?
                                if (clViewPager != null) {
                                    i = R.id.iv_faq_right_arrow
                                    if (ViewBindings.a(i, root) as ImageView? != null) {
                                        i = R.id.ivRD
                                        val ivRD = ViewBindings.a(i, root) as ImageView?
                                        if (ivRD != null) {
                                            i = R.id.iv_refund_process
                                            // Both refund image views are required by presence
                                            // only and are absent from the binding.
                                            if (ViewBindings.a(i, root) as AppCompatImageView? != null) {
                                                i = R.id.iv_refund_state_arrow
                                                if (ViewBindings.a(i, root) as AppCompatImageView? != null) {
                                                    i = R.id.ivWynn
                                                    val ivWynn = ViewBindings.a(i, root) as ImageView?
                                                    if (ivWynn != null) {
                                                        i = R.id.llRdFaq
                                                        val llRdFaq = ViewBindings.a(i, root) as LinearLayout?
                                                        if (llRdFaq != null) {
                                                            i = R.id.llRefundRetry
                                                            val llRefundRetry = ViewBindings.a(i, root) as LinearLayout?
                                                            if (llRefundRetry != null) {
                                                                i = R.id.ll_sd_refund
                                                                if (ViewBindings.a(i, root) as LinearLayout? != null) {
                                                                    i = R.id.refundRequestLayoutEndTV
                                                                    val refundRequestLayoutEndTV = ViewBindings.a(i, root) as TextView?
                                                                    if (refundRequestLayoutEndTV != null) {
                                                                        i = R.id.refundRequestLayoutHeading
                                                                        val refundRequestLayoutHeading = ViewBindings.a(i, root) as TextView?
                                                                        if (refundRequestLayoutHeading != null) {
                                                                            i = R.id.refundRequestLayoutRetry
                                                                            val refundRequestLayoutRetry = ViewBindings.a(i, root) as ImageView?
                                                                            if (refundRequestLayoutRetry != null) {
                                                                                i = R.id.refundRequestLayoutSubHeading
                                                                                val refundRequestLayoutSubHeading = ViewBindings.a(i, root) as TextView?
                                                                                if (refundRequestLayoutSubHeading != null) {
                                                                                    i = R.id.rlGame
                                                                                    val rlGame = ViewBindings.a(i, root) as RelativeLayout?
                                                                                    if (rlGame != null) {
                                                                                        i = R.id.rl_refund_request
                                                                                        if (ViewBindings.a(i, root) as RelativeLayout? != null) {
                                                                                            i = R.id.rlRefundRequestLayout
                                                                                            val rlRefundRequestLayout = ViewBindings.a(i, root) as RelativeLayout?
                                                                                            if (rlRefundRequestLayout != null) {
                                                                                                i = R.id.rl_refund_state
                                                                                                if (ViewBindings.a(i, root) as RelativeLayout? != null) {
                                                                                                    i = R.id.rlRefundableDeposit
                                                                                                    val rlRefundableDeposit = ViewBindings.a(i, root) as RelativeLayout?
                                                                                                    if (rlRefundableDeposit != null) {
                                                                                                        i = R.id.rlRootView
                                                                                                        val rlRootView = ViewBindings.a(i, root) as RelativeLayout?
                                                                                                        if (rlRootView != null) {
                                                                                                            i = R.id.rlWynnDetails
                                                                                                            val rlWynnDetails = ViewBindings.a(i, root) as RelativeLayout?
                                                                                                            if (rlWynnDetails != null) {
                                                                                                                i = R.id.rvGame
                                                                                                                val rvGame = ViewBindings.a(i, root) as RecyclerView?
                                                                                                                if (rvGame != null) {
                                                                                                                    i = R.id.sdActivePacks
                                                                                                                    // sdActivePacks must exist but is not kept; the
                                                                                                                    // three shimmer layouts after it are kept.
                                                                                                                    if (ViewBindings.a(i, root) as ShimmerFrameLayout? != null) {
                                                                                                                        i = R.id.sdRefundRequest
                                                                                                                        val sdRefundRequest = ViewBindings.a(i, root) as ShimmerFrameLayout?
                                                                                                                        if (sdRefundRequest != null) {
                                                                                                                            i = R.id.sdRefundableDeposit
                                                                                                                            val sdRefundableDeposit = ViewBindings.a(i, root) as ShimmerFrameLayout?
                                                                                                                            if (sdRefundableDeposit != null) {
                                                                                                                                i = R.id.sdShimmerLoader
                                                                                                                                val sdShimmerLoader = ViewBindings.a(i, root) as ShimmerFrameLayout?
                                                                                                                                if (sdShimmerLoader != null) {
                                                                                                                                    i = R.id.shimmer_add_money_btn
                                                                                                                                    // shimmer_add_money_btn is checked for presence
                                                                                                                                    // only, unlike add_money_btn above, which is kept.
                                                                                                                                    if (ViewBindings.a(i, root) as AppCompatButton? != null) {
                                                                                                                                        i = R.id.shimmer_available_balance_text
                                                                                                                                        val shimmer_available_balance_text = ViewBindings.a(i, root) as TextView?
                                                                                                                                        if (shimmer_available_balance_text != null) {
                                                                                                                                            i = R.id.shimmer_total_balance_tv
                                                                                                                                            val shimmer_total_balance_tv = ViewBindings.a(i, root) as TextView?
                                                                                                                                            if (shimmer_total_balance_tv != null) {
                                                                                                                                                i = R.id.shimmner_yulu_money_tv
                                                                                                                                                val shimmner_yulu_money_tv = ViewBindings.a(i, root) as TextView?
                                                                                                                                                if (shimmner_yulu_money_tv != null) {
                                                                                                                                                    i = R.id.tabLayout
                                                                                                                                                    val tabLayout = ViewBindings.a(i, root) as TabLayout?
                                                                                                                                                    if (tabLayout != null) {
                                                                                                                                                        i = R.id.toolbar
                                                                                                                                                        // Looked up without a cast because the toolbar id
                                                                                                                                                        // marks an included layout whose child views are
                                                                                                                                                        // wrapped in their own binding.
                                                                                                                                                        val findChildViewById = ViewBindings.a(i, root)
                                                                                                                                                        if (findChildViewById != null) {
                                                                                                                                                            // Builds the nested toolbar binding from the
                                                                                                                                                            // included view; it takes the place of the toolbar
                                                                                                                                                            // in the outer binding's arguments.
                                                                                                                                                            val bind = ToolbarWhiteTitleBackBinding.bind(findChildViewById)
                                                                                                                                                            i = R.id.tooltip_add_money
                                                                                                                                                            val tooltip_add_money = ViewBindings.a(i, root) as RelativeLayout?
                                                                                                                                                            if (tooltip_add_money != null) {
                                                                                                                                                                i = R.id.total_balance_tv
                                                                                                                                                                val total_balance_tv = ViewBindings.a(i, root) as TextView?
                                                                                                                                                                if (total_balance_tv != null) {
                                                                                                                                                                    i = R.id.tvActivePackTitle
                                                                                                                                                                    // These two text views are required by presence only
                                                                                                                                                                    // and are not exposed.
                                                                                                                                                                    if (ViewBindings.a(i, root) as AppCompatTextView? != null) {
                                                                                                                                                                        i = R.id.tv_add_money_not_allowed
                                                                                                                                                                        if (ViewBindings.a(i, root) as AppCompatTextView? != null) {
                                                                                                                                                                            i = R.id.tvGameTnC
                                                                                                                                                                            val tvGameTnC = ViewBindings.a(i, root) as AppCompatTextView?
                                                                                                                                                                            if (tvGameTnC != null) {
                                                                                                                                                                                i = R.id.tv_got_it
                                                                                                                                                                                val tv_got_it = ViewBindings.a(i, root) as AppCompatTextView?
                                                                                                                                                                                if (tv_got_it != null) {
                                                                                                                                                                                    i = R.id.tvRDAmount
                                                                                                                                                                                    val tvRDAmount = ViewBindings.a(i, root) as TextView?
                                                                                                                                                                                    if (tvRDAmount != null) {
                                                                                                                                                                                        i = R.id.tvRDDate
                                                                                                                                                                                        val tvRDDate = ViewBindings.a(i, root) as TextView?
                                                                                                                                                                                        if (tvRDDate != null) {
                                                                                                                                                                                            i = R.id.tvRDRequest
                                                                                                                                                                                            val tvRDRequest = ViewBindings.a(i, root) as TextView?
                                                                                                                                                                                            if (tvRDRequest != null) {
                                                                                                                                                                                                i = R.id.tvRDTitle
                                                                                                                                                                                                val tvRDTitle = ViewBindings.a(i, root) as TextView?
                                                                                                                                                                                                if (tvRDTitle != null) {
                                                                                                                                                                                                    i = R.id.tv_rd_faq
                                                                                                                                                                                                    val tv_rd_faq = ViewBindings.a(i, root) as TextView?
                                                                                                                                                                                                    if (tv_rd_faq != null) {
                                                                                                                                                                                                        i = R.id.tvRefund
                                                                                                                                                                                                        // The four refund text views from here to tvRequest
                                                                                                                                                                                                        // are required by presence only and not kept.
                                                                                                                                                                                                        if (ViewBindings.a(i, root) as AppCompatTextView? != null) {
                                                                                                                                                                                                            i = R.id.tv_refund_date
                                                                                                                                                                                                            if (ViewBindings.a(i, root) as AppCompatTextView? != null) {
                                                                                                                                                                                                                i = R.id.tv_refund_state
                                                                                                                                                                                                                if (ViewBindings.a(i, root) as AppCompatTextView? != null) {
                                                                                                                                                                                                                    i = R.id.tvRequest
                                                                                                                                                                                                                    if (ViewBindings.a(i, root) as AppCompatTextView? != null) {
                                                                                                                                                                                                                        i = R.id.tvViewMore
                                                                                                                                                                                                                        val tvViewMore = ViewBindings.a(i, root) as AppCompatTextView?
                                                                                                                                                                                                                        if (tvViewMore != null) {
                                                                                                                                                                                                                            i = R.id.tvWynnAmount
                                                                                                                                                                                                                            val tvWynnAmount = ViewBindings.a(i, root) as TextView?
                                                                                                                                                                                                                            if (tvWynnAmount != null) {
                                                                                                                                                                                                                                i = R.id.tvWynnDate
                                                                                                                                                                                                                                val tvWynnDate = ViewBindings.a(i, root) as TextView?
                                                                                                                                                                                                                                if (tvWynnDate != null) {
                                                                                                                                                                                                                                    i = R.id.tvWynnRequest
                                                                                                                                                                                                                                    val tvWynnRequest = ViewBindings.a(i, root) as TextView?
                                                                                                                                                                                                                                    if (tvWynnRequest != null) {
                                                                                                                                                                                                                                        i = R.id.tvWynnTitle
                                                                                                                                                                                                                                        val tvWynnTitle = ViewBindings.a(i, root) as TextView?
                                                                                                                                                                                                                                        if (tvWynnTitle != null) {
                                                                                                                                                                                                                                            i = R.id.viewPager
                                                                                                                                                                                                                                            val viewPager = ViewBindings.a(i, root) as ViewPager2?
                                                                                                                                                                                                                                            if (viewPager != null) {
                                                                                                                                                                                                                                                i = R.id.yulMoneyDashboard
                                                                                                                                                                                                                                                val yulMoneyDashboard = ViewBindings.a(i, root) as ConstraintLayout?
                                                                                                                                                                                                                                                if (yulMoneyDashboard != null) {
                                                                                                                                                                                                                                                    i = R.id.yulu_money_tv
                                                                                                                                                                                                                                                    val yulu_money_tv = ViewBindings.a(i, root) as TextView?
                                                                                                                                                                                                                                                    if (yulu_money_tv != null) {
                                                                                                                                                                                                                                                        // The root cast assumes the layout's top element is
                                                                                                                                                                                                                                                        // a RelativeLayout; any other root type throws
                                                                                                                                                                                                                                                        // ClassCastException here even after every lookup
                                                                                                                                                                                                                                                        // has passed.
                                                                                                                                                                                                                                                        return FragmentYuluMoneyBinding(
                                                                                                                                                                                                                                                            root as RelativeLayout,
                                                                                                                                                                                                                                                            activatedPacksView,
                                                                                                                                                                                                                                                            add_money_btn,
                                                                                                                                                                                                                                                            available_balance_text,
                                                                                                                                                                                                                                                            clViewPager,
                                                                                                                                                                                                                                                            ivRD,
                                                                                                                                                                                                                                                            ivWynn,
                                                                                                                                                                                                                                                            llRdFaq,
                                                                                                                                                                                                                                                            llRefundRetry,
                                                                                                                                                                                                                                                            refundRequestLayoutEndTV,
                                                                                                                                                                                                                                                            refundRequestLayoutHeading,
                                                                                                                                                                                                                                                            refundRequestLayoutRetry,
                                                                                                                                                                                                                                                            refundRequestLayoutSubHeading,
                                                                                                                                                                                                                                                            rlGame,
                                                                                                                                                                                                                                                            rlRefundRequestLayout,
                                                                                                                                                                                                                                                            rlRefundableDeposit,
                                                                                                                                                                                                                                                            rlRootView,
                                                                                                                                                                                                                                                            rlWynnDetails,
                                                                                                                                                                                                                                                            rvGame,
                                                                                                                                                                                                                                                            sdRefundRequest,
                                                                                                                                                                                                                                                            sdRefundableDeposit,
                                                                                                                                                                                                                                                            sdShimmerLoader,
                                                                                                                                                                                                                                                            shimmer_available_balance_text,
                                                                                                                                                                                                                                                            shimmer_total_balance_tv,
                                                                                                                                                                                                                                                            shimmner_yulu_money_tv,
                                                                                                                                                                                                                                                            tabLayout,
                                                                                                                                                                                                                                                            bind,
                                                                                                                                                                                                                                                            tooltip_add_money,
                                                                                                                                                                                                                                                            total_balance_tv,
                                                                                                                                                                                                                                                            tvGameTnC,
                                                                                                                                                                                                                                                            tv_got_it,
                                                                                                                                                                                                                                                            tvRDAmount,
                                                                                                                                                                                                                                                            tvRDDate,
                                                                                                                                                                                                                                                            tvRDRequest,
                                                                                                                                                                                                                                                            tvRDTitle,
                                                                                                                                                                                                                                                            tv_rd_faq,
                                                                                                                                                                                                                                                            tvViewMore,
                                                                                                                                                                                                                                                            tvWynnAmount,
                                                                                                                                                                                                                                                            tvWynnDate,
                                                                                                                                                                                                                                                            tvWynnRequest,
                                                                                                                                                                                                                                                            tvWynnTitle,
                                                                                                                                                                                                                                                            viewPager,
                                                                                                                                                                                                                                                            yulMoneyDashboard,
                                                                                                                                                                                                                                                            yulu_money_tv
                                                                                                                                                                                                                                                        )
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's id, so for example a
        // layout without tvWynnDate reports its resource name.
        val missingId = root.getResources().getResourceName(i)
        // Thrown as NullPointerException so a missing required view fails inflation rather than
        // producing a binding with null fields.
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
