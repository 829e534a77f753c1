// The binding of res/layout/fragment_onboarding_bottom_sheet.xml, in view binding's form, with the constructor that its
// callers use.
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
 * Holds typed references to the views of one inflated layout tree. Every field is final and set
 * once in a constructor, so a binding stays tied to the tree it was built from. Instances come
 * from bind, from either inflate overload (both end in bind), or from the public constructor.
 */
public final class FragmentOnboardingBottomSheetBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. If the layout's top view is another
   * type, bind throws ClassCastException.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  /**
   * Not a view but a nested binding. ToolbarOnboardBinding.bind builds it over the view with id
   * toolbar, so the toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarOnboardBinding toolbar;
  @NonNull
  public final android.widget.RelativeLayout mainContent;
  @NonNull
  public final android.widget.FrameLayout rootContainer;
  @NonNull
  public final android.view.View progressView;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  /**
   * A nested binding built over the vg_sheet view, in the same two steps as toolbar.
   */
  @NonNull
  public final AccountOnboardingSheetBgBinding vgSheet;
  /**
   * A nested binding built over the overlay_layout view, in the same two steps as toolbar.
   */
  @NonNull
  public final AccountOnboardingOverlayBinding overlayLayout;
  @NonNull
  public final android.widget.RelativeLayout snnBar;
  @NonNull
  public final android.widget.TextView dismissSnnBar;

  /**
   * Stores each given reference unchanged, with no lookup and no null check. Callers of this
   * constructor must already hold every view, and nested bindings must already be built.
   */
  private FragmentOnboardingBottomSheetBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull ToolbarOnboardBinding toolbar, @NonNull android.widget.RelativeLayout mainContent, @NonNull android.widget.FrameLayout rootContainer, @NonNull android.view.View progressView, @NonNull android.widget.ProgressBar progressBar, @NonNull AccountOnboardingSheetBgBinding vgSheet, @NonNull AccountOnboardingOverlayBinding overlayLayout, @NonNull android.widget.RelativeLayout snnBar, @NonNull android.widget.TextView dismissSnnBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.mainContent = mainContent;
    this.rootContainer = rootContainer;
    this.progressView = progressView;
    this.progressBar = progressBar;
    this.vgSheet = vgSheet;
    this.overlayLayout = overlayLayout;
    this.snnBar = snnBar;
    this.dismissSnnBar = dismissSnnBar;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public FragmentOnboardingBottomSheetBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.TextView dismissSnnBar, @NonNull android.widget.ProgressBar progressBar,
      @NonNull android.view.View progressView, @NonNull android.widget.FrameLayout rootContainer,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout mainContent,
      @NonNull android.widget.RelativeLayout snnBar, @NonNull ToolbarOnboardBinding toolbar) {
    // The layout's main_content is looked up: callers pass the root here.
    this(rootView,
        toolbar,
        rootView.findViewById(R.id.main_content),
        rootContainer,
        progressView,
        progressBar,
        AccountOnboardingSheetBgBinding.bind(rootView.findViewById(R.id.vg_sheet)),
        AccountOnboardingOverlayBinding.bind(rootView.findViewById(R.id.overlay_layout)),
        snnBar,
        dismissSnnBar);
  }

  /**
   * Returns the object held in rootView, the top of the inflated tree, which callers attach or set
   * as content.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere. The
   * caller places it later.
   */
  @NonNull
  public static FragmentOnboardingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent still supplies layout params for the
   * root. When attachToParent is true, the root is added by hand afterwards, so parent must then
   * be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentOnboardingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing a required id fails exactly as a direct
    // bind call would.
    return bind(root);
  }

  /**
   * Looks up each required id among the root's children, in declaration order. It stops at the
   * first missing one with a NullPointerException naming that resource. For example, if only
   * progress_bar is absent, the toolbar, main_content, rootContainer and progress_view lookups
   * pass and the error names progress_bar. Nothing is constructed until all nine lookups succeed.
   */
  @NonNull
  public static FragmentOnboardingBottomSheetBinding bind(@NonNull View rootView) {
    // The toolbar id marks the top view of a nested layout, so the plain View is found and checked
    // first, then wrapped in its own binding.
    View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbarView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    // ToolbarOnboardBinding.bind does its own lookups inside the toolbar view, so a missing child
    // there fails inside that call, not in this method.
    ToolbarOnboardBinding toolbar = ToolbarOnboardBinding.bind(toolbarView);
    android.widget.RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, R.id.main_content);
    if (mainContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.main_content));
    }
    android.widget.FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, R.id.rootContainer);
    if (rootContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rootContainer));
    }
    android.view.View progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
    if (progressView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_view));
    }
    android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    // Same two steps as the toolbar: the vg_sheet view is found and checked, then wrapped.
    View vgSheetView = ViewBindings.findChildViewById(rootView, R.id.vg_sheet);
    if (vgSheetView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vg_sheet));
    }
    AccountOnboardingSheetBgBinding vgSheet = AccountOnboardingSheetBgBinding.bind(vgSheetView);
    View overlayLayoutView = ViewBindings.findChildViewById(rootView, R.id.overlay_layout);
    if (overlayLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.overlay_layout));
    }
    AccountOnboardingOverlayBinding overlayLayout = AccountOnboardingOverlayBinding.bind(overlayLayoutView);
    android.widget.RelativeLayout snnBar = ViewBindings.findChildViewById(rootView, R.id.snn_bar);
    if (snnBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.snn_bar));
    }
    android.widget.TextView dismissSnnBar = ViewBindings.findChildViewById(rootView, R.id.dismiss_snn_bar);
    if (dismissSnnBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dismiss_snn_bar));
    }
    // The root is cast only here, after every lookup has passed. A root of the wrong type
    // therefore shows up as ClassCastException only when all ids were found.
    return new FragmentOnboardingBottomSheetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar, mainContent, rootContainer, progressView, progressBar, vgSheet, overlayLayout, snnBar, dismissSnnBar);
  }
}
