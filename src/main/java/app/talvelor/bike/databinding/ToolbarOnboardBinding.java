/*
 * Binds the onboarding toolbar: a back image, a help image and a login-issues text under a
 * RelativeLayout root. bind walks the IDs inside a labeled block and throws a NullPointerException
 * naming the first one missing. The inflate overloads inflate detached, optionally attach, then
 * call bind. The container field comes from no ID lookup; it is the root itself.
 */
package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

public final class ToolbarOnboardBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root in bind rather than by finding a
   * child with an ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatTextView tvLoginIssues;

  /**
   * The parameter order differs from the field order: container comes fourth, after both images,
   * so direct positional calls must follow this signature and not the field list.
   */
  public ToolbarOnboardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHelp,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView tvLoginIssues) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.tvLoginIssues = tvLoginIssues;
  }

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarOnboardBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each check sets id before its lookup, so a null lookup breaks out with id naming the view
    // that was not found.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, R.id.iv_help);
      if (ivHelp == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws a
      // ClassCastException only after iv_back and iv_help were found, and it never reaches the
      // tv_login_issues check.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_login_issues;
      AppCompatTextView tvLoginIssues = ViewBindings.findChildViewById(rootView, R.id.tv_login_issues);
      if (tvLoginIssues == null) {
        break missingId;
      }

      return new ToolbarOnboardBinding((RelativeLayout) rootView, ivBack, ivHelp, container,
          tvLoginIssues);
    }
    // Reached only through a break, when id holds the missing view's ID; the ID is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static ToolbarOnboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent when attachToParent is true, which needs a
        // non-null parent. A missing view makes bind throw after the root is already attached.
        View root = inflater.inflate(R.layout.toolbar_onboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
