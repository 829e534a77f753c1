/*
 * Renders home-page cards, where a null entry in cards stands for a card still loading and shows a
 * shimmer instead. For a real card, onBindViewHolder colours the texts from the card's colour
 * strings, draws a white rounded background with a border, loads the image through Glide and sends
 * taps to listener.onFilterSelected with an action string. The row at adapter position 1 gets
 * extra handling: when the network is down or the card has no CTA action, its image and texts are
 * greyed and the row is disabled. The context field is filled in onCreateViewHolder and then read
 * by every bind.
 */
package app.talvelor.bike.ui.wynn.adapters

import app.talvelor.bike.util.setSafeOnClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.databinding.WynnCardItemBinding
import app.talvelor.bike.models.wynn.homePage.WynnActiveHomeCard
import app.talvelor.bike.ui.rewardPoints.listners.AdapterToFragmentInterface
import app.talvelor.bike.util.Util
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

@SuppressLint("NotifyDataSetChanged")
class WynnHomePageCardAdapter(
    val cards: ArrayList<WynnActiveHomeCard?>, private val listener: AdapterToFragmentInterface
) : RecyclerView.Adapter<WynnHomePageCardAdapter.WynnHomePageCardViewHolder>() {

    /**
     * This is set from the parent each time a view holder is created. RecyclerView creates a
     * holder before binding it, so the field is set by the time onBindViewHolder reads it.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var context: Context

    inner class WynnHomePageCardViewHolder(val binding: WynnCardItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): WynnHomePageCardViewHolder {
        context = parent.context
        val root =
            LayoutInflater.from(context).inflate(R.layout.wynn_card_item, parent, false)
        return WynnHomePageCardViewHolder(WynnCardItemBinding.bind(root))
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: WynnHomePageCardViewHolder, boundPosition: Int) {
        // The card is looked up by bindingAdapterPosition, while the position-1 checks further
        // down use the boundPosition argument passed to this call.
        val position = holder.bindingAdapterPosition
        val item = cards[position]
        item.let { wynnCard ->
            holder.binding.apply {
                // A null card is shown as a loading placeholder
                if (wynnCard == null) {
                    parentView.visibility = View.GONE
                    shimmer.visibility = View.VISIBLE
                    shimmer.startShimmer()
                } else {
                    shimmer.visibility = View.GONE
                    shimmer.stopShimmer()
                    parentView.visibility = View.VISIBLE
                    // Both gradient stops are white, so the background is plain white. The corner
                    // radius and 3-pixel stroke set below turn it into a rounded, bordered card.
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                            Color.parseColor("#ffffff"), Color.parseColor("#ffffff")
                        )
                    )
                    // Color.parseColor throws IllegalArgumentException for a string that is
                    // neither a #RRGGBB or #AARRGGBB value nor a known colour name.
                    val colorTitle = Color.parseColor(wynnCard.titleColor)
                    tvTitle.setTextColor(colorTitle)
                    val colorSubTitle = Color.parseColor(wynnCard.subtitleColor)
                    tvSubtitle.setTextColor(colorSubTitle)
                    tvSubtitle.text=wynnCard.subtitle
                    tvTitle.text=wynnCard.title
                    gradientDrawable.cornerRadius = 20.0f
                    if (!wynnCard.cardBorderColor.isNullOrEmpty()) {
                        gradientDrawable.setStroke(3, Color.parseColor(wynnCard.cardBorderColor))
                    } else {
                        gradientDrawable.setStroke(3, Color.parseColor("#FEE9E2"))
                    }
                    root.background = gradientDrawable
                    // Returning true from onResourceReady tells Glide the listener has handled the
                    // result, so Glide does not put it into ivCardImage itself; that is why the
                    // drawable is set by hand. Returning false from onLoadFailed lets Glide carry
                    // on with its usual failure handling.
                    Glide.with(context).load(wynnCard.cardImageUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                source: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                val drawable = resource
                                holder.binding.ivCardImage.setImageDrawable(drawable)
                                // The grey tint is applied only to position 1, and only when
                                // offline or when cardCtaAction is null. An empty string counts as
                                // present here.
                                if (boundPosition == 1) {
                                    if (!Util.isNetworkAvailable(context) || wynnCard.cardCtaAction == null) {
                                        drawable.setTint(
                                            ContextCompat.getColor(
                                                holder.binding.root.context, R.color.white_grey
                                            )
                                        )
                                        holder.binding.ivCardImage.setImageDrawable(drawable)
                                    }
                                }
                                return true
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }
                        }).into(ivCardImage)
                    holder.binding.apply {
                        // A null cardCtaAction is passed on as an empty string.
                        parentView.setSafeOnClickListener {
                            listener.onFilterSelected(wynnCard.cardCtaAction ?: "")
                        }
                        // An empty or null action makes the root non-clickable and hides the
                        // arrow. For example, cardCtaAction = "" hides the arrow here but does not
                        // trigger the position-1 greying below, which tests only for null.
                        if (wynnCard.cardCtaAction.isNullOrEmpty()) {
                            root.isClickable = false
                            ivArrow.visibility = View.GONE
                        } else {
                            root.isClickable = true
                            ivArrow.visibility = View.VISIBLE
                        }
                        val data = wynnCard.cardButton
                        // When a button is present, the button tap reports its buttonAction. If
                        // the card also has its own action, the root tap reports the button's
                        // buttonAction too, instead of cardCtaAction.
                        if (data != null) {
                            layoutAction.text = data.text
                            cardButton.setSafeOnClickListener {
                                listener.onFilterSelected(data.buttonAction ?: "")
                            }
                            if (!wynnCard.cardCtaAction.isNullOrEmpty()) {
                                root.setSafeOnClickListener {
                                    listener.onFilterSelected(data.buttonAction ?: "")
                                }
                            }
                            cardButton.visibility = View.VISIBLE
                        } else {
                            cardButton.visibility = View.GONE
                        }

                        // This runs after the arrow and clickability were set above, so for
                        // position 1 when offline or with a null action it overrides them: the
                        // texts turn grey, the subtitle becomes "---", the arrow is hidden and the
                        // whole root is disabled.
                        if (boundPosition == 1) {
                            if (!Util.isNetworkAvailable(context) || wynnCard.cardCtaAction == null) {
                                tvTitle.setTextColor(
                                    ContextCompat.getColor(
                                        context, R.color.white_grey
                                    )
                                )
                                tvSubtitle.text = "---"
                                tvSubtitle.setTextColor(
                                    ContextCompat.getColor(
                                        context, R.color.white_grey
                                    )
                                )
                                ivArrow.visibility = View.GONE
                                root.isEnabled = false
                            }
                        }
                    }
                }
            }
        }
    }
}
