/*
 * Binds the item_grid_faq_category layout, a RelativeLayout root with one TextView, to typed
 * fields. The inflate overloads create the tree and pass the root to bind, which finds
 * category_text and throws a NullPointerException naming the id when it is missing, before the
 * constructor keeps both views.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGridFaqCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView categoryText;

  public ItemGridFaqCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemGridFaqCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridFaqCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's root; when attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.item_grid_faq_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridFaqCategoryBinding bind(@NonNull View rootView) {
        // Searches descendants only; the root's own id is never matched.
        TextView categoryText = ViewBindings.findChildViewById(rootView, R.id.category_text);
        if (categoryText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.category_text));
        }
        // A RelativeLayout root is required for this cast.
        return new ItemGridFaqCategoryBinding((RelativeLayout) rootView, categoryText);
    }
}
