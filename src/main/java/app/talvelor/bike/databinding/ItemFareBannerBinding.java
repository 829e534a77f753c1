/*
 * Binds the item_fare_banner layout, a FrameLayout root with one AppCompatTextView, to typed
 * fields. Inflating passes the root to bind, which resolves banner_text and throws a
 * NullPointerException naming that id when it is absent; the constructor stores the text view
 * under two field names for one object.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemFareBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView bannerText;

  /** The same view as {@link #bannerText}, under the name its callers use. */
  public final AppCompatTextView tvBanner;

  public ItemFareBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView bannerText) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    // Aliases rather than copies: text or visibility set through either field changes the same
    // view.
    this.tvBanner = this.bannerText;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemFareBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFareBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout's root; attachToParent true
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_fare_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFareBannerBinding bind(@NonNull View rootView) {
        // A missing banner_text stops binding here, before any field is set.
        AppCompatTextView bannerText = ViewBindings.findChildViewById(rootView, R.id.banner_text);
        if (bannerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner_text));
        }
        // The root must be a FrameLayout for this cast.
        return new ItemFareBannerBinding((FrameLayout) rootView, bannerText);
    }
}
