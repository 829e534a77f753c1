/*
 * Bottom sheet asking the user to choose between up to two buttons, with a title and an optional
 * close control. newInstance puts the texts and visibility flags in the fragment arguments and
 * keeps the callbacks on the instance. onCreate copies the arguments into fields. onViewCreated
 * applies them to the inflated binding, sizes the buttons by which ones are shown, and attaches a
 * SelfSwapActionClickListener with codes 0, 1 and 2 to the buttons and the close control.
 */
package app.talvelor.bike.ui.ltr.popups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.SelfSwapProccedDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelfSwapProceedActionDialog extends BottomSheetDialogFragment {

    public static final Companion COMPANION = new Companion(0);

    /**
     * Set in onCreateView and read in onViewCreated; it is null before the view exists.
     */
    public SelfSwapProccedDialogBinding binding;
    public String title;
    public String ctaOneText;
    public String ctaTwoText;
    /**
     * Defaults to true, the same fallback onCreate uses, so a dialog without arguments shows both
     * buttons and the close control.
     */
    public boolean isCtaOneVisible = true;
    public boolean isCtaTwoVisible = true;
    public boolean showCloseButton = true;
    /**
     * Set only by newInstance and not stored in the arguments, so a dialog the system recreates
     * from its arguments comes back with both callbacks null.
     */
    public Function0 ctaOneCallback;
    public Function0 ctaTwoCallback;

    public static final class Companion {
        private Companion() {
        }

        public Companion(int defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The texts and shown controls travel in the arguments (read in onCreate); the two button
     * callbacks are kept on the dialog.
     */
    public static SelfSwapProceedActionDialog newInstance(String title, String ctaOneText, String ctaTwoText,
                                                          boolean isCtaOneVisible, boolean isCtaTwoVisible,
                                                          boolean showCloseButton, Function0<Unit> ctaOneCallback,
                                                          Function0<Unit> ctaTwoCallback) {
        SelfSwapProceedActionDialog dialog = new SelfSwapProceedActionDialog();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("ctaOneText", ctaOneText);
        arguments.putString("ctaTwoText", ctaTwoText);
        arguments.putBoolean("isCtaOneVisible", isCtaOneVisible);
        arguments.putBoolean("isCtaTwoVisible", isCtaTwoVisible);
        arguments.putBoolean("showCloseButton", showCloseButton);
        dialog.setArguments(arguments);
        dialog.ctaOneCallback = ctaOneCallback;
        dialog.ctaTwoCallback = ctaTwoCallback;
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);  // Prevent dismissing
        // The style must be set here, before onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
        Bundle arguments = this.getArguments();
        // Without arguments, the texts stay null and every flag stays true.
        if (arguments != null) {
            this.title = arguments.getString("title");
            this.ctaOneText = arguments.getString("ctaOneText");
            this.ctaTwoText = arguments.getString("ctaTwoText");
            this.isCtaOneVisible = arguments.getBoolean("isCtaOneVisible", true);
            this.isCtaTwoVisible = arguments.getBoolean("isCtaTwoVisible", true);
            this.showCloseButton = arguments.getBoolean("showCloseButton", true);
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // attachToParent is false because the dialog adds the returned root itself; the binding is
        // kept for onViewCreated.
        this.binding = SelfSwapProccedDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(
            View view,
            Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // A null text displays as empty.
        binding.tvTitle.setText(title);

        binding.btFirst.setText(ctaOneText);
        binding.btSecond.setText(ctaTwoText);

        // GONE frees the button's space, which the width logic below relies on.
        binding.btFirst.setVisibility(isCtaOneVisible ? View.VISIBLE : View.GONE);
        binding.btSecond.setVisibility(isCtaTwoVisible ? View.VISIBLE : View.GONE);

        AppCompatButton button1 = binding.btFirst;
        AppCompatButton button2 = binding.btSecond;
        // If exactly one button is shown, it gets a fixed _180sdp width and weight 0 so it does
        // not fill the row. For example, isCtaOneVisible true and isCtaTwoVisible false takes this
        // branch. The cast requires the buttons' parent to be a LinearLayout.
        if (button1.getVisibility() == View.VISIBLE && button2.getVisibility() == View.GONE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button1.getLayoutParams();
            int widthInXml = getResources().getDimensionPixelSize(R.dimen._180sdp);
            layoutParams.width = widthInXml;
            layoutParams.weight = 0f;
            button1.setLayoutParams(layoutParams);
        } else if (button2.getVisibility() == View.VISIBLE && button1.getVisibility() == View.GONE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button2.getLayoutParams();
            int widthInXml = getResources().getDimensionPixelSize(R.dimen._180sdp);
            layoutParams.width = widthInXml;
            layoutParams.weight = 0f;
            button2.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) button1.getLayoutParams();
            layoutParams1.width = 0;
            layoutParams1.weight = 1f;
            button1.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) button2.getLayoutParams();
            layoutParams2.width = 0;
            layoutParams2.weight = 1f;
            button2.setLayoutParams(layoutParams2);
        }


        // INVISIBLE rather than GONE keeps the close control's space, so hiding it does not shift
        // the title.
        binding.close.setVisibility(showCloseButton ? View.VISIBLE : View.INVISIBLE);

        // One listener per control, told apart by its code: 0 for the first button, 1 for the
        // second, 2 for close.
        binding.btFirst.setOnClickListener(new SelfSwapActionClickListener(this, 0));
        binding.btSecond.setOnClickListener(new SelfSwapActionClickListener(this, 1));
        binding.close.setOnClickListener(new SelfSwapActionClickListener(this, 2));

    }
}
