package app.talvelor.bike.ui.wynn.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentWynnHomePageBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * Inflates the home page layout and binds its views; throws when a required child view is missing.
 */
internal object WynnHomePageFragmentBindingInflaterClosure :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWynnHomePageBinding> {
    /**
     * Matches the standard inflate(inflater, parent, attachToParent) shape, so it can be passed
     * wherever a three-argument binding factory is expected. It either returns a binding in which
     * every view field is non-null, or throws. A partly filled binding is never returned, so
     * callers never need to null-check the individual views.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentWynnHomePageBinding {
        // The view is always inflated with attachToParent set to false, even when the caller asked
        // for attachment. Attaching is done separately below. This way root is the inflated layout
        // itself and not the parent, which would be returned if the platform attached it. The cast
        // to ScrollView at the end relies on root being the layout's own top view.
        val root: View = inflater.inflate(R.layout.fragment_wynn_home_page, parent, false)
        // Attachment happens before any child lookup. If a required view is later found missing,
        // root has already been added to the parent, and the exception below is thrown with it
        // still attached.
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. A null parent here throws a
            // NullPointerException before any view lookup takes place, and that exception does not
            // name a view ID.
            parent!!.addView(root)
        }
        // This variable records which ID is being looked up. It is reassigned before every lookup,
        // so when the chain stops it holds the first ID whose result was null. The error message
        // below relies on it. Each new lookup must assign it before the call, or a failure would
        // report the wrong view.
        var id: Int = R.id.clBikeLayout
        // Each lookup below is searched for under root, and its result is null-checked before the
        // next one begins. The order only affects which missing view gets reported. With two views
        // missing, only the first in this order is named.
        val clBikeLayout: ConstraintLayout? = ViewBindings.findChildViewById(root, R.id.clBikeLayout) as ConstraintLayout?
        if (clBikeLayout != null) {
            // Only reached once clBikeLayout is non-null. That view is checked but not passed to
            // the binding. So it has to exist in the layout, yet callers cannot reach it through
            // the binding object.
            id = R.id.clOddoMeter
            val clOddoMeter: ConstraintLayout? = ViewBindings.findChildViewById(root, R.id.clOddoMeter) as ConstraintLayout?
            if (clOddoMeter != null) {
                // Like clBikeLayout and clOddoMeter, clSecond is a required layout container. Its
                // absence stops the binding, but it is not exposed as a field.
                id = R.id.clSecond
                val clSecond: ConstraintLayout? = ViewBindings.findChildViewById(root, R.id.clSecond) as ConstraintLayout?
                if (clSecond != null) {
                    // connectionState is required here but is not among the constructor arguments
                    // at the end. Its presence is enforced, but no reference is kept.
                    id = R.id.connectionState
                    val connectionState: LinearLayout? = ViewBindings.findChildViewById(root, R.id.connectionState) as LinearLayout?
                    if (connectionState != null) {
                        // Declared as a plain View with no cast, so any view type with this ID
                        // passes the check. It is passed to the binding as the divider field.
                        id = R.id.divider
                        val divider: View? = ViewBindings.findChildViewById(root, R.id.divider)
                        if (divider != null) {
                            // The four guideline lookups start here. Each is required and cast to
                            // Guideline, but none is handed to the binding. Removing a guideline
                            // from the layout would make every inflation throw, even though no
                            // code reaches it through this binding.
                            id = R.id.guidelineBottom
                            val guidelineBottom: Guideline? = ViewBindings.findChildViewById(root, R.id.guidelineBottom) as Guideline?
                            if (guidelineBottom != null) {
                                // Second of the four required Guideline lookups. Its presence is
                                // checked but it is not stored.
                                id = R.id.guidelineEnd
                                val guidelineEnd: Guideline? = ViewBindings.findChildViewById(root, R.id.guidelineEnd) as Guideline?
                                if (guidelineEnd != null) {
                                    // Third required Guideline lookup. A view with this ID that is
                                    // not a Guideline fails the cast with a ClassCastException,
                                    // not the missing-view error.
                                    id = R.id.guidelineStart
                                    val guidelineStart: Guideline? =
                                        ViewBindings.findChildViewById(root, R.id.guidelineStart) as Guideline?
                                    if (guidelineStart != null) {
                                        // Last guideline lookup. After this the chain moves on to
                                        // views that the binding does keep.
                                        id = R.id.guidelineTop
                                        val guidelineTop: Guideline? =
                                            ViewBindings.findChildViewById(root, R.id.guidelineTop) as Guideline?
                                        if (guidelineTop != null) {
                                            // ibHelp is the first lookup whose result is passed to
                                            // the binding. It is also the first constructor
                                            // argument after root and divider.
                                            id = R.id.ibHelp
                                            val ibHelp: AppCompatImageButton? =
                                                ViewBindings.findChildViewById(root, R.id.ibHelp) as AppCompatImageButton?
                                            if (ibHelp != null) {
                                                // Cast to AppCompatImageButton, so the layout must
                                                // declare this ID with that type or a subclass.
                                                id = R.id.ibSeatControl
                                                val ibSeatControl: AppCompatImageButton? =
                                                    ViewBindings.findChildViewById(root, R.id.ibSeatControl) as AppCompatImageButton?
                                                if (ibSeatControl != null) {
                                                    // Each image view in the chain is cast to
                                                    // AppCompatImageView. A plain ImageView in the
                                                    // layout would pass the null check but fail the
                                                    // cast.
                                                    id = R.id.ivBikeImage
                                                    val ivBikeImage: AppCompatImageView? =
                                                        ViewBindings.findChildViewById(root, R.id.ivBikeImage) as AppCompatImageView?
                                                    if (ivBikeImage != null) {
                                                        // Required image view. Like every other required
                                                        // view, a null result leaves id set to this value
                                                        // for the error message.
                                                        id = R.id.ivChangeBike
                                                        val ivChangeBike: AppCompatImageView? =
                                                            ViewBindings.findChildViewById(root, R.id.ivChangeBike) as AppCompatImageView?
                                                        if (ivChangeBike != null) {
                                                            // Required image view, kept in the binding as
                                                            // ivDistance.
                                                            id = R.id.ivDistance
                                                            val ivDistance: AppCompatImageView? =
                                                                ViewBindings.findChildViewById(root, R.id.ivDistance) as AppCompatImageView?
                                                            if (ivDistance != null) {
                                                                // Required image view. It is checked even though its
                                                                // visibility is not managed here.
                                                                id = R.id.ivNoNetwork
                                                                val ivNoNetwork: AppCompatImageView? =
                                                                    ViewBindings.findChildViewById(root, R.id.ivNoNetwork) as AppCompatImageView?
                                                                if (ivNoNetwork != null) {
                                                                    // Required image view, kept in the binding as
                                                                    // ivRange.
                                                                    id = R.id.ivRange
                                                                    val ivRange: AppCompatImageView? =
                                                                        ViewBindings.findChildViewById(root, R.id.ivRange) as AppCompatImageView?
                                                                    if (ivRange != null) {
                                                                        // The long ID constant is reassigned on its own
                                                                        // line, but the rule stays the same: id is updated
                                                                        // before each lookup.
                                                                        id =
                                                                            R.id.ivRefreshLastUpdated
                                                                        val ivRefreshLastUpdated: AppCompatImageView? =
                                                                            ViewBindings.findChildViewById(root, R.id.ivRefreshLastUpdated) as AppCompatImageView?
                                                                        if (ivRefreshLastUpdated != null) {
                                                                            // llSelectedBike is required but not passed to the
                                                                            // binding. As with the containers above, only its
                                                                            // presence is enforced.
                                                                            id = R.id.llSelectedBike
                                                                            val llSelectedBike: LinearLayout? =
                                                                                ViewBindings.findChildViewById(root, R.id.llSelectedBike) as LinearLayout?
                                                                            if (llSelectedBike != null) {
                                                                                // padding is an ID name, not a padding value. Like
                                                                                // divider, it is typed as a plain View and needs no
                                                                                // cast.
                                                                                id = R.id.padding
                                                                                val padding: View? =
                                                                                    ViewBindings.findChildViewById(root, R.id.padding)
                                                                                if (padding != null) {
                                                                                    // This ID uses snake_case in resources, but the
                                                                                    // binding field is camelCase (rlTooltipSeat).
                                                                                    // Renaming the resource means changing both this
                                                                                    // lookup and the error text it produces.
                                                                                    id =
                                                                                        R.id.rl_tooltip_seat
                                                                                    val rlTooltipSeat: RelativeLayout? =
                                                                                        ViewBindings.findChildViewById(root, R.id.rl_tooltip_seat) as RelativeLayout?
                                                                                    if (rlTooltipSeat != null) {
                                                                                        // This is a child with the ID rootView, not the
                                                                                        // inflated root. The binding's first argument is the
                                                                                        // ScrollView root, and this ConstraintLayout is a
                                                                                        // separate field.
                                                                                        id =
                                                                                            R.id.rootView
                                                                                        val rootView: ConstraintLayout? =
                                                                                            ViewBindings.findChildViewById(root, R.id.rootView) as ConstraintLayout?
                                                                                        if (rootView != null) {
                                                                                            // The RecyclerView that shows the home cards. The
                                                                                            // closures that replace the card list notify an
                                                                                            // adapter field on the fragment, not this view
                                                                                            // directly.
                                                                                            id =
                                                                                                R.id.rvWynnHomeCards
                                                                                            val rvWynnHomeCards: RecyclerView? =
                                                                                                ViewBindings.findChildViewById(root, R.id.rvWynnHomeCards) as RecyclerView?
                                                                                            if (rvWynnHomeCards != null) {
                                                                                                // Typed as a plain TextView, unlike the other text
                                                                                                // fields, which use AppCompatTextView. The binding
                                                                                                // field therefore has the wider type.
                                                                                                id =
                                                                                                    R.id.textToolTip
                                                                                                val textToolTip: TextView? =
                                                                                                    ViewBindings.findChildViewById(root, R.id.textToolTip) as TextView?
                                                                                                if (textToolTip != null) {
                                                                                                    // Cast to LottieAnimationView. This requires the
                                                                                                    // Lottie library's view class to be what the layout
                                                                                                    // uses under this ID.
                                                                                                    id =
                                                                                                        R.id.topPortion
                                                                                                    val topPortion: LottieAnimationView? =
                                                                                                        ViewBindings.findChildViewById(root, R.id.topPortion) as LottieAnimationView?
                                                                                                    if (topPortion != null) {
                                                                                                        // A separate image view from topPortion. Both are
                                                                                                        // required, so the layout must contain the animation
                                                                                                        // view and the image view together.
                                                                                                        id =
                                                                                                            R.id.topPortionIV
                                                                                                        val topPortionIV: AppCompatImageView? =
                                                                                                            ViewBindings.findChildViewById(root, R.id.topPortionIV) as AppCompatImageView?
                                                                                                        if (topPortionIV != null) {
                                                                                                            // Snake_case resource ID again. The resource name
                                                                                                            // returned for the error message would show it in
                                                                                                            // that form.
                                                                                                            id =
                                                                                                                R.id.tp_seat_close
                                                                                                            val tpSeatClose: AppCompatImageView? =
                                                                                                                ViewBindings.findChildViewById(root, R.id.tp_seat_close) as AppCompatImageView?
                                                                                                            if (tpSeatClose != null) {
                                                                                                                // The AppCompatTextView lookups start here and run
                                                                                                                // to the end of the chain. They all follow the same
                                                                                                                // pattern of a null check followed by the next
                                                                                                                // lookup.
                                                                                                                id =
                                                                                                                    R.id.tvBikeNumberPlate
                                                                                                                val tvBikeNumberPlate: AppCompatTextView? =
                                                                                                                    ViewBindings.findChildViewById(root, R.id.tvBikeNumberPlate) as AppCompatTextView?
                                                                                                                if (tvBikeNumberPlate != null) {
                                                                                                                    // Required text view, kept in the binding as
                                                                                                                    // tvChangeBike.
                                                                                                                    id =
                                                                                                                        R.id.tvChangeBike
                                                                                                                    val tvChangeBike: AppCompatTextView? =
                                                                                                                        ViewBindings.findChildViewById(root, R.id.tvChangeBike) as AppCompatTextView?
                                                                                                                    if (tvChangeBike != null) {
                                                                                                                        // Required text view, kept in the binding as
                                                                                                                        // tvDistance.
                                                                                                                        id =
                                                                                                                            R.id.tvDistance
                                                                                                                        val tvDistance: AppCompatTextView? =
                                                                                                                            ViewBindings.findChildViewById(root, R.id.tvDistance) as AppCompatTextView?
                                                                                                                        if (tvDistance != null) {
                                                                                                                            // Required text view, kept in the binding as
                                                                                                                            // tvGreetMsg.
                                                                                                                            id =
                                                                                                                                R.id.tvGreetMsg
                                                                                                                            val tvGreetMsg: AppCompatTextView? =
                                                                                                                                ViewBindings.findChildViewById(root, R.id.tvGreetMsg) as AppCompatTextView?
                                                                                                                            if (tvGreetMsg != null) {
                                                                                                                                // Required text view, kept in the binding as
                                                                                                                                // tvGuestTag.
                                                                                                                                id =
                                                                                                                                    R.id.tvGuestTag
                                                                                                                                val tvGuestTag: AppCompatTextView? =
                                                                                                                                    ViewBindings.findChildViewById(root, R.id.tvGuestTag) as AppCompatTextView?
                                                                                                                                if (tvGuestTag != null) {
                                                                                                                                    // Required text view, kept in the binding as
                                                                                                                                    // tvLastUpdated.
                                                                                                                                    id =
                                                                                                                                        R.id.tvLastUpdated
                                                                                                                                    val tvLastUpdated: AppCompatTextView? =
                                                                                                                                        ViewBindings.findChildViewById(root, R.id.tvLastUpdated) as AppCompatTextView?
                                                                                                                                    if (tvLastUpdated != null) {
                                                                                                                                        // Required text view, kept in the binding as tvName.
                                                                                                                                        id =
                                                                                                                                            R.id.tvName
                                                                                                                                        val tvName: AppCompatTextView? =
                                                                                                                                            ViewBindings.findChildViewById(root, R.id.tvName) as AppCompatTextView?
                                                                                                                                        if (tvName != null) {
                                                                                                                                            // Required text view, kept in the binding as
                                                                                                                                            // tvNoNetwork.
                                                                                                                                            id =
                                                                                                                                                R.id.tvNoNetwork
                                                                                                                                            val tvNoNetwork: AppCompatTextView? =
                                                                                                                                                ViewBindings.findChildViewById(root, R.id.tvNoNetwork) as AppCompatTextView?
                                                                                                                                            if (tvNoNetwork != null) {
                                                                                                                                                // Required text view, kept in the binding as
                                                                                                                                                // tvOdoSubtitle.
                                                                                                                                                id =
                                                                                                                                                    R.id.tvOdoSubtitle
                                                                                                                                                val tvOdoSubtitle: AppCompatTextView? =
                                                                                                                                                    ViewBindings.findChildViewById(root, R.id.tvOdoSubtitle) as AppCompatTextView?
                                                                                                                                                if (tvOdoSubtitle != null) {
                                                                                                                                                    // Required text view, kept in the binding as
                                                                                                                                                    // tvOdoUnit.
                                                                                                                                                    id =
                                                                                                                                                        R.id.tvOdoUnit
                                                                                                                                                    val tvOdoUnit: AppCompatTextView? =
                                                                                                                                                        ViewBindings.findChildViewById(root, R.id.tvOdoUnit) as AppCompatTextView?
                                                                                                                                                    if (tvOdoUnit != null) {
                                                                                                                                                        // Required text view, kept in the binding as
                                                                                                                                                        // tvRange.
                                                                                                                                                        id =
                                                                                                                                                            R.id.tvRange
                                                                                                                                                        val tvRange: AppCompatTextView? =
                                                                                                                                                            ViewBindings.findChildViewById(root, R.id.tvRange) as AppCompatTextView?
                                                                                                                                                        if (tvRange != null) {
                                                                                                                                                            // Required text view, kept in the binding as
                                                                                                                                                            // tvRangeSubtitle.
                                                                                                                                                            id =
                                                                                                                                                                R.id.tvRangeSubtitle
                                                                                                                                                            val tvRangeSubtitle: AppCompatTextView? =
                                                                                                                                                                ViewBindings.findChildViewById(root, R.id.tvRangeSubtitle) as AppCompatTextView?
                                                                                                                                                            if (tvRangeSubtitle != null) {
                                                                                                                                                                // Required text view, kept in the binding as
                                                                                                                                                                // tvRangeUnit.
                                                                                                                                                                id =
                                                                                                                                                                    R.id.tvRangeUnit
                                                                                                                                                                val tvRangeUnit: AppCompatTextView? =
                                                                                                                                                                    ViewBindings.findChildViewById(root, R.id.tvRangeUnit) as AppCompatTextView?
                                                                                                                                                                if (tvRangeUnit != null) {
                                                                                                                                                                    // Required text view, kept in the binding as
                                                                                                                                                                    // tvTemperature.
                                                                                                                                                                    id =
                                                                                                                                                                        R.id.tvTemperature
                                                                                                                                                                    val tvTemperature: AppCompatTextView? =
                                                                                                                                                                        ViewBindings.findChildViewById(root, R.id.tvTemperature) as AppCompatTextView?
                                                                                                                                                                    if (tvTemperature != null) {
                                                                                                                                                                        // Last lookup in the chain. Only when this result is
                                                                                                                                                                        // also non-null does control reach the return
                                                                                                                                                                        // statement. Every other path falls through to the
                                                                                                                                                                        // throw.
                                                                                                                                                                        id =
                                                                                                                                                                            R.id.tvWeather
                                                                                                                                                                        val tvWeather: AppCompatTextView? =
                                                                                                                                                                            ViewBindings.findChildViewById(root, R.id.tvWeather) as AppCompatTextView?
                                                                                                                                                                        if (tvWeather != null) {
                                                                                                                                                                            // The argument order must match the binding
                                                                                                                                                                            // constructor exactly: root first, then the kept
                                                                                                                                                                            // views in alphabetical field order. Only 33 values
                                                                                                                                                                            // are passed. The nine views checked but not stored
                                                                                                                                                                            // above are left out. If the layout's top-level view
                                                                                                                                                                            // is not a ScrollView, the cast throws a
                                                                                                                                                                            // ClassCastException after every lookup has already
                                                                                                                                                                            // succeeded.
                                                                                                                                                                            return FragmentWynnHomePageBinding.bind(root)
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
        // Reached only when some lookup returned null. id then holds that lookup's ID, and this
        // line turns it into a full resource name such as package:id/name, so the message names
        // the view.
        val missingId: String = root.getResources().getResourceName(id)
        // Thrown as a NullPointerException carrying the resource name. Callers that catch it see
        // which view was missing, but not how many others were also absent.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
