/*
 * Looks up a required AppCompatTextView in the given source view at construction, described as the
 * testimonial text field.
 */
package app.talvelor.bike.lease.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MiddleViewInfoAdapter$MiddleViewTestimonialViewHolder_ViewBinding implements Unbinder {

  public MiddleViewInfoAdapter$MiddleViewTestimonialViewHolder_ViewBinding(
      MiddleViewInfoAdapter$MiddleViewTestimonialViewHolder target, View source) {
    // Fails with an exception naming "field 'tvTestimonialText'" if tv_testimonial_text is absent
    // or not an AppCompatTextView.
    AppCompatTextView view = Utils.findRequiredViewAsType(source, R.id.tv_testimonial_text, "field 'tvTestimonialText'", AppCompatTextView.class);
    throw null;
  }

  /**
   * Holds no fields, so every call throws IllegalStateException.
   */
  @Override
  public final void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
