/*
 * Connects PriveEstimateFragment to its inflated layout. Each view the fragment needs is looked up
 * in the root view, type-checked and stored in the fragment's fields. Tappable views get debounced
 * listeners that forward to the fragment's handler methods. The binding keeps its own reference to
 * every view it set a listener on, so that unbind can detach those listeners. unbind then clears
 * the fragment's view fields and may run only once per binding.
 */
package app.talvelor.bike.prive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PriveEstimateFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were filled. It is nulled by unbind, and a second unbind checks that
     * to detect a repeat call.
     */
    public PriveEstimateFragment target;
    /**
     * One field is kept per listener-bearing view. Views that are only stored in the fragment need
     * no field here, because they have no listener to remove.
     */
    public View viewStartTime;
    public View viewEndTime;
    public View viewMiracle;
    public View viewMove;
    public View viewBtnLocate;
    /**
     * The locate button and the locate row are separate views that both call onLocateClick, so
     * each needs its own field to be detached.
     */
    public View viewRlLocate;
    public View viewPayNow;
    public View viewBack;

    /**
     * Any missing id or wrong view class throws at once, while the fragment's view is being
     * created, instead of failing later on first use. The message string names the fragment field
     * or method, so the exception points at the binding that broke.
     */
    public PriveEstimateFragment_ViewBinding(final PriveEstimateFragment priveEstimateFragment, View view) {
        this.target = priveEstimateFragment;
        // startTimeView throws if the id is absent from the layout, naming the field and method
        // in the message.
        View startTimeView = Utils.findRequiredView(view, R.id.tvStartTime, "field 'tvStartTime' and method 'onStartTimeSelected'");
        // castView checks the found view against AppCompatTextView and throws with the field name
        // if the layout holds another type.
        priveEstimateFragment.tvStartTime = (AppCompatTextView) Utils.castView(startTimeView, R.id.tvStartTime, "field 'tvStartTime'", AppCompatTextView.class);
        this.viewStartTime = startTimeView;
        // The debouncing listener swallows rapid repeat taps, so a double tap on the start time
        // does not open the picker twice.
        startTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                priveEstimateFragment.onStartTimeSelected();
            }
        });
        // The end time is bound the same way as the start time: the view is stored in the
        // fragment, kept here for unbinding, and forwarded to onEndTimeSelected when tapped.
        View endTimeView = Utils.findRequiredView(view, R.id.tvEndTime, "field 'tvEndTime' and method 'onEndTimeSelected'");
        priveEstimateFragment.tvEndTime = (AppCompatTextView) Utils.castView(endTimeView, R.id.tvEndTime, "field 'tvEndTime'", AppCompatTextView.class);
        this.viewEndTime = endTimeView;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                priveEstimateFragment.onEndTimeSelected();
            }
        });
        // findRequiredViewAsType combines the lookup and the type check for views that need no
        // listener.
        priveEstimateFragment.tvEstimatedChargeVal = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tvEstimatedChargeVal, "field 'tvEstimatedChargeVal'", AppCompatTextView.class);
        // The field name differs from the layout id here, and the error message uses the field
        // name.
        priveEstimateFragment.tvFareBreakDown = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tvEstimatedChargeBreakDown, "field 'tvFareBreakDown'", AppCompatTextView.class);
        priveEstimateFragment.tvDeliveryAddress = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tvDeliveryAddress, "field 'tvDeliveryAddress'", AppCompatTextView.class);
        priveEstimateFragment.tvTitle = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        // viewAddress is stored as a plain View, so any view class with that id is accepted.
        priveEstimateFragment.viewAddress = Utils.findRequiredView(view, R.id.viewAddress, "field 'viewAddress'");
        priveEstimateFragment.startTimeTV = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.startTimeTV, "field 'startTimeTV'", AppCompatTextView.class);
        // Miracle and Move are both bound in this pattern, each with its own handler. The fragment
        // decides what selecting either one means.
        View miracleView = Utils.findRequiredView(view, R.id.tvMiracle, "field 'tvMiracle' and method 'onMiracleSelected'");
        priveEstimateFragment.tvMiracle = (AppCompatTextView) Utils.castView(miracleView, R.id.tvMiracle, "field 'tvMiracle'", AppCompatTextView.class);
        this.viewMiracle = miracleView;
        miracleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                priveEstimateFragment.onMiracleSelected();
            }
        });
        View moveView = Utils.findRequiredView(view, R.id.tvMove, "field 'tvMove' and method 'onMoveSelected'");
        priveEstimateFragment.tvMove = (AppCompatTextView) Utils.castView(moveView, R.id.tvMove, "field 'tvMove'", AppCompatTextView.class);
        this.viewMove = moveView;
        moveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                priveEstimateFragment.onMoveSelected();
            }
        });
        priveEstimateFragment.tvFooterStartDt = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tv_footer_1, "field 'tvFooterStartDt'", AppCompatTextView.class);
        priveEstimateFragment.tvFooterEndDt = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tv_footer_2, "field 'tvFooterEndDt'", AppCompatTextView.class);
        // The vehicles list container and the GST strip are stored only. The fragment fills or
        // shows them itself.
        priveEstimateFragment.llAvailableVehicles = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_available_vehicles, "field 'llAvailableVehicles'", LinearLayout.class);
        priveEstimateFragment.rlGSTStrip = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_gst_strip, "field 'rlGSTStrip'", RelativeLayout.class);
        priveEstimateFragment.tvGSTText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tv_gst_text, "field 'tvGSTText'", AppCompatTextView.class);
        priveEstimateFragment.tvGSTCtaText = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tv_gst_cta_text, "field 'tvGSTCtaText'", AppCompatTextView.class);
        // btn_locate has no field in the fragment. It exists in this binding only to carry the
        // onLocateClick listener.
        View locateButton = Utils.findRequiredView(view, R.id.btn_locate, "method 'onLocateClick'");
        this.viewBtnLocate = locateButton;
        locateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                priveEstimateFragment.onLocateClick();
            }
        });
        // The second locate view forwards to the same method, so tapping the row or its button
        // does the same thing.
        View locateLayout = Utils.findRequiredView(view, R.id.rl_locate, "method 'onLocateClick'");
        this.viewRlLocate = locateLayout;
        locateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                priveEstimateFragment.onLocateClick();
            }
        });
        // Pay now forwards to onPayNowClick. That is the start of the flow whose status reply is
        // handled by PriveEstimateFragmentClosure6.
        View payNowButton = Utils.findRequiredView(view, R.id.btnPayNow, "method 'onPayNowClick'");
        this.viewPayNow = payNowButton;
        payNowButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                priveEstimateFragment.onPayNowClick();
            }
        });
        // The back arrow calls the fragment's onBackPress, not the activity's back handling
        // directly.
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "method 'onBackPress'");
        this.viewBack = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                priveEstimateFragment.onBackPress();
            }
        });
    }

    /**
     * The fragment's view fields are nulled first, so they stop pointing at the old view tree.
     * Then each stored listener view is detached and dropped. Calling this before construction
     * finished, or a second time, hits the exception at the end.
     */
    @Override
    public void unbind() {
        PriveEstimateFragment priveEstimateFragment = this.target;
        if (priveEstimateFragment != null) {
            // target is cleared before anything else. A repeat call finds it null and throws
            // instead of calling setOnClickListener on the already-nulled view fields.
            this.target = null;
            priveEstimateFragment.tvStartTime = null;
            priveEstimateFragment.tvEndTime = null;
            priveEstimateFragment.tvEstimatedChargeVal = null;
            priveEstimateFragment.tvFareBreakDown = null;
            priveEstimateFragment.tvDeliveryAddress = null;
            priveEstimateFragment.tvTitle = null;
            priveEstimateFragment.viewAddress = null;
            priveEstimateFragment.startTimeTV = null;
            priveEstimateFragment.tvMiracle = null;
            priveEstimateFragment.tvMove = null;
            priveEstimateFragment.tvFooterStartDt = null;
            priveEstimateFragment.tvFooterEndDt = null;
            priveEstimateFragment.llAvailableVehicles = null;
            priveEstimateFragment.rlGSTStrip = null;
            priveEstimateFragment.tvGSTText = null;
            priveEstimateFragment.tvGSTCtaText = null;
            // Removing the listeners breaks the link from each view back to the fragment held by
            // the anonymous listener classes.
            this.viewStartTime.setOnClickListener((View.OnClickListener) null);
            this.viewStartTime = null;
            this.viewEndTime.setOnClickListener((View.OnClickListener) null);
            this.viewEndTime = null;
            this.viewMiracle.setOnClickListener((View.OnClickListener) null);
            this.viewMiracle = null;
            this.viewMove.setOnClickListener((View.OnClickListener) null);
            this.viewMove = null;
            this.viewBtnLocate.setOnClickListener((View.OnClickListener) null);
            this.viewBtnLocate = null;
            this.viewRlLocate.setOnClickListener((View.OnClickListener) null);
            this.viewRlLocate = null;
            this.viewPayNow.setOnClickListener((View.OnClickListener) null);
            this.viewPayNow = null;
            this.viewBack.setOnClickListener((View.OnClickListener) null);
            this.viewBack = null;
            return;
        }
        // A second unbind on the same binding always ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
