/*
 * Binds the item_current_refund layout, a LinearLayout root holding one RecyclerView, to typed
 * fields. Inflation hands the root to bind, which finds refund_list and throws a
 * NullPointerException naming the id when it is missing; the constructor then stores the list
 * under two field names that refer to one object.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemCurrentRefundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView refundList;

  /** The same view as {@link #refundList}, under the name its callers use. */
  public final RecyclerView rvSdCurrentRefund;

  public ItemCurrentRefundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView refundList) {
    this.rootView = rootView;
    this.refundList = refundList;
    // Both names hold the same RecyclerView, so an adapter or layout manager set through one is
    // seen through the other.
    this.rvSdCurrentRefund = this.refundList;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemCurrentRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCurrentRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's root, which bind expects.
        View root = inflater.inflate(R.layout.item_current_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCurrentRefundBinding bind(@NonNull View rootView) {
        // Only descendants of the root are searched for refund_list.
        RecyclerView refundList = ViewBindings.findChildViewById(rootView, R.id.refund_list);
        if (refundList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refund_list));
        }
        // Needs a LinearLayout root, or the cast throws ClassCastException.
        return new ItemCurrentRefundBinding((LinearLayout) rootView, refundList);
    }
}
