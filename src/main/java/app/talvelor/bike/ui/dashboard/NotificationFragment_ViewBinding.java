/*
 * Wires a NotificationFragment to its inflated view. The constructor looks up the notification
 * list, the empty-state text and the title by id and writes them straight into the fragment's
 * fields. It also hooks the back icon to the fragment's ivBack through a debouncing listener.
 * unbind is meant to run once after the view is gone: it drops the fragment reference and the back
 * listener, and a second call throws.
 */
package app.talvelor.bike.ui.dashboard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife's binder of NotificationFragment, in the generated form (no annotation processor runs
 * in this build): its @BindView fields and the back button's @OnClick.
 */
public class NotificationFragment_ViewBinding implements Unbinder {
    public NotificationFragment target;

    public View viewBack;

    @UiThread
    public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
        this.target = target;

        target.notificationRecycle = Utils.findRequiredViewAsType(source, R.id.notificationRecycle, "field 'notificationRecycle'", RecyclerView.class);
        target.noNotiLayout = Utils.findRequiredViewAsType(source, R.id.noNotiLayout, "field 'noNotiLayout'", AppCompatTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        // findRequiredView throws when ivBack is absent from the layout. The view is kept in
        // viewBack only so that unbind can detach its listener later.
        View view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
        viewBack = view;
        // A DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a fast double tap calls ivBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind fail on the null check above.
        this.target = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
