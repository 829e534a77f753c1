/*
 * Shows a bottom sheet that the user cannot dismiss, with a fixed refund-in-progress message.
 * onCreate applies the sheet style and the cancelable flag, and onCreateView inflates the layout
 * and builds the binding by hand after checking that both required children exist. onViewCreated
 * then writes the message through that binding, so it depends on onCreateView having assigned
 * binding first.
 */
package app.talvelor.bike.dialogs.sdRefund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.DialogSdRefundProcessBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SDRefundProcessDialog extends BottomSheetDialogFragment {
    /**
     * Null until onCreateView assigns it.
     */
    public DialogSdRefundProcessBinding binding;

    static {
        new Companion();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, or the theme is not applied.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
        setCancelable(false);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sd_refund_process, null, false);
        // missingId holds the id being looked up, so the exception names the first absent child:
        // the icon if it is missing, otherwise the description.
        int missingId = R.id.iv_icon;
        // The icon is only checked for presence; the binding keeps just the root and the text
        // view.
        if ((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_icon) != null) {
            missingId = R.id.tv_description;
            AppCompatTextView processText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_description);
            if (processText != null) {
                // The cast requires the layout's root to be a LinearLayout, and throws
                // ClassCastException otherwise.
                LinearLayout root = (LinearLayout) view;
                this.binding = new DialogSdRefundProcessBinding(root, processText);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The message carries the full resource name, for example "Missing required view with ID:
        // <package>:id/tv_description" when the description view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.processText.setText("Initiating refund...");
    }
}
