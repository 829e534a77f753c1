// The binding of res/layout/fragment_login_option_bottom_sheet.xml, in view binding's form, with the constructor that its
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
 * Holds final references to a ConstraintLayout root and thirteen views of the login sheet; bind
 * finds all thirteen by id, while the public constructor takes nine and looks up the other four.
 */
public final class FragmentLoginOptionBottomSheetBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  /**
   * tvIntroTitle, tvIntroDescription, llMobileNumber and ivDropDown are the four views the public
   * constructor finds itself rather than taking them from its caller.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvIntroTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvIntroDescription;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLoginReferralMessage;
  @NonNull
  public final android.widget.LinearLayout llMobileNumber;
  @NonNull
  public final android.widget.LinearLayout llCountryCodeLoginOption;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCountryFlag;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCountryCodeLoginOption;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDropDown;
  /**
   * Typed as AppCompatEditText, so the view under et_mobile must be that class or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etMobile;
  /**
   * viewOrLeft and viewOrRight are typed as plain View, so any view class under their ids binds,
   * and only View methods are open on them without a cast.
   */
  @NonNull
  public final android.view.View viewOrLeft;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOr;
  @NonNull
  public final android.view.View viewOrRight;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTermsAndCondition;

  /**
   * Takes all fourteen views in field order and is reached through bind or the public constructor.
   */
  private FragmentLoginOptionBottomSheetBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatTextView tvIntroTitle, @NonNull androidx.appcompat.widget.AppCompatTextView tvIntroDescription, @NonNull androidx.appcompat.widget.AppCompatTextView tvLoginReferralMessage, @NonNull android.widget.LinearLayout llMobileNumber, @NonNull android.widget.LinearLayout llCountryCodeLoginOption, @NonNull androidx.appcompat.widget.AppCompatImageView ivCountryFlag, @NonNull androidx.appcompat.widget.AppCompatTextView tvCountryCodeLoginOption, @NonNull androidx.appcompat.widget.AppCompatImageView ivDropDown, @NonNull androidx.appcompat.widget.AppCompatEditText etMobile, @NonNull android.view.View viewOrLeft, @NonNull androidx.appcompat.widget.AppCompatTextView tvOr, @NonNull android.view.View viewOrRight, @NonNull androidx.appcompat.widget.AppCompatTextView tvTermsAndCondition) {
    this.rootView = rootView;
    this.tvIntroTitle = tvIntroTitle;
    this.tvIntroDescription = tvIntroDescription;
    this.tvLoginReferralMessage = tvLoginReferralMessage;
    this.llMobileNumber = llMobileNumber;
    this.llCountryCodeLoginOption = llCountryCodeLoginOption;
    this.ivCountryFlag = ivCountryFlag;
    this.tvCountryCodeLoginOption = tvCountryCodeLoginOption;
    this.ivDropDown = ivDropDown;
    this.etMobile = etMobile;
    this.viewOrLeft = viewOrLeft;
    this.tvOr = tvOr;
    this.viewOrRight = viewOrRight;
    this.tvTermsAndCondition = tvTermsAndCondition;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public FragmentLoginOptionBottomSheetBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatEditText etMobile, @NonNull androidx.appcompat.widget.AppCompatImageView ivCountryFlag, @NonNull android.widget.LinearLayout llCountryCodeLoginOption, @NonNull androidx.appcompat.widget.AppCompatTextView tvCountryCodeLoginOption, @NonNull androidx.appcompat.widget.AppCompatTextView tvLoginReferralMessage, @NonNull androidx.appcompat.widget.AppCompatTextView tvOr, @NonNull androidx.appcompat.widget.AppCompatTextView tvTermsAndCondition, @NonNull android.view.View viewOrLeft, @NonNull android.view.View viewOrRight) {
    // Maps the callers' order onto field order: the four missing views come from View.findViewById
    // on the root, which searches the root and every descendant, and their types are inferred from
    // the slots here, so a view of another class under those ids throws ClassCastException. Four
    // AppCompatTextView parameters come in a row, as do the two View ones, so a caller that swaps
    // them compiles and binds the wrong views.
    this(rootView,
        rootView.findViewById(R.id.tv_intro_title),
        rootView.findViewById(R.id.tv_intro_description),
        tvLoginReferralMessage,
        rootView.findViewById(R.id.ll_mobile_number),
        llCountryCodeLoginOption,
        ivCountryFlag,
        tvCountryCodeLoginOption,
        rootView.findViewById(R.id.ivDropDown),
        etMobile,
        viewOrLeft,
        tvOr,
        viewOrRight,
        tvTermsAndCondition);
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentLoginOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only builds layout params from the parent; the add is
    // done once below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_option_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a failed lookup leaves the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOptionBottomSheetBinding bind(@NonNull View rootView) {
    // Lookups run in this order and throw on the first id with no view below the root, naming it
    // by full resource name, e.g. one ending in id/tv_intro_title; ids after it are not checked.
    androidx.appcompat.widget.AppCompatTextView tvIntroTitle = ViewBindings.findChildViewById(rootView, R.id.tv_intro_title);
    if (tvIntroTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_intro_title));
    }
    androidx.appcompat.widget.AppCompatTextView tvIntroDescription = ViewBindings.findChildViewById(rootView, R.id.tv_intro_description);
    if (tvIntroDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_intro_description));
    }
    androidx.appcompat.widget.AppCompatTextView tvLoginReferralMessage = ViewBindings.findChildViewById(rootView, R.id.tv_login_referral_message);
    if (tvLoginReferralMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_login_referral_message));
    }
    android.widget.LinearLayout llMobileNumber = ViewBindings.findChildViewById(rootView, R.id.ll_mobile_number);
    if (llMobileNumber == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_mobile_number));
    }
    android.widget.LinearLayout llCountryCodeLoginOption = ViewBindings.findChildViewById(rootView, R.id.ll_country_code_login_option);
    if (llCountryCodeLoginOption == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_country_code_login_option));
    }
    androidx.appcompat.widget.AppCompatImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, R.id.iv_country_flag);
    if (ivCountryFlag == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_country_flag));
    }
    androidx.appcompat.widget.AppCompatTextView tvCountryCodeLoginOption = ViewBindings.findChildViewById(rootView, R.id.tv_country_code_login_option);
    if (tvCountryCodeLoginOption == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_country_code_login_option));
    }
    // This id is written ivDropDown rather than in the underscore form of the others, and must
    // match the layout's id exactly for the lookup to find the view.
    androidx.appcompat.widget.AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, R.id.ivDropDown);
    if (ivDropDown == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivDropDown));
    }
    androidx.appcompat.widget.AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, R.id.et_mobile);
    if (etMobile == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_mobile));
    }
    android.view.View viewOrLeft = ViewBindings.findChildViewById(rootView, R.id.view_or_left);
    if (viewOrLeft == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_or_left));
    }
    androidx.appcompat.widget.AppCompatTextView tvOr = ViewBindings.findChildViewById(rootView, R.id.tv_or);
    if (tvOr == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_or));
    }
    // Like viewOrLeft, this lookup accepts any View class, so only a missing id can make it fail.
    android.view.View viewOrRight = ViewBindings.findChildViewById(rootView, R.id.view_or_right);
    if (viewOrRight == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_or_right));
    }
    androidx.appcompat.widget.AppCompatTextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, R.id.tv_terms_and_condition);
    if (tvTermsAndCondition == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_terms_and_condition));
    }
    // The ConstraintLayout cast runs after all thirteen lookups and throws ClassCastException for
    // any other root class.
    return new FragmentLoginOptionBottomSheetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvIntroTitle, tvIntroDescription, tvLoginReferralMessage, llMobileNumber, llCountryCodeLoginOption, ivCountryFlag, tvCountryCodeLoginOption, ivDropDown, etMobile, viewOrLeft, tvOr, viewOrRight, tvTermsAndCondition);
  }
}
