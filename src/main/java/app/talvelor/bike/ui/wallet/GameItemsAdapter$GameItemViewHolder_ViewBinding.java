/*
 * Binds a game-item row's four views for ButterKnife and releases them again. The constructor
 * copies each view from the row into the holder's fields, and unbind nulls those fields once; a
 * second unbind throws.
 */
package app.talvelor.bike.ui.wallet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameItemsAdapter$GameItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  public GameItemsAdapter.GameItemViewHolder target;

  @UiThread
  public GameItemsAdapter$GameItemViewHolder_ViewBinding(
      GameItemsAdapter.GameItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row or the view has another type.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tvCount'", AppCompatTextView.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", AppCompatImageView.class);
    target.ivItemCb = Utils.findRequiredViewAsType(source, R.id.iv_item_cb, "field 'ivItemCb'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameItemsAdapter.GameItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvCount = null;
    target.ivItem = null;
    target.ivItemCb = null;
  }
}
