// The binding of res/layout/fragment_map_with_ride_v1.xml (MapWithRideFragment): one field per view
// with an id, named as MapWithRideFragment and its closures use them, with inflate and bind.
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
 * Holds 20 looked-up views and four nested bindings for included layouts, keyed to
 * fragment_map_with_ride_v1. The constructor is private, so bind is the only way to build one.
 */
public final class FragmentMapWithRideV1Binding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
  @NonNull
  public final ToolbarLayoutV2Binding toolbarBinding;
  @NonNull
  public final android.widget.LinearLayout searchLayout;
  @NonNull
  public final android.widget.TextView statusText;
  @NonNull
  public final android.widget.TextView speedText;
  @NonNull
  public final android.widget.TextView noteText;
  @NonNull
  public final android.widget.LinearLayout zoneInfoLayout;
  @NonNull
  public final LayoutOozNudgeBinding oozNudgeView;
  @NonNull
  public final android.widget.RadioGroup optionsGroup;
  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton secondRadioButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton thirdRadioButton;
  @NonNull
  public final android.widget.LinearLayout bikeCategoryLayout;
  @NonNull
  public final android.widget.ScrollView scrollView;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.ImageButton btnRecenter;
  @NonNull
  public final android.widget.ImageButton menuButton;
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull
  public final android.widget.LinearLayout bottomSheetLayout;
  @NonNull
  public final YuluBottomSheetLayoutBinding bottomSheetBinding;
  @NonNull
  public final android.widget.LinearLayout footerLayout;
  @NonNull
  public final android.widget.LinearLayout bottomPanelLayout;
  @NonNull
  public final LayoutRideActionsBinding layoutRideActions;
  @NonNull
  public final android.widget.LinearLayout bottomActionLayout;
  @NonNull
  public final android.widget.Button secondaryButton;
  @NonNull
  public final android.widget.Button tertiaryButton;

  /**
   * Stores every argument without checks. The parameters are positional and several share a type,
   * such as TextView, LinearLayout, ImageButton and Button, so a swapped call compiles and binds
   * the wrong view.
   */
  private FragmentMapWithRideV1Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout, @NonNull ToolbarLayoutV2Binding toolbarBinding, @NonNull android.widget.LinearLayout searchLayout, @NonNull android.widget.TextView statusText, @NonNull android.widget.TextView speedText, @NonNull android.widget.TextView noteText, @NonNull android.widget.LinearLayout zoneInfoLayout, @NonNull LayoutOozNudgeBinding oozNudgeView, @NonNull android.widget.RadioGroup optionsGroup, @NonNull androidx.appcompat.widget.AppCompatRadioButton secondRadioButton, @NonNull androidx.appcompat.widget.AppCompatRadioButton thirdRadioButton, @NonNull android.widget.LinearLayout bikeCategoryLayout, @NonNull android.widget.ScrollView scrollView, @NonNull android.widget.TextView titleText, @NonNull android.widget.ImageButton btnRecenter, @NonNull android.widget.ImageButton menuButton, @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, @NonNull android.widget.LinearLayout bottomSheetLayout, @NonNull YuluBottomSheetLayoutBinding bottomSheetBinding, @NonNull android.widget.LinearLayout footerLayout, @NonNull android.widget.LinearLayout bottomPanelLayout, @NonNull LayoutRideActionsBinding layoutRideActions, @NonNull android.widget.LinearLayout bottomActionLayout, @NonNull android.widget.Button secondaryButton, @NonNull android.widget.Button tertiaryButton) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.toolbarBinding = toolbarBinding;
    this.searchLayout = searchLayout;
    this.statusText = statusText;
    this.speedText = speedText;
    this.noteText = noteText;
    this.zoneInfoLayout = zoneInfoLayout;
    this.oozNudgeView = oozNudgeView;
    this.optionsGroup = optionsGroup;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.bikeCategoryLayout = bikeCategoryLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.btnRecenter = btnRecenter;
    this.menuButton = menuButton;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetBinding = bottomSheetBinding;
    this.footerLayout = footerLayout;
    this.bottomPanelLayout = bottomPanelLayout;
    this.layoutRideActions = layoutRideActions;
    this.bottomActionLayout = bottomActionLayout;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the same object as constraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMapWithRideV1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the caller receives a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapWithRideV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_map_with_ride_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapWithRideV1Binding bind(@NonNull View rootView) {
    // Included layouts are first found as a plain View and then wrapped. The null check here
    // covers only the include's root, not its children.
    View toolbarBindingView = ViewBindings.findChildViewById(rootView, R.id.toolbar_binding);
    if (toolbarBindingView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar_binding));
    }
    ToolbarLayoutV2Binding toolbarBinding = ToolbarLayoutV2Binding.bind(toolbarBindingView);
    // findChildViewById takes its type from the variable, so a view of another class under an id
    // fails with ClassCastException at assignment rather than returning null.
    android.widget.LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, R.id.search_layout);
    if (searchLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_layout));
    }
    android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, R.id.status_text);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.status_text));
    }
    android.widget.TextView speedText = ViewBindings.findChildViewById(rootView, R.id.speed_text);
    if (speedText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.speed_text));
    }
    android.widget.TextView noteText = ViewBindings.findChildViewById(rootView, R.id.note_text);
    if (noteText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.note_text));
    }
    android.widget.LinearLayout zoneInfoLayout = ViewBindings.findChildViewById(rootView, R.id.zone_info_layout);
    if (zoneInfoLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.zone_info_layout));
    }
    View oozNudgeViewView = ViewBindings.findChildViewById(rootView, R.id.ooz_nudge_view);
    if (oozNudgeViewView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ooz_nudge_view));
    }
    // The found view is handed to the nested bind as is, so the included layout's root is whatever
    // view carries ooz_nudge_view.
    LayoutOozNudgeBinding oozNudgeView = LayoutOozNudgeBinding.bind(oozNudgeViewView);
    android.widget.RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, R.id.options_group);
    if (optionsGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.options_group));
    }
    androidx.appcompat.widget.AppCompatRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, R.id.second_radio_button);
    if (secondRadioButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.second_radio_button));
    }
    androidx.appcompat.widget.AppCompatRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, R.id.third_radio_button);
    if (thirdRadioButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.third_radio_button));
    }
    android.widget.LinearLayout bikeCategoryLayout = ViewBindings.findChildViewById(rootView, R.id.bike_category_layout);
    if (bikeCategoryLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bike_category_layout));
    }
    android.widget.ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_view));
    }
    android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    android.widget.ImageButton btnRecenter = ViewBindings.findChildViewById(rootView, R.id.btn_recenter);
    if (btnRecenter == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_recenter));
    }
    android.widget.ImageButton menuButton = ViewBindings.findChildViewById(rootView, R.id.menu_button);
    if (menuButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.menu_button));
    }
    // coordinator_layout and bottom_sheet_layout are searched from the root, and with duplicated
    // ids the first match found wins.
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, R.id.coordinator_layout);
    if (coordinatorLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.coordinator_layout));
    }
    android.widget.LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_layout);
    if (bottomSheetLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_sheet_layout));
    }
    View bottomSheetBindingView = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_binding);
    if (bottomSheetBindingView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_sheet_binding));
    }
    YuluBottomSheetLayoutBinding bottomSheetBinding = YuluBottomSheetLayoutBinding.bind(bottomSheetBindingView);
    android.widget.LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footer_layout);
    if (footerLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.footer_layout));
    }
    android.widget.LinearLayout bottomPanelLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_panel_layout);
    if (bottomPanelLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_panel_layout));
    }
    View layoutRideActionsView = ViewBindings.findChildViewById(rootView, R.id.layout_ride_actions);
    if (layoutRideActionsView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_ride_actions));
    }
    // The layout_ride_actions view becomes the root of the nested binding, and
    // bottom_action_layout is then looked up separately from the outer root.
    LayoutRideActionsBinding layoutRideActions = LayoutRideActionsBinding.bind(layoutRideActionsView);
    android.widget.LinearLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_action_layout);
    if (bottomActionLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_action_layout));
    }
    android.widget.Button secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondary_button);
    if (secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondary_button));
    }
    android.widget.Button tertiaryButton = ViewBindings.findChildViewById(rootView, R.id.tertiary_button);
    if (tertiaryButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tertiary_button));
    }
    // The root is cast twice, for rootView and constraintLayout, and must be a ConstraintLayout.
    // The nested bindings are passed as bindings, not views, in the positions the constructor
    // expects.
    return new FragmentMapWithRideV1Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbarBinding, searchLayout, statusText, speedText, noteText, zoneInfoLayout, oozNudgeView, optionsGroup, secondRadioButton, thirdRadioButton, bikeCategoryLayout, scrollView, titleText, btnRecenter, menuButton, coordinatorLayout, bottomSheetLayout, bottomSheetBinding, footerLayout, bottomPanelLayout, layoutRideActions, bottomActionLayout, secondaryButton, tertiaryButton);
  }
}
