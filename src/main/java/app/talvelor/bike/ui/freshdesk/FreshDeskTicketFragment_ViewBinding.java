/*
 * ButterKnife binding for FreshDeskTicketFragment. The constructor looks up the fragment's six
 * annotated views in the inflated layout and wires the back icon to onBackPress, and unbind()
 * clears those references. The lookups are required, so a layout missing any of these ids fails at
 * bind time, not later with a null field.
 */
package app.talvelor.bike.ui.freshdesk;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FreshDeskTicketFragment_ViewBinding implements Unbinder {
    public FreshDeskTicketFragment target;

    /**
     * Kept only so unbind() can detach the back icon's click listener.
     */
    public View view2131363499;

    @UiThread
    public FreshDeskTicketFragment_ViewBinding(final FreshDeskTicketFragment target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvTicketView = Utils.findRequiredViewAsType(source, R.id.rvTicketView, "field 'rvTicketView'", RecyclerView.class);
        target.no_tickets_view = Utils.findRequiredViewAsType(source, R.id.no_tickets_view, "field 'no_tickets_view'", AppCompatTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tv_view_tickets = Utils.findRequiredViewAsType(source, R.id.tv_view_tickets, "field 'tv_view_tickets'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPress'");
        view2131363499 = view;
        // ButterKnife's debouncing listener ignores taps that follow too quickly on an earlier
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FreshDeskTicketFragment target = this.target;
        // A second unbind throws, so it must be called only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fields lets the old views be collected while the fragment lives on. Removing
        // the click listener drops its captured reference to the fragment.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.rvTicketView = null;
        target.no_tickets_view = null;
        target.progressBar = null;
        target.tv_view_tickets = null;
        target.tv_title = null;

        view2131363499.setOnClickListener(null);
        view2131363499 = null;
    }
}
