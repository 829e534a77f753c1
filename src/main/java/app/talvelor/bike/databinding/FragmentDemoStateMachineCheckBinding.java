// The binding of res/layout/fragment_demo_state_machine_check.xml, in view binding's form, with the constructor that its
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
 * Holds final references to the layout's root and its views, filled once by bind or by the public
 * constructor, so callers reach each view without looking it up again.
 */
public final class FragmentDemoStateMachineCheckBinding implements ViewBinding {
  /**
   * Same object that getRoot returns and that inflate adds to a parent when asked.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.Button submitDestStarted;
  @NonNull
  public final android.widget.Button submitDestination;
  @NonNull
  public final android.widget.Button submitNormal;
  @NonNull
  public final android.widget.Button submitPaused;
  @NonNull
  public final android.widget.Button submitStarted;
  @NonNull
  public final android.widget.TextView text;

  /**
   * Stores the arguments as given, with no lookup or check; five parameters are Buttons, so
   * swapping two of them still compiles but binds the wrong button to each field.
   */
  public FragmentDemoStateMachineCheckBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button submitDestStarted, @NonNull android.widget.Button submitDestination, @NonNull android.widget.Button submitNormal, @NonNull android.widget.Button submitPaused, @NonNull android.widget.Button submitStarted, @NonNull android.widget.TextView text) {
    this.rootView = rootView;
    this.submitDestStarted = submitDestStarted;
    this.submitDestination = submitDestination;
    this.submitNormal = submitNormal;
    this.submitPaused = submitPaused;
    this.submitStarted = submitStarted;
    this.text = text;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoStateMachineCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoStateMachineCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it builds the root's layout
    // params from the parent without adding it; the single add happens below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_demo_state_machine_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDemoStateMachineCheckBinding bind(@NonNull View rootView) {
    // Each lookup searches the views below the root by id and throws on the first miss, naming the
    // id by its full resource name, ending in id/submit_dest_started here; views later in this
    // order are not looked up.
    android.widget.Button submitDestStarted = ViewBindings.findChildViewById(rootView, R.id.submit_dest_started);
    if (submitDestStarted == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_dest_started));
    }
    android.widget.Button submitDestination = ViewBindings.findChildViewById(rootView, R.id.submit_destination);
    if (submitDestination == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_destination));
    }
    android.widget.Button submitNormal = ViewBindings.findChildViewById(rootView, R.id.submit_normal);
    if (submitNormal == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_normal));
    }
    android.widget.Button submitPaused = ViewBindings.findChildViewById(rootView, R.id.submit_paused);
    if (submitPaused == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_paused));
    }
    android.widget.Button submitStarted = ViewBindings.findChildViewById(rootView, R.id.submit_started);
    if (submitStarted == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_started));
    }
    android.widget.TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
    }
    // Throws ClassCastException if the view given to bind is not a LinearLayout, but only after
    // all six lookups have passed.
    return new FragmentDemoStateMachineCheckBinding((android.widget.LinearLayout) rootView, submitDestStarted, submitDestination, submitNormal, submitPaused, submitStarted, text);
  }
}
