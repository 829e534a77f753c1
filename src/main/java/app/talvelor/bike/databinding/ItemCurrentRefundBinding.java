package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the current refund item. It wraps a nested list in a LinearLayout root.
 */
public final class ItemCurrentRefundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView refundList;

  /**
   * Stores both views as given.
   */
  public ItemCurrentRefundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView refundList) {
    this.rootView = rootView;
    this.refundList = refundList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
