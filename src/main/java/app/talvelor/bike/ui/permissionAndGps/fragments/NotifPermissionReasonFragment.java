/*
 * Screen that explains the notification permission. Unlike the other screens here, it supplies a
 * layout id and builds its binding inside initViews from the already-created view. The enable
 * button opens the app settings (action 0) and the cancel button re-checks location status (action
 * 1), both through NotifPermissionClickListener. The callback is null rather than a failed cast
 * when the host does not implement FragCallback, and the listeners then do nothing.
 */
package app.talvelor.bike.ui.permissionAndGps.fragments;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.databinding.FragmentNotifPermissionReasonBinding;

/**
 * This fragment is to show reason for the notification permission.
 */
public final class NotifPermissionReasonFragment extends BaseFragment {
    public static final Companion Companion = new Companion();

    public FragCallback callback;

    public FragmentNotifPermissionReasonBinding binding;

    public NotifPermissionReasonFragment() {
        // Required empty public constructor
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_notif_permission_reason;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // A host that is not a FragCallback leaves callback null instead of throwing.
        callback = (activity instanceof FragCallback) ? (FragCallback) activity : null;
    }

    @Override
    public final void initViews(View v) {
        // requireView throws IllegalStateException if the view does not exist yet, so this must
        // run after the view is created.
        View inflate = requireView();
        // i tracks the view currently being looked up so the exception below names the first
        // missing child.
        int i = R.id.btCancel;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
        if (button != null) {
            i = R.id.btEnableNotif;
            AppCompatButton button2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
            if (button2 != null) {
                i = R.id.iv_disable_loc;
                // The image and bottom layout are only checked for presence; the binding keeps the
                // root and the two buttons.
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.ll_bottom_layout;
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                        // The layout root must be a RelativeLayout, otherwise this cast throws.
                        FragmentNotifPermissionReasonBinding binding = new FragmentNotifPermissionReasonBinding((RelativeLayout) inflate, button, button2);

                        this.binding = binding;

                        button2.setOnClickListener(new NotifPermissionClickListener(this, 0));
                        // binding.btCancel is the first button found above, so cancel maps to
                        // action 1.
                        binding.btCancel.setOnClickListener(new NotifPermissionClickListener(this, 1));

                        return;
                    }
                }

            }
        }
        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    public static final class Companion {
        private Companion() {}
    }

    /**
     * Declares no methods; the click listener still casts the callback to
     * PermissionAndGpsActivity, so the host must be that activity.
     */
    public interface FragCallback {
    }
}
