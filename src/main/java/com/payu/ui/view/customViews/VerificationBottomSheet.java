/*
 * Builds and drives a rounded bottom sheet where the user enters a phone number or UPI id,
 * verifies it, and then sees either the verified value or an error. The builder's public fields
 * are set first. createSheet then makes the sheet and registers the builder as its listener, and
 * getInflatedView binds the views, applies config colors and picks the first screen. Three states,
 * input, verified phone and verified UPI, are switched by showing and hiding views. verifiedState
 * records whether the value on screen counts as verified. PhoneUpiTextWatcher and onResult write
 * back into the same builder fields.
 */
package com.payu.ui.view.customViews;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.talvelor.bike.dialogs.countryCodeDialog.ObserverDispatcher;
import app.talvelor.bike.ui.wallet.fragments.ClickDispatcher;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.ImageParam;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.BottomSheetVerificationListener;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.models.VerificationResult;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;
import com.payu.ui.view.activities.ActionClickListener;

import java.util.regex.Pattern;

import kotlin.Unit;

public final class VerificationBottomSheet {

    /**
     * Filled by createSheet with the builder's manager and tag and the sheet it has just created.
     */
    public final FragmentManager fragmentManager;
    public final String fragmentTag;
    public final RoundedCornerBottomSheet sheet;

    public VerificationBottomSheet(FragmentManager fragmentManager, String fragmentTag, RoundedCornerBottomSheet sheet) {
        this.fragmentManager = fragmentManager;
        this.fragmentTag = fragmentTag;
        this.sheet = sheet;
    }

    /**
     * Holds the settings and also listens for sheet inflation, verification results and input
     * focus. Its view fields are null until getInflatedView runs, so the show methods must not be
     * called before then.
     */
    public static final class VerificationBottomSheetBuilder implements VerificationResultListener, RoundedCornerBottomSheet.OnBottomSheetListener, View.OnFocusChangeListener {

        public ConstraintLayout phoneAndUpiLayout;
        public TextView numberLabel;
        public ProgressBar progressBar;
        public TextView verifyButton;
        public ImageView toolTipIcon;
        public EditText phoneAndUpiInput;
        public ImageView bnplIcon;
        public TextView messageText;
        public ImageView editIcon;
        public TextView bnplTitle;
        public TextView errorText;
        public TextView upiNameText;
        public TextView offerText;
        public Button proceedButton;
        public ConstraintLayout verifiedUpiLayout;
        public ConstraintLayout editLayout;
        public TextView phoneAndUpiText;
        public View greenTickView;

        // UPI id format: handle@provider
        public final Pattern upiPattern = Pattern.compile("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");

        public BottomSheetVerificationListener verificationListener;

        /**
         * Decides whether PhoneUpiTextWatcher stores the typed text in phoneNumber or in upiId.
         */
        public boolean isPhoneMode;

        /**
         * Optional settings that getInflatedView reads once; a null value leaves the layout's
         * default in place.
         */
        public String title;
        public String inputHint;
        public View.OnClickListener clickListener;
        public String imageUrl;
        public ImageParam imageParam;
        public Drawable defaultIcon;
        /**
         * A non-null upiId leads to the UPI screens and anything else to the phone screens. A
         * non-null infoMessage overrides both with a plain message.
         */
        public String phoneNumber;
        public String infoMessage;
        public String upiId;
        public boolean showEditIcon;

        public final FragmentManager fragmentManager;
        public final String fragmentTag;

        /**
         * False while the input state is shown, and true after a successful result or when an info
         * message is shown. The verified views fall back to input only on false, so the initial
         * empty value lets them continue.
         */
        public final MutableLiveData<Boolean> verifiedState = new MutableLiveData<Boolean>();

        /**
         * Set by onResult from a successful non-empty result. The verified UPI view needs it
         * together with upiId.
         */
        public String verifiedName;

        public VerificationBottomSheetBuilder(FragmentManager fragmentManager, String fragmentTag) {
            this.fragmentManager = fragmentManager;
            this.fragmentTag = fragmentTag;
            this.showEditIcon = true;
        }

        /**
         * Each call makes a fresh sheet. Setting the listener means this builder's getInflatedView
         * runs once that sheet's layout is inflated.
         */
        public final VerificationBottomSheet createSheet() {
            final RoundedCornerBottomSheet sheet = RoundedCornerBottomSheet.Companion.newInstance(R.layout.bnpl_bottom_sheet_layout);
            sheet.setListener(this);
            return new VerificationBottomSheet(fragmentManager, fragmentTag, sheet);
        }

        /**
         * Resets to the editable state and marks verifiedState false. If both phoneNumber and
         * upiId are non-null, the UPI block runs second, and its input type, label and filter win.
         */
        public final void showInputState() {
            editLayout.setVisibility(View.VISIBLE);
            verifyButton.setVisibility(View.VISIBLE);
            numberLabel.setVisibility(View.VISIBLE);
            phoneAndUpiLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            verifiedUpiLayout.setVisibility(View.GONE);
            offerText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            verifiedState.setValue(false);

            if (phoneNumber != null) {
                numberLabel.setText(numberLabel.getContext().getString(R.string.payu_registered_mobile_number));
                // With the 10-character filter and number type, the input reports type 2. The
                // empty check below runs after setText, so any non-empty stored number enables the
                // button whatever its length.
                phoneAndUpiInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                phoneAndUpiInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                phoneAndUpiInput.setText(phoneNumber);
                if (phoneNumber.length() == 0) {
                    ViewUtils.INSTANCE.disableView(verifyButton);
                } else {
                    ViewUtils.INSTANCE.enableView(verifyButton);
                }
            }

            if (upiId != null) {
                // The empty check below uses the stored value from before the field's current text,
                // when not empty, is copied back into upiId.
                final String previousUpiId = upiId;
                // This combination is input type 33, the mode in which PhoneUpiTextWatcher checks
                // upiPattern.
                phoneAndUpiInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                numberLabel.setText(numberLabel.getContext().getString(R.string.payu_upi_id));
                phoneAndUpiInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                // Text already in the field takes precedence over the stored id; an empty field
                // keeps upiId as it was.
                if (phoneAndUpiInput.getText().length() > 0) {
                    upiId = phoneAndUpiInput.getText().toString();
                }
                phoneAndUpiInput.setText(upiId);
                if (previousUpiId.length() == 0) {
                    ViewUtils.INSTANCE.disableView(verifyButton);
                } else {
                    final String trim = phoneAndUpiInput.getText().toString();
                    if (upiPattern.matcher(trim).matches()) {
                        ViewUtils.INSTANCE.enableView(verifyButton);
                    } else {
                        ViewUtils.INSTANCE.disableView(verifyButton);
                    }
                }

                // Only the UPI branch opens the soft keyboard.
                ViewUtils.INSTANCE.showSoftKeyboard$one_payu_ui_sdk_android_release(phoneAndUpiInput);
            }
        }

        /**
         * Shows the number as read-only text with the green tick. It falls back to showInputState
         * when verifiedState is false or phoneNumber is null. A number longer than 6 characters
         * gets a hyphen after the fifth, so 9876543210 shows as 98765-43210, and shorter numbers
         * are shown unchanged.
         */
        public final void showVerifiedPhone() {
            editLayout.setVisibility(View.GONE);
            numberLabel.setVisibility(View.GONE);
            phoneAndUpiLayout.setVisibility(View.VISIBLE);
            greenTickView.setVisibility(View.VISIBLE);
            verifiedUpiLayout.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            if (verifiedState.getValue() != null && !verifiedState.getValue()) {
                showInputState();
                return;
            }
            if (phoneNumber != null) {
                String targetString = phoneNumber.length() > 6 ? phoneNumber.substring(0, 5) + "-" + phoneNumber.substring(5, phoneNumber.length()) : phoneNumber;
                phoneAndUpiText.setText(targetString);
            } else {
                showInputState();
            }
        }

        /**
         * Shows the UPI id with the verified name, and shows the edit icon only when showEditIcon
         * is set. It falls back to showInputState when verifiedState is false or either upiId or
         * verifiedName is null. So a first inflate with an upiId but no name opens the input
         * state.
         */
        public final void showVerifiedUpi() {
            editLayout.setVisibility(View.GONE);
            numberLabel.setVisibility(View.GONE);
            phoneAndUpiLayout.setVisibility(View.VISIBLE);
            greenTickView.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            verifiedUpiLayout.setVisibility(View.VISIBLE);
            if (showEditIcon) {
                editIcon.setVisibility(View.VISIBLE);
            } else {
                editIcon.setVisibility(View.GONE);
            }
            if (verifiedState.getValue() != null && !verifiedState.getValue()) {
                showInputState();
                return;
            }
            if (upiId != null && verifiedName != null) {
                phoneAndUpiText.setText(upiId);
                upiNameText.setText(verifiedName);
            } else {
                showInputState();
            }
        }

        /**
         * Runs once the sheet layout is inflated. The order matters: the screen methods need the
         * bound views. The text watcher is added only after the first screen is chosen, so a
         * setText made by showInputState there does not reach it.
         */
        @Override
        public final void getInflatedView(View bottomSheet, RoundedCornerBottomSheet roundedCornerBottomSheet) {
            phoneAndUpiLayout = bottomSheet.findViewById(R.id.clPhoneAndUPIView);
            numberLabel = bottomSheet.findViewById(R.id.tvNumberLabel);
            progressBar = bottomSheet.findViewById(R.id.pbPhoneAndUPI);
            verifyButton = bottomSheet.findViewById(R.id.tvVerifyBtn);
            toolTipIcon = bottomSheet.findViewById(R.id.ivToolTipPhoneAndUPI);
            phoneAndUpiInput = bottomSheet.findViewById(R.id.etPhoneAndUPI);
            bnplIcon = bottomSheet.findViewById(R.id.ivBnpl);
            messageText = bottomSheet.findViewById(R.id.tvMessage);
            editIcon = bottomSheet.findViewById(R.id.ivEditPhoneAndUPI);
            bnplTitle = bottomSheet.findViewById(R.id.tvBnplTitle);
            errorText = bottomSheet.findViewById(R.id.tvErrorPhoneNumber);
            upiNameText = bottomSheet.findViewById(R.id.tvUpiName);
            offerText = bottomSheet.findViewById(R.id.tvOfferView);
            proceedButton = bottomSheet.findViewById(R.id.btnProceedToPay);
            verifiedUpiLayout = bottomSheet.findViewById(R.id.clUPISuccessView);

            ConstraintLayout clEditAndView = bottomSheet.findViewById(R.id.clEditAndView);
            editLayout = bottomSheet.findViewById(R.id.clPhoneAndUPIEditView);
            phoneAndUpiText = bottomSheet.findViewById(R.id.tvPhoneAndUPI);
            greenTickView = bottomSheet.findViewById(R.id.viewGreenTickPhone);

            phoneAndUpiInput.setOnFocusChangeListener(this);

            if (null != title) {
                bnplTitle.setText(title);
            }
            if (null != inputHint) {
                phoneAndUpiInput.setHint(inputHint);
            }
            // Both image requests only start when the api layer exists. Their listeners and
            // defaultIcon all target bnplIcon.
            if (null != imageUrl) {
                final BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                if (null != apiLayer) {
                    apiLayer.getBitmapImageFormURL(imageUrl, new BnplUrlImageListener(this));
                }
            }
            if (null != imageParam) {
                BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                if (apiLayer != null) {
                    apiLayer.getImageForPaymentOption(imageParam, new PaymentOptionImageListener(this));
                }
            }
            if (null != defaultIcon) {
                bnplIcon.setImageDrawable(defaultIcon);
            }

            // The config primary color tints the proceed button when the api layer, its config and
            // the color all exist; otherwise one_payu_colorPrimary is used.
            ViewUtils.INSTANCE.updateBackgroundColor(proceedButton.getContext(), proceedButton,
                    ((SdkUiInitializer.INSTANCE.getApiLayer() != null && SdkUiInitializer.INSTANCE.getApiLayer().getConfig() != null && SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getPrimaryColor() != null)
                            ? SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getPrimaryColor()
                            : null),
                    R.color.one_payu_colorPrimary);
            // result stays null unless the config color was applied, and null selects the
            // default-color branch below. Color.parseColor throws IllegalArgumentException on a
            // string it cannot parse.
            Unit result = null;
            if (SdkUiInitializer.INSTANCE.getApiLayer() != null && SdkUiInitializer.INSTANCE.getApiLayer().getConfig() != null && SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getPrimaryColor() != null) {
                int primaryColor = Color.parseColor(SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getPrimaryColor());
                // API 29 and later use BlendModeColorFilter; earlier versions use the PorterDuff
                // overload.
                if (Build.VERSION.SDK_INT >= 29) {
                    progressBar.getIndeterminateDrawable().setColorFilter(new BlendModeColorFilter(primaryColor, BlendMode.SRC_ATOP));
                } else {
                    progressBar.getIndeterminateDrawable().setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
                }
                result = Unit.INSTANCE;
            }
            if (result == null) {
                int defaultColor = progressBar.getContext().getResources().getColor(R.color.one_payu_colorPrimary);
                if (Build.VERSION.SDK_INT >= 29) {
                    progressBar.getIndeterminateDrawable().setColorFilter(new BlendModeColorFilter(defaultColor, BlendMode.SRC_ATOP));
                } else {
                    progressBar.getIndeterminateDrawable().setColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP);
                }
            }
            ViewUtils.INSTANCE.updateButtonTextColor(proceedButton, ((SdkUiInitializer.INSTANCE.getApiLayer() != null && SdkUiInitializer.INSTANCE.getApiLayer().getConfig() != null)
                    ? SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getBaseTextColor()
                    : null));

            // An info message replaces the whole form with plain text and sets verifiedState to
            // true. Otherwise each verified view drops back to the input state when it lacks data.
            if (infoMessage != null) {
                editLayout.setVisibility(View.GONE);
                verifyButton.setVisibility(View.GONE);
                phoneAndUpiLayout.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                verifiedUpiLayout.setVisibility(View.GONE);
                offerText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                numberLabel.setVisibility(View.GONE);
                messageText.setVisibility(View.VISIBLE);
                verifiedState.setValue(true);
                if (infoMessage != null) {
                    messageText.setText(infoMessage);
                }

            } else if (upiId != null) {
                showVerifiedUpi();
            } else {
                showVerifiedPhone();
            }

            // Click handling is attached only after the first screen is set up.
            verifyButton.setOnClickListener(new ActionClickListener(2, this, bottomSheet));

            phoneAndUpiInput.addTextChangedListener(new PhoneUpiTextWatcher(this));

            proceedButton.setOnClickListener(new ActionClickListener(3, roundedCornerBottomSheet, this));

            editIcon.setOnClickListener(new ClickDispatcher(this, 15));

            // The observer is tied to the view lifecycle of the fragment found by fragmentTag.
            // With no such fragment, verifiedState changes go unobserved.
            Fragment fragmentByTag = fragmentManager.findFragmentByTag(fragmentTag);
            if (null != fragmentByTag) {
                LifecycleOwner viewLifecycleOwner = fragmentByTag.getViewLifecycleOwner();
                if (null != viewLifecycleOwner) {
                    verifiedState.observe(viewLifecycleOwner, new ObserverDispatcher(this, 11));
                }
            }

        }

        @Override
        public final void handleBottomSheetClose() {
        }

        /**
         * On success, verifiedState becomes true. An empty result string leads to the phone view,
         * and a non-empty one is kept as verifiedName for the UPI view. On failure the error is
         * shown under the editable input with a red stroke, and the verify button, keyboard and
         * focus are dropped.
         */
        @Override
        public final void onResult(VerificationResult result) {
            if (result.getStatus()) {
                verifiedState.setValue(true);
                if (result.getResult().length() == 0) {
                    showVerifiedPhone();
                } else {
                    verifiedName = result.getResult();
                    showVerifiedUpi();
                }

            } else {
                final String finalErrorMessage = result.getErrorMessage();
                phoneAndUpiLayout.setVisibility(View.GONE);
                verifiedUpiLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                verifyButton.setVisibility(View.GONE);
                errorText.setText(finalErrorMessage);
                toolTipIcon.setContentDescription(finalErrorMessage);
                ViewUtils.INSTANCE.updateStrokeColor(editLayout.getContext(), editLayout, R.color.payu_color_de350b);
                numberLabel.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.VISIBLE);
                toolTipIcon.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.VISIBLE);
                phoneAndUpiInput.clearFocus();
                ViewUtils.INSTANCE.hideSoftKeyboard(phoneAndUpiInput);
            }
        }

        @Override
        public final void onFocusChange(View view, boolean isFocused) {
            if (view != null && view.getId() == R.id.etPhoneAndUPI) {
                if (isFocused) {
                    ViewUtils.INSTANCE.updateStrokeColor(view.getContext(), editLayout,
                            (SdkUiInitializer.INSTANCE.getApiLayer() != null && SdkUiInitializer.INSTANCE.getApiLayer().getConfig() != null
                                    ? SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getPrimaryColor() : null),
                            R.color.one_payu_colorPrimary);
                    errorText.setVisibility(View.GONE);
                    toolTipIcon.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    verifyButton.setVisibility(View.VISIBLE);
                } else {
                    ViewUtils.INSTANCE.updateStrokeColor(view.getContext(), editLayout, R.color.payu_color_338f9dbd);
                }
            }
        }

    }

}
