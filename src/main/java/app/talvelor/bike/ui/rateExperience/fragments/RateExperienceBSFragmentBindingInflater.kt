/*
 * Builds a RateExperienceBottomsheetBinding from the rate_experience_bottomsheet layout. It
 * inflates the layout and attaches it to the given parent when asked. Then it resolves each
 * required descendant view by id and passes the results, in a fixed order, to the binding's
 * constructor. Every lookup checks both that the view exists and that it has a given widget type.
 * A layout that drops or retypes a view therefore fails here, at inflation, instead of later when
 * the view is used. The object keeps no state between calls, so the single instance can serve any
 * number of inflations.
 */
package app.talvelor.bike.ui.rateExperience.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.talvelor.bike.R
import app.talvelor.bike.databinding.RateExperienceBottomsheetBinding

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Because the object implements the function type (LayoutInflater, ViewGroup?, Boolean) ->
 * RateExperienceBottomsheetBinding, it can be passed wherever an inflate function with that
 * signature is expected, without a wrapping lambda.
 */
internal object RateExperienceBSFragmentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> RateExperienceBottomsheetBinding {
    /**
     * The parent may be null only when attachToParent is false. The returned binding holds the
     * inflated root and one reference per kept view, all resolved once here and never looked up
     * again.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): RateExperienceBottomsheetBinding {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params for the
        // root that suit the parent's type, while leaving attachment to the check below. With a
        // null parent, the root element's layout_ attributes from the XML are not turned into
        // layout params.
        val root = inflater.inflate(R.layout.rate_experience_bottomsheet, parent, false)

        // Attachment happens before any lookup, so if a later lookup throws, the root is already a
        // child of parent. With attachToParent true and a null parent, the cast fails and throws
        // before any view is resolved.
        if (attachToParent) {
            (parent as ViewGroup).addView(root)
        }

        // Every lookup follows this pattern. findChildViewById searches the children of root and
        // their descendants, and returns null when no view carries the id. A null falls through to
        // the elvis, which throws NullPointerException naming the id via getResourceName, e.g. a
        // name ending in id/accChip. A view that exists but is not a Chip makes the cast throw
        // ClassCastException instead.
        val accChip = ViewBindings.findChildViewById<android.view.View>(root, R.id.accChip) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.accChip)}")
        val accChipDex = ViewBindings.findChildViewById<android.view.View>(root, R.id.accChipDex) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.accChipDex)}")
        val brakeChip = ViewBindings.findChildViewById<android.view.View>(root, R.id.brakeChip) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.brakeChip)}")
        val brakeChipDex = ViewBindings.findChildViewById<android.view.View>(root, R.id.brakeChipDex) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.brakeChipDex)}")
        // The submit button must be an AppCompatTextView or a subclass of it, so a plain TextView
        // with this id fails the cast.
        val btnSubmit = ViewBindings.findChildViewById<android.view.View>(root, R.id.btn_submit) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btn_submit)}")
        // chipGroupIssue is the only one of the five ChipGroup lookups whose result is stored. The
        // other four still throw if their view is missing or is not a ChipGroup.
        val chipGroupIssue = ViewBindings.findChildViewById<android.view.View>(root, R.id.chip_group_issue) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chip_group_issue)}")
        // Required by the layout, but not kept in the binding
        ViewBindings.findChildViewById<android.view.View>(root, R.id.chip_group_issue_miracle) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chip_group_issue_miracle)}")
        // The value of this expression is discarded; the lookup is kept only for the exception it
        // raises when the id is absent or the view has another type.
        ViewBindings.findChildViewById<android.view.View>(root, R.id.chip_group_issue_move) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chip_group_issue_move)}")
        // Dropping any of these discarded lookups would not change the binding, but a layout
        // missing that view would then inflate without error.
        ViewBindings.findChildViewById<android.view.View>(root, R.id.chipGroupIssuesDex) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chipGroupIssuesDex)}")
        ViewBindings.findChildViewById<android.view.View>(root, R.id.chipGroupIssuesNewMiracle) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chipGroupIssuesNewMiracle)}")
        // The chp ids come in pairs, a plain one and one with the _mi suffix, for 1, 2 and 4
        // through 8. Number 3 instead has chp3_front_wheel, chp3_rear_wheel and chp3_mi. chp9 has
        // no _mi partner. All eighteen are stored.
        val chp1 = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp1) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp1)}")
        val chp1Mi = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp1_mi) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp1_mi)}")
        val chp2 = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp2) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp2)}")
        val chp2Mi = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp2_mi) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp2_mi)}")
        val chp3FrontWheel = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp3_front_wheel) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp3_front_wheel)}")
        val chp3Mi = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp3_mi) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp3_mi)}")
        val chp3RearWheel = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp3_rear_wheel) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp3_rear_wheel)}")
        val chp4 = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp4) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp4)}")
        val chp4Mi = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp4_mi) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp4_mi)}")
        val chp5 = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp5) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp5)}")
        val chp5Mi = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp5_mi) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp5_mi)}")
        val chp6 = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp6) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp6)}")
        val chp6Mi = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp6_mi) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp6_mi)}")
        val chp7 = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp7) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp7)}")
        val chp7Mi = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp7_mi) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp7_mi)}")
        val chp8 = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp8) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp8)}")
        val chp8Mi = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp8_mi) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp8_mi)}")
        val chp9 = ViewBindings.findChildViewById<android.view.View>(root, R.id.chp9) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp9)}")
        // The root is cast rather than looked up because findChildViewById searches only below
        // root and cannot return root itself. If the layout's top element is not a
        // ConstraintLayout, this throws ClassCastException even though every earlier lookup
        // succeeded.
        val clRoot = root as ConstraintLayout
        // dexView, miracleView, moveView and newMiracleView are all required as LinearLayout.
        // Changing one of these containers in the XML to another ViewGroup type, e.g.
        // ConstraintLayout, fails its cast.
        val dexView = ViewBindings.findChildViewById<android.view.View>(root, R.id.dex_view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.dex_view)}")
        // The review field must be an AppCompatEditText or a subclass; a plain EditText fails the
        // cast.
        val etUserExperienceReview = ViewBindings.findChildViewById<android.view.View>(root, R.id.etUserExperienceReview) as AppCompatEditText?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.etUserExperienceReview)}")
        // Most icons are required only as ImageView, so the layout may use ImageView or any
        // subclass of it for these ids.
        val ivAccFault = ViewBindings.findChildViewById<android.view.View>(root, R.id.ivAccFault) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivAccFault)}")
        val ivAccFaultDex = ViewBindings.findChildViewById<android.view.View>(root, R.id.ivAccFaultDex) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivAccFaultDex)}")
        val ivBasket = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_basket) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_basket)}")
        val ivBrake = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_brake) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_brake)}")
        val ivBreakFault = ViewBindings.findChildViewById<android.view.View>(root, R.id.ivBreakFault) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivBreakFault)}")
        val ivBreakFaultDex = ViewBindings.findChildViewById<android.view.View>(root, R.id.ivBreakFaultDex) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivBreakFaultDex)}")
        val ivBreakMi = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_break_mi) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_break_mi)}")
        val ivChain = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_chain) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_chain)}")
        // ivClose and the five rating icons are cast to AppCompatImageView, a narrower type than
        // the other icons. A plain ImageView with one of these ids throws ClassCastException.
        val ivClose = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_close) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_close)}")
        val ivFootboardMi = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_footboard_mi) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_footboard_mi)}")
        val ivFrontWheelMo = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_front_wheel_mo) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_front_wheel_mo)}")
        val ivHeadlightMi = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_headlight_mi) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_headlight_mi)}")
        val ivLock = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_lock) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_lock)}")
        val ivMotorMi = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_motor_mi) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_motor_mi)}")
        val ivPedal = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_pedal) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_pedal)}")
        val ivRackFaultDex = ViewBindings.findChildViewById<android.view.View>(root, R.id.ivRackFaultDex) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivRackFaultDex)}")
        // Lookup order only decides which failure is reported first when several views are missing
        // or mistyped. The field each view lands in is set by its argument position in the
        // constructor call below.
        val ivRateFive = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_rate_five) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_rate_five)}")
        val ivRateFour = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_rate_four) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_rate_four)}")
        val ivRateOne = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_rate_one) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_rate_one)}")
        val ivRateThree = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_rate_three) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_rate_three)}")
        val ivRateTwo = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_rate_two) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_rate_two)}")
        val ivRearWheelMo = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_rear_wheel_mo) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_rear_wheel_mo)}")
        val ivSeat = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_seat) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_seat)}")
        val ivSeatFault = ViewBindings.findChildViewById<android.view.View>(root, R.id.ivSeatFault) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivSeatFault)}")
        val ivSeatFaultDex = ViewBindings.findChildViewById<android.view.View>(root, R.id.ivSeatFaultDex) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivSeatFaultDex)}")
        val ivSeatMi = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_seat_mi) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_seat_mi)}")
        val ivThrottleMi = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_throttle_mi) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_throttle_mi)}")
        val ivTyre = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_tyre) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_tyre)}")
        val ivTyreFault = ViewBindings.findChildViewById<android.view.View>(root, R.id.ivTyreFault) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivTyreFault)}")
        val ivTyreFaultDex = ViewBindings.findChildViewById<android.view.View>(root, R.id.ivTyreFaultDex) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivTyreFaultDex)}")
        val ivTyreMi = ViewBindings.findChildViewById<android.view.View>(root, R.id.iv_tyre_mi) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_tyre_mi)}")
        // Required by the layout, but not kept in the binding
        ViewBindings.findChildViewById<android.view.View>(root, R.id.ll_experience) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ll_experience)}")
        // Like ll_experience above, this LinearLayout and ll_vehicle_faults below are verified and
        // then dropped, so nothing else in this method can reach them through the binding.
        ViewBindings.findChildViewById<android.view.View>(root, R.id.llRatingStars) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.llRatingStars)}")
        ViewBindings.findChildViewById<android.view.View>(root, R.id.ll_vehicle_faults) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ll_vehicle_faults)}")
        val miracleView = ViewBindings.findChildViewById<android.view.View>(root, R.id.miracle_view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.miracle_view)}")
        val moveView = ViewBindings.findChildViewById<android.view.View>(root, R.id.move_view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.move_view)}")
        val newMiracleView = ViewBindings.findChildViewById<android.view.View>(root, R.id.new_miracle_view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.new_miracle_view)}")
        // rackChipDex has no unsuffixed twin, unlike the acc, brake, seat and tyre chips, each of
        // which exists both with and without the Dex suffix. The same holds for ivRackFaultDex
        // among the fault icons.
        val rackChipDex = ViewBindings.findChildViewById<android.view.View>(root, R.id.rackChipDex) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rackChipDex)}")
        // Required by the layout, but not kept in the binding
        ViewBindings.findChildViewById<android.view.View>(root, R.id.rl_rating_parent) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rl_rating_parent)}")
        // seatChip and seatChipDex are distinct ids, so the layout must contain both views, each a
        // Chip.
        val seatChip = ViewBindings.findChildViewById<android.view.View>(root, R.id.seatChip) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.seatChip)}")
        val seatChipDex = ViewBindings.findChildViewById<android.view.View>(root, R.id.seatChipDex) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.seatChipDex)}")
        // The heading accepts any TextView, including AppCompatTextView. btnSubmit, by contrast,
        // demands the AppCompat type.
        val tvHeading = ViewBindings.findChildViewById<android.view.View>(root, R.id.tv_heading) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_heading)}")
        val tyreChip = ViewBindings.findChildViewById<android.view.View>(root, R.id.tyreChip) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tyreChip)}")
        val tyreChipDex = ViewBindings.findChildViewById<android.view.View>(root, R.id.tyreChipDex) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tyreChipDex)}")

        // Arguments are positional, and many neighbours share a type, e.g. eighteen Chip arguments
        // in a row from chp1 to chp9. Swapping two of them would still compile and would bind the
        // wrong views, so the order must follow the binding constructor's parameter list. clRoot
        // is passed first.
        return RateExperienceBottomsheetBinding(
            clRoot,
            accChip,
            accChipDex,
            brakeChip,
            brakeChipDex,
            btnSubmit,
            chipGroupIssue,
            chp1,
            chp1Mi,
            chp2,
            chp2Mi,
            chp3FrontWheel,
            chp3Mi,
            chp3RearWheel,
            chp4,
            chp4Mi,
            chp5,
            chp5Mi,
            chp6,
            chp6Mi,
            chp7,
            chp7Mi,
            chp8,
            chp8Mi,
            chp9,
            dexView,
            etUserExperienceReview,
            ivAccFault,
            ivAccFaultDex,
            ivBasket,
            ivBrake,
            ivBreakFault,
            ivBreakFaultDex,
            ivBreakMi,
            ivChain,
            ivClose,
            ivFootboardMi,
            ivFrontWheelMo,
            ivHeadlightMi,
            ivLock,
            ivMotorMi,
            ivPedal,
            ivRackFaultDex,
            ivRateFive,
            ivRateFour,
            ivRateOne,
            ivRateThree,
            ivRateTwo,
            ivRearWheelMo,
            ivSeat,
            ivSeatFault,
            ivSeatFaultDex,
            ivSeatMi,
            ivThrottleMi,
            ivTyre,
            ivTyreFault,
            ivTyreFaultDex,
            ivTyreMi,
            miracleView,
            moveView,
            newMiracleView,
            rackChipDex,
            seatChip,
            seatChipDex,
            tvHeading,
            tyreChip,
            tyreChipDex,
        )
    }
}
