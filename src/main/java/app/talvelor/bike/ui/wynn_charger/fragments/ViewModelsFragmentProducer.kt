/*
 * Producer that returns the fragment it was built with on every call.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import androidx.fragment.app.Fragment

public class ViewModelsFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {

    public override operator fun invoke(): Fragment {
        return fragment
    }
}
