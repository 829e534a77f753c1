/*
 * Binds the profile activity's title text and back icon. The constructor stores the title view in
 * the activity and sends debounced back-icon clicks to onBackIconPress. unbind, allowed once,
 * clears the title field and the back icon's listener.
 */
package app.talvelor.bike.ui.editprofile;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditProfileActivity_ViewBinding implements Unbinder {
    public EditProfileActivity target;
    public View backView;

    public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        View view;
        // The back icon has no field in the activity, so the view is kept here only so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackIconPress'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackIconPress();
            }
        });
    }

    @Override
    public final void unbind() {
        EditProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
