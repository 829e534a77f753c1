/*
 * Fills a wallet details screen from one YuluMoneyPageResponse, written as a suspend function
 * value over a CoroutineScope whose invoke works inside the owning fragment through
 * with(fragment). It reads and writes that fragment's binding, pageResponse, gameItemsAdapter,
 * interfaceFragToYM and pageChangeCallback, so the screen state lives in the fragment, not here.
 * The sections run in a fixed order: balance block with an optional game card, FAQ header, refund
 * card, refund nudge, order card, then a two-page pager with tabs. Each section stops and hides
 * its shimmer placeholder and shows or hides its layout depending on whether its part of the
 * response is null. Because it calls requireContext and requireActivity, it must run while the
 * fragment is attached.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.GameItem
import app.talvelor.bike.models.yulumoney.YuluMoneyPageResponse
import app.talvelor.bike.ui.wallet.GameItemsAdapter
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the fragment whose views it changes and the response it reads; all of the work happens in
 * invoke.
 */
internal class YuluMoneyDetailsFragmentPrimYuluMoneyPageClosure(
    private val fragment: YuluMoneyDetailsFragment,
    private val yuluMoneyPageResponse: YuluMoneyPageResponse
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; everything below runs as fragment members because of the
     * with block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            securityDepositResponse?.security_deposits?.firstOrNull()

            // When yulu_money is null this block is skipped, so the bottom shimmer keeps running
            // and bottomLayout keeps its earlier visibility.
            yuluMoneyPageResponse.yulu_money?.let { yuluMoneyResponse ->
                binding.shimmerBottom.stopShimmer()
                binding.shimmerBottom.visibility = View.GONE

                binding.bottomLayout.visibility = View.VISIBLE
                binding.titleText.text = Util.formatText(yuluMoneyResponse.title)
                binding.noteText.text = Util.formatText(yuluMoneyResponse.balance_text)
                binding.balanceBreakup.text = Util.formatText(yuluMoneyResponse.balance_breakup)
                // Only an explicit false greys out the action button; null or true leaves its
                // styling unchanged, and nothing here restores normal colours.
                if (yuluMoneyResponse.cta_enable == false) {
                    binding.actionButton.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.brownish_grey
                            )
                        )
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white_grey
                            )
                        )
                    }
                }
                // This reads the fragment's own pageResponse, not the yuluMoneyPageResponse
                // argument, and saves the balance under "walletBalance". The inner apply() is the
                // editor's own save call, and the outer apply is Kotlin's scope function. If
                // balance is fractional, toInt truncates it, so 99.9 is stored as 99.
                pageResponse?.billing_account_details?.also {
                    LocalStorage.getInstance(context).regPrefs.edit().apply {
                        putInt("walletBalance", it.balance.toInt())
                        apply()
                    }
                }
                // The game card is shown only when the remote flag is on and game_active is
                // exactly true; in any other case cardLayout is left as it was.
                if (YuluConsumerApplication.getInstance().remoteConfig.getBoolean("IS_XMAS_OFFER_ENABLED")) {
                    val isInGame = pageResponse?.billing_account_details?.game_active == true
                    if (isInGame) {
                        binding.cardLayout.visibility = View.VISIBLE
                        binding.cardLayout.background =
                            AppCompatResources.getDrawable(requireContext(), R.drawable.bg_game_card)
                        val text: String = getString(R.string.view_our_tc)
                        val spannableString = SpannableString(text)
                        val underlineSpan = UnderlineSpan()
                        // The underline and colour cover from character 5 to the end, so the
                        // view_our_tc string must be at least five characters long, or setSpan
                        // throws.
                        val startIndex = 5
                        val endIndex: Int = spannableString.length
                        val spanFlag = 0
                        spannableString.setSpan(underlineSpan, startIndex, endIndex, spanFlag)

                        val colorSpan = ForegroundColorSpan(
                            ContextCompat.getColor(requireContext(), R.color.appBackColor)
                        )
                        // The colour span uses the same 5-to-end range as the underline, so both
                        // styles cover the same text.
                        spannableString.setSpan(colorSpan, 5, spannableString.length, 0)
                        binding.statusText.text = spannableString
                        val gameItems = ArrayList<GameItem>()
                        val scoreList = pageResponse?.billing_account_details?.gameItems

                        // One empty slot per rank, ranks start at 1
                        pageResponse?.billing_account_details?.game_scores_length?.let { length ->
                            for (index in 1..length.toInt()) {
                                // Fills one GameItem per rank with a count of 0. For example, a
                                // length of 3 gives ranks 1, 2 and 3 at list positions 0, 1 and 2.
                                // A null or zero length leaves the list empty.
                                gameItems.add(GameItem(index, 0))
                            }
                        }

                        // Runs only when the score list is non-null; each score overwrites the
                        // count of the slot built for its rank.
                        scoreList?.apply {
                            for (item in scoreList) {
                                // Maps a 1-based rank to a 0-based index, so rank 3 writes
                                // gameItems[2]. A rank outside 1..length throws
                                // IndexOutOfBoundsException. When two scores share a rank, the
                                // later one wins.
                                gameItems[item.rankValue-1].count = item.count
                            }

                        }

                        // The new adapter is kept on the fragment, replacing any earlier one.
                        gameItemsAdapter = GameItemsAdapter(gameItems)
                        val layoutManager = LinearLayoutManager(context)
                        layoutManager.orientation = 0
                        binding.itemList.apply {
                            setHasFixedSize(true)
                            setLayoutManager(layoutManager)
                            adapter = gameItemsAdapter
                        }

                    }

                }
            }
            val faq = yuluMoneyPageResponse.faq
            // The FAQ area is visible only when faq exists and its faqDetails is non-empty; a null
            // faq hides it.
            binding.balanceLayout.visibility = if (faq?.faqDetails.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Falls back to a fixed title when either faq or its title is null.
            binding.codeText.text = faq?.title ?: "What is Refundable Deposit?"

            // The refund card is shown and filled only when refund_details is present; otherwise
            // the run block below hides it.
            yuluMoneyPageResponse.refund_details?.let { refundDetails ->
                binding.shimmerMiddle.stopShimmer()
                binding.shimmerMiddle.visibility = View.GONE

                binding.cashbackLayout.visibility = View.VISIBLE
                if (!refundDetails.icon_image.isNullOrEmpty()) {
                    val url = refundDetails.icon_image
                    Glide.with(this).load(url).into(binding.iconImage)
                }
                if (!refundDetails.colour.isNullOrEmpty()) {
                    // Each colour is applied only when its string is non-empty, and an empty one
                    // keeps the current colour. Color.parseColor throws IllegalArgumentException
                    // for a string it cannot parse, such as "red2".
                    binding.cashbackLayout.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(refundDetails.colour))
                }
                if (!refundDetails.titleColor.isNullOrEmpty()) {
                    binding.timeText.setTextColor(Color.parseColor(refundDetails.titleColor))
                }
                if (!refundDetails.subTitleColor.isNullOrEmpty()) {
                    binding.priceText.setTextColor(Color.parseColor(refundDetails.subTitleColor))
                }
                if (!refundDetails.valueColor.isNullOrEmpty()) {
                    binding.footerText.setTextColor(Color.parseColor(refundDetails.valueColor))
                }
                if (!refundDetails.subTitleValueColor.isNullOrEmpty()) {
                    binding.dateText.setTextColor(Color.parseColor(refundDetails.subTitleValueColor))
                }
                binding.timeText.text = Util.formatText(refundDetails.title)
                binding.priceText.text = Util.formatText(refundDetails.subTitle)
                // Visibility of footerText and dateText is settled first; the branch below then
                // sets text only on the views that stay visible.
                if (refundDetails.value.isNullOrEmpty()) {
                    binding.footerText.visibility = View.GONE
                } else {
                    binding.footerText.visibility = View.VISIBLE
                }

                if (refundDetails.subTitleValue.isNullOrEmpty()) {
                    binding.dateText.visibility = View.GONE
                } else {
                    binding.dateText.visibility = View.VISIBLE
                }

                // With both values, both texts are set. With only value, footerText also gets new
                // gravity and a relayout. With only subTitleValue, dateText gets new gravity. With
                // neither, both views are hidden and no text is set.
                if (!refundDetails.value.isNullOrEmpty() && !refundDetails.subTitleValue.isNullOrEmpty()) {
                    binding.footerText.text = Util.formatText(refundDetails.value)
                    binding.dateText.text = Util.formatText(refundDetails.subTitleValue)

                } else if (!refundDetails.value.isNullOrEmpty()) {
                    binding.footerText.text = Util.formatText(refundDetails.value)
                    binding.footerText.gravity = 15
                    binding.cashbackLayout.requestLayout()

                } else if (!refundDetails.subTitleValue.isNullOrEmpty()) {
                    binding.dateText.text = Util.formatText(refundDetails.subTitleValue)
                    binding.dateText.gravity = 15
                }


            } ?: run {
                binding.cashbackLayout.visibility = View.GONE
            }
            // Hidden whether or not refund_details was present; stopShimmer is called only in the
            // non-null branch above.
            binding.shimmerMiddle.visibility = View.GONE


            // Turns true only when the nudge has a non-null cta_action, so a nudge without one is
            // filled in and then hidden again below.
            var isRefInfo = false

            yuluMoneyPageResponse.refund_nudge?.let { refundNudge ->
                binding.shimmerTop.stopShimmer()
                binding.shimmerTop.visibility = View.GONE

                binding.offerLayout.visibility = View.VISIBLE
                binding.nudgeTitleText.text = Util.formatText(refundNudge.title)
                binding.descriptionText.text = Util.formatText(refundNudge.subTitle)

                if (refundNudge.value.isNullOrEmpty()) {
                    binding.amountText.visibility = View.GONE
                } else {
                    binding.amountText.visibility = View.VISIBLE
                    binding.amountText.text = Util.formatText(refundNudge.value)

                }

                if (!refundNudge.titleColor.isNullOrEmpty()) {
                    binding.nudgeTitleText.setTextColor(Color.parseColor(refundNudge.titleColor))
                }
                if (!refundNudge.subTitleColor.isNullOrEmpty()) {
                    binding.descriptionText.setTextColor(Color.parseColor(refundNudge.subTitleColor))
                }

                // Depends on the amountText visibility chosen just above: padding when an amount
                // is shown, none when it is hidden.
                if (binding.amountText.visibility == View.VISIBLE) {
                    binding.infoImage.setPadding(20, 15, 5, 15)
                } else {
                    binding.infoImage.setPadding(0, 0, 0, 0)
                }

                val ctaUrl = refundNudge.cta_url
                if (!ctaUrl.isNullOrEmpty()) {
                    // The arrow drawable shows while the image loads; an empty or null cta_url
                    // leaves infoImage unchanged.
                    Glide.with(this).load(ctaUrl).placeholder(R.drawable.ic_right_arrow)
                        .into(binding.infoImage)
                }
                refundNudge.cta_action?.let { ctaAction ->
                    isRefInfo = true

                    // An empty cta_action still counts as nudge info and keeps the layout visible,
                    // but historyLayout gets no click handler.
                    if (ctaAction.isNotEmpty()) {
                        // The click handler is built from the fragment, the action string and the
                        // whole nudge, and is attached through the utility's safe listener.
                        KotlinUtility.setSafeOnClickListener(
                            binding.historyLayout,
                            YuluMoneyDetailsFragmentPrintSDRefundNudgeClosure1x2x1(fragment, ctaAction, refundNudge)
                        )
                    }
                }

            }
            // Hides the nudge and its shimmer when there was no nudge, or when the nudge had no
            // cta_action.
            if (!isRefInfo) {
                binding.offerLayout.visibility = View.GONE
                binding.shimmerTop.visibility = View.GONE
            }


            // Follows the same value and subTitleValue rules as the refund card. Unlike that card,
            // arrowImage is hidden when there is no icon URL.
            yuluMoneyPageResponse.wynn_order_details?.let { orderDetails ->
                binding.promoLayout.visibility = View.VISIBLE
                if (!orderDetails.icon_image.isNullOrEmpty()) {
                    val url = orderDetails.icon_image
                    Glide.with(this).load(url).into(binding.arrowImage)
                } else {
                    binding.arrowImage.visibility = View.GONE
                }
                if (!orderDetails.colour.isNullOrEmpty()) {
                    binding.promoLayout.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(orderDetails.colour))
                }
                if (!orderDetails.titleColor.isNullOrEmpty()) {
                    binding.extraText.setTextColor(Color.parseColor(orderDetails.titleColor))
                }
                if (!orderDetails.subTitleColor.isNullOrEmpty()) {
                    binding.detailText.setTextColor(Color.parseColor(orderDetails.subTitleColor))
                }

                if (!orderDetails.valueColor.isNullOrEmpty()) {
                    binding.linkText.setTextColor(Color.parseColor(orderDetails.valueColor))
                }
                if (!orderDetails.subTitleValueColor.isNullOrEmpty()) {
                    binding.valueText.setTextColor(Color.parseColor(orderDetails.subTitleValueColor))
                }
                binding.extraText.text = Util.formatText(orderDetails.title)
                binding.detailText.text = Util.formatText(orderDetails.subTitle)
                if (orderDetails.value.isNullOrEmpty()) {
                    binding.linkText.visibility = View.GONE
                } else {
                    binding.linkText.visibility = View.VISIBLE
                }
                if (orderDetails.subTitleValue.isNullOrEmpty()) {
                    binding.valueText.visibility = View.GONE
                } else {
                    binding.valueText.visibility = View.VISIBLE
                }

                // Text is set only on the views left visible above; when only one value exists,
                // that view gets new gravity.
                if (!orderDetails.value.isNullOrEmpty() && !orderDetails.subTitleValue.isNullOrEmpty()) {
                    binding.linkText.text = Util.formatText(orderDetails.value)
                    binding.valueText.text = Util.formatText(orderDetails.subTitleValue)
                } else if (!orderDetails.value.isNullOrEmpty()) {
                    binding.linkText.text = Util.formatText(orderDetails.value)
                    binding.linkText.gravity = 15
                    binding.promoLayout.requestLayout()
                } else if (!orderDetails.subTitleValue.isNullOrEmpty()) {
                    binding.valueText.text = Util.formatText(orderDetails.subTitleValue)
                    binding.valueText.gravity = 15
                }

            } ?: run {
                // With no order details, the promo card is hidden entirely.
                binding.promoLayout.visibility = View.GONE
            }

            yuluMoneyPageResponse.billing_account_details

            // Either list may be null and is put into the bundle as it is; each child fragment
            // reads it under its own key.
            val saverPackList = yuluMoneyPageResponse.billing_account_details?.active_promo_plans_new
            val ecashList = yuluMoneyPageResponse.billing_account_details?.active_expirable_ecash

            // The order the fragments are added sets the pager positions, 0 for saver packs and 1
            // for e-cash, which the tab titles below rely on.
            val fragmentList = ArrayList<Fragment>()
            val saverPackFragment = SaverPackYMFragment().apply {
                val args = Bundle().apply {
                    putParcelableArrayList("SAVER_LIST", saverPackList)
                }
                arguments = args
                // Both child fragments share the fragment's interfaceFragToYM listener to report
                // back to this screen.
                listener = interfaceFragToYM
            }
            val ecashFragment = EcashYMFragment().apply {
                val args = Bundle().apply {
                    putParcelableArrayList("ECASH_LIST", ecashList)
                }
                arguments = args
                listener = interfaceFragToYM
            }

            fragmentList.add(saverPackFragment)
            fragmentList.add(ecashFragment)
            // A new pager adapter is built from the activity each time invoke runs, replacing any
            // earlier one.
            binding.pager.adapter = YuluMoneyViewPagerAdapter(fragmentList, requireActivity())

            // The tabs are named in the fixed order above: saver packs, then e-cash.
            TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
                tab.text = getString(if (position == 0) R.string.saver_pack else R.string.ecash_tab)
            }.attach()
            // The callback is registered after the adapter and tabs are attached.
            binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        }
    }
}
