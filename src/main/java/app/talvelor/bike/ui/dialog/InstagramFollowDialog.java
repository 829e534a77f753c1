/*
 * Shows a full-screen dialog fragment on a transparent background with follow, not-now and never
 * buttons. onCreateDialog sets up the window, onCreateView inflates the layout into a view
 * binding, and onViewCreated builds a LocalStorage from the view's context and gives each button
 * an InstagramFollowClickListener with this fragment and a code: 0 for follow, 1 for not now, 2
 * for never.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.databinding.DialogInstagramFollowBinding;
import app.talvelor.bike.util.LocalStorage;

import org.jetbrains.annotations.NotNull;

public final class InstagramFollowDialog extends BaseDialog {

    /**
     * Created in onViewCreated, so it is null before the view exists.
     */
    public LocalStorage localStorage;

    public DialogInstagramFollowBinding binding;

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Nullable
    @Override
    public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Any exception from window setup is printed and swallowed, so the dialog is still
        // returned, though the steps after the failing one are skipped.
        try{
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null){
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            if (window != null){
                // MATCH_PARENT both ways, so the dialog fills the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            if (window != null){
                // requestFeature only works before content is added to the window, so it belongs
                // here and not after onCreateView.
                window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
            }
            if (window != null){
                // This style sets how the window animates as it enters and leaves.
                window.setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.dialog_instagram_follow, container, false);
        // bind wraps the view just inflated, so binding.getRoot() returns that same view.
        binding = DialogInstagramFollowBinding.bind(view);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        localStorage = new LocalStorage(view.getContext());
        // the second argument tells the listener which button was clicked
        binding.btnFollowInsta.setOnClickListener(new InstagramFollowClickListener(this, 0));
        binding.btnNotNow.setOnClickListener(new InstagramFollowClickListener(this, 1));
        binding.tvNever.setOnClickListener(new InstagramFollowClickListener(this, 2));
    }

}
