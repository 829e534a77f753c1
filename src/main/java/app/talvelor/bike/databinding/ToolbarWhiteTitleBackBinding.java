/*
 * Binds a toolbar layout with back, refresh and support images, plus title, more-info and two
 * view-tickets texts, under a RelativeLayout root. bind looks up each child inside a labeled block
 * and throws a NullPointerException naming the first ID missing. The container field is the root
 * itself, cast rather than looked up. Four views are also exposed under a second field name, and
 * both names point at the same object.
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

public final class ToolbarWhiteTitleBackBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView: bind casts the root into this field and does no child lookup for
   * it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivSupport;

  @NonNull
  public final AppCompatTextView tvMoreInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A view separate from tvViewTicketsBold; the two are found under different IDs, so a caller
   * wanting only one to show must set the visibility of each itself.
   */
  @NonNull
  public final AppCompatTextView tvViewTickets;

  @NonNull
  public final AppCompatTextView tvViewTicketsBold;

    /** The same view as {@link #tvTitle}, under the name its callers use. */
    public final AppCompatTextView titleText;
    /** The same view as {@link #ivBack}, under the name its callers use. */
    public final AppCompatImageView backImage;
    /** The same view as {@link #ivSupport}, under the name its callers use. */
    public final AppCompatImageView supportImage;
    /** The same view as {@link #ivRefresh}, under the name its callers use. */
    public final AppCompatImageView refreshImage;

  /**
   * The parameters do not follow the field order: container comes after the three images, and the
   * texts follow. bind calls this in exactly that sequence, so any direct call must match it.
   */
  public ToolbarWhiteTitleBackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRefresh,
      @NonNull AppCompatImageView ivSupport, @NonNull RelativeLayout container,
      @NonNull AppCompatTextView tvMoreInfo, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvViewTickets, @NonNull AppCompatTextView tvViewTicketsBold) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivSupport = ivSupport;
    this.tvMoreInfo = tvMoreInfo;
    this.tvTitle = tvTitle;
    this.tvViewTickets = tvViewTickets;
    this.tvViewTicketsBold = tvViewTicketsBold;
        // The aliases are assigned after the originals because a blank final field read through
        // this before assignment does not compile.
        this.titleText = this.tvTitle;
        this.backImage = this.ivBack;
        this.supportImage = this.ivSupport;
        this.refreshImage = this.ivRefresh;
  }

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWhiteTitleBackBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // For example, if iv_support is missing, iv_back and iv_refresh are found, id becomes
    // R.id.iv_support, and the break runs. The message then names iv_support.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, R.id.iv_refresh);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_support;
      AppCompatImageView ivSupport = ViewBindings.findChildViewById(rootView, R.id.iv_support);
      if (ivSupport == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a RelativeLayout throws a
      // ClassCastException after the three images are found, and before the text checks run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_more_info;
      AppCompatTextView tvMoreInfo = ViewBindings.findChildViewById(rootView, R.id.tv_more_info);
      if (tvMoreInfo == null) {
        break missingId;
      }

      // The lookup searches only beneath this root, so a tv_title in some other layout on screen
      // cannot be picked up here.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_tickets;
      AppCompatTextView tvViewTickets = ViewBindings.findChildViewById(rootView, R.id.tv_view_tickets);
      if (tvViewTickets == null) {
        break missingId;
      }

      id = R.id.tv_view_tickets_bold;
      AppCompatTextView tvViewTicketsBold = ViewBindings.findChildViewById(rootView, R.id.tv_view_tickets_bold);
      if (tvViewTicketsBold == null) {
        break missingId;
      }

      return new ToolbarWhiteTitleBackBinding((RelativeLayout) rootView, ivBack, ivRefresh,
          ivSupport, container, tvMoreInfo, tvTitle, tvViewTickets, tvViewTicketsBold);
    }
    // Reached only through a break, with id holding the missing ID; getResourceName turns it into
    // a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static ToolbarWhiteTitleBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarWhiteTitleBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. When attachToParent is true, parent must be non-null, and the root is
        // added before bind verifies its children, so a failed bind leaves it attached.
        View root = inflater.inflate(R.layout.toolbar_white_title_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
