package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FAQ category grid cell. It holds one text view.
 */
public final class ItemGridFaqCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView categoryText;

  /**
   * Stores both views as given.
   */
  public ItemGridFaqCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
