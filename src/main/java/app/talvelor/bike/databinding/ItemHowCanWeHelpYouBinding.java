/*
 * Binds the item_how_can_we_help_you layout, a LinearLayout root with two TextViews, a title and a
 * search box. Inflation passes the root to bind, which looks up title_text and then tv_search
 * among its descendants and throws a NullPointerException naming the first id not found. The
 * constructor stores the root and both text views.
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

public final class ItemHowCanWeHelpYouBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /** The search box of the help screen's header row. */
  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the views as given.
   */
  public ItemHowCanWeHelpYouBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemHowCanWeHelpYouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHowCanWeHelpYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's root because attachToRoot is false; attaching, when asked, happens
        // with addView below.
        View root = inflater.inflate(R.layout.item_how_can_we_help_you, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHowCanWeHelpYouBinding bind(@NonNull View rootView) {
        // Looked up first, so a layout missing both views reports title_text.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
        }
        // tv_search is required: without it binding fails even when title_text is found.
        TextView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tv_search);
        if (tvSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_search));
        }
        // The root must be a LinearLayout for the cast to succeed.
        return new ItemHowCanWeHelpYouBinding((LinearLayout) rootView, titleText, tvSearch);
    }
}
