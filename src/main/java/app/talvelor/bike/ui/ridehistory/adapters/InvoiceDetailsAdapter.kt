/*
 * Turns a list of Invoice rows, which may contain nulls, into a RecyclerView list in which each
 * row's type string picks one of sixteen view types and a matching holder. getItemViewType maps
 * the string to a constant. onCreateViewHolder inflates the layout binding for that constant.
 * onBindViewHolder then passes the non-null row, the whole list, its position and the adapter's
 * InvoiceItemClickListener to the holder's bind. Holders fill their views through Util.fromHtml,
 * colour them from the row's colour strings, hide parts whose strings are missing and attach
 * CtaClickListener to info icons. The timeline holder reads its neighbours in the shared list to
 * draw connecting lines, and the current-refund holder nests another InvoiceDetailsAdapter over
 * the row's sdTransactions.
 */
package app.talvelor.bike.ui.ridehistory.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemActiveRefundBinding
import app.talvelor.bike.databinding.ItemCashGramStepBinding
import app.talvelor.bike.databinding.ItemCompletedRefundBinding
import app.talvelor.bike.databinding.ItemCurrentRefundBinding
import app.talvelor.bike.databinding.ItemFareBannerBinding
import app.talvelor.bike.databinding.ItemFareBoldBinding
import app.talvelor.bike.databinding.ItemFareDashedLineBinding
import app.talvelor.bike.databinding.ItemFareIndentedBinding
import app.talvelor.bike.databinding.ItemFareLineBinding
import app.talvelor.bike.databinding.ItemFareNormalBinding
import app.talvelor.bike.databinding.ItemPreviousRefundBinding
import app.talvelor.bike.databinding.ItemProgressBinding
import app.talvelor.bike.databinding.ItemTextCtaBinding
import app.talvelor.bike.databinding.ItemTimelineBinding
import app.talvelor.bike.databinding.ItemTotalAmountPaidV1Binding
import app.talvelor.bike.databinding.ItemTotalBannerV1Binding
import app.talvelor.bike.dialogs.countryCodeDialog.CtaClickListener
import app.talvelor.bike.interfaces.InvoiceItemClickListener
import app.talvelor.bike.lease.models.SDRefundDetails
import app.talvelor.bike.models.pastRide.Invoice
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import app.talvelor.bike.util.KotlinUtility.setTextColorFromString
import app.talvelor.bike.util.Util

import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso

/**
 * Renders a heterogeneous invoice list in which each row's type string picks its layout. The
 * onItemClick is passed to holders as their actionHandler (the info icons' tooltip).
 */
class InvoiceDetailsAdapter(
    val invoices: ArrayList<Invoice?>,
    val itemClickListener: InvoiceItemClickListener? = null,
    val onItemClick: (view: View, text: String) -> Unit = InvoiceDetailsAdapterClosure
) :
    RecyclerView.Adapter<InvoiceDetailsAdapter.BaseViewHolder<*>>() {

    /**
     * These are the view-type ids that getItemViewType returns and onCreateViewHolder switches on.
     * Each value must stay distinct and must not be -1, because getItemViewType returns -1 for an
     * unknown type string and onCreateViewHolder rejects it.
     */
    companion object {
        const val BANNER = 0
        const val NORMAL = 1
        const val INDENTED = 2
        const val BOLD = 3
        const val DASHED_LINE = 4
        const val LINE = 5
        const val TOTAL_BANNER = 6
        const val TOTAL_AMOUNT = 7
        /**
         * Chosen for rows whose type is the empty string. onCreateViewHolder builds a
         * CashGramStepViewHolder for it, not a blank row.
         */
        const val EMPTY = 8
        const val TEXT_CTA = 9
        const val CURRENT_REFUND = 10
        const val COMPLETED_REFUND = 11
        const val PREVIOUS_REFUND = 12
        /**
         * Chosen for null rows. onBindViewHolder never binds those rows, so this layout shows
         * exactly as inflated.
         */
        const val PROGRESS_LAYOUT = 13
        const val TIMELINE = 14
        const val ACTIVE_REFUND = 15
    }

    /**
     * Base for every row holder. bind receives the whole list and the row's position as well as
     * the row, so a holder can inspect the rows next to it. The non-null assertion on itemView
     * throws NullPointerException at construction if it is given a null view. Every subclass here
     * passes binding.root.
     */
    abstract class BaseViewHolder<T>(itemView: ViewGroup?) : RecyclerView.ViewHolder(itemView!!) {
        abstract fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        )
    }

    class ProgressViewHolder(
        private val binding: ItemProgressBinding,
        invoices: ArrayList<Invoice?>
    ) :
        BaseViewHolder<Invoice?>(binding.root) {
        /**
         * Left empty. This holder is only created for null rows, and onBindViewHolder does not
         * call bind for them.
         */
        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {

        }
    }


    class BannerViewHolder(
        private val binding: ItemFareBannerBinding,
        invoices: ArrayList<Invoice?>
    ) : BaseViewHolder<String>(binding.root) {
        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {
            // Only the title is read for a banner row. Its value, colours, subtitle and icon are
            // ignored.
            binding.tvBanner.text = Util.fromHtml(item?.title)
        }
    }

    class NormalViewHolder(
        private val binding: ItemFareNormalBinding,
        invoices: ArrayList<Invoice?>,
        val actionHandler: (view: View, text: String) -> Unit
    ) : BaseViewHolder<String>(binding.root) {

        companion object {
            const val ITEM_ID = 0
        }

        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {
            binding.tvTitle.text = Util.fromHtml(item?.title)

            // The info icon is shown only when infoDetails has text. The click listener is
            // attached either way, but a GONE view receives no touches, so it cannot fire for rows
            // without details.
            binding.ivFareNormalInfo.visibility =
                if (!item?.infoDetails.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The first argument selects which holder's info action runs.
            binding.ivFareNormalInfo.setOnClickListener(
                CtaClickListener(
                    13,
                    this,
                    item
                )
            )
            // The subtitle view is hidden for a null or empty subTitle, so a recycled view never
            // keeps the previous row's subtitle.
            if (!item?.subTitle.isNullOrEmpty()) {
                binding.tvSubtitle.visibility = View.VISIBLE
                binding.tvSubtitle.text = Util.fromHtml(item?.subTitle)
            } else {
                binding.tvSubtitle.visibility = View.GONE
            }

            // Unlike the subtitle, the value view is never hidden. A missing value is still passed
            // to Util.fromHtml, and whatever that returns is what the view shows.
            binding.tvFareNormal.text = Util.fromHtml(item?.value)
            binding.tvTitle.setTextColorFromString(
                item?.titleColor,
                R.color.greyish_brown
            )
            binding.tvFareNormal.setTextColorFromString(
                item?.valueColor,
                R.color.greyish_brown
            )


        }

    }

    class IndentedViewHolder(
        private val binding: ItemFareIndentedBinding,
        invoices: ArrayList<Invoice?>,
        val actionHandler: (view: View, text: String) -> Unit
    ) : BaseViewHolder<String>(binding.root) {
        companion object {
            const val ITEM_ID = 0
        }

        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {
            binding.tvFareTitle.text = Util.fromHtml(item?.title)


            // The fare text is hidden when value is null or empty and shown again when a later row
            // bound to this view has one.
            if (!item?.value.isNullOrEmpty()) {
                binding.tvFare.visibility = View.VISIBLE
                binding.tvFare.text = Util.fromHtml(item?.value)
            } else {
                binding.tvFare.visibility = View.GONE
            }

            // Same info-icon rule as the normal row: the icon is visible only for non-empty
            // infoDetails and the listener is attached regardless.
            binding.ivFareIndentedInfo.visibility =
                if (!item?.infoDetails.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.ivFareIndentedInfo.setOnClickListener(
                CtaClickListener(
                    12,
                    this,
                    item
                )
            )
            binding.tvFareTitle.setTextColorFromString(
                item?.titleColor,
                R.color.color_1d1d1d
            )
            binding.tvFare.setTextColorFromString(
                item?.valueColor,
                R.color.color_1d1d1d
            )


        }
    }

    class BoldViewHolder(
        private val binding: ItemFareBoldBinding,
        invoices: ArrayList<Invoice?>,
        val actionHandler: (view: View, text: String) -> Unit
    ) : BaseViewHolder<String>(binding.root) {

        companion object {
            const val ITEM_ID = 0
        }

        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {
            // The icon's visibility and listener are set before the non-null assertion below, so
            // they tolerate a null item. The assertion itself does not.
            binding.ivFareBoldInfo.visibility =
                if (!item?.infoDetails.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.ivFareBoldInfo.setOnClickListener(
                CtaClickListener(
                    10,
                    this,
                    item
                )
            )
            // BoldViewHolder requires a non-null item. onBindViewHolder never binds null rows, so
            // this holds under normal use. A null or empty title clears the text.
            item!!.title.let { title ->
                if (!title.isNullOrEmpty()) {
                    binding.tvFareTitleBold.text = Util.fromHtml(title)
                } else {
                    binding.tvFareTitleBold.text = ""
                }
            }

            // The subtitle and the sub-fare value each hide their own view when their string is
            // null or empty. Each is tested independently, so a row can show either one without
            // the other.
            item.subTitle.let {
                if (!it.isNullOrEmpty()) {
                    binding.tvFareSubtitleBold.visibility = View.VISIBLE
                    binding.tvFareSubtitleBold.text = Util.fromHtml(item.subTitle)

                } else {
                    binding.tvFareSubtitleBold.visibility = View.GONE
                }
            }
            item.subTitleValue.let {
                if (!it.isNullOrEmpty()) {
                    binding.tvSubFareBold.visibility = View.VISIBLE
                    binding.tvSubFareBold.text = Util.fromHtml(item.subTitleValue)
                } else {
                    binding.tvSubFareBold.visibility = View.GONE
                }
            }

            // Cleared first so that a recycled view bound earlier to a row with a value does not
            // keep that text when this row's value is null.
            binding.tvFareBold.text = ""
            item.value?.let { value ->
                binding.tvFareBold.text = Util.fromHtml(value)
            }

            binding.tvFareTitleBold.setTextColorFromString(
                item.titleColor,
                R.color.color_1d1d1d
            )
            binding.tvFareBold.setTextColorFromString(
                item.valueColor,
                R.color.color_1d1d1d
            )
            binding.tvFareSubtitleBold.setTextColorFromString(
                item.subTitleColor,
                R.color.greyish_brown
            )
            binding.tvSubFareBold.setTextColorFromString(
                item.subTitleValueColor,
                R.color.color_1d1d1d
            )
            // The icon view is only switched to VISIBLE here, and only when icon_image is non-null
            // and non-empty. Picasso then loads that string into the image view asynchronously.
            item.icon_image?.let {
                if (!it.isNullOrEmpty()) {
                    binding.ivFareBold.visibility = View.VISIBLE
                    Picasso.get()
                        .load(item.icon_image)
                        .into(binding.ivFareBold)
                }
            }
        }
    }

    class DashedLineViewHolder(
        private val binding: ItemFareDashedLineBinding,
        invoices: ArrayList<Invoice?>
    ) : BaseViewHolder<String>(binding.root) {
        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {
            // The line is tinted only when colour has text. A string containing '#' is parsed as
            // given, and one without gets '#' in front, so 'FF0000' becomes '#FF0000'.
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // that exception leaves bind. With no colour the tint stays as it was.
            item?.colour?.let { colour ->
                if (colour.isNotEmpty()) {
                    if (colour.contains("#", true)) {
                        binding.dashedLine.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(colour))
                    } else {
                        binding.dashedLine.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#$colour"))
                    }
                }
            }
        }
    }

    class LineViewHolder(
        private val binding: ItemFareLineBinding,
        invoices: ArrayList<Invoice?>
    ) : BaseViewHolder<String>(binding.root) {
        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {
            // Same tint rule as DashedLineViewHolder, applied to the solid line view: an optional
            // '#' prefix and no change when colour is missing or empty.
            item?.colour?.let { colour ->
                if (colour.isNotEmpty()) {
                    if (colour.contains("#", true)) {
                        binding.line.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(colour))
                    } else {
                        binding.line.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#$colour"))
                    }
                }
            }
        }
    }


    class TotalBannerViewHolder(
        private val binding: ItemTotalBannerV1Binding,
        invoices: ArrayList<Invoice?>
    ) :
        BaseViewHolder<String>(binding.root) {
        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {

            // The heading is set from the raw title string without Util.fromHtml, so any markup in
            // the title is shown as literal text.
            binding.tvBillHeading.text = item?.title


            // The amount and the date each hide their view when their string is null or empty and
            // fill it through Util.fromHtml otherwise.
            item?.value.let {
                if (!it.isNullOrEmpty()) {
                    binding.tvBillAmount.visibility = View.VISIBLE
                    binding.tvBillAmount.text = Util.fromHtml(item?.value)
                } else {
                    binding.tvBillAmount.visibility = View.GONE
                }
            }

            item?.subTitle.let {
                if (!it.isNullOrEmpty()) {
                    binding.tvBillDate.visibility = View.VISIBLE
                    binding.tvBillDate.text = Util.fromHtml(item?.subTitle)
                } else {
                    binding.tvBillDate.visibility = View.GONE
                }
            }

            binding.tvBillHeading.setTextColorFromString(
                item?.titleColor,
                R.color.greyish_brown
            )
            binding.tvBillDate.setTextColorFromString(
                item?.titleColor,
                R.color.greyish_brown
            )

            binding.tvBillAmount.setTextColorFromString(
                item?.valueColor,
                R.color.black
            )
        }
    }

    class TotalAmountFooter(
        private val binding: ItemTotalAmountPaidV1Binding,
        invoices: ArrayList<Invoice?>,
        val actionHandler: (view: View, text: String) -> Unit
    ) : BaseViewHolder<String>(binding.root) {

        companion object {
            const val ITEM_ID = 0
        }

        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {
            // Everything below the null assertion further down relies on item being non-null. Only
            // the lines up to the info icon use safe calls.
            binding.tvFareTitleTotalAmount.text = Util.fromHtml(item?.title)

            // These fields are hidden first and switch to VISIBLE when present. This holds for
            // value, subTitle and subTitleValue.
            binding.tvFareValue1.visibility = View.GONE
            // Only a null value hides tvFareValue1. An empty string still makes it visible with
            // empty text, unlike holders that test with isNullOrEmpty. subTitle and subTitleValue
            // below follow the same null-only rule.
            item?.value?.let { value ->
                binding.tvFareValue1.visibility = View.VISIBLE
                binding.tvFareValue1.text = Util.fromHtml(value)

            }

            // The icon is visible only for non-empty infoDetails. The CtaClickListener is attached
            // even when the icon is GONE.
            binding.ivTotalAmountPaidInfo.visibility =
                if (!item?.infoDetails.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.ivTotalAmountPaidInfo.setOnClickListener(
                CtaClickListener(
                    17,
                    this,
                    item
                )
            )

            binding.tvFareSubtitleTotalAmount.visibility = View.GONE
            // item is asserted non-null here, so a null row would throw NullPointerException at
            // this point. From here on Kotlin smart-casts item to non-null, which is why the later
            // lines drop the safe calls.
            item!!.subTitle?.let { subtitle ->
                binding.tvFareSubtitleTotalAmount.visibility = View.VISIBLE
                binding.tvFareSubtitleTotalAmount.text = Util.fromHtml(item.subTitle)
            }

            binding.tvFareValue2.visibility = View.GONE
            item.subTitleValue?.let { subTitleValue ->
                binding.tvFareValue2.visibility = View.VISIBLE
                binding.tvFareValue2.text = Util.fromHtml(item.subTitleValue)

            }

            binding.tvFareTitleTotalAmount.setTextColorFromString(
                item.titleColor,
                R.color.color_1d1d1d
            )
            binding.tvFareValue1.setTextColorFromString(
                item.valueColor,
                R.color.color_1d1d1d
            )
            binding.tvFareSubtitleTotalAmount.setTextColorFromString(
                item.subTitleColor,
                R.color.color_1d1d1d
            )
            binding.tvFareValue2.setTextColorFromString(
                item.subTitleValueColor,
                R.color.dark_coral
            )

            // The amount icon is only switched to VISIBLE, and only for a non-empty icon_image,
            // which Picasso loads asynchronously.
            item.icon_image?.let {
                if (!it.isNullOrEmpty()) {
                    binding.ivAmount.visibility = View.VISIBLE
                    Picasso.get()
                        .load(item.icon_image)
                        .into(binding.ivAmount)
                }
            }


        }
    }


    class CashGramStepViewHolder(
        private val binding: ItemCashGramStepBinding,
        invoices: ArrayList<Invoice?>
    ) :
        BaseViewHolder<String>(binding.root) {
        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {
            // The description takes the raw title string, without Util.fromHtml.
            binding.tvDescription.text = item?.title
            // A row whose index_type is exactly 'number' shows its index text and the vertical
            // view and hides the thumb. Any other index_type, including null or a null item, takes
            // the else branch, which shows the thumb instead.
            when (item?.index_type == "number") {
                true -> {
                    binding.tvIndex.visibility = View.VISIBLE
                    binding.ivThumb.visibility = View.GONE
                    binding.vertical.visibility = View.VISIBLE
                    binding.tvIndex.text = item?.index
                }

                else -> {
                    // INVISIBLE rather than GONE keeps the index view's space in the layout while
                    // hiding its text.
                    binding.tvIndex.visibility = View.INVISIBLE
                    binding.ivThumb.visibility = View.VISIBLE
                    binding.vertical.visibility = View.GONE
                }
            }
        }

    }


    class TextCtaViewHolder(
        private val binding: ItemTextCtaBinding,
        invoices: ArrayList<Invoice?>,
        val actionHandler: (view: View, text: String) -> Unit
    ) : BaseViewHolder<String>(binding.root) {

        companion object {
            const val ITEM_ID = 0
        }

        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {
            binding.tvTextCtaTitle.text = Util.fromHtml(item?.title)
            // The title colour is taken from titleColor, with R.color.clear_blue passed as the
            // second argument.
            binding.tvTextCtaTitle.setTextColorFromString(
                item?.titleColor,
                R.color.clear_blue
            )

            // The info icon is visible only for non-empty infoDetails. Its CtaClickListener is
            // attached whether or not it shows.
            binding.ivTextCtaInfo.visibility =
                if (!item?.infoDetails.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.ivTextCtaInfo.setOnClickListener(
                CtaClickListener(
                    15,
                    this,
                    item
                )
            )

            // A click anywhere on the row goes through setSafeOnClickListener to a listener built
            // from the adapter's InvoiceItemClickListener and this row. This is separate from the
            // info icon's own CtaClickListener.
            itemView.setSafeOnClickListener(
                InvoiceDetailsAdapterTextCtaViewHolderBindClosure2(
                    onClickListener, item
                )
            )
        }
    }

    class CurrentRefundViewHolder(
        private val binding: ItemCurrentRefundBinding,
        invoices: ArrayList<Invoice?>
    ) : BaseViewHolder<SDRefundDetails>(binding.root) {
        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {
            // A new LinearLayoutManager and a new nested adapter are created on every bind, so a
            // recycled holder drops the previous row's nested list instead of reusing it.
            binding.rvSdCurrentRefund.layoutManager = LinearLayoutManager(itemView.context)
            // The nested adapter applies the same type-to-layout rules to the row's sdTransactions
            // and shares the outer InvoiceItemClickListener. Its onItemClick is the default. A
            // null item or null sdTransactions throws NullPointerException from the assertion.
            val adapter = InvoiceDetailsAdapter(item?.sdTransactions!!, onClickListener)
            binding.rvSdCurrentRefund.adapter = adapter
        }
    }

    class CompletedRefundViewHolder(
        private val binding: ItemCompletedRefundBinding,
        invoices: ArrayList<Invoice?>,
        val actionHandler: (view: View, text: String) -> Unit
    ) : BaseViewHolder<SDRefundDetails>(binding.root) {

        companion object {
            const val ITEM_ID = 0
        }

        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {
            // The colours are applied before the text is set, and the value's colour is set even
            // when the value view ends up hidden.
            binding.tvCompletedRefundTitle.setTextColorFromString(
                item?.titleColor,
                R.color.color_1d1d1d
            )

            // The icon is visible only for non-empty infoDetails, and the listener is attached
            // regardless.
            binding.ivCompletedRefundInfo.visibility =
                if (!item?.infoDetails.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.ivCompletedRefundInfo.setOnClickListener(
                CtaClickListener(
                    11,
                    this,
                    item
                )
            )

            binding.tvCompletedRefundTitleValue.setTextColorFromString(
                item?.valueColor,
                R.color.color_1d1d1d
            )



            // The title is always passed to Util.fromHtml, even when it is null, and the view is
            // never hidden.
            item?.title.let { title ->
                binding.tvCompletedRefundTitle.text = Util.fromHtml(title)
            }

            // This return exits bind. Nothing comes after this block, so only the value text is
            // skipped. A later row with a value makes the view visible again.
            item?.value.let { value ->

                if (value.isNullOrEmpty()) {
                    binding.tvCompletedRefundTitleValue.visibility = View.GONE
                    return
                }
                binding.tvCompletedRefundTitleValue.visibility = View.VISIBLE
                binding.tvCompletedRefundTitleValue.text = Util.fromHtml(item?.value)
            }
        }
    }

    class PreviousRefundViewHolder(
        private val binding: ItemPreviousRefundBinding,
        invoices: ArrayList<Invoice?>,
        val actionHandler: (view: View, text: String) -> Unit
    ) : BaseViewHolder<SDRefundDetails>(binding.root) {

        companion object {
            const val ITEM_ID = 0
        }

        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {

            binding.tvRefundTitle.setTextColorFromString(
                item?.titleColor,
                R.color.color_1d1d1d
            )

            binding.ivPreviousRefundInfo.visibility =
                if (!item?.infoDetails.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.ivPreviousRefundInfo.setOnClickListener(
                CtaClickListener(
                    14,
                    this,
                    item
                )
            )


            // Here the subtitle's visibility depends on subTitleColor, not on its text. With
            // subTitleColor '#333333' the view is shown and coloured, and Color.parseColor throws
            // IllegalArgumentException for an unparseable colour. With no colour it is hidden, and
            // since the text block below only sets text, a row with subTitle 'Refunded' and no
            // colour stays hidden.
            item?.subTitleColor.let {
                if (!it.isNullOrEmpty()) {
                    binding.tvRefundSubtitle.visibility = View.VISIBLE
                    binding.tvRefundSubtitle.setTextColor(Color.parseColor(item!!.subTitleColor))
                } else
                    binding.tvRefundSubtitle.visibility = View.GONE
            }

            binding.tvRefundTitleValue.setTextColorFromString(
                item?.valueColor,
                R.color.color_1d1d1d
            )


            // The status colour comes from subTitleValueColor, and R.color.white is passed as the
            // second argument.
            binding.tvStatus.setTextColorFromString(
                item?.subTitleValueColor,
                R.color.white
            )



            // The subtitle is shown again above when it has a colour and hidden here when it has
            // no text; status and value are shown again when they have text.
            item?.subTitle.let {
                if (!it.isNullOrEmpty()) {
                    binding.tvRefundSubtitle.text = Util.fromHtml(item?.subTitle)
                } else {
                    binding.tvRefundSubtitle.visibility = View.GONE
                }
            }

            // The title is always set through Util.fromHtml and the view is never hidden.
            binding.tvRefundTitle.text = Util.fromHtml(item?.title)

            // The status view shows subTitleValue and is hidden when that string is null or empty.
            item?.subTitleValue.let {
                if (!it.isNullOrEmpty()) {
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = Util.fromHtml(item?.subTitleValue)
                } else {
                    binding.tvStatus.visibility = View.GONE
                }
            }

            // The value view is hidden for a null or empty value and made visible again for a row
            // that has one, so recycled views do not keep stale amounts.
            item?.value.let {
                if (it.isNullOrEmpty()) {
                    binding.tvRefundTitleValue.visibility = View.GONE
                } else {
                    binding.tvRefundTitleValue.visibility = View.VISIBLE
                    binding.tvRefundTitleValue.text = Util.fromHtml(item?.value)
                }
            }
        }
    }

    class ActiveRefundViewHolder(
        private val binding: ItemActiveRefundBinding,
        invoices: ArrayList<Invoice?>,
        val actionHandler: (view: View, text: String) -> Unit
    ) : BaseViewHolder<SDRefundDetails>(binding.root) {

        companion object {
            const val ITEM_ID = 0
        }

        override fun bind(item: Invoice?, invoices: ArrayList<Invoice?>,
                          position: Int, onClickListener: InvoiceItemClickListener?) {


            // The info icon is visible only for non-empty infoDetails. The CtaClickListener below
            // is attached in either case.
            item?.infoDetails.let {
                if (it.isNullOrEmpty()) {
                    binding.ivActiveRefundInfo.visibility = View.GONE
                } else {
                    binding.ivActiveRefundInfo.visibility = View.VISIBLE
                }
            }

            binding.ivActiveRefundInfo.setOnClickListener(CtaClickListener(9, this, item))


            binding.tvCompletedRefundTitle.setTextColorFromString(
                item?.titleColor,
                R.color.color_1d1d1d
            )


            binding.tvCompletedRefundTitleValue.setTextColorFromString(
                item?.valueColor,
                R.color.color_1d1d1d
            )


            // This layout reuses the completed-refund view names. The title is always set, and
            // only the value can be hidden.
            binding.tvCompletedRefundTitle.text = Util.fromHtml(item?.title)


            // Hides the value when empty and shows it again when the row has one.
            item?.value.let {
                if (it.isNullOrEmpty()) {
                    binding.tvCompletedRefundTitleValue.visibility = View.GONE
                } else {
                    binding.tvCompletedRefundTitleValue.visibility = View.VISIBLE
                    binding.tvCompletedRefundTitleValue.text = Util.fromHtml(item?.value)
                }
            }


        }

    }


    class TimeLineViewHolder(
        private val binding: ItemTimelineBinding,
        invoices: ArrayList<Invoice?>,
        val actionHandler: (view: View, text: String) -> Unit
    ) : BaseViewHolder<String>(binding.root) {

        companion object {
            const val ITEM_ID = 0
        }


        override fun bind(
            item: Invoice?,
            invoices: ArrayList<Invoice?>,
            position: Int,
            onClickListener: InvoiceItemClickListener?
        ) {

            // The title is set before the assertion below, so this line tolerates a null item.
            binding.tvFareTitleTimeline.text = Util.fromHtml(item?.title)


            // item is asserted non-null here, so the rest of bind uses it without safe calls. A
            // null row would throw NullPointerException, but onBindViewHolder never passes one.
            item!!.infoDetails.let {
                if (!it.isNullOrEmpty()) binding.ivTimelineInfo.visibility = View.VISIBLE
                else binding.ivTimelineInfo.visibility = View.GONE
            }

            binding.ivTimelineInfo.setOnClickListener(
                CtaClickListener(
                    16,
                    this,
                    item
                )
            )
            // The subtitle and the sub-fare value each hide their view for a null or empty string
            // and fill it otherwise.
            if (!item.subTitle.isNullOrEmpty()) {
                binding.tvFareSubtitleTimeline.visibility = View.VISIBLE
                binding.tvFareSubtitleTimeline.text = Util.fromHtml(item.subTitle)
            } else {
                binding.tvFareSubtitleTimeline.visibility = View.GONE
            }


            if (!item.subTitleValue.isNullOrEmpty()) {
                binding.tvSubFareTimeline.visibility = View.VISIBLE
                binding.tvSubFareTimeline.text = Util.fromHtml(item.subTitleValue)
            } else {
                binding.tvSubFareTimeline.visibility = View.GONE
            }


            // A row with its own lineColor shows verticalLine in that colour, and Color.parseColor
            // throws for an unparseable string. Without one, the visibility depends on position
            // and on the next row. Two later steps can still hide the line: a preceding
            // 'dash-line' or 'line' row, or a null icon_image.
            val colorCode = item.lineColor
            if (colorCode != null) {
                binding.verticalLine.visibility = View.VISIBLE
                binding.verticalLine.setBackgroundColor(Color.parseColor(colorCode))
            } else {
                // Example in a five-row list with no lineColor on the row itself. Position 1 gets
                // GONE, and position 4, the last row, gets GONE. Position 2 gets INVISIBLE when
                // row 3 lacks lineColor. If row 3 has a lineColor, position 2 keeps whatever
                // visibility the recycled view already had.
                if (position != 1) {
                    if (position + 1 < invoices.size) {
                        if (invoices[position + 1]?.lineColor == null) {
                            binding.verticalLine.visibility = View.INVISIBLE
                        }
                    } else {
                        binding.verticalLine.visibility = View.GONE
                    }
                } else {
                    binding.verticalLine.visibility = View.GONE
                }
            }


            // The retry group is first shown when value or cta_url has text, but the next when
            // overrides this. A null cta_url hides the group whatever value holds. For example,
            // value '50' with cta_url null is made visible here and then GONE below.
            when (!(item.value).isNullOrEmpty()) {
                true -> binding.llRefundRetry.visibility = View.VISIBLE
                false -> {
                    if (item.cta_url.isNullOrEmpty()) {
                        binding.llRefundRetry.visibility = View.GONE
                    } else {
                        binding.llRefundRetry.visibility = View.VISIBLE
                    }
                }
            }

            // A non-null cta_url, even an empty one, shows the retry image, writes value into
            // refundRequestLayoutEndTV and loads cta_url into the image with Glide. A null cta_url
            // puts value into tvFareTimeline instead. In both branches a null value leaves the
            // view's previous text in place.
            when (item.cta_url != null) {
                true -> {

                    binding.refundRequestLayoutRetry.visibility = View.VISIBLE
                    item.value?.let {
                        binding.refundRequestLayoutEndTV.text = it
                    }
                    Glide.with(itemView.context).load(item.cta_url).into(binding.refundRequestLayoutRetry)

                }

                false -> {
                    binding.llRefundRetry.visibility = View.GONE
                    item.value?.let {
                        binding.tvFareTimeline.text = it
                    }
                }
            }

            // The retry group's click goes through setSafeOnClickListener to a listener built from
            // the adapter's InvoiceItemClickListener and this row. It is attached even when the
            // group is GONE.
            binding.llRefundRetry.setSafeOnClickListener(
                InvoiceDetailsAdapterTimeLineViewHolderBindClosure6(
                    onClickListener, item
                )
            )

            // verticalLineInside takes the next row's lineColor, so each row draws the connector
            // leading into the row below. It is hidden when there is no next row, when the next
            // row is null or when it has no lineColor.
            when {
                position + 1 < invoices.size -> {
                    invoices[position + 1]?.lineColor.let {
                        if (it != null) {
                            binding.verticalLineInside.visibility = View.VISIBLE
                            binding.verticalLineInside.setBackgroundColor(Color.parseColor(it))
                        } else {
                            binding.verticalLineInside.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    binding.verticalLineInside.visibility = View.GONE
                }
            }

            // This runs after the lineColor logic, so a row that directly follows a 'dash-line' or
            // 'line' row always hides verticalLine, even when it has its own lineColor. Position 0
            // has no previous row and skips the check.
            if (position != 0) {
                if (invoices[position - 1]?.type == "dash-line")
                    binding.verticalLine.visibility = View.GONE
                else if (invoices[position - 1]?.type == "line")
                    binding.verticalLine.visibility = View.GONE
            }

            // The value's colour is applied both to tvFareTimeline and to
            // refundRequestLayoutEndTV, with a different second argument for each, so whichever
            // view shows the value gets valueColor.
            binding.tvFareTitleTimeline.setTextColorFromString(
                item.titleColor,
                R.color.color_1d1d1d
            )
            binding.tvFareTimeline.setTextColorFromString(
                item.valueColor,
                R.color.color_1d1d1d
            )
            binding.refundRequestLayoutEndTV.setTextColorFromString(
                item.valueColor,
                R.color.clear_blue
            )
            binding.tvFareSubtitleTimeline.setTextColorFromString(
                item.subTitleColor,
                R.color.greyish_brown
            )
            binding.tvSubFareTimeline.setTextColorFromString(
                item.subTitleValueColor,
                R.color.color_1d1d1d
            )

            // A null icon_image hides both the icon and verticalLine, overriding the earlier
            // steps. A non-empty one shows the icon and loads it with Picasso. An empty string
            // changes neither view. The inner let returns Unit, not null, so the elvis branch runs
            // only for a null icon_image.
            item.icon_image?.let {
                if (it.isNotEmpty()) {
                    binding.ivFareTimeline.visibility = View.VISIBLE
                    Picasso.get()
                        .load(item.icon_image)
                        .into(binding.ivFareTimeline)
                }
            } ?: let {
                binding.ivFareTimeline.visibility = View.GONE
                binding.verticalLine.visibility = View.GONE
            }

        }
    }


    /**
     * Null rows are counted too. Each one appears as an unbound PROGRESS_LAYOUT row.
     */
    override fun getItemCount(): Int {
        return invoices.size
    }


    /**
     * Builds one holder per view type and passes the adapter's list to every constructor. Holders
     * that take actionHandler receive the adapter's onItemClick. RecyclerView may reuse a holder
     * for any later row that has the same view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        val list = invoices
        return when (viewType) {
            BANNER -> {
                BannerViewHolder(ItemFareBannerBinding.inflate(inflater, parent, false), list)
            }

            NORMAL -> {
                NormalViewHolder(ItemFareNormalBinding.inflate(inflater, parent, false), list
                , actionHandler = onItemClick)
            }

            INDENTED -> {
                IndentedViewHolder(ItemFareIndentedBinding.inflate(inflater, parent, false), list
                ,
                    actionHandler = onItemClick)
            }

            BOLD -> {
                BoldViewHolder(ItemFareBoldBinding.inflate(inflater, parent, false), list
                ,
                    actionHandler = onItemClick)
            }

            DASHED_LINE -> {
                DashedLineViewHolder(ItemFareDashedLineBinding.inflate(inflater, parent, false), list)
            }
            LINE -> {
                LineViewHolder(ItemFareLineBinding.inflate(inflater, parent, false), list)
            }
            TOTAL_BANNER -> {
                TotalBannerViewHolder(ItemTotalBannerV1Binding.inflate(inflater, parent, false), list)
            }
            TOTAL_AMOUNT -> {
                TotalAmountFooter(ItemTotalAmountPaidV1Binding.inflate(inflater, parent, false), list
                ,
                    actionHandler = onItemClick)
            }
            EMPTY-> {
                CashGramStepViewHolder(ItemCashGramStepBinding.inflate(inflater, parent, false), list)
            }
            TEXT_CTA -> {
                TextCtaViewHolder(ItemTextCtaBinding.inflate(inflater, parent, false), list
                ,
                    actionHandler = onItemClick)
            }
            CURRENT_REFUND -> {
                CurrentRefundViewHolder(ItemCurrentRefundBinding.inflate(inflater, parent, false), list)
            }
            COMPLETED_REFUND -> {
                CompletedRefundViewHolder(ItemCompletedRefundBinding.inflate(inflater, parent, false), list
                ,
                    actionHandler = onItemClick)
            }
            PREVIOUS_REFUND -> {
                PreviousRefundViewHolder(ItemPreviousRefundBinding.inflate(inflater, parent, false), list
                ,
                    actionHandler = onItemClick)
            }
            PROGRESS_LAYOUT -> {
                ProgressViewHolder(ItemProgressBinding.inflate(inflater, parent, false), list)
            }

            TIMELINE -> {
                TimeLineViewHolder(ItemTimelineBinding.inflate(inflater, parent, false), list,
                    actionHandler = onItemClick)
            }

            ACTIVE_REFUND -> {
                ActiveRefundViewHolder(ItemActiveRefundBinding.inflate(inflater, parent, false), list,
                    actionHandler = onItemClick)
            }
            else -> {
                // Reached for -1, which getItemViewType returns for any type string outside its
                // table. For example, a row typed 'header' maps to -1 and throws
                // IllegalArgumentException here when its holder is created.
                throw IllegalArgumentException("Invalid view type")

            }
        }
    }

    /**
     * Null rows are skipped, so their holders keep whatever they already showed. Non-null rows get
     * the full list and their position for neighbour lookups, plus the adapter's
     * itemClickListener.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val currentItem = invoices[position]
        currentItem?.let {
            holder.bind(invoices[position], invoices, position, itemClickListener)
        }
    }


    /**
     * A null row maps to PROGRESS_LAYOUT before its type is read. Matching is exact and
     * case-sensitive, so 'Banner' or ' banner' fall through to -1. An empty type picks EMPTY, and
     * 'footer' picks TOTAL_AMOUNT.
     */
    override fun getItemViewType(position: Int): Int {
        val currentItem = invoices[position] ?: return PROGRESS_LAYOUT
        return when (currentItem.type) {
            "banner" -> BANNER
            "normal" -> NORMAL
            "indented" -> INDENTED
            "bold" -> BOLD
            "dash-line" -> DASHED_LINE
            "line" -> LINE
            "total_banner" -> TOTAL_BANNER
            "footer" -> TOTAL_AMOUNT
            "" -> EMPTY
            "text_cta" -> TEXT_CTA
            "current_refund" -> CURRENT_REFUND
            "completed_refund" -> COMPLETED_REFUND
            "previous_refund" -> PREVIOUS_REFUND
            "timeline" -> TIMELINE
            "active_refund" -> ACTIVE_REFUND
            else -> -1
        }
    }
}
