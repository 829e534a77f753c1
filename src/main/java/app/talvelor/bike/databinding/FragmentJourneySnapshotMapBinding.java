/*
 * Wraps fragment_journey_snapshot_map, whose root is a FragmentContainerView with no looked-up
 * children, so bind only casts the root and never throws for a missing child. The one-argument
 * inflate passes no parent and never attaches.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentJourneySnapshotMapBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  /** The same view as {@link #rootView} (the root), under the name its callers use. */
  public final FragmentContainerView rootLayout;

  public FragmentJourneySnapshotMapBinding(FragmentContainerView rootView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
  }

  @Override
  public final FragmentContainerView getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentJourneySnapshotMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJourneySnapshotMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false. When attachToParent is true the view is added by
        // addView instead, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_journey_snapshot_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJourneySnapshotMapBinding bind(@NonNull View rootView) {
        // The cast is the only check here: a root of any other type throws ClassCastException.
        return new FragmentJourneySnapshotMapBinding((FragmentContainerView) rootView);
    }
}
