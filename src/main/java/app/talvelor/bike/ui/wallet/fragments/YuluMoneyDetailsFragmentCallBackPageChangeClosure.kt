/*
 * A ViewPager2 page callback whose onPageSelected ignores the selected position entirely.
 */
package app.talvelor.bike.ui.wallet.fragments

import androidx.viewpager2.widget.ViewPager2

class YuluMoneyDetailsFragmentCallBackPageChangeClosure : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
    }
}
