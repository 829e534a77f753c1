/*
 * Shows an FAQ screen built from the SdFaqModel passed in the launching intent under
 * "faq_details". onCreate reads that extra, logs a screen event and hands the model to the Compose
 * SdFaqScreen with three callbacks: going back, opening ActionsActivity on the ride charges
 * fragment, and logging an event when the last answer is shown.
 */
package app.talvelor.bike.ui.wallet.faq

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.faq.model.SdFaqModel
import app.talvelor.bike.ui.wallet.faq.screens.SdFaqScreen

class SdFaqActivity : ComponentActivity(){

    private val application by lazy {
        YuluConsumerApplication.getInstance()
    }
    private var faqModel: SdFaqModel?=null
    companion object{
        const val NO_VALUE =0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra there is nothing to show, so the activity closes, and the return skips
        // reading and logging.
        if(!intent.hasExtra("faq_details")){
            finish()
            return
        }
        // API 33 and up uses the typed getter; older versions use the untyped getter with a safe
        // cast, so an extra of another type leaves faqModel null and the screen gets null.
        @Suppress("DEPRECATION")
        faqModel = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
              intent.getParcelableExtra("faq_details", SdFaqModel::class.java)
        }else{
            intent.getParcelableExtra<Parcelable>("faq_details") as? SdFaqModel

        }
        application.logEventSafely("YULU-MONEY-RD-INFO-SCREEN")
        setContent {
            SdFaqScreen(
                model = faqModel,
                onBackPress = {
                    onBackPressedDispatcher.onBackPressed()
                },
                onClick = {
                    val intent=Intent(this,ActionsActivity::class.java)
                    intent.putExtra("OPEN_FRAG", FragmentConstants.rideChargesFragmentName)
                    startActivity(intent)
                },
                lastAnswerShown = {
                    this.application.logEvent("YM-RD-INFO_INFO_CTA-CARD")
                }
            )
        }

    }
}
