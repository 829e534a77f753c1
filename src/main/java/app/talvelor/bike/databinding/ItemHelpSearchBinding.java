/*
 * Binds the item_help_search layout, a LinearLayout root with one TextView, to typed fields.
 * Inflation passes the root to bind, which finds search_text among its descendants and throws a
 * NullPointerException naming the id when it is absent; otherwise the root and text view are
 * stored.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHelpSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView searchText;

  public ItemHelpSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemHelpSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's root rather than parent.
        View root = inflater.inflate(R.layout.item_help_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpSearchBinding bind(@NonNull View rootView) {
        // Only descendants are searched, so the root's own id does not count.
        TextView searchText = ViewBindings.findChildViewById(rootView, R.id.search_text);
        if (searchText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_text));
        }
        // Needs a LinearLayout root for this cast.
        return new ItemHelpSearchBinding((LinearLayout) rootView, searchText);
    }
}
