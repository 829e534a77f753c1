/*
 * Fills a reply row holder's view fields from its inflated row and wires the ticket images click,
 * and unbind reverses both. The constructor runs from ButterKnife.bind in the holder, and unbind
 * may succeed only once.
 */
package app.talvelor.bike.ui.freshdesk;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FreshDeskRepliesAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FreshDeskRepliesAdapter.ViewHolder target;
    public View ticketImagesView;

    public FreshDeskRepliesAdapter$ViewHolder_ViewBinding(final FreshDeskRepliesAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the quoted field if the id is missing
        // from the row layout; the AsType and castView calls also throw if the view has another
        // class.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", AppCompatImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.llTicketImages, "field 'llTicketImages' and method 'onImageSelect'");
        target.llTicketImages = Utils.castView(view, R.id.llTicketImages, "field 'llTicketImages'", LinearLayout.class);
        // The raw view is kept so unbind can remove its click listener independently of the
        // holder's fields.
        this.ticketImagesView = view;
        view.setOnClickListener(new FreshDeskRepliesAdapter$ViewHolder_ViewBinding$1(target));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FreshDeskRepliesAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.rootView = null;
            target.iv_profile = null;
            target.tv_name = null;
            target.tv_date = null;
            target.tv_description = null;
            target.llTicketImages = null;
            this.ticketImagesView.setOnClickListener(null);
            this.ticketImagesView = null;
            return;
        }
        // A second unbind reaches here because the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
