package app.talvelor.bike.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is itself a FragmentContainerView. It has no child fields, so getRoot is the
 * only access.
 */
public final class FragmentJourneySnapshotMapBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  public FragmentJourneySnapshotMapBinding(FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
