/*
 * Wires a PriveMapJourneyFragment to its inflated layout. The constructor looks up each view by id
 * in source and assigns typed views to the fragment's fields. It attaches debounced click
 * listeners that forward taps to fragment handlers such as unlockBike, onGoBtnClick,
 * onEndRideClick and onNavigateMapClick. Every clickable view is also held in a field here so that
 * unbind can detach its listener. unbind may run once; it clears the fragment's view fields and
 * this object's references.
 */
package app.talvelor.bike.prive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eo.view.batterymeter.BatteryMeterView;

public class PriveMapJourneyFragment_ViewBinding implements Unbinder {

  /**
   * Set to null as the first step of unbind, which is how a repeated unbind is detected.
   */
  public PriveMapJourneyFragment target;

  /**
   * Each view field below exists only so that unbind can remove the listener set on it; the same
   * view may also be one of the fragment's own fields.
   */
  public View viewTitle;

  public View viewHelp;

  public View viewMore;

  public View viewUnlock;

  public View viewGo;

  public View viewBack;

  public View viewSupport;

  public View viewRelocate;

  public View viewJourneyMessage;

  public View viewEndRide;

  public View viewNavigate;

  public PriveMapJourneyFragment_ViewBinding(final PriveMapJourneyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, optionally cast into a fragment field, saved in
    // the matching field here, then given its listener. Views that are not clickable go straight
    // into fragment fields.
    View view;
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", RelativeLayout.class);
    // findRequiredView fails with an error naming the quoted field and method if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onTitleClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    viewTitle = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not call onTitleClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHelp, "field 'ivHelp' and method 'helpClicked'");
    target.ivHelp = Utils.castView(view, R.id.ivHelp, "field 'ivHelp'", AppCompatImageButton.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onMoreClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", AppCompatTextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
    target.llJourneyInProgress = Utils.findRequiredViewAsType(source, R.id.ll_journey_progress, "field 'llJourneyInProgress'", LinearLayout.class);
    // The tv_unlock id backs the btnUnlock field, a TextView, and its taps call unlockBike.
    view = Utils.findRequiredView(source, R.id.tv_unlock, "field 'btnUnlock' and method 'unlockBike'");
    target.btnUnlock = Utils.castView(view, R.id.tv_unlock, "field 'btnUnlock'", TextView.class);
    viewUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unlockBike();
      }
    });
    target.viewMarkerInfo = Utils.findRequiredViewAsType(source, R.id.viewMarkerInfo, "field 'viewMarkerInfo'", RelativeLayout.class);
    target.tvMarkerDistanceVal = Utils.findRequiredViewAsType(source, R.id.tvMarkerDistanceVal, "field 'tvMarkerDistanceVal'", AppCompatTextView.class);
    target.tvEvBikeNumber = Utils.findRequiredViewAsType(source, R.id.tvEvBikeNumber, "field 'tvEvBikeNumber'", AppCompatTextView.class);
    target.tvEstimatedRange = Utils.findRequiredViewAsType(source, R.id.tvEstimatedRange, "field 'tvEstimatedRange'", AppCompatTextView.class);
    target.tvbatteryVal = Utils.findRequiredViewAsType(source, R.id.tvbatteryVal, "field 'tvbatteryVal'", AppCompatTextView.class);
    target.batteryStatusView = Utils.findRequiredViewAsType(source, R.id.batteryStatusView, "field 'batteryStatusView'", BatteryMeterView.class);
    // llEvProgress is stored as a plain View with no cast, as is batteryView below.
    target.llEvProgress = Utils.findRequiredView(source, R.id.llEvProgress, "field 'llEvProgress'");
    view = Utils.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'onGoBtnClick'");
    // btnGo is likewise kept as a plain View, so nothing beyond View is checked.
    target.btnGo = view;
    viewGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoBtnClick();
      }
    });
    // Tapping the journey message view calls checkSafetyRules.
    view = Utils.findRequiredView(source, R.id.journeyMessageView, "field 'journeyMessageView' and method 'checkSafetyRules'");
    target.journeyMessageView = view;
    viewJourneyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkSafetyRules();
      }
    });
    target.tvJourneyMessageView = Utils.findRequiredViewAsType(source, R.id.tvJourneyMessageView, "field 'tvJourneyMessageView'", AppCompatTextView.class);
    target.batteryView = Utils.findRequiredView(source, R.id.batteryView, "field 'batteryView'");
    // The ivMiraclePlaceholder id backs the ivBikeImagePlaceholder field; rangeBatteryView and
    // bikeNumberView below likewise map to fields with other names.
    target.ivBikeImagePlaceholder = Utils.findRequiredViewAsType(source, R.id.ivMiraclePlaceholder, "field 'ivBikeImagePlaceholder'", AppCompatImageView.class);
    target.tvMarkerTitle = Utils.findRequiredViewAsType(source, R.id.tvMarkerTitle, "field 'tvMarkerTitle'", AppCompatTextView.class);
    target.llRangeAndBatteryView = Utils.findRequiredViewAsType(source, R.id.rangeBatteryView, "field 'llRangeAndBatteryView'", LinearLayout.class);
    target.llbikeNumberView = Utils.findRequiredViewAsType(source, R.id.bikeNumberView, "field 'llbikeNumberView'", LinearLayout.class);
    // The back, support, relocate, end-ride and marker-distance views get only a click handler;
    // the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackPress'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSupport, "method 'onSupportClick'");
    viewSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSupportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRelocate, "method 'recenterClick'");
    viewRelocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recenterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEndRide, "method 'onEndRideClick'");
    viewEndRide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndRideClick();
      }
    });
    // Tapping the marker distance view calls onNavigateMapClick.
    view = Utils.findRequiredView(source, R.id.viewMarkerDistance, "method 'onNavigateMapClick'");
    viewNavigate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigateMapClick();
      }
    });
  }

  @Override
  public final void unbind() {
    PriveMapJourneyFragment target = this.target;
    // A second call throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor assigned on the fragment is cleared, so the fragment keeps
    // no references into the released layout.
    target.cl_parent = null;
    target.tvTitle = null;
    target.ivHelp = null;
    target.tvMore = null;
    target.llJourneyInProgress = null;
    target.btnUnlock = null;
    target.viewMarkerInfo = null;
    target.tvMarkerDistanceVal = null;
    target.tvEvBikeNumber = null;
    target.tvEstimatedRange = null;
    target.tvbatteryVal = null;
    target.batteryStatusView = null;
    target.llEvProgress = null;
    target.btnGo = null;
    target.journeyMessageView = null;
    target.tvJourneyMessageView = null;
    target.batteryView = null;
    target.ivBikeImagePlaceholder = null;
    target.tvMarkerTitle = null;
    target.llRangeAndBatteryView = null;
    target.llbikeNumberView = null;

    // Each listener is removed before its reference is dropped, so the views stop holding handlers
    // that capture the fragment.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewUnlock.setOnClickListener(null);
    viewUnlock = null;
    viewGo.setOnClickListener(null);
    viewGo = null;
    viewJourneyMessage.setOnClickListener(null);
    viewJourneyMessage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSupport.setOnClickListener(null);
    viewSupport = null;
    viewRelocate.setOnClickListener(null);
    viewRelocate = null;
    viewEndRide.setOnClickListener(null);
    viewEndRide = null;
    viewNavigate.setOnClickListener(null);
    viewNavigate = null;
  }
}
