/*
 * Applies a banner response to the ride-end fragment's binding views, and runs as an observer
 * callback. With a non-null parent model, it takes the inner banner and launches a coroutine on
 * Dispatchers.Main in the fragment's lifecycleScope, where all view updates happen. A null inner
 * banner hides d right away, and a null parent model changes nothing. A hidden banner collapses d
 * and g. A shown banner stores its more-info redirect URL on the fragment, then either hides j, k
 * and w for HTML banners or fills in title, subtitle and more-info text, their colours, a
 * background image or gradient, and a front image.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.banner.BannerResponseParentModel
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RideEndFragmentInitObserversClosure2(private val fragment: RideEndFragment) : Function1<BannerResponseParentModel?, Unit> {
    /**
     * Returns the parsed colour, or #1d1d1d when value is null or empty or when Color.parseColor
     * throws IllegalArgumentException. For example, "#FF0000" gives opaque red, while "blue-ish"
     * is rejected and falls back to the default.
     */
    private fun textColorOrDefault(value: String?): Int {
        if (value.isNullOrEmpty()) return Color.parseColor("#1d1d1d")
        return try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            Color.parseColor("#1d1d1d")
        }
    }

    override fun invoke(input: BannerResponseParentModel?) {
        if (input != null) {
            // launch returns a Job, so the ?: run branch below fires only when bannerResponseModel
            // itself is null, never because of anything inside the coroutine.
            input.bannerResponseModel?.let { banner ->
                fragment.lifecycleScope.launch(Dispatchers.Main) {

                    // Comparing with true treats a null isHide as not hidden.
                    if (banner.isHide == true) {
                        fragment.binding!!.d.visibility = GONE
                        fragment.binding!!.g.visibility = GONE

                    } else {
                        fragment.binding!!.g.visibility = VISIBLE
                        fragment.binding!!.d.visibility = VISIBLE
                        // The redirect URL is stored before the isHTML check, so HTML banners keep
                        // it too.
                        fragment.moreInfoRedirectUrl = banner.moreInfoClickRedirectUrl
                        // An HTML banner hides j, k and w and skips all text, colour and image
                        // setup below; a null isHTML counts as non-HTML.
                        if (banner.isHTML == true) {
                            fragment.binding!!.j.visibility = GONE
                            fragment.binding!!.k.visibility = GONE
                            fragment.binding!!.w.visibility = GONE


                        } else {
                            fragment.binding!!.j.visibility = VISIBLE
                            fragment.binding!!.k.visibility = VISIBLE
                            fragment.binding!!.w.visibility = VISIBLE


                            // Visibility codes: 1 is VISIBLE, 0 is GONE, and 2 or any other value,
                            // null included, is INVISIBLE.
                            when (banner.titleVisibility) {
                                1 -> fragment.binding!!.q.visibility = VISIBLE
                                0 -> fragment.binding!!.q.visibility = GONE
                                2 -> fragment.binding!!.q.visibility = INVISIBLE
                                else -> fragment.binding!!.q.visibility = INVISIBLE
                            }
                            fragment.binding!!.q.text = banner.titleText
                            // An empty, null or malformed colour falls back to the default dark
                            // colour.
                            if (banner.titleTextColor == "") {
                                fragment.binding!!.q.setTextColor(Color.parseColor("#1d1d1d"))

                            } else {
                                fragment.binding!!.q.setTextColor(
                                    textColorOrDefault(banner.titleTextColor?.toString())
                                )
                            }

                            when (banner.subTitleVisibility) {
                                1 -> fragment.binding!!.p.visibility = VISIBLE
                                0 -> fragment.binding!!.p.visibility = GONE
                                2 -> fragment.binding!!.p.visibility = INVISIBLE
                                else -> fragment.binding!!.p.visibility = INVISIBLE
                            }
                            fragment.binding!!.p.text = banner.subTitleText
                            if (banner.subTitleTextColor == "") {
                                fragment.binding!!.p.setTextColor(Color.parseColor("#1d1d1d"))

                            } else {
                                fragment.binding!!.p.setTextColor(
                                    textColorOrDefault(banner.subTitleTextColor?.toString())
                                )
                            }


                            // Unlike title and subtitle, an unknown or null code here maps to GONE
                            // rather than INVISIBLE.
                            when (banner.moreInfoVisibility) {
                                1 -> fragment.binding!!.moreInfoText.visibility = VISIBLE
                                0 -> fragment.binding!!.moreInfoText.visibility = GONE
                                2 -> fragment.binding!!.moreInfoText.visibility = INVISIBLE
                                else -> fragment.binding!!.moreInfoText.visibility = GONE
                            }
                            // An empty text overrides the visibility chosen above with INVISIBLE
                            // and leaves the old text in place; null is not equal to "", so it
                            // takes the else branch and is assigned.
                            if (banner.moreInfoText == "") {
                                fragment.binding!!.moreInfoText.visibility = INVISIBLE
                            } else {
                                fragment.binding!!.moreInfoText.text = banner.moreInfoText
                            }
                            if (banner.moreInfoTextColor == "") {
                                fragment.binding!!.moreInfoText.setTextColor(Color.parseColor("#1d1d1d"))

                            } else {
                                fragment.binding!!.moreInfoText.setTextColor(
                                    textColorOrDefault(banner.moreInfoTextColor?.toString())
                                )
                            }

                            // Only an explicit false takes the image path; a null
                            // isEnableGradientBL goes to the gradient branch.
                            if(banner.isEnableGradientBL == false){
                                // An empty URL hides j, but a null URL is not equal to "", so j is
                                // made visible with nothing loaded into it.
                                if(banner.backgroundImageBL == ""){
                                    fragment.binding!!.j.visibility = GONE
                                }
                                else {
                                    fragment.binding!!.j.visibility = VISIBLE
                                    banner.backgroundImageBL?.let { bgImage ->
                                        if (bgImage != "") {
                                            Picasso
                                                .get()
                                                .load(bgImage)
                                                .into(fragment.binding!!.j)
                                        }
                                    }

                                }
                            }else{

                                // With no gradient colours, the background image URL is loaded
                                // into j instead, when it is non-empty.
                                if (banner.backgroundGradientBLColorsList.isEmpty()) {
                                    banner.backgroundImageBL?.let { bgImage ->
                                        if (bgImage != "") {
                                            Picasso
                                                .get()
                                                .load(bgImage)
                                                .into(fragment.binding!!.j)
                                        }
                                    }
                                } else {

                                    // Convert color strings to integers
                                    val colors = banner.backgroundGradientBLColorsList.map {
                                        // Colours keep the list order, so the first entry becomes
                                        // the start colour of the gradient; entries go straight to
                                        // Color.parseColor, not through textColorOrDefault.
                                        Color.parseColor(it)
                                    }.toIntArray()


                                    // Ensure both colors and gradient list exist
                                    if (banner.backgroundGradientBLColorsList.isNotEmpty() && colors.isNotEmpty()) {
                                        // The gradient is set only when an orientation string is
                                        // present, and unknown names map to TOP_BOTTOM. For
                                        // example, "BL_TR" with ["#000000", "#FFFFFF"] runs from
                                        // black at bottom-left to white at top-right.
                                        banner.backgroundGradientBLOrientation?.let { orientation ->
                                            fragment.binding!!.j.setImageDrawable(
                                                GradientDrawable(
                                                    when (orientation) {
                                                        "BOTTOM_TOP" -> GradientDrawable.Orientation.BOTTOM_TOP
                                                        "RIGHT_LEFT" -> GradientDrawable.Orientation.RIGHT_LEFT
                                                        "LEFT_RIGHT" -> GradientDrawable.Orientation.LEFT_RIGHT
                                                        "BL_TR" -> GradientDrawable.Orientation.BL_TR
                                                        "BR_TL" -> GradientDrawable.Orientation.BR_TL
                                                        "TL_BR" -> GradientDrawable.Orientation.TL_BR
                                                        "TR_BL" -> GradientDrawable.Orientation.TR_BL
                                                        "TOP_BOTTOM" -> GradientDrawable.Orientation.TOP_BOTTOM
                                                        else -> GradientDrawable.Orientation.TOP_BOTTOM
                                                    }, colors
                                                ).apply {
                                                    cornerRadius = 0f // Applying corner radius
                                                }
                                            )
                                        }
                                    }
                                }

                                // j is made visible at the end of the gradient branch in every
                                // case, including when the orientation was null and nothing was
                                // drawn.
                                fragment.binding!!.j.visibility = VISIBLE

                            }

                            // The front image is loaded into n only when the URL is non-null and
                            // non-empty; otherwise n keeps whatever it showed before.
                            banner.frontImage?.let { image ->
                                if (image != "") {
                                    Picasso
                                        .get()
                                        .load(image)
                                        .into(fragment.binding!!.n)
                                }
                            }


                        }
                    }

                }
            }
                ?: run {

                    // Only d is hidden here; g keeps its current visibility.
                    fragment.binding!!.d.visibility = GONE
                }

        }

    }
}
