/*
 * Binds the resolve-fault popup layout, whose only required child is one button found under
 * R.id.btn_first and also exposed as btnResolveFault. The inflate overloads inflate detached,
 * optionally add the root to a parent, and hand it to bind. bind throws a NullPointerException
 * naming btn_first if the button is absent.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ResolveFaultDetectsPopupBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFirst;

    /** The same view as {@link #btnFirst}, under the name its callers use. */
    public final AppCompatButton btnResolveFault;

  public ResolveFaultDetectsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFirst) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
        // Runs after btnFirst is set so the alias copies a reference that is already assigned;
        // both names then refer to one button.
        this.btnResolveFault = this.btnFirst;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ResolveFaultDetectsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResolveFaultDetectsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout parameters. When
        // attachToParent is true, parent must be non-null, and the root is added before bind
        // checks for the button.
        View root = inflater.inflate(R.layout.resolve_fault_detects_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResolveFaultDetectsPopupBinding bind(@NonNull View rootView) {
        AppCompatButton btnFirst = ViewBindings.findChildViewById(rootView, R.id.btn_first);
        if (btnFirst == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_first));
        }
        // The cast requires the layout's root element to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown after the button was found.
        return new ResolveFaultDetectsPopupBinding((ConstraintLayout) rootView, btnFirst);
    }
}
