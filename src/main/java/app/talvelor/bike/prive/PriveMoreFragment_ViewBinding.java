/*
 * Wires a PriveMoreFragment to its inflated layout. The constructor finds each required view by id
 * in the source view and casts it to the field's type. For clickable views it also attaches a
 * debounced listener that forwards the click to the fragment's handler method. Every view that
 * gets a listener is kept in a field here, so unbind can later detach it. This covers views the
 * fragment has no field for, such as FAQ, locate, back, info, swap, return, instructions and
 * extend. unbind then clears the fragment's view fields and those listeners, and it may run only
 * once per binding.
 */
package app.talvelor.bike.prive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eo.view.batterymeter.BatteryMeterView;

public class PriveMoreFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Setting it to null is what marks the binding as
     * cleared.
     */
    public PriveMoreFragment target;
    /**
     * These twelve fields hold the listener-bearing views only, so unbind can call
     * setOnClickListener(null) on each one.
     */
    public View viewSupport;
    public View viewStartRide;
    public View viewStopRide;
    public View viewWarning;
    public View viewFaq;
    public View viewLocate;
    public View viewBack;
    public View viewInfo;
    public View viewSwap;
    public View viewReturn;
    public View viewInstructions;
    public View viewExtend;

    public PriveMoreFragment_ViewBinding(final PriveMoreFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the source view or the view has
        // another type. The quoted description goes into that error message to name the field.
        target.batteryStatusView = (BatteryMeterView) Utils.findRequiredViewAsType(source, R.id.batteryStatusView, "field 'batteryStatusView'", BatteryMeterView.class);
        target.tvTitle = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        // One lookup serves both the field cast and the click listener. That is why the
        // description names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.iv_support, "field 'ivSupport' and method 'onSupportClick'");
        target.ivSupport = (AppCompatImageView) Utils.castView(view, R.id.iv_support, "field 'ivSupport'", AppCompatImageView.class);
        this.viewSupport = view;
        // Routes the click through ButterKnife's debouncing listener, which suppresses rapid
        // repeated clicks so onSupportClick does not fire twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSupportClick();
            }
        });
        target.tvBikeName = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.tvBikeName, "field 'tvBikeName'", AppCompatTextView.class);
        target.tvMoveName = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.tvMoveName, "field 'tvMoveName'", AppCompatTextView.class);
        target.tvDistance = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", AppCompatTextView.class);
        target.tvBatteryCharge = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.tvBatteryCharge, "field 'tvBatteryCharge'", AppCompatTextView.class);
        target.tvValidity = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", AppCompatTextView.class);
        // Start and stop ride follow the same pattern as support: the view is stored on the target
        // as a LinearLayout and also wired to startRide or stopRide.
        View startRideView = Utils.findRequiredView(source, R.id.btnStartRide, "field 'btnStartRide' and method 'startRide'");
        target.btnStartRide = (LinearLayout) Utils.castView(startRideView, R.id.btnStartRide, "field 'btnStartRide'", LinearLayout.class);
        this.viewStartRide = startRideView;
        startRideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.startRide();
            }
        });
        View stopRideView = Utils.findRequiredView(source, R.id.btnStopRide, "field 'btnStopRide' and method 'stopRide'");
        target.btnStopRide = (LinearLayout) Utils.castView(stopRideView, R.id.btnStopRide, "field 'btnStopRide'", LinearLayout.class);
        this.viewStopRide = stopRideView;
        stopRideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.stopRide();
            }
        });
        // These views are bound as fields only, with no listener, so none of them gets a field in
        // this class.
        target.rlSwapBattery = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.swap_battery, "field 'rlSwapBattery'", RelativeLayout.class);
        target.ivMiraclePlaceholder = (AppCompatImageView) Utils.findRequiredViewAsType(source, R.id.ivMiraclePlaceholder, "field 'ivMiraclePlaceholder'", AppCompatImageView.class);
        target.tvEstDist = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.tvEstDist, "field 'tvEstDist'", AppCompatTextView.class);
        target.rlBikeBattery = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_bike_battery, "field 'rlBikeBattery'", RelativeLayout.class);
        target.rlBike = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_bike, "field 'rlBike'", RelativeLayout.class);
        // The layout id viewWarning maps to the target field rlViewWarning. The name in the
        // description string therefore differs from the id name.
        View warningView = Utils.findRequiredView(source, R.id.viewWarning, "field 'rlViewWarning' and method 'onWarningClick'");
        target.rlViewWarning = (RelativeLayout) Utils.castView(warningView, R.id.viewWarning, "field 'rlViewWarning'", RelativeLayout.class);
        this.viewWarning = warningView;
        warningView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onWarningClick();
            }
        });
        // The FAQ view has no field on the fragment, only a handler. Keeping it here is the only
        // way unbind can reach it.
        View faqView = Utils.findRequiredView(source, R.id.viewFaq, "method 'onFaqsClick'");
        this.viewFaq = faqView;
        faqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFaqsClick();
            }
        });
        View locateView = Utils.findRequiredView(source, R.id.viewLocate, "method 'onViewLocateClick'");
        this.viewLocate = locateView;
        locateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewLocateClick();
            }
        });
        // The back arrow calls onBackPress through the same debounced listener pattern.
        View backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPress'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackPress();
            }
        });
        View infoView = Utils.findRequiredView(source, R.id.viewInfo, "method 'onInfoClick'");
        this.viewInfo = infoView;
        infoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onInfoClick();
            }
        });
        // Swap, return, instructions and extend are method-only bindings like FAQ.
        View swapView = Utils.findRequiredView(source, R.id.btnSwap, "method 'swapBattery'");
        this.viewSwap = swapView;
        swapView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.swapBattery();
            }
        });
        View returnView = Utils.findRequiredView(source, R.id.viewReturn, "method 'returnBike'");
        this.viewReturn = returnView;
        returnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.returnBike();
            }
        });
        View instructionsView = Utils.findRequiredView(source, R.id.tvInstructions, "method 'openInstructions'");
        this.viewInstructions = instructionsView;
        instructionsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openInstructions();
            }
        });
        // The last binding. Every view found with findRequiredView in this constructor has a
        // matching field that unbind clears.
        View extendView = Utils.findRequiredView(source, R.id.viewExtend, "method 'extendPriveClick'");
        this.viewExtend = extendView;
        extendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.extendPriveClick();
            }
        });
    }

    @Override
    public final void unbind() {
        // The target is copied to a local first, because the field is set to null before the view
        // references are cleared.
        PriveMoreFragment target = this.target;
        // A second unbind on the same binding throws here rather than hitting null view fields
        // further down.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fragment's view fields lets it stop holding the destroyed view hierarchy.
        target.batteryStatusView = null;
        target.tvTitle = null;
        target.ivSupport = null;
        target.tvBikeName = null;
        target.tvMoveName = null;
        target.tvDistance = null;
        target.tvBatteryCharge = null;
        target.tvValidity = null;
        target.btnStartRide = null;
        target.btnStopRide = null;
        target.rlSwapBattery = null;
        target.ivMiraclePlaceholder = null;
        target.tvEstDist = null;
        target.rlBikeBattery = null;
        target.rlBike = null;
        target.rlViewWarning = null;
        // Each listener is an anonymous class that captures the target. Detaching it drops that
        // reference from the view as well.
        this.viewSupport.setOnClickListener(null);
        this.viewSupport = null;
        this.viewStartRide.setOnClickListener(null);
        this.viewStartRide = null;
        this.viewStopRide.setOnClickListener(null);
        this.viewStopRide = null;
        this.viewWarning.setOnClickListener(null);
        this.viewWarning = null;
        this.viewFaq.setOnClickListener(null);
        this.viewFaq = null;
        this.viewLocate.setOnClickListener(null);
        this.viewLocate = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewInfo.setOnClickListener(null);
        this.viewInfo = null;
        this.viewSwap.setOnClickListener(null);
        this.viewSwap = null;
        this.viewReturn.setOnClickListener(null);
        this.viewReturn = null;
        this.viewInstructions.setOnClickListener(null);
        this.viewInstructions = null;
        this.viewExtend.setOnClickListener(null);
        this.viewExtend = null;
    }
}
