/*
 * Clears the fragment's search box and its result list when the right-side drawable of the custom
 * edit text is tapped, acting as a clear-text control.
 */
package app.talvelor.bike.ui.searchYulu;

import app.talvelor.bike.customView.AppCompatCustomEditText;

public final class ClearTextClickListener implements AppCompatCustomEditText.DrawableClickListener {

  public final SearchAddressFragment fragment;

  public ClearTextClickListener(SearchAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onDrawableClick(DrawablePosition target) {
    final int DEFAULT_FLAG = SearchAddressFragment.DEFAULT_FLAG;
    SearchAddressFragment fragment = this.fragment;
    // Taps on any other drawable position do nothing.
    if (target == DrawablePosition.RIGHT) {
      fragment.etSearch.getText().clear();
      fragment.searchResults.clear();
    }
  }

}
