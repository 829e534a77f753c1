/*
 * Closes the estimate screen through onBackPress when the user acts on the max-days dialog that
 * selectBikeCategory shows in extend mode.
 */
package app.talvelor.bike.prive;

import app.talvelor.bike.interfaces.CustomTitleDialogInterface;

class PriveEstimateFragment$2 implements CustomTitleDialogInterface {
   public final PriveEstimateFragment fragment;

   public PriveEstimateFragment$2(PriveEstimateFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDialogAction() {
      this.fragment.onBackPress();
   }
}
