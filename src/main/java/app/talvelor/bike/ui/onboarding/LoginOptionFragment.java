/*
 * Fragment for the mobile-number login sheet. createView inflates the layout and builds the
 * binding, and the other methods read that binding without a null check. initListeners shows or
 * hides the referral message from LocalStorage, builds the styled, clickable terms text and
 * attaches LoginOptionClickListener instances that open the country-code dialog. The chosen
 * country is kept in the static KotlinUtility.selectedCountryCode: onResume shows it when set and
 * otherwise starts loading the country list, and onCountryCodeSelected updates the flag image, the
 * dial code and that static value.
 */
package app.talvelor.bike.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.KotlinBaseOperationFragmentViewModel;
import app.talvelor.bike.base.RoundCornersTransform;
import app.talvelor.bike.databinding.FragmentLoginOptionBottomSheetBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.callBack.CountryCodeCallBack;
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryCodeDataModel;
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryExtractor;
import app.talvelor.bike.ui.onboarding.viewmodel.LoginOptionViewModel;
import app.talvelor.bike.util.KotlinUtility;
import app.talvelor.bike.util.LocalStorage;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Unit;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class LoginOptionFragment extends KotlinBaseOperationFragmentViewModel<LoginOptionViewModel> implements CountryCodeCallBack {

    /**
     * Action value shared by LoginOptionClickListener, DelayedEnableRunnable and
     * ObserverDispatcher as their first case.
     */
    public static final int DEFAULT_CODE=0;

    public LoginOptionFragment() {
        // The view model class is passed to the base class; initViews casts getViewModel back to
        // LoginOptionViewModel.
        super(LoginOptionViewModel.class);
    }

    /**
     * Assigned only in createView and null before it runs.
     */
    public FragmentLoginOptionBottomSheetBinding binding;

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    /**
     * Observes the view model's message with this fragment as lifecycle owner; the DEFAULT_CODE
     * dispatcher casts each value to String.
     */
    @Override
    public final void initViews() {
        ((LoginOptionViewModel) getViewModel()).messageLiveData.observe(this, new ObserverDispatcher(DEFAULT_CODE));
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_login_option_bottom_sheet, viewGroup, false);
        // i tracks the id currently being looked up, so when a lookup returns null the exception
        // at the end names that id's resource.
        int i = R.id.et_mobile;
        AppCompatEditText etMobile = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.et_mobile);
        if (etMobile != null) {
            i = R.id.iv_country_flag;
            AppCompatImageView ivCountryFlag = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_country_flag);
            if (ivCountryFlag != null) {
                i = R.id.ivDropDown;
                AppCompatImageView ivDropDown = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivDropDown);
                if (ivDropDown != null) {
                    i = R.id.ll_country_code_login_option;
                    LinearLayout llCountryCodeLoginOption = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_country_code_login_option);
                    if (llCountryCodeLoginOption != null) {
                        i = R.id.ll_mobile_number;
                        LinearLayout llMobileNumber = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_mobile_number);
                        if (llMobileNumber != null) {
                            i = R.id.tv_country_code_login_option;
                            AppCompatTextView tvCountryCodeLoginOption = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_country_code_login_option);
                            if (tvCountryCodeLoginOption != null) {
                                i = R.id.tv_intro_description;
                                AppCompatTextView tvIntroDescription = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_intro_description);
                                if (tvIntroDescription != null) {
                                    i = R.id.tv_intro_title;
                                    AppCompatTextView tvIntroTitle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_intro_title);
                                    if (tvIntroTitle != null) {
                                        i = R.id.tv_login_referral_message;
                                        AppCompatTextView tvLoginReferralMessage = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_login_referral_message);
                                        if (tvLoginReferralMessage != null) {
                                            i = R.id.tv_or;
                                            AppCompatTextView tvOr = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_or);
                                            if (tvOr != null) {
                                                i = R.id.tv_terms_and_condition;
                                                AppCompatTextView tvTermsAndCondition = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_terms_and_condition);
                                                if (tvTermsAndCondition != null) {
                                                    i = R.id.view_or_left;
                                                    View vieworLeft = ViewBindings.findChildViewById(inflate, R.id.view_or_left);
                                                    if (vieworLeft != null) {
                                                        i = R.id.view_or_right;
                                                        View vieworRight = ViewBindings.findChildViewById(inflate, R.id.view_or_right);
                                                        if (vieworRight != null) {
                                                            // The binding gets the root cast to ConstraintLayout
                                                            // plus nine views; ivDropDown, llMobileNumber,
                                                            // tvIntroDescription and tvIntroTitle are only
                                                            // required to exist.
                                                            this.binding = new FragmentLoginOptionBottomSheetBinding((ConstraintLayout) inflate,etMobile, ivCountryFlag, llCountryCodeLoginOption, tvCountryCodeLoginOption, tvLoginReferralMessage, tvOr, tvTermsAndCondition, vieworLeft, vieworRight);
                                                            return (ConstraintLayout) inflate;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; for example, with no tv_or view, i holds R.id.tv_or
        // and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
    }

    @Override
    public final void initObservers() {
        // A tap on the mobile field goes through action DEFAULT_CODE, which only logs the
        // enter-mobile event.
        this.binding.etMobile.setOnClickListener(new LoginOptionClickListener(this,DEFAULT_CODE));
    }

    @Override
    public final void initListeners() {
        Unit setVisibility;
        LocalStorage localStorage = LocalStorage.getInstance(requireContext());
        String referralCodeMessage = localStorage.getReferralCodeMessage();
        // Three outcomes. A null message, an empty message or a detached fragment hides the
        // banner. A non-empty message on an attached fragment with a context shows it and moves
        // tvOr down. With no context, setVisibility stays null, so the banner is hidden below even
        // though its text was already set.
        if (referralCodeMessage != null) {
            if (!isAdded() || referralCodeMessage.length() == 0) {
                this.binding.tvLoginReferralMessage.setVisibility(View.GONE);
                setVisibility = Unit.INSTANCE;
            } else {
                this.binding.tvLoginReferralMessage.setText(referralCodeMessage);
                this.binding.tvLoginReferralMessage.setVisibility(View.VISIBLE);
                Context context = attachedContext;
                if (context != null) {
                    // The cast assumes tvOr's parent uses margin layout parameters; only the top
                    // margin is set, and left, right and bottom are reset to 0.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.binding.tvOr.getLayoutParams();
                    // The unit is density-independent pixels, and getDimension already returns
                    // pixels, so the stored dimension is scaled by density a second time.
                    layoutParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._10sdp), context.getResources().getDisplayMetrics()), 0, 0);
                    // Reassigning the params makes the view request a new layout, so the new
                    // margin takes effect.
                    this.binding.tvOr.setLayoutParams(layoutParams);
                    setVisibility = Unit.INSTANCE;
                } else {
                    setVisibility = null;
                }
            }
        } else {
            setVisibility = null;
        }
        // Unit.INSTANCE marks a branch that already settled visibility; null means the banner must
        // be hidden.
        if (setVisibility == null) {
            this.binding.tvLoginReferralMessage.setVisibility(View.GONE);
        }
        // Both spans only log analytics events when tapped; they open no page.
        LoginOptionFragment$setTermAndConditions$termsOfUse$1 loginOptionFragment$setTermAndConditions$termsOfUse$1 = new LoginOptionFragment$setTermAndConditions$termsOfUse$1(this);
        LoginOptionFragment$setTermAndConditions$privacyPolicy$1 loginOptionFragment$setTermAndConditions$privacyPolicy$1 = new LoginOptionFragment$setTermAndConditions$privacyPolicy$1(this);
        String termsText = getString(R.string.by_continuing_you_accept_our_terms_amp_conditions_and_privacy_policy);
        SpannableString spannableString = new SpannableString(termsText);
        Context context = attachedContext;
        // Without a context no spans are set, so the plain text is shown and nothing in it is
        // clickable.
        if (context != null) {
            // This is a case-sensitive search from index 0. If the string resource lacks "T&C" or
            // "Privacy Policy", the index is -1 and setSpan throws IndexOutOfBoundsException.
            int termsStart = StringsKt.indexOf(termsText, "T&C", 0, false);
            int privacyStart = StringsKt.indexOf(termsText, "Privacy Policy", 0, false);
            // Each span ends at its start plus the phrase length, 3 for "T&C" and 14 for "Privacy
            // Policy"; for example, a match at index 30 covers 30 to 33.
            spannableString.setSpan(loginOptionFragment$setTermAndConditions$termsOfUse$1, termsStart, 3 + termsStart, 0);
            spannableString.setSpan(loginOptionFragment$setTermAndConditions$privacyPolicy$1, privacyStart, 14 + privacyStart, 0);
            // White background over the whole text; blue colour and bold apply only to the two
            // phrase ranges.
            spannableString.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, spannableString.length(), 0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_app_blue)), termsStart, 3 + termsStart, 0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_app_blue)), privacyStart, 14 + privacyStart, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), termsStart, 3 + termsStart, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), privacyStart, 14 + privacyStart, 0);
        }
        this.binding.tvTermsAndCondition.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick methods.
        this.binding.tvTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
        // The country-code row uses action 1, which logs an event before opening the dialog; the
        // flag image uses action 2, which opens it without logging.
        this.binding.llCountryCodeLoginOption.setOnClickListener(new LoginOptionClickListener(this,1));
        this.binding.ivCountryFlag.setOnClickListener(new LoginOptionClickListener(this,2));
    }

    /**
     * Shows the stored country's flag and dial code, the same steps as the start of onResume; it
     * does nothing when no country is stored or the fragment is detached.
     */
    public final void loadCountryFlag() {
        CountryCodeDataModel countryCodeDataModel = KotlinUtility.selectedCountryCode;
        if (countryCodeDataModel != null && isAdded()) {
            // The flag address comes from CountryExtractor.getFlag for the country's code name and
            // is drawn through a RoundCornersTransform of 10.
            RequestCreator flagRequest = Picasso.get().load(CountryExtractor.Companion.getFlag(countryCodeDataModel.getCodeName())).transform(new RoundCornersTransform(10.0f));
            // Picasso loads asynchronously and sets the image on ivCountryFlag when the request
            // completes.
            flagRequest.into(this.binding.ivCountryFlag);
            this.binding.tvCountryCodeLoginOption.setText(countryCodeDataModel.getDialCode());
        }
    }

    /**
     * Runs on every resume. A stored country is redrawn, but only while the fragment is added.
     * Otherwise a new CountryExtractor's list is observed with this fragment as owner, and the
     * results go to the country-code dialog package's ObserverDispatcher with selector 7. Each
     * resume without a stored country registers another observer.
     */
    @Override
    public final void onResume() {
        Unit unit;
        super.onResume();
        CountryCodeDataModel countryCodeDataModel = KotlinUtility.selectedCountryCode;
        if (countryCodeDataModel != null) {
            if (isAdded()) {
                RequestCreator flagRequest = Picasso.get().load(CountryExtractor.Companion.getFlag(countryCodeDataModel.getCodeName())).transform(new RoundCornersTransform(10.0f));
                flagRequest.into(this.binding.ivCountryFlag);
                this.binding.tvCountryCodeLoginOption.setText(countryCodeDataModel.getDialCode());
            }
            // unit is set even when the fragment is detached, so a stored country never triggers
            // the list load.
            unit = Unit.INSTANCE;
        }else unit = null;
        if (unit == null) {
            // No country selected yet: load the country list
            CountryExtractor countryExtractor = new CountryExtractor();
            // requireContext throws IllegalStateException if the fragment has no context, before
            // any observer is registered.
            requireContext();
            countryExtractor.getCountryCodes().observe(this, new app.talvelor.bike.dialogs.countryCodeDialog.ObserverDispatcher(this,7));
        }
    }

    /**
     * Callback declared by CountryCodeCallBack. It redraws the flag and dial code with no isAdded
     * check, so binding must already be set, then stores the choice that later onResume and
     * loadCountryFlag calls read.
     */
    @Override
    public final void onCountryCodeSelected(CountryCodeDataModel countryCodeDataModel) {
        RequestCreator flagRequest = Picasso.get().load(CountryExtractor.Companion.getFlag(countryCodeDataModel.getCodeName())).transform(new RoundCornersTransform(10.0f));
        flagRequest.into(this.binding.ivCountryFlag);
        this.binding.tvCountryCodeLoginOption.setText(countryCodeDataModel.getDialCode());
        // Static, so the choice outlives this fragment and is seen by any later instance.
        KotlinUtility.selectedCountryCode=countryCodeDataModel;
        // Logs the uppercase code name at error level with no format arguments.
        Timber.e(countryCodeDataModel.getCodeNameUpper(),new Object[0]);

    }
}
