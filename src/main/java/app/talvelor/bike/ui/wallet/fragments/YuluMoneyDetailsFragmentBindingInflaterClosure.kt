/*
 * Builds the view binding for the fragment_yulu_money layout by hand, as an object that is itself
 * a function of inflater, optional container and attach flag. The invoke method inflates the
 * layout and, if asked, adds it to the container. It then fetches required children by id one
 * after another in a fixed order, each fetch nested inside the success of the one before. Only
 * when all of them are found does it return a FragmentYuluMoneyBinding built from the root and
 * most of those views. The first fetch that comes back null drops out through the nesting to a
 * single throw that names that id, and the object keeps no state between calls.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.view.View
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
 * Declared as an object that extends the Kotlin function type, so its single instance can be
 * passed wherever a (LayoutInflater, ViewGroup?, Boolean) -> FragmentYuluMoneyBinding is expected
 * and called like a function, for example YuluMoneyDetailsFragmentBindingInflaterClosure(inflater,
 * parent, false). It has no fields, so one shared instance serves every call without carrying
 * anything from one inflation to the next.
 */
internal object YuluMoneyDetailsFragmentBindingInflaterClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentYuluMoneyBinding {
    /**
     * Returns a fully populated binding or throws; it never hands back null or a partly filled
     * binding. Preconditions: when attachToRoot is true, container must be non-null, the layout's
     * top view must be a RelativeLayout, and every id looked up below must exist somewhere under
     * that top view. The cost is one inflation plus one tree search per lookup, since each lookup
     * walks the children from the start again.
     */
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentYuluMoneyBinding {
        // The layout is inflated with attachToRoot fixed at false, whatever the caller passed, so
        // inflate returns the layout's own top view rather than the container. That top view is
        // what every lookup searches and what is cast to RelativeLayout at the end. Passing
        // container here still lets LayoutInflater build layout params for the top view from the
        // container's type. With a null container the layout_ attributes of the top view are not
        // turned into params.
        val root = inflater.inflate(R.layout.fragment_yulu_money, container, false)
        // Attaching is done by hand after inflation instead of through inflate, which keeps root
        // equal to the layout's top view in both cases. The view is added before any lookup runs,
        // so if a lookup below throws, the inflated tree is already inside the container when the
        // exception leaves this method.
        if (attachToRoot) {
            // The non-null assertion means a call with attachToRoot true and a null container
            // throws a NullPointerException right here, before any lookup, and with no view id in
            // its message.
            container!!.addView(root)
        }
        // i holds the id of the view being looked up, so a failed lookup reports its name
        var i = R.id.activatedPacksRV
        // ViewBindings.findChildViewById searches the children of root and their descendants, not
        // root itself, and returns the first match in child order, or null. If root is not a
        // ViewGroup it returns null at once, so this first lookup fails and the error names
        // activatedPacksRV. The result is only tested, not kept: activatedPacksRV must exist, yet
        // it never reaches the binding.
        if (ViewBindings.findChildViewById<RecyclerView>(root, i) != null) {
            // The pattern for each required view is: store its id in i, look it up, test for null,
            // and nest everything after it inside the test. A lookup written outside the nesting
            // would not stop the chain when it fails, and one whose i assignment is left behind
            // would make the final message name the wrong view.
            i = R.id.activatedPacksView
            // The type argument only sets the static type of the returned reference. The lookup
            // itself matches by id alone, so a view with this id but of another class is not
            // treated as missing.
            val activatedPacksView = ViewBindings.findChildViewById<LinearLayout>(root, i)
            if (activatedPacksView != null) {
                i = R.id.add_money_btn
                // Local names match the ids exactly, underscores included, so each kept view can
                // be traced from its R.id entry to its argument in the constructor call at the
                // end.
                val add_money_btn = ViewBindings.findChildViewById<AppCompatButton>(root, i)
                if (add_money_btn != null) {
                    i = R.id.available_balance_text
                    // Worked case: if the layout lacks both available_balance_text and tvRDDate,
                    // this lookup fails first and the chain stops. The exception then names only
                    // available_balance_text, and tvRDDate is never looked at. Putting one missing
                    // id back can therefore reveal the next one on the following run.
                    val available_balance_text = ViewBindings.findChildViewById<TextView>(root, i)
                    if (available_balance_text != null) {
                        i = R.id.balance_layout
                        // balance_layout here, and btnBillingDetails next, are checked for
                        // presence only. Taking either out of the layout makes every inflation
                        // throw, even though the binding gives callers no reference to them.
                        if (ViewBindings.findChildViewById<LinearLayout>(root, i) != null) {
                            i = R.id.btnBillingDetails
                            if (ViewBindings.findChildViewById<AppCompatTextView>(root, i) != null) {
                                i = R.id.clViewPager
                                // clViewPager is kept and later fills the slot right after
                                // available_balance_text in the constructor call. The constructor
                                // takes arguments by position, so the order of kept views there
                                // must follow the binding class, not this lookup order.
                                val clViewPager = ViewBindings.findChildViewById<ConstraintLayout>(root, i)
                                if (clViewPager != null) {
                                    i = R.id.iv_faq_right_arrow
                                    // Presence-only check: iv_faq_right_arrow must be in the
                                    // layout but is dropped after the test.
                                    if (ViewBindings.findChildViewById<ImageView>(root, i) != null) {
                                        i = R.id.ivRD
                                        // ivRD and, a few steps on, ivWynn are kept as ImageView
                                        // references. Their lookups sit between presence-only
                                        // checks, which shows that the kept and unkept ids are
                                        // interleaved in one alphabetical-style run rather than
                                        // grouped.
                                        val ivRD = ViewBindings.findChildViewById<ImageView>(root, i)
                                        if (ivRD != null) {
                                            i = R.id.iv_refund_process
                                            // iv_refund_process and iv_refund_state_arrow are both
                                            // presence-only and are requested as
                                            // AppCompatImageView. Because the type argument does
                                            // not filter, asking for AppCompatImageView here
                                            // rather than ImageView changes nothing about which
                                            // views count as present.
                                            if (ViewBindings.findChildViewById<AppCompatImageView>(root, i) != null) {
                                                i = R.id.iv_refund_state_arrow
                                                if (ViewBindings.findChildViewById<AppCompatImageView>(root, i) != null) {
                                                    i = R.id.ivWynn
                                                    val ivWynn = ViewBindings.findChildViewById<ImageView>(root, i)
                                                    if (ivWynn != null) {
                                                        i = R.id.llRdFaq
                                                        // llRdFaq and llRefundRetry are both kept as
                                                        // LinearLayout references and passed on, one after
                                                        // the other, in the same relative order.
                                                        val llRdFaq = ViewBindings.findChildViewById<LinearLayout>(root, i)
                                                        if (llRdFaq != null) {
                                                            i = R.id.llRefundRetry
                                                            val llRefundRetry = ViewBindings.findChildViewById<LinearLayout>(root, i)
                                                            if (llRefundRetry != null) {
                                                                i = R.id.ll_sd_refund
                                                                // ll_sd_refund is checked for presence only; a
                                                                // layout without it fails here and reports
                                                                // ll_sd_refund.
                                                                if (ViewBindings.findChildViewById<LinearLayout>(root, i) != null) {
                                                                    i = R.id.refundRequestLayoutEndTV
                                                                    // The four refundRequestLayout ids, EndTV, Heading,
                                                                    // Retry and SubHeading, are looked up in that order
                                                                    // and all kept. Retry is requested as an ImageView,
                                                                    // the other three as TextView, and they appear in
                                                                    // the constructor call in this same order.
                                                                    val refundRequestLayoutEndTV = ViewBindings.findChildViewById<TextView>(root, i)
                                                                    if (refundRequestLayoutEndTV != null) {
                                                                        i = R.id.refundRequestLayoutHeading
                                                                        val refundRequestLayoutHeading = ViewBindings.findChildViewById<TextView>(root, i)
                                                                        if (refundRequestLayoutHeading != null) {
                                                                            i = R.id.refundRequestLayoutRetry
                                                                            val refundRequestLayoutRetry = ViewBindings.findChildViewById<ImageView>(root, i)
                                                                            if (refundRequestLayoutRetry != null) {
                                                                                i = R.id.refundRequestLayoutSubHeading
                                                                                val refundRequestLayoutSubHeading = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                if (refundRequestLayoutSubHeading != null) {
                                                                                    i = R.id.rlGame
                                                                                    // rlGame is kept; with rvGame further down, it is
                                                                                    // one of two views of this pair that reach the
                                                                                    // binding.
                                                                                    val rlGame = ViewBindings.findChildViewById<RelativeLayout>(root, i)
                                                                                    if (rlGame != null) {
                                                                                        i = R.id.rl_refund_request
                                                                                        // rl_refund_request here and rl_refund_state two
                                                                                        // steps on are presence-only RelativeLayout checks,
                                                                                        // while rlRefundRequestLayout between them is kept.
                                                                                        if (ViewBindings.findChildViewById<RelativeLayout>(root, i) != null) {
                                                                                            i = R.id.rlRefundRequestLayout
                                                                                            val rlRefundRequestLayout = ViewBindings.findChildViewById<RelativeLayout>(root, i)
                                                                                            if (rlRefundRequestLayout != null) {
                                                                                                i = R.id.rl_refund_state
                                                                                                if (ViewBindings.findChildViewById<RelativeLayout>(root, i) != null) {
                                                                                                    i = R.id.rlRefundableDeposit
                                                                                                    val rlRefundableDeposit = ViewBindings.findChildViewById<RelativeLayout>(root, i)
                                                                                                    if (rlRefundableDeposit != null) {
                                                                                                        i = R.id.rlRootView
                                                                                                        // Because the search skips root itself, rlRootView
                                                                                                        // has to be a descendant of the top view. If only
                                                                                                        // the top view carried this id, this lookup would
                                                                                                        // return null and the inflation would fail naming
                                                                                                        // rlRootView.
                                                                                                        val rlRootView = ViewBindings.findChildViewById<RelativeLayout>(root, i)
                                                                                                        if (rlRootView != null) {
                                                                                                            i = R.id.rlWynnDetails
                                                                                                            val rlWynnDetails = ViewBindings.findChildViewById<RelativeLayout>(root, i)
                                                                                                            if (rlWynnDetails != null) {
                                                                                                                i = R.id.rvGame
                                                                                                                // rvGame is kept, unlike activatedPacksRV at the
                                                                                                                // start, which is the only other RecyclerView
                                                                                                                // requested and is checked for presence only.
                                                                                                                val rvGame = ViewBindings.findChildViewById<RecyclerView>(root, i)
                                                                                                                if (rvGame != null) {
                                                                                                                    i = R.id.sdActivePacks
                                                                                                                    // sdActivePacks is the only ShimmerFrameLayout in
                                                                                                                    // the chain that is checked but not kept. The three
                                                                                                                    // after it are all passed to the binding.
                                                                                                                    if (ViewBindings.findChildViewById<ShimmerFrameLayout>(root, i) != null) {
                                                                                                                        i = R.id.sdRefundRequest
                                                                                                                        // sdRefundRequest, sdRefundableDeposit and
                                                                                                                        // sdShimmerLoader are kept, in this order, and go
                                                                                                                        // into three consecutive constructor slots.
                                                                                                                        val sdRefundRequest = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, i)
                                                                                                                        if (sdRefundRequest != null) {
                                                                                                                            i = R.id.sdRefundableDeposit
                                                                                                                            val sdRefundableDeposit = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, i)
                                                                                                                            if (sdRefundableDeposit != null) {
                                                                                                                                i = R.id.sdShimmerLoader
                                                                                                                                val sdShimmerLoader = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, i)
                                                                                                                                if (sdShimmerLoader != null) {
                                                                                                                                    i = R.id.shimmer_add_money_btn
                                                                                                                                    // shimmer_add_money_btn is presence-only, while the
                                                                                                                                    // three shimmer text ids that follow are kept.
                                                                                                                                    if (ViewBindings.findChildViewById<AppCompatButton>(root, i) != null) {
                                                                                                                                        i = R.id.shimmer_available_balance_text
                                                                                                                                        // shimmer_available_balance_text,
                                                                                                                                        // shimmer_total_balance_tv and
                                                                                                                                        // shimmner_yulu_money_tv are kept. The third name is
                                                                                                                                        // used exactly as its R.id entry is spelled;
                                                                                                                                        // renaming the local alone would not change the id
                                                                                                                                        // that is searched.
                                                                                                                                        val shimmer_available_balance_text = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                        if (shimmer_available_balance_text != null) {
                                                                                                                                            i = R.id.shimmer_total_balance_tv
                                                                                                                                            val shimmer_total_balance_tv = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                            if (shimmer_total_balance_tv != null) {
                                                                                                                                                i = R.id.shimmner_yulu_money_tv
                                                                                                                                                val shimmner_yulu_money_tv = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                                if (shimmner_yulu_money_tv != null) {
                                                                                                                                                    i = R.id.tabLayout
                                                                                                                                                    // tabLayout is kept as a TabLayout reference and
                                                                                                                                                    // passed on as is.
                                                                                                                                                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, i)
                                                                                                                                                    if (tabLayout != null) {
                                                                                                                                                        i = R.id.toolbar
                                                                                                                                                        // The toolbar is fetched as a plain View because it
                                                                                                                                                        // is not stored itself. It is handed to
                                                                                                                                                        // ToolbarWhiteTitleBackBinding.bind, and the binding
                                                                                                                                                        // it returns takes the toolbar's place in the
                                                                                                                                                        // result.
                                                                                                                                                        val findChildViewById = ViewBindings.findChildViewById<View>(root, i)
                                                                                                                                                        if (findChildViewById != null) {
                                                                                                                                                            // bind runs before the remaining lookups. If it
                                                                                                                                                            // throws, the exception comes from bind rather than
                                                                                                                                                            // from the shared throw at the end, and the lookups
                                                                                                                                                            // after this point are never reached.
                                                                                                                                                            val bind = ToolbarWhiteTitleBackBinding.bind(findChildViewById)
                                                                                                                                                            i = R.id.tooltip_add_money
                                                                                                                                                            // tooltip_add_money is kept as a RelativeLayout. It
                                                                                                                                                            // is the first lookup after the nested toolbar
                                                                                                                                                            // binding, so a failure here still reports through i
                                                                                                                                                            // as usual.
                                                                                                                                                            val tooltip_add_money = ViewBindings.findChildViewById<RelativeLayout>(root, i)
                                                                                                                                                            if (tooltip_add_money != null) {
                                                                                                                                                                i = R.id.total_balance_tv
                                                                                                                                                                // total_balance_tv is kept; its shimmer counterpart,
                                                                                                                                                                // shimmer_total_balance_tv, was looked up earlier,
                                                                                                                                                                // and both reach the binding.
                                                                                                                                                                val total_balance_tv = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                                                if (total_balance_tv != null) {
                                                                                                                                                                    i = R.id.tvActivePackTitle
                                                                                                                                                                    // tvActivePackTitle here and
                                                                                                                                                                    // tv_add_money_not_allowed next are presence-only
                                                                                                                                                                    // AppCompatTextView checks.
                                                                                                                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(root, i) != null) {
                                                                                                                                                                        i = R.id.tv_add_money_not_allowed
                                                                                                                                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(root, i) != null) {
                                                                                                                                                                            i = R.id.tvGameTnC
                                                                                                                                                                            // tvGameTnC and tv_got_it are both kept as
                                                                                                                                                                            // AppCompatTextView references and passed on one
                                                                                                                                                                            // after the other.
                                                                                                                                                                            val tvGameTnC = ViewBindings.findChildViewById<AppCompatTextView>(root, i)
                                                                                                                                                                            if (tvGameTnC != null) {
                                                                                                                                                                                i = R.id.tv_got_it
                                                                                                                                                                                val tv_got_it = ViewBindings.findChildViewById<AppCompatTextView>(root, i)
                                                                                                                                                                                if (tv_got_it != null) {
                                                                                                                                                                                    i = R.id.tvRDAmount
                                                                                                                                                                                    // tvRDAmount, tvRDDate, tvRDRequest, tvRDTitle and
                                                                                                                                                                                    // tv_rd_faq are looked up in this order and all kept
                                                                                                                                                                                    // as TextView references. They take five consecutive
                                                                                                                                                                                    // constructor slots in the same order.
                                                                                                                                                                                    val tvRDAmount = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                                                                    if (tvRDAmount != null) {
                                                                                                                                                                                        i = R.id.tvRDDate
                                                                                                                                                                                        val tvRDDate = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                                                                        if (tvRDDate != null) {
                                                                                                                                                                                            i = R.id.tvRDRequest
                                                                                                                                                                                            val tvRDRequest = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                                                                            if (tvRDRequest != null) {
                                                                                                                                                                                                i = R.id.tvRDTitle
                                                                                                                                                                                                val tvRDTitle = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                                                                                if (tvRDTitle != null) {
                                                                                                                                                                                                    i = R.id.tv_rd_faq
                                                                                                                                                                                                    val tv_rd_faq = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                                                                                    if (tv_rd_faq != null) {
                                                                                                                                                                                                        i = R.id.tvRefund
                                                                                                                                                                                                        // Four presence-only checks in a row follow:
                                                                                                                                                                                                        // tvRefund, tv_refund_date, tv_refund_state and
                                                                                                                                                                                                        // tvRequest. None of them reaches the binding, but a
                                                                                                                                                                                                        // layout missing any one fails here.
                                                                                                                                                                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(root, i) != null) {
                                                                                                                                                                                                            i = R.id.tv_refund_date
                                                                                                                                                                                                            if (ViewBindings.findChildViewById<AppCompatTextView>(root, i) != null) {
                                                                                                                                                                                                                i = R.id.tv_refund_state
                                                                                                                                                                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(root, i) != null) {
                                                                                                                                                                                                                    i = R.id.tvRequest
                                                                                                                                                                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(root, i) != null) {
                                                                                                                                                                                                                        i = R.id.tvViewMore
                                                                                                                                                                                                                        // tvViewMore is kept; it is the only
                                                                                                                                                                                                                        // AppCompatTextView in this late stretch of the
                                                                                                                                                                                                                        // chain that is passed on.
                                                                                                                                                                                                                        val tvViewMore = ViewBindings.findChildViewById<AppCompatTextView>(root, i)
                                                                                                                                                                                                                        if (tvViewMore != null) {
                                                                                                                                                                                                                            i = R.id.tvWynnAmount
                                                                                                                                                                                                                            // tvWynnAmount, tvWynnDate, tvWynnRequest and
                                                                                                                                                                                                                            // tvWynnTitle are kept in this order and fill four
                                                                                                                                                                                                                            // consecutive constructor slots, mirroring the tvRD
                                                                                                                                                                                                                            // group above.
                                                                                                                                                                                                                            val tvWynnAmount = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                                                                                                            if (tvWynnAmount != null) {
                                                                                                                                                                                                                                i = R.id.tvWynnDate
                                                                                                                                                                                                                                val tvWynnDate = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                                                                                                                if (tvWynnDate != null) {
                                                                                                                                                                                                                                    i = R.id.tvWynnRequest
                                                                                                                                                                                                                                    val tvWynnRequest = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                                                                                                                    if (tvWynnRequest != null) {
                                                                                                                                                                                                                                        i = R.id.tvWynnTitle
                                                                                                                                                                                                                                        val tvWynnTitle = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                                                                                                                        if (tvWynnTitle != null) {
                                                                                                                                                                                                                                            i = R.id.viewPager
                                                                                                                                                                                                                                            // viewPager is kept as a ViewPager2; it and
                                                                                                                                                                                                                                            // clViewPager are separate ids, and both must be
                                                                                                                                                                                                                                            // present.
                                                                                                                                                                                                                                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, i)
                                                                                                                                                                                                                                            if (viewPager != null) {
                                                                                                                                                                                                                                                i = R.id.yulMoneyDashboard
                                                                                                                                                                                                                                                // yulMoneyDashboard is kept as a ConstraintLayout
                                                                                                                                                                                                                                                // and is the second to last view passed to the
                                                                                                                                                                                                                                                // binding.
                                                                                                                                                                                                                                                val yulMoneyDashboard = ViewBindings.findChildViewById<ConstraintLayout>(root, i)
                                                                                                                                                                                                                                                if (yulMoneyDashboard != null) {
                                                                                                                                                                                                                                                    i = R.id.yulu_money_tv
                                                                                                                                                                                                                                                    // yulu_money_tv is the last lookup. Reaching it
                                                                                                                                                                                                                                                    // means all earlier lookups returned non-null, so a
                                                                                                                                                                                                                                                    // null here is the only way left for the chain to
                                                                                                                                                                                                                                                    // fail.
                                                                                                                                                                                                                                                    val yulu_money_tv = ViewBindings.findChildViewById<TextView>(root, i)
                                                                                                                                                                                                                                                    if (yulu_money_tv != null) {
                                                                                                                                                                                                                                                        // This is the only return in the method. The cast
                                                                                                                                                                                                                                                        // makes a ClassCastException the outcome if the
                                                                                                                                                                                                                                                        // layout's top view is not a RelativeLayout, even
                                                                                                                                                                                                                                                        // when every child was found. Arguments are
                                                                                                                                                                                                                                                        // positional, so a kept view inserted in the wrong
                                                                                                                                                                                                                                                        // slot would compile only if the types line up and
                                                                                                                                                                                                                                                        // would then bind the wrong view.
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
        // Reached only when some lookup returned null, since the one success path returns above.
        // getResourceName turns the id in i into its full resource name of the form
        // package:id/entry, for example ending in id/tvRDDate for a missing tvRDDate.
        val missingId = root.getResources().getResourceName(i)
        // The inflation ends with this exception instead of a null result, so a caller either
        // receives a complete binding or must handle the throw.
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
