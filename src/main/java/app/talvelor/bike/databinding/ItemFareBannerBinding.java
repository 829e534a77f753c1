package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a fare banner. It holds one text view inside a FrameLayout root.
 */
public final class ItemFareBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView bannerText;

  /**
   * Stores both views as given.
   */
  public ItemFareBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView bannerText) {
    this.rootView = rootView;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
