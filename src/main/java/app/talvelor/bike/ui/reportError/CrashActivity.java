/*
 * Shows a crash report screen. onCreate inflates the crash layout, looks up each required view by
 * id, and builds the binding by hand. It then displays the exception text passed in the launching
 * intent under lastExceptionKey. The main button gets a CtaClickListener holding this activity and
 * that same text, and the left icon gets a ViewClickHandler. If any required view is missing,
 * onCreate throws instead of showing a partial screen.
 */
package app.talvelor.bike.ui.reportError;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.ActivityCrashBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.CtaClickListener;
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler;

public final class CrashActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;

    public ActivityCrashBinding binding;
    /**
     * The launching intent must put the exception text under this exact key. If extras exist
     * without it, the fallback message is shown instead.
     */
    public final String lastExceptionKey = "appExceptionHandler_lastException";

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        String string;
        super.onCreate(bundle);
        // The layout is inflated without a parent, so the root's layout params are applied later
        // by setContentView.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_crash, (ViewGroup) null, false);
        // i always holds the id currently being looked up, so a failed lookup leaves i pointing at
        // the missing view for the exception message.
        int i = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.button);
        if (button != null) {
            i = R.id.iv_left_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_left_icon);
            if (appCompatImageView != null) {
                i = R.id.rl_toolbar_;
                // The toolbar and scroll view are only checked for presence and are not kept in
                // the binding.
                if (((RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.rl_toolbar_)) != null) {
                    i = R.id.sv_parent;
                    if (((ScrollView) ViewBindings.findChildViewById(viewInflate, R.id.sv_parent)) != null) {
                        i = R.id.tv_error_message;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_error_message);
                        if (textView != null) {
                            // The root view is cast to ConstraintLayout, so a different root type
                            // in the layout would throw ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                            this.binding = new ActivityCrashBinding(constraintLayout, button, appCompatImageView, textView);
                            setContentView(constraintLayout);
                            // There are three cases. Extras with the key show the stored text.
                            // Extras without the key show the fallback string. No extras at all
                            // leave string null, and TextView renders null as empty text.
                            Bundle extras = getIntent().getExtras();
                            if (extras != null) {
                                string = extras.getString(this.lastExceptionKey, "\n\n------Not able to parse error, sorry-------");
                            } else {
                                string = null;
                            }
                            this.binding.tvErrorMessage.setText(string);
                            // The button listener receives the same string, which can be null when
                            // the intent had no extras.
                            this.binding.button.setOnClickListener(new CtaClickListener(7, this, string));
                            this.binding.ivLeftIcon.setOnClickListener(new ViewClickHandler(this, ViewClickHandler.CRASH_ACTIVITY_GOT_IT_CLICK_INDEX));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing tv_error_message leaves
        // i set to that id, and its resource name is put in the message.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
