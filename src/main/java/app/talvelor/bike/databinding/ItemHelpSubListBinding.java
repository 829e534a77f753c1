/*
 * Binds the item_help_sub_list layout, a RelativeLayout root holding a subtitle TextView and a
 * divider View. The root is stored twice, as rootView and as contentLayout. Two construction paths
 * exist: the two-argument inflate requires iv_forward, tv_sub_title and v_divider and never
 * attaches the root, while the other inflate overloads go through bind, which checks only
 * tv_sub_title and v_divider. Each throws a NullPointerException naming the first id it fails to
 * find.
 */
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

public final class ItemHelpSubListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  public ItemHelpSubListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView subtitleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_help_sub_list, parent, false);
    int id;
    missingId: {
      // iv_forward must be present on this path but is not stored; bind does not look it up, so a
      // layout lacking it passes bind and fails here.
      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(root, R.id.iv_forward);
      if (ivForward == null) {
        break missingId;
      }

      // Not a lookup: contentLayout is the root itself, so it never fails and rootView and
      // contentLayout refer to one object.
      RelativeLayout contentLayout = (RelativeLayout) root;

      id = R.id.tv_sub_title;
      TextView subtitleText = ViewBindings.findChildViewById(root, R.id.tv_sub_title);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(root, R.id.v_divider);
      if (divider == null) {
        break missingId;
      }

      return new ItemHelpSubListBinding((RelativeLayout) root, contentLayout, subtitleText, divider);
    }
    // id holds the last id tried before the break, e.g. R.id.tv_sub_title when the subtitle is
    // missing while iv_forward was found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static ItemHelpSubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpSubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's root; attachToParent true then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_help_sub_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpSubListBinding bind(@NonNull View rootView) {
        // contentLayout is the root view itself.
        RelativeLayout contentLayout = (RelativeLayout) rootView;
        // Checked before v_divider, so a layout missing both reports tv_sub_title.
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sub_title));
        }
        View divider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v_divider));
        }
        // The same root is passed twice, as root and as contentLayout.
        return new ItemHelpSubListBinding((RelativeLayout) rootView, contentLayout, subtitleText, divider);
    }
}
