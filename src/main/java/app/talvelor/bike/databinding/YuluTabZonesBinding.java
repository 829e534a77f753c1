/*
 * Binds the tab layout for a zone type: an image, a text and an inner LinearLayout under a
 * LinearLayout root. bind finds the three children in a labeled block, throws a
 * NullPointerException naming the first missing ID, and otherwise builds the binding. The inflate
 * overloads inflate detached, optionally attach, then call bind. Each of the three children is
 * also exposed under a second field name.
 */
package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

public final class YuluTabZonesBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabImageZoneType;

  /**
   * Despite the iv prefix this field is a TextView, found under R.id.iv_tab_text_zone_type.
   */
  @NonNull
  public final TextView ivTabTextZoneType;

  /**
   * Found by a lookup among the root's descendants, so it is a LinearLayout nested inside
   * rootView, not the root itself.
   */
  @NonNull
  public final LinearLayout llTabParent;

    /** The same view as {@link #ivTabImageZoneType}, under the name its callers use. */
    public final ImageView zoneTypeImage;
    /** The same view as {@link #ivTabTextZoneType}, under the name its callers use. */
    public final TextView zoneTypeText;
    /** The same view as {@link #llTabParent}, under the name its callers use. */
    public final LinearLayout tabParentLayout;

  /**
   * The parameters run image, root, inner layout, text, unlike the field order; bind passes them
   * in this sequence, and direct calls must do the same.
   */
  public YuluTabZonesBinding(@NonNull ImageView ivTabImageZoneType,
      @NonNull LinearLayout rootView, @NonNull LinearLayout llTabParent,
      @NonNull TextView ivTabTextZoneType) {
    this.rootView = rootView;
    this.ivTabImageZoneType = ivTabImageZoneType;
    this.ivTabTextZoneType = ivTabTextZoneType;
    this.llTabParent = llTabParent;
        // The aliases are set after the originals, since a blank final field read through this
        // before assignment does not compile.
        this.zoneTypeImage = this.ivTabImageZoneType;
        this.zoneTypeText = this.ivTabTextZoneType;
        this.tabParentLayout = this.llTabParent;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuluTabZonesBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. If
    // iv_tab_text_zone_type is absent, the image check passes and the message names the text view.
    missingId: {
      id = R.id.iv_tab_image_zone_type;
      ImageView ivTabImageZoneType = ViewBindings.findChildViewById(rootView, R.id.iv_tab_image_zone_type);
      if (ivTabImageZoneType == null) {
        break missingId;
      }

      id = R.id.iv_tab_text_zone_type;
      TextView ivTabTextZoneType = ViewBindings.findChildViewById(rootView, R.id.iv_tab_text_zone_type);
      if (ivTabTextZoneType == null) {
        break missingId;
      }

      id = R.id.ll_tab_parent;
      LinearLayout llTabParent = ViewBindings.findChildViewById(rootView, R.id.ll_tab_parent);
      if (llTabParent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise a
      // ClassCastException is thrown after all three children were found.
      return new YuluTabZonesBinding(ivTabImageZoneType, (LinearLayout) rootView, llTabParent,
          ivTabTextZoneType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static YuluTabZonesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YuluTabZonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and, when attachToParent is true, added to parent, which must then be
        // non-null, before bind checks the three children.
        View root = inflater.inflate(R.layout.yulu_tab_zones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
