/*
 * Binds the item_help_sub_heading layout, a LinearLayout root with one TextView found under
 * tv_title_heading. Two construction paths check the same single id: the two-argument inflate does
 * its own lookup and never attaches the root, while the other inflate overloads go through bind
 * and can add the root to a parent. Either path throws a NullPointerException naming
 * tv_title_heading when the view is missing.
 */
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

public final class ItemHelpSubHeadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  public ItemHelpSubHeadingBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpSubHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // This overload never attaches; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_help_sub_heading, parent, false);
    // id is kept in a variable so the message below can name it; here it can only be
    // tv_title_heading.
    int id = R.id.tv_title_heading;
    TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_title_heading);
    if (titleText == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, as in bind.
    return new ItemHelpSubHeadingBinding((LinearLayout) root, titleText);
  }

    @NonNull
    public static ItemHelpSubHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the three-argument overload and bind, not through the two-argument
        // inflate; both check the same id, so the result is the same.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpSubHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_help_sub_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpSubHeadingBinding bind(@NonNull View rootView) {
        // Finds the view among the root's descendants, the same lookup as the two-argument
        // inflate.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title_heading);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title_heading));
        }
        return new ItemHelpSubHeadingBinding((LinearLayout) rootView, titleText);
    }
}
