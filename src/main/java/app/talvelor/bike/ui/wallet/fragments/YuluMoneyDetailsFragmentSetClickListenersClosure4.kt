/*
 * Click handler that opens the billing account's game terms and conditions URL, taken from the
 * page response, with an ACTION_VIEW intent.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.content.Intent
import android.net.Uri
import android.view.View

class YuluMoneyDetailsFragmentSetClickListenersClosure4(private val fragment: YuluMoneyDetailsFragment): (View) -> Unit {
    override fun invoke(view: View) {
        val browserIntent =
            Intent(Intent.ACTION_VIEW,
                Uri.parse(fragment.pageResponse?.billing_account_details?.game_terms_conditions_url))
        fragment.startActivity(browserIntent)
    }
}
