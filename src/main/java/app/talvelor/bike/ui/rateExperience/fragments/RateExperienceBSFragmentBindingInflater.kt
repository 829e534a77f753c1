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
 * Stateless function object with the (inflater, parent, attachToParent) shape of a generated
 * binding's inflate, so it can be passed wherever that function type is expected. It returns a
 * binding only when every listed id resolves; otherwise it throws and nothing partial is returned.
 */
internal object RateExperienceBSFragmentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> RateExperienceBottomsheetBinding {
    /**
     * parent may be null only when attachToParent is false.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): RateExperienceBottomsheetBinding {
        // This inflates with attachToParent false even when attaching is requested. With true,
        // inflate returns the parent instead of the layout's own root, and the root cast and every
        // lookup below would then run against the parent. Passing parent still lets it supply
        // layout params for the root.
        val root = inflater.inflate(R.layout.rate_experience_bottomsheet, parent, false)

        // Attaching is done by hand once root exists. A true flag with a null parent throws at the
        // cast. Attaching happens before any lookup, so if a required view is missing, the
        // exception is thrown with root already added to parent.
        if (attachToParent) {
            (parent as ViewGroup).addView(root)
        }

        // Every lookup follows the same rule. A missing id throws NullPointerException naming the
        // resource, so only the first missing view in this order is reported. A view that is
        // present but of another class throws ClassCastException from the nullable cast instead.
        val accChip = ViewBindings.a(R.id.accChip, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.accChip)}")
        val accChipDex = ViewBindings.a(R.id.accChipDex, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.accChipDex)}")
        val brakeChip = ViewBindings.a(R.id.brakeChip, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.brakeChip)}")
        val brakeChipDex = ViewBindings.a(R.id.brakeChipDex, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.brakeChipDex)}")
        // The submit control is looked up as AppCompatTextView, so the layout element must be that
        // class or a subclass.
        val btnSubmit = ViewBindings.a(R.id.btn_submit, root) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btn_submit)}")
        // This is the only ChipGroup kept in the binding. The four other chip groups below are
        // required but are not passed on.
        val chipGroupIssue = ViewBindings.a(R.id.chip_group_issue, root) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chip_group_issue)}")
        // Required by the layout, but not kept in the binding
        ViewBindings.a(R.id.chip_group_issue_miracle, root) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chip_group_issue_miracle)}")
        ViewBindings.a(R.id.chip_group_issue_move, root) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chip_group_issue_move)}")
        ViewBindings.a(R.id.chipGroupIssuesDex, root) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chipGroupIssuesDex)}")
        ViewBindings.a(R.id.chipGroupIssuesNewMiracle, root) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chipGroupIssuesNewMiracle)}")
        // The plain series runs chp1 to chp9 with no plain chp3; chp3_front_wheel and
        // chp3_rear_wheel stand in that position. The _mi series stops at chp8.
        val chp1 = ViewBindings.a(R.id.chp1, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp1)}")
        val chp1Mi = ViewBindings.a(R.id.chp1_mi, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp1_mi)}")
        val chp2 = ViewBindings.a(R.id.chp2, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp2)}")
        val chp2Mi = ViewBindings.a(R.id.chp2_mi, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp2_mi)}")
        val chp3FrontWheel = ViewBindings.a(R.id.chp3_front_wheel, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp3_front_wheel)}")
        val chp3Mi = ViewBindings.a(R.id.chp3_mi, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp3_mi)}")
        val chp3RearWheel = ViewBindings.a(R.id.chp3_rear_wheel, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp3_rear_wheel)}")
        val chp4 = ViewBindings.a(R.id.chp4, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp4)}")
        val chp4Mi = ViewBindings.a(R.id.chp4_mi, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp4_mi)}")
        val chp5 = ViewBindings.a(R.id.chp5, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp5)}")
        val chp5Mi = ViewBindings.a(R.id.chp5_mi, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp5_mi)}")
        val chp6 = ViewBindings.a(R.id.chp6, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp6)}")
        val chp6Mi = ViewBindings.a(R.id.chp6_mi, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp6_mi)}")
        val chp7 = ViewBindings.a(R.id.chp7, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp7)}")
        val chp7Mi = ViewBindings.a(R.id.chp7_mi, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp7_mi)}")
        val chp8 = ViewBindings.a(R.id.chp8, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp8)}")
        val chp8Mi = ViewBindings.a(R.id.chp8_mi, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp8_mi)}")
        val chp9 = ViewBindings.a(R.id.chp9, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.chp9)}")
        // The root is cast directly rather than found by id, so the layout's top-level element
        // must be a ConstraintLayout, or this throws ClassCastException. This same object is the
        // binding's root, even when it has been attached to parent.
        val clRoot = root as ConstraintLayout
        val dexView = ViewBindings.a(R.id.dex_view, root) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.dex_view)}")
        // Typed as AppCompatEditText, so the review field must be that class or a subclass for the
        // cast to pass.
        val etUserExperienceReview = ViewBindings.a(R.id.etUserExperienceReview, root) as AppCompatEditText?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.etUserExperienceReview)}")
        val ivAccFault = ViewBindings.a(R.id.ivAccFault, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivAccFault)}")
        val ivAccFaultDex = ViewBindings.a(R.id.ivAccFaultDex, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivAccFaultDex)}")
        val ivBasket = ViewBindings.a(R.id.iv_basket, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_basket)}")
        val ivBrake = ViewBindings.a(R.id.iv_brake, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_brake)}")
        val ivBreakFault = ViewBindings.a(R.id.ivBreakFault, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivBreakFault)}")
        val ivBreakFaultDex = ViewBindings.a(R.id.ivBreakFaultDex, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivBreakFaultDex)}")
        val ivBreakMi = ViewBindings.a(R.id.iv_break_mi, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_break_mi)}")
        val ivChain = ViewBindings.a(R.id.iv_chain, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_chain)}")
        // Like the rating views, the close icon is cast to AppCompatImageView rather than
        // ImageView.
        val ivClose = ViewBindings.a(R.id.iv_close, root) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_close)}")
        val ivFootboardMi = ViewBindings.a(R.id.iv_footboard_mi, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_footboard_mi)}")
        val ivFrontWheelMo = ViewBindings.a(R.id.iv_front_wheel_mo, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_front_wheel_mo)}")
        val ivHeadlightMi = ViewBindings.a(R.id.iv_headlight_mi, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_headlight_mi)}")
        val ivLock = ViewBindings.a(R.id.iv_lock, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_lock)}")
        val ivMotorMi = ViewBindings.a(R.id.iv_motor_mi, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_motor_mi)}")
        val ivPedal = ViewBindings.a(R.id.iv_pedal, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_pedal)}")
        val ivRackFaultDex = ViewBindings.a(R.id.ivRackFaultDex, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivRackFaultDex)}")
        // The five rating views are cast to AppCompatImageView, which is narrower than the
        // ImageView used for the fault icons. A plain ImageView under these ids would fail the
        // cast.
        val ivRateFive = ViewBindings.a(R.id.iv_rate_five, root) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_rate_five)}")
        val ivRateFour = ViewBindings.a(R.id.iv_rate_four, root) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_rate_four)}")
        val ivRateOne = ViewBindings.a(R.id.iv_rate_one, root) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_rate_one)}")
        val ivRateThree = ViewBindings.a(R.id.iv_rate_three, root) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_rate_three)}")
        val ivRateTwo = ViewBindings.a(R.id.iv_rate_two, root) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_rate_two)}")
        val ivRearWheelMo = ViewBindings.a(R.id.iv_rear_wheel_mo, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_rear_wheel_mo)}")
        val ivSeat = ViewBindings.a(R.id.iv_seat, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_seat)}")
        val ivSeatFault = ViewBindings.a(R.id.ivSeatFault, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivSeatFault)}")
        val ivSeatFaultDex = ViewBindings.a(R.id.ivSeatFaultDex, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivSeatFaultDex)}")
        val ivSeatMi = ViewBindings.a(R.id.iv_seat_mi, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_seat_mi)}")
        val ivThrottleMi = ViewBindings.a(R.id.iv_throttle_mi, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_throttle_mi)}")
        val ivTyre = ViewBindings.a(R.id.iv_tyre, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_tyre)}")
        val ivTyreFault = ViewBindings.a(R.id.ivTyreFault, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivTyreFault)}")
        val ivTyreFaultDex = ViewBindings.a(R.id.ivTyreFaultDex, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivTyreFaultDex)}")
        val ivTyreMi = ViewBindings.a(R.id.iv_tyre_mi, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_tyre_mi)}")
        // Required by the layout, but not kept in the binding
        ViewBindings.a(R.id.ll_experience, root) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ll_experience)}")
        ViewBindings.a(R.id.llRatingStars, root) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.llRatingStars)}")
        ViewBindings.a(R.id.ll_vehicle_faults, root) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ll_vehicle_faults)}")
        // The dex, miracle, move and new miracle containers are all required together, so one
        // layout must hold all four.
        val miracleView = ViewBindings.a(R.id.miracle_view, root) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.miracle_view)}")
        val moveView = ViewBindings.a(R.id.move_view, root) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.move_view)}")
        val newMiracleView = ViewBindings.a(R.id.new_miracle_view, root) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.new_miracle_view)}")
        val rackChipDex = ViewBindings.a(R.id.rackChipDex, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rackChipDex)}")
        // Required by the layout, but not kept in the binding
        ViewBindings.a(R.id.rl_rating_parent, root) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rl_rating_parent)}")
        val seatChip = ViewBindings.a(R.id.seatChip, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.seatChip)}")
        val seatChipDex = ViewBindings.a(R.id.seatChipDex, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.seatChipDex)}")
        // The heading uses the widest type, TextView, so any TextView subclass under this id
        // passes the cast.
        val tvHeading = ViewBindings.a(R.id.tv_heading, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_heading)}")
        val tyreChip = ViewBindings.a(R.id.tyreChip, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tyreChip)}")
        val tyreChipDex = ViewBindings.a(R.id.tyreChipDex, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tyreChipDex)}")

        // Arguments are positional and must follow the binding constructor's parameter order, with
        // the root first. Many neighbours share a type (Chip, ImageView), so swapping two of them
        // still compiles and only shows up as the wrong view at runtime. Ids looked up above but
        // not listed here are only checked for presence.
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
