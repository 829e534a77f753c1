/*
 * Shows a bottom-sheet nudge built from a NudgePopupInfo passed in the fragment arguments under
 * "ARG_NUDGE_POPUP_INFO". onCreate reads that object and dismisses straight away when it is
 * missing. onCreateView inflates and binds the layout. onViewCreated fills the title, HTML
 * subtitle, button text and image from the object, and it wires the close and recharge taps to
 * NegativeBalanceClickListener. Whenever the sheet is dismissed, onDismiss reports -1 through
 * dismissCallback if one has been set.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentNegativeBalanceBinding;
import app.talvelor.bike.models.ooznudges.NudgePopupInfo;
import app.talvelor.bike.util.KotlinUtility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

public final class NegativeBalanceDialogFragment extends BottomSheetDialogFragment {

    public static final Companion companion = new Companion(0);
    /**
     * Set in onCreateView and read in onViewCreated, which runs after it.
     */
    public FragmentNegativeBalanceBinding binding;
    /**
     * Optional; it is invoked with -1 on every dismissal and skipped when null.
     */
    public Function1 dismissCallback;
    /**
     * Null when the argument is absent or of another type, in which case onCreate dismisses the
     * sheet.
     */
    public NudgePopupInfo popupInfo;

    @Override
    public final void onCreate(Bundle bundle) {
        NudgePopupInfo nudgePopupInfo;
        super.onCreate(bundle);
        // The style is set in onCreate, before the dialog is built, so that the bottom-sheet theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable parcelable = null;
            KotlinUtility.INSTANCE.getClass();
            // Android 13 (API 33) added the typed getParcelable overload. Older versions use the
            // untyped call with an instanceof check, so a stored value of another class becomes
            // null instead of raising a ClassCastException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcelable = (Parcelable) arguments.getParcelable("ARG_NUDGE_POPUP_INFO", NudgePopupInfo.class);
            } else {
                Parcelable stored = arguments.getParcelable("ARG_NUDGE_POPUP_INFO");
                if (stored instanceof NudgePopupInfo) {
                    nudgePopupInfo = (NudgePopupInfo) stored;
                } else {
                    nudgePopupInfo = null;
                }
                parcelable = nudgePopupInfo;
            }
            nudgePopupInfo = (NudgePopupInfo) parcelable;
        } else {
            nudgePopupInfo = null;
        }
        this.popupInfo = nudgePopupInfo;
        // With nothing to show, the sheet is closed right away.
        if (nudgePopupInfo == null) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the dialog fragment adds the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_negative_balance, viewGroup, false);
        this.binding = FragmentNegativeBalanceBinding.bind(inflate);
        return this.binding.getRoot();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Function1 function1 = this.dismissCallback;
        if (function1 != null) {
            // -1 is the only value this class ever passes to the callback.
            function1.invoke(-1);
        }
        Log.wtf("APPDATA", "onDismiss the dialog");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentNegativeBalanceBinding fragmentNegativeBalanceBinding = this.binding;
        if (fragmentNegativeBalanceBinding == null) {
            fragmentNegativeBalanceBinding = null;
        }
        TextView textView = fragmentNegativeBalanceBinding.tvTitle;
        NudgePopupInfo nudgePopupInfo = this.popupInfo;
        // Both a missing info object and a null title give an empty title.
        String str = "";
        if (nudgePopupInfo != null) {
            str = nudgePopupInfo.getTitle();
            if (str == null) {
                str = "";
            }
        }
        textView.setText(str);
        FragmentNegativeBalanceBinding fragmentNegativeBalanceBinding2 = this.binding;
        if (fragmentNegativeBalanceBinding2 == null) {
            fragmentNegativeBalanceBinding2 = null;
        }
        TextView subtitleView = fragmentNegativeBalanceBinding2.tvSubtitle;
        NudgePopupInfo nudgePopupInfo2 = this.popupInfo;
        String subTitle = nudgePopupInfo2 != null ? nudgePopupInfo2.getSubTitle() : null;
        // The subtitle is treated as HTML, in legacy mode, so markup from the payload is
        // rendered rather than shown as raw text. Null becomes an empty string before parsing.
        subtitleView.setText(HtmlCompat.fromHtml(subTitle != null ? subTitle : "", HtmlCompat.FROM_HTML_MODE_LEGACY));
        FragmentNegativeBalanceBinding fragmentNegativeBalanceBinding3 = this.binding;
        if (fragmentNegativeBalanceBinding3 == null) {
            fragmentNegativeBalanceBinding3 = null;
        }
        TextView rechargeButton = fragmentNegativeBalanceBinding3.btnRecharge;
        NudgePopupInfo nudgePopupInfo3 = this.popupInfo;
        String ctaText = nudgePopupInfo3 != null ? nudgePopupInfo3.getCtaText() : null;
        // Falls back to "Okay" when either the info object or its CTA text is null.
        if (ctaText == null) {
            ctaText = "Okay";
        }
        rechargeButton.setText(ctaText);
        // If the image URL is null or fails to load, Glide shows the bundled negative-balance
        // drawable passed to error(...).
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(requireContext()).load(this.popupInfo != null ? this.popupInfo.getImageUrl() : null).error(R.drawable.ic_negative_balance_dialog);
        FragmentNegativeBalanceBinding fragmentNegativeBalanceBinding4 = this.binding;
        if (fragmentNegativeBalanceBinding4 == null) {
            fragmentNegativeBalanceBinding4 = null;
        }
        requestBuilder.into(fragmentNegativeBalanceBinding4.ivImage);
        FragmentNegativeBalanceBinding fragmentNegativeBalanceBinding5 = this.binding;
        if (fragmentNegativeBalanceBinding5 == null) {
            fragmentNegativeBalanceBinding5 = null;
        }
        // Mode 0 handles the close icon and mode 1 the recharge button. Each listener receives
        // this fragment so it can act on it.
        fragmentNegativeBalanceBinding5.ivClose.setOnClickListener(new NegativeBalanceClickListener(this, 0));
        FragmentNegativeBalanceBinding fragmentNegativeBalanceBinding6 = this.binding;
        if (fragmentNegativeBalanceBinding6 == null) {
            fragmentNegativeBalanceBinding6 = null;
        }
        fragmentNegativeBalanceBinding6.btnRecharge.setOnClickListener(new NegativeBalanceClickListener(this, 1));
    }

    public static final class Companion {
        /**
         * The int is ignored; it only selects this constructor, which delegates to the private
         * one.
         */
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
