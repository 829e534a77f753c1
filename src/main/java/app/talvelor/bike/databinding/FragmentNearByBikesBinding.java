// The binding of res/layout/fragment_near_by_bikes.xml (NearByBikesFragment): one field per view
// with an id, named as NearByBikesFragment and its closures use them, with inflate and bind.
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.talvelor.bike.R;

/**
 * Holds 26 looked-up views of fragment_near_by_bikes plus the root under two names. The
 * constructor is private, so instances come only from bind, which throws before construction on
 * any missing id.
 */
public final class FragmentNearByBikesBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  /**
   * bind passes the same cast root for rootView and rootLayout, so the two fields are one object.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * filterLayout through searchLayout are LinearLayouts, each looked up by the snake_case form of
   * its name, such as filter_layout and chip_layout_one. They are checked first in bind.
   */
  @NonNull
  public final android.widget.LinearLayout filterLayout;
  @NonNull
  public final android.widget.LinearLayout bottomInfoLayout;
  @NonNull
  public final android.widget.LinearLayout emptyStateLayout;
  @NonNull
  public final android.widget.LinearLayout bikeListLayout;
  @NonNull
  public final android.widget.LinearLayout bottomActionLayout;
  @NonNull
  public final android.widget.LinearLayout chipLayoutOne;
  @NonNull
  public final android.widget.LinearLayout searchLayout;
  /**
   * The six image views are found by bike_icon_one, bike_icon_two, signal_icon, battery_icon,
   * chevron_icon and close_icon, in that order.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bikeIconOne;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bikeIconTwo;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView signalIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView batteryIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView chevronIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeIcon;
  /**
   * Only these three value ids are bound here: value_one, value_four and value_five. The names are
   * kept as given, with no value_two or value_three field.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueOne;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueFour;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueFive;
  /**
   * The label fields map to label_one, label_six, label_eight and label_nine; these four are the
   * only label ids this binding requires.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelOne;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelSix;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelEight;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelNine;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView distanceText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceText;
  /**
   * Found like any other child by bike_recycler_view. This binding sets neither an adapter nor a
   * layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bikeRecyclerView;
  /**
   * The two DottedProgressBars are found by first_progress_bar and second_progress_bar and are
   * checked last in bind, first before second.
   */
  @NonNull
  public final app.talvelor.bike.customView.DottedProgressBar firstProgressBar;
  @NonNull
  public final app.talvelor.bike.customView.DottedProgressBar secondProgressBar;

  /**
   * Assigns every argument to the field of the same name without checks. With 28 positional
   * parameters, many of the same type, a reordered call compiles and binds the wrong views.
   */
  private FragmentNearByBikesBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.LinearLayout filterLayout, @NonNull android.widget.LinearLayout bottomInfoLayout, @NonNull android.widget.LinearLayout emptyStateLayout, @NonNull android.widget.LinearLayout bikeListLayout, @NonNull android.widget.LinearLayout bottomActionLayout, @NonNull android.widget.LinearLayout chipLayoutOne, @NonNull android.widget.LinearLayout searchLayout, @NonNull androidx.appcompat.widget.AppCompatImageView bikeIconOne, @NonNull androidx.appcompat.widget.AppCompatImageView bikeIconTwo, @NonNull androidx.appcompat.widget.AppCompatImageView signalIcon, @NonNull androidx.appcompat.widget.AppCompatImageView batteryIcon, @NonNull androidx.appcompat.widget.AppCompatImageView chevronIcon, @NonNull androidx.appcompat.widget.AppCompatImageView closeIcon, @NonNull androidx.appcompat.widget.AppCompatTextView valueOne, @NonNull androidx.appcompat.widget.AppCompatTextView valueFour, @NonNull androidx.appcompat.widget.AppCompatTextView valueFive, @NonNull androidx.appcompat.widget.AppCompatTextView labelOne, @NonNull androidx.appcompat.widget.AppCompatTextView labelSix, @NonNull androidx.appcompat.widget.AppCompatTextView labelEight, @NonNull androidx.appcompat.widget.AppCompatTextView labelNine, @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText, @NonNull androidx.appcompat.widget.AppCompatTextView distanceText, @NonNull androidx.appcompat.widget.AppCompatTextView priceText, @NonNull androidx.recyclerview.widget.RecyclerView bikeRecyclerView, @NonNull app.talvelor.bike.customView.DottedProgressBar firstProgressBar, @NonNull app.talvelor.bike.customView.DottedProgressBar secondProgressBar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.filterLayout = filterLayout;
    this.bottomInfoLayout = bottomInfoLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.bikeListLayout = bikeListLayout;
    this.bottomActionLayout = bottomActionLayout;
    this.chipLayoutOne = chipLayoutOne;
    this.searchLayout = searchLayout;
    this.bikeIconOne = bikeIconOne;
    this.bikeIconTwo = bikeIconTwo;
    this.signalIcon = signalIcon;
    this.batteryIcon = batteryIcon;
    this.chevronIcon = chevronIcon;
    this.closeIcon = closeIcon;
    this.valueOne = valueOne;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.labelOne = labelOne;
    this.labelSix = labelSix;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.subtitleText = subtitleText;
    this.distanceText = distanceText;
    this.priceText = priceText;
    this.bikeRecyclerView = bikeRecyclerView;
    this.firstProgressBar = firstProgressBar;
    this.secondProgressBar = secondProgressBar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the same object as rootLayout.
    return rootView;
  }

  @NonNull
  public static FragmentNearByBikesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearByBikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the LayoutParams. When attachToParent is true, addView below
    // attaches the view and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_near_by_bikes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearByBikesBinding bind(@NonNull View rootView) {
    // findChildViewById takes its return type from the variable, so a view of another class under
    // filter_layout throws ClassCastException at assignment instead of yielding null.
    android.widget.LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, R.id.filter_layout);
    if (filterLayout == null) {
      // getResourceName gives the package:type/name form of the id, so the message identifies the
      // view by name.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.filter_layout));
    }
    android.widget.LinearLayout bottomInfoLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_info_layout);
    if (bottomInfoLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_info_layout));
    }
    android.widget.LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, R.id.empty_state_layout);
    if (emptyStateLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_state_layout));
    }
    android.widget.LinearLayout bikeListLayout = ViewBindings.findChildViewById(rootView, R.id.bike_list_layout);
    if (bikeListLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bike_list_layout));
    }
    android.widget.LinearLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_action_layout);
    if (bottomActionLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_action_layout));
    }
    android.widget.LinearLayout chipLayoutOne = ViewBindings.findChildViewById(rootView, R.id.chip_layout_one);
    if (chipLayoutOne == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chip_layout_one));
    }
    android.widget.LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, R.id.search_layout);
    if (searchLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_layout));
    }
    androidx.appcompat.widget.AppCompatImageView bikeIconOne = ViewBindings.findChildViewById(rootView, R.id.bike_icon_one);
    if (bikeIconOne == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bike_icon_one));
    }
    androidx.appcompat.widget.AppCompatImageView bikeIconTwo = ViewBindings.findChildViewById(rootView, R.id.bike_icon_two);
    if (bikeIconTwo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bike_icon_two));
    }
    androidx.appcompat.widget.AppCompatImageView signalIcon = ViewBindings.findChildViewById(rootView, R.id.signal_icon);
    if (signalIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.signal_icon));
    }
    androidx.appcompat.widget.AppCompatImageView batteryIcon = ViewBindings.findChildViewById(rootView, R.id.battery_icon);
    if (batteryIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.battery_icon));
    }
    androidx.appcompat.widget.AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, R.id.chevron_icon);
    if (chevronIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chevron_icon));
    }
    androidx.appcompat.widget.AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.close_icon);
    if (closeIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_icon));
    }
    // Text views come after all six icons, so a missing icon is reported before any missing text.
    androidx.appcompat.widget.AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, R.id.value_one);
    if (valueOne == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.value_one));
    }
    androidx.appcompat.widget.AppCompatTextView valueFour = ViewBindings.findChildViewById(rootView, R.id.value_four);
    if (valueFour == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.value_four));
    }
    androidx.appcompat.widget.AppCompatTextView valueFive = ViewBindings.findChildViewById(rootView, R.id.value_five);
    if (valueFive == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.value_five));
    }
    androidx.appcompat.widget.AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, R.id.label_one);
    if (labelOne == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_one));
    }
    androidx.appcompat.widget.AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, R.id.label_six);
    if (labelSix == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_six));
    }
    androidx.appcompat.widget.AppCompatTextView labelEight = ViewBindings.findChildViewById(rootView, R.id.label_eight);
    if (labelEight == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_eight));
    }
    androidx.appcompat.widget.AppCompatTextView labelNine = ViewBindings.findChildViewById(rootView, R.id.label_nine);
    if (labelNine == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_nine));
    }
    androidx.appcompat.widget.AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_text));
    }
    androidx.appcompat.widget.AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, R.id.distance_text);
    if (distanceText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.distance_text));
    }
    androidx.appcompat.widget.AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price_text));
    }
    // The recycler view is checked after every text view and before the two progress bars.
    androidx.recyclerview.widget.RecyclerView bikeRecyclerView = ViewBindings.findChildViewById(rootView, R.id.bike_recycler_view);
    if (bikeRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bike_recycler_view));
    }
    app.talvelor.bike.customView.DottedProgressBar firstProgressBar = ViewBindings.findChildViewById(rootView, R.id.first_progress_bar);
    if (firstProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.first_progress_bar));
    }
    app.talvelor.bike.customView.DottedProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, R.id.second_progress_bar);
    if (secondProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.second_progress_bar));
    }
    // The root is cast twice and must be a ConstraintLayout. The argument order must follow the
    // constructor exactly, because a swap between two same-typed views would not be caught.
    return new FragmentNearByBikesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, filterLayout, bottomInfoLayout, emptyStateLayout, bikeListLayout, bottomActionLayout, chipLayoutOne, searchLayout, bikeIconOne, bikeIconTwo, signalIcon, batteryIcon, chevronIcon, closeIcon, valueOne, valueFour, valueFive, labelOne, labelSix, labelEight, labelNine, subtitleText, distanceText, priceText, bikeRecyclerView, firstProgressBar, secondProgressBar);
  }
}
