// The binding of res/layout/bottom_sheet_email_verification.xml, in view binding's form, with the constructor that its
// callers use.
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.talvelor.bike.R;

/**
 * Keeps typed references to the root of the bottom_sheet_email_verification layout and eight views
 * under it, each found once by id.
 */
public final class BottomSheetEmailVerificationBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton cancelBtn;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubTitle;
  /**
   * The public constructor does not take this container or imageView; when that constructor is
   * used, both are looked up by id on the root.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llResendEmail;
  /**
   * btnResend and btnGotIt are declared as AppCompatTextView, not Button, so callers handle their
   * clicks as text views.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnResend;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTimer;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnGotIt;

  /**
   * Stores the views as given, without checks; bind passes them in field order.
   */
  private BottomSheetEmailVerificationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageButton cancelBtn, @NonNull androidx.appcompat.widget.AppCompatImageView imageView, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle, @NonNull androidx.appcompat.widget.AppCompatTextView tvSubTitle, @NonNull androidx.appcompat.widget.LinearLayoutCompat llResendEmail, @NonNull androidx.appcompat.widget.AppCompatTextView btnResend, @NonNull androidx.appcompat.widget.AppCompatTextView tvTimer, @NonNull androidx.appcompat.widget.AppCompatTextView btnGotIt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.llResendEmail = llResendEmail;
    this.btnResend = btnResend;
    this.tvTimer = tvTimer;
    this.btnGotIt = btnGotIt;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public BottomSheetEmailVerificationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatTextView btnGotIt, @NonNull androidx.appcompat.widget.AppCompatTextView btnResend, @NonNull androidx.appcompat.widget.AppCompatImageButton cancelBtn, @NonNull androidx.appcompat.widget.AppCompatTextView tvSubTitle, @NonNull androidx.appcompat.widget.AppCompatTextView tvTimer, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle) {
    // Five of the passed views are AppCompatTextViews, in alphabetical order. Swapping two of them
    // still compiles and binds the wrong view, so keep the order when calling this constructor.
    this(rootView,
        cancelBtn,
        rootView.findViewById(R.id.imageView),
        tvTitle,
        tvSubTitle,
        rootView.findViewById(R.id.llResendEmail),
        btnResend,
        tvTimer,
        btnGotIt);
  }

  /**
   * Returns the ConstraintLayout set at construction, which is the view bind was given.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and nothing attached.
   */
  @NonNull
  public static BottomSheetEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added only when asked; asking with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEmailVerificationBinding bind(@NonNull View rootView) {
    // Example: if the layout had no tvTitle, bind would find cancelBtn and imageView first and
    // then throw "Missing required view with ID: " followed by tvTitle's full resource name.
    androidx.appcompat.widget.AppCompatImageButton cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
    if (cancelBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancelBtn));
    }
    androidx.appcompat.widget.AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageView));
    }
    androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
    }
    androidx.appcompat.widget.AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
    if (tvSubTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSubTitle));
    }
    // bind requires llResendEmail as well, even though the public constructor does not take it.
    androidx.appcompat.widget.LinearLayoutCompat llResendEmail = ViewBindings.findChildViewById(rootView, R.id.llResendEmail);
    if (llResendEmail == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llResendEmail));
    }
    androidx.appcompat.widget.AppCompatTextView btnResend = ViewBindings.findChildViewById(rootView, R.id.btnResend);
    if (btnResend == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnResend));
    }
    androidx.appcompat.widget.AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, R.id.tvTimer);
    if (tvTimer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTimer));
    }
    androidx.appcompat.widget.AppCompatTextView btnGotIt = ViewBindings.findChildViewById(rootView, R.id.btnGotIt);
    if (btnGotIt == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnGotIt));
    }
    // Casting the root fails with ClassCastException if the layout's root is some other type.
    return new BottomSheetEmailVerificationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cancelBtn, imageView, tvTitle, tvSubTitle, llResendEmail, btnResend, tvTimer, btnGotIt);
  }
}
