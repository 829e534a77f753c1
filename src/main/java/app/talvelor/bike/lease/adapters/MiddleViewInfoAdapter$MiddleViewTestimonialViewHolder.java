/*
 * Abstract RecyclerView.ViewHolder subtype for testimonial rows whose only constructor passes null
 * as the item view.
 */
package app.talvelor.bike.lease.adapters;

import androidx.recyclerview.widget.RecyclerView;

abstract class MiddleViewInfoAdapter$MiddleViewTestimonialViewHolder extends RecyclerView.ViewHolder {

    protected MiddleViewInfoAdapter$MiddleViewTestimonialViewHolder() {
        super(null);
    }
}
