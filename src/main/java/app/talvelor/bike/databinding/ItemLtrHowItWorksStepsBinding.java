/*
 * Binds the item_ltr_how_it_works_steps layout, a ConstraintLayout root with an AppCompatImageView
 * and a TextView. Both construction paths check ivImage and then tvSubheading and throw a
 * NullPointerException naming the first id missing. The two-argument inflate does its lookups in a
 * labeled block and never attaches the root; the other inflate overloads go through bind and can
 * add the root to a parent.
 */
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

public final class ItemLtrHowItWorksStepsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView subheadingText;

  public ItemLtrHowItWorksStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull TextView subheadingText) {
    this.rootView = rootView;
    this.image = image;
    this.subheadingText = subheadingText;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLtrHowItWorksStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false returns the layout's root; this overload leaves attaching to the caller.
    View root = inflater.inflate(R.layout.item_ltr_how_it_works_steps, parent, false);
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed for the
    // message after the block.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(root, R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvSubheading;
      TextView tvSubheading = ViewBindings.findChildViewById(root, R.id.tvSubheading);
      if (tvSubheading == null) {
        break missingId;
      }

      // Only reached when both views were found; they fill the image and subheadingText fields.
      return new ItemLtrHowItWorksStepsBinding((ConstraintLayout) root, ivImage, tvSubheading);
    }
    // Example: with tvSubheading missing, id holds R.id.tvSubheading and the message ends with
    // app.talvelor.bike:id/tvSubheading.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static ItemLtrHowItWorksStepsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through bind by way of the three-argument overload; the same two ids are checked as
        // in the two-argument inflate.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLtrHowItWorksStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ltr_how_it_works_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLtrHowItWorksStepsBinding bind(@NonNull View rootView) {
        // ivImage is checked first, so a layout missing both views reports it.
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.ivImage);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivImage));
        }
        TextView subheadingText = ViewBindings.findChildViewById(rootView, R.id.tvSubheading);
        if (subheadingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSubheading));
        }
        return new ItemLtrHowItWorksStepsBinding((ConstraintLayout) rootView, image, subheadingText);
    }
}
