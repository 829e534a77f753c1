/*
 * Binds the item_journey_transaction_v2 layout, a ConstraintLayout root with a divider, two images
 * and four text views for a transaction row. Two construction paths check the same seven ids in
 * the same order: divider, iv_transaction_type, iv_vehicle, tv_trans_amount, tv_trans_date,
 * tv_trans_status, tv_trans_title. The two-argument inflate does this in a labeled block and never
 * attaches the root; the other overloads go through bind and may add the root to a parent. Either
 * path throws a NullPointerException naming the first id missing, so a faulty layout gives the
 * same message both ways.
 */
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

public final class ItemJourneyTransactionV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView transactionTypeImage;

  @NonNull
  public final AppCompatImageView vehicleImage;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments follow the layout's lookup order: divider, the two images, then amount, date, status
   * and title; the four text views share one type, so swapping them compiles but fills the wrong
   * fields.
   */
  public ItemJourneyTransactionV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView transactionTypeImage,
      @NonNull AppCompatImageView vehicleImage, @NonNull AppCompatTextView amountText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.transactionTypeImage = transactionTypeImage;
    this.vehicleImage = vehicleImage;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyTransactionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // This overload never attaches; parent only lends layout params, and the returned view is the
    // layout's root.
    View root = inflater.inflate(R.layout.item_journey_transaction_v2, parent, false);
    // Assigned before each lookup so that, after a break, it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_transaction_type;
      AppCompatImageView transactionTypeImage = ViewBindings.findChildViewById(root, R.id.iv_transaction_type);
      if (transactionTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      AppCompatImageView vehicleImage = ViewBindings.findChildViewById(root, R.id.iv_vehicle);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.tv_trans_amount;
      AppCompatTextView amountText = ViewBindings.findChildViewById(root, R.id.tv_trans_amount);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_trans_date;
      AppCompatTextView dateText = ViewBindings.findChildViewById(root, R.id.tv_trans_date);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_trans_status;
      AppCompatTextView statusText = ViewBindings.findChildViewById(root, R.id.tv_trans_status);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_trans_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(root, R.id.tv_trans_title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so no field is ever null here.
      return new ItemJourneyTransactionV2Binding((ConstraintLayout) root, divider,
          transactionTypeImage, vehicleImage, amountText, dateText, statusText, titleText);
    }
    // Example: with iv_vehicle absent after divider and iv_transaction_type were found, id holds
    // R.id.iv_vehicle and the message ends with app.talvelor.bike:id/iv_vehicle.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static ItemJourneyTransactionV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the three-argument overload and bind, not through the two-argument inflate;
        // both check the same seven ids.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJourneyTransactionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result as the layout's root; attachToParent true then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_journey_transaction_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJourneyTransactionV2Binding bind(@NonNull View rootView) {
        // The checks below run in the same order as in the two-argument inflate, so the first
        // missing id is reported either way.
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
        }
        AppCompatImageView transactionTypeImage = ViewBindings.findChildViewById(rootView, R.id.iv_transaction_type);
        if (transactionTypeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_transaction_type));
        }
        AppCompatImageView vehicleImage = ViewBindings.findChildViewById(rootView, R.id.iv_vehicle);
        if (vehicleImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_vehicle));
        }
        AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, R.id.tv_trans_amount);
        if (amountText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_trans_amount));
        }
        AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, R.id.tv_trans_date);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_trans_date));
        }
        AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, R.id.tv_trans_status);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_trans_status));
        }
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_trans_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_trans_title));
        }
        // Passes the views in the constructor's parameter order; the root must be a
        // ConstraintLayout.
        return new ItemJourneyTransactionV2Binding((ConstraintLayout) rootView, divider, transactionTypeImage, vehicleImage, amountText, dateText, statusText, titleText);
    }
}
