/*
 * ButterKnife binding for ReplyToTicketDialog. The constructor finds the reply field, the send and
 * attach buttons and the image strip in the inflated layout, and wires send, attach and the close
 * icon to onSendClick, onAttachClick and onClose. unbind() reverses this: it nulls the four view
 * fields and detaches the three click listeners.
 */
package app.talvelor.bike.ui.freshdesk;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReplyToTicketDialog_ViewBinding implements Unbinder {
    public ReplyToTicketDialog target;

    /**
     * These three fields hold the send, attach and close views only so that unbind() can remove
     * their listeners.
     */
    public View view2131366191;

    public View view2131365137;

    public View view2131358280;

    @UiThread
    public ReplyToTicketDialog_ViewBinding(final ReplyToTicketDialog target, View source) {
        this.target = target;

        View view;
        target.et_reply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'et_reply'", AppCompatEditText.class);
        // Send and attach are each looked up once as a plain view and then cast to the field type,
        // so one lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onSendClick'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", AppCompatTextView.class);
        view2131366191 = view;
        // The debouncing listener ignores taps that come too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAttach, "field 'tvAttach' and method 'onAttachClick'");
        target.tvAttach = Utils.castView(view, R.id.tvAttach, "field 'tvAttach'", AppCompatTextView.class);
        view2131365137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAttachClick();
            }
        });
        target.recycleAddImage = Utils.findRequiredViewAsType(source, R.id.recycleAddImage, "field 'recycleAddImage'", RecyclerView.class);
        // The close icon has no field, so only its listener is bound.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClose'");
        view2131358280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyToTicketDialog target = this.target;
        // Calling unbind() a second time throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_reply = null;
        target.tv_send = null;
        target.tvAttach = null;
        target.recycleAddImage = null;

        view2131366191.setOnClickListener(null);
        view2131366191 = null;
        view2131365137.setOnClickListener(null);
        view2131365137 = null;
        view2131358280.setOnClickListener(null);
        view2131358280 = null;
    }
}
