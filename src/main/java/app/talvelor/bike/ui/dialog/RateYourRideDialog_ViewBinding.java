/*
 * Binds a RateYourRideDialog to a view tree with ButterKnife helpers and sends view clicks to the
 * dialog's handler methods. The constructor looks up each view by resource id under the given
 * root, casts it to the expected widget type and assigns it to a field on the dialog. For the
 * twenty clickable views it also keeps the View in a field of this object and attaches a
 * DebouncingOnClickListener that calls the matching dialog method. unbind reverses the work: it
 * nulls the dialog's fields, detaches every listener and drops the held views. unbind may run only
 * once per binding, because a second call throws IllegalStateException.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Links one dialog instance to the view tree passed to its constructor. It implements Unbinder so
 * the owner can release the views and listeners when the dialog's views go away.
 */
public class RateYourRideDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields this binding filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public RateYourRideDialog target;
    /**
     * This field and the other View fields below hold the clickable views a second time, apart
     * from the dialog's fields. unbind nulls the dialog fields first and still needs these
     * references afterwards to remove the listeners.
     */
    public View seatView;
    public View lockView;
    public View wheelView;
    public View chainView;
    public View brakeView;
    public View basketView;
    public View tyreView;
    public View otherView;
    public View submitView;
    public View overchargedView;
    public View noYZView;
    public View bikeDirtyView;
    public View appIssueView;
    public View throttleView;
    public View evSeatView;
    public View evLockView;
    public View evWheelView;
    public View evBrakeView;
    public View padelView;
    /**
     * imgCancel is never assigned to a dialog field. This is the only reference the binding keeps
     * to it, so its listener can still be removed in unbind.
     */
    public View cancelView;

    /**
     * Each lookup under view throws IllegalStateException when the id is missing or the widget has
     * the wrong type. The quoted field and method text is used in that error message. A layout
     * missing any of these ids therefore fails here, not on a later click. Bindings run in order,
     * so if a later lookup throws, the earlier dialog fields and listeners stay set and no binding
     * object exists to unbind them.
     */
    public RateYourRideDialog_ViewBinding(final RateYourRideDialog rateYourRideDialog, View view) {
        this.target = rateYourRideDialog;
        // Pattern used for every clickable view: find the View once, cast it into the dialog's
        // field, keep the same instance in this binding, then attach a click listener to it.
        View findRequiredView = Utils.findRequiredView(view, R.id.tvSeat, "field 'tvSeat' and method 'seatClick'");
        rateYourRideDialog.tvSeat = (AppCompatTextView) Utils.castView(findRequiredView, R.id.tvSeat, "field 'tvSeat'", AppCompatTextView.class);
        this.seatView = findRequiredView;
        // DebouncingOnClickListener from ButterKnife drops further clicks until the main thread
        // runs its re-enable step. A fast double tap on any of these bound views therefore reaches
        // only one handler.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                // Calls through the captured constructor parameter, not through target. The call
                // stops only because unbind removes this listener from the view.
                rateYourRideDialog.seatClick();
            }
        });
        // Same find, cast, store and listen steps as the seat binding. The handler name here
        // starts with a capital letter, LockClick, and the dialog must declare it that way.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tvLock, "field 'tvLock' and method 'LockClick'");
        rateYourRideDialog.tvLock = (AppCompatTextView) Utils.castView(findRequiredView2, R.id.tvLock, "field 'tvLock'", AppCompatTextView.class);
        this.lockView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.LockClick();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tvWheel, "field 'tvWheel' and method 'wheelClick'");
        rateYourRideDialog.tvWheel = (AppCompatTextView) Utils.castView(findRequiredView3, R.id.tvWheel, "field 'tvWheel'", AppCompatTextView.class);
        this.wheelView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.wheelClick();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tvChain, "field 'tvChain' and method 'chainClick'");
        rateYourRideDialog.tvChain = (AppCompatTextView) Utils.castView(findRequiredView4, R.id.tvChain, "field 'tvChain'", AppCompatTextView.class);
        this.chainView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.chainClick();
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tvBrake, "field 'tvBrake' and method 'brakeClick'");
        rateYourRideDialog.tvBrake = (AppCompatTextView) Utils.castView(findRequiredView5, R.id.tvBrake, "field 'tvBrake'", AppCompatTextView.class);
        this.brakeView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.brakeClick();
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tvBasket, "field 'tvBasket' and method 'basketClick'");
        rateYourRideDialog.tvBasket = (AppCompatTextView) Utils.castView(findRequiredView6, R.id.tvBasket, "field 'tvBasket'", AppCompatTextView.class);
        this.basketView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.basketClick();
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tvTyre, "field 'tvTyre' and method 'tyreClick'");
        rateYourRideDialog.tvTyre = (AppCompatTextView) Utils.castView(findRequiredView7, R.id.tvTyre, "field 'tvTyre'", AppCompatTextView.class);
        this.tyreView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.tyreClick();
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tvOther, "field 'tvOther' and method 'otherClick'");
        rateYourRideDialog.tvOther = (AppCompatTextView) Utils.castView(findRequiredView8, R.id.tvOther, "field 'tvOther'", AppCompatTextView.class);
        this.otherView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.otherClick();
            }
        });
        // The submit control is cast to AppCompatButton instead of a text view. Its click runs the
        // dialog's submit method, which is where the rating and feedback views bound below would
        // be read.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
        rateYourRideDialog.btnSubmit = (AppCompatButton) Utils.castView(findRequiredView9, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
        this.submitView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.submit();
            }
        });
        // Non-clickable views start here. findRequiredViewAsType does the lookup and the cast in
        // one call. Nothing is kept in this binding for these views, so unbind only nulls the
        // dialog's fields for them.
        rateYourRideDialog.ratingBar = (RatingBar) Utils.findRequiredViewAsType(view, R.id.rating, "field 'ratingBar'", RatingBar.class);
        rateYourRideDialog.cycleIndicatorLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.cycleIndicatorLayout, "field 'cycleIndicatorLayout'", LinearLayout.class);
        rateYourRideDialog.etFiveRating = (AppCompatEditText) Utils.findRequiredViewAsType(view, R.id.etFiveRating, "field 'etFiveRating'", AppCompatEditText.class);
        rateYourRideDialog.tvRatingText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tvRatingText, "field 'tvRatingText'", AppCompatTextView.class);
        rateYourRideDialog.etFeedback = (AppCompatEditText) Utils.findRequiredViewAsType(view, R.id.etFeedback, "field 'etFeedback'", AppCompatEditText.class);
        rateYourRideDialog.tvImprove = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tvImprove, "field 'tvImprove'", AppCompatTextView.class);
        rateYourRideDialog.ivCycle = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivCycle, "field 'ivCycle'", ImageView.class);
        rateYourRideDialog.layout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", LinearLayout.class);
        // The horizontal line is found without a cast, so the dialog's line field is assigned a
        // plain View. Any widget type at that id is accepted.
        rateYourRideDialog.line = Utils.findRequiredView(view, R.id.horizontalLine, "field 'line'");
        rateYourRideDialog.tvRideDate = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tvRideDate, "field 'tvRideDate'", AppCompatTextView.class);
        rateYourRideDialog.llOtherIssues = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_other_issues, "field 'llOtherIssues'", LinearLayout.class);
        rateYourRideDialog.llrideRatingStar = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.llrideRatingStar, "field 'llrideRatingStar'", LinearLayout.class);
        // Same pattern as the earlier issue views. The dialog must declare overChargedCLick with
        // this exact spelling, or the call would not compile.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.tvOvercharged, "field 'tvOvercharged' and method 'overChargedCLick'");
        rateYourRideDialog.tvOvercharged = (AppCompatTextView) Utils.castView(findRequiredView10, R.id.tvOvercharged, "field 'tvOvercharged'", AppCompatTextView.class);
        this.overchargedView = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.overChargedCLick();
            }
        });
        // The id, the field and the handler all use the name NoYZ as written. These bindings must
        // stay in step with the dialog's members of the same names.
        View findRequiredView11 = Utils.findRequiredView(view, R.id.tvNoYZ, "field 'tvNoYZ' and method 'noYZClicked'");
        rateYourRideDialog.tvNoYZ = (AppCompatTextView) Utils.castView(findRequiredView11, R.id.tvNoYZ, "field 'tvNoYZ'", AppCompatTextView.class);
        this.noYZView = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.noYZClicked();
            }
        });
        View findRequiredView12 = Utils.findRequiredView(view, R.id.tvBikeDirty, "field 'tvBikeDirty' and method 'bikeDirtyClicked'");
        rateYourRideDialog.tvBikeDirty = (AppCompatTextView) Utils.castView(findRequiredView12, R.id.tvBikeDirty, "field 'tvBikeDirty'", AppCompatTextView.class);
        this.bikeDirtyView = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.bikeDirtyClicked();
            }
        });
        View findRequiredView13 = Utils.findRequiredView(view, R.id.tvAppIssue, "field 'tvAppIssue' and method 'appIssueClick'");
        rateYourRideDialog.tvAppIssue = (AppCompatTextView) Utils.castView(findRequiredView13, R.id.tvAppIssue, "field 'tvAppIssue'", AppCompatTextView.class);
        this.appIssueView = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.appIssueClick();
            }
        });
        // viewThrottle and viewPedal are bound as LinearLayouts with no click handling. Only the
        // text views tvThrottle and tvPadel, bound separately, respond to taps.
        rateYourRideDialog.viewThrottle = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.viewThrottle, "field 'viewThrottle'", LinearLayout.class);
        rateYourRideDialog.viewPedal = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.viewPedal, "field 'viewPedal'", LinearLayout.class);
        View findRequiredView14 = Utils.findRequiredView(view, R.id.tvThrottle, "field 'tvThrottle' and method 'throttleClick'");
        rateYourRideDialog.tvThrottle = (AppCompatTextView) Utils.castView(findRequiredView14, R.id.tvThrottle, "field 'tvThrottle'", AppCompatTextView.class);
        this.throttleView = findRequiredView14;
        findRequiredView14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.throttleClick();
            }
        });
        // The ev-prefixed seat, lock, wheel and brake views have their own ids and handlers, apart
        // from tvSeat, tvLock, tvWheel and tvBrake. Both sets must exist in the same layout, or
        // the constructor throws.
        View findRequiredView15 = Utils.findRequiredView(view, R.id.evtvSeat, "field 'evtvSeat' and method 'evSeatClick'");
        rateYourRideDialog.evtvSeat = (AppCompatTextView) Utils.castView(findRequiredView15, R.id.evtvSeat, "field 'evtvSeat'", AppCompatTextView.class);
        this.evSeatView = findRequiredView15;
        findRequiredView15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.evSeatClick();
            }
        });
        View findRequiredView16 = Utils.findRequiredView(view, R.id.evtvLock, "field 'evtvLock' and method 'evLockClick'");
        rateYourRideDialog.evtvLock = (AppCompatTextView) Utils.castView(findRequiredView16, R.id.evtvLock, "field 'evtvLock'", AppCompatTextView.class);
        this.evLockView = findRequiredView16;
        findRequiredView16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.evLockClick();
            }
        });
        View findRequiredView17 = Utils.findRequiredView(view, R.id.evtvWheel, "field 'evtvWheel' and method 'evwheelClick'");
        rateYourRideDialog.evtvWheel = (AppCompatTextView) Utils.castView(findRequiredView17, R.id.evtvWheel, "field 'evtvWheel'", AppCompatTextView.class);
        this.evWheelView = findRequiredView17;
        findRequiredView17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.evwheelClick();
            }
        });
        View findRequiredView18 = Utils.findRequiredView(view, R.id.evtvBrake, "field 'evtvBrake' and method 'evbrakeClick'");
        rateYourRideDialog.evtvBrake = (AppCompatTextView) Utils.castView(findRequiredView18, R.id.evtvBrake, "field 'evtvBrake'", AppCompatTextView.class);
        this.evBrakeView = findRequiredView18;
        findRequiredView18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.evbrakeClick();
            }
        });
        // Padel is the spelling shared by the id, the field and the handler, so renaming one means
        // renaming all three.
        View findRequiredView19 = Utils.findRequiredView(view, R.id.tvPadel, "field 'tvPadel' and method 'padelClick'");
        rateYourRideDialog.tvPadel = (AppCompatTextView) Utils.castView(findRequiredView19, R.id.tvPadel, "field 'tvPadel'", AppCompatTextView.class);
        this.padelView = findRequiredView19;
        findRequiredView19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.padelClick();
            }
        });
        // Title, header and improve-text views are only found and cast. No listener is attached to
        // them.
        rateYourRideDialog.tvTitle = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        rateYourRideDialog.tvHeader = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tvHeader, "field 'tvHeader'", AppCompatTextView.class);
        rateYourRideDialog.tvImproveText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tvImproveText, "field 'tvImproveText'", AppCompatTextView.class);
        // The description names only the method, because imgCancel has no dialog field. Its click
        // calls the dialog's cancel method.
        View findRequiredView20 = Utils.findRequiredView(view, R.id.imgCancel, "method 'cancel'");
        this.cancelView = findRequiredView20;
        findRequiredView20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                rateYourRideDialog.cancel();
            }
        });
    }

    /**
     * Releases this binding. It must be called at most once after the constructor has finished.
     * The target check below makes a second call throw instead of silently doing nothing.
     */
    @Override // butterknife.Unbinder
    public final void unbind() {
        RateYourRideDialog rateYourRideDialog = this.target;
        // A null target means unbind already ran, so control falls through to the exception.
        if (rateYourRideDialog != null) {
            // target is cleared before any other field, so this binding counts as released from
            // here on.
            this.target = null;
            // Nulls every view field the constructor assigned on the dialog, so the dialog no
            // longer holds views from the released tree. Dialog code that reads these fields after
            // unbind will find null.
            rateYourRideDialog.tvSeat = null;
            rateYourRideDialog.tvLock = null;
            rateYourRideDialog.tvWheel = null;
            rateYourRideDialog.tvChain = null;
            rateYourRideDialog.tvBrake = null;
            rateYourRideDialog.tvBasket = null;
            rateYourRideDialog.tvTyre = null;
            rateYourRideDialog.tvOther = null;
            rateYourRideDialog.btnSubmit = null;
            rateYourRideDialog.ratingBar = null;
            rateYourRideDialog.cycleIndicatorLayout = null;
            rateYourRideDialog.etFiveRating = null;
            rateYourRideDialog.tvRatingText = null;
            rateYourRideDialog.etFeedback = null;
            rateYourRideDialog.tvImprove = null;
            rateYourRideDialog.ivCycle = null;
            rateYourRideDialog.layout = null;
            rateYourRideDialog.line = null;
            rateYourRideDialog.tvRideDate = null;
            rateYourRideDialog.llOtherIssues = null;
            rateYourRideDialog.llrideRatingStar = null;
            rateYourRideDialog.tvOvercharged = null;
            rateYourRideDialog.tvNoYZ = null;
            rateYourRideDialog.tvBikeDirty = null;
            rateYourRideDialog.tvAppIssue = null;
            rateYourRideDialog.viewThrottle = null;
            rateYourRideDialog.viewPedal = null;
            rateYourRideDialog.tvThrottle = null;
            rateYourRideDialog.evtvSeat = null;
            rateYourRideDialog.evtvLock = null;
            rateYourRideDialog.evtvWheel = null;
            rateYourRideDialog.evtvBrake = null;
            rateYourRideDialog.tvPadel = null;
            rateYourRideDialog.tvTitle = null;
            rateYourRideDialog.tvHeader = null;
            rateYourRideDialog.tvImproveText = null;
            // Each listener captured the dialog. Removing the listeners stops clicks after unbind
            // and drops the views' references to the dialog. These fields are non-null because the
            // constructor either set all twenty or threw before a binding existed.
            this.seatView.setOnClickListener(null);
            this.seatView = null;
            this.lockView.setOnClickListener(null);
            this.lockView = null;
            this.wheelView.setOnClickListener(null);
            this.wheelView = null;
            this.chainView.setOnClickListener(null);
            this.chainView = null;
            this.brakeView.setOnClickListener(null);
            this.brakeView = null;
            this.basketView.setOnClickListener(null);
            this.basketView = null;
            this.tyreView.setOnClickListener(null);
            this.tyreView = null;
            this.otherView.setOnClickListener(null);
            this.otherView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            this.overchargedView.setOnClickListener(null);
            this.overchargedView = null;
            this.noYZView.setOnClickListener(null);
            this.noYZView = null;
            this.bikeDirtyView.setOnClickListener(null);
            this.bikeDirtyView = null;
            this.appIssueView.setOnClickListener(null);
            this.appIssueView = null;
            this.throttleView.setOnClickListener(null);
            this.throttleView = null;
            this.evSeatView.setOnClickListener(null);
            this.evSeatView = null;
            this.evLockView.setOnClickListener(null);
            this.evLockView = null;
            this.evWheelView.setOnClickListener(null);
            this.evWheelView = null;
            this.evBrakeView.setOnClickListener(null);
            this.evBrakeView = null;
            this.padelView.setOnClickListener(null);
            this.padelView = null;
            // cancelView is released last, in the same way as the other views, because it was held
            // only here.
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            return;
        }
        // Reached only on a repeated unbind, after target was cleared by the first call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
