/*
 * Handles the SMS Retriever broadcast: when retrieval succeeded, it pulls a 4 to 6 digit code out
 * of the message text and posts it as an SMSReadEvent on the default EventBus for whichever
 * subscriber is listening. A timeout is only logged, and any other status is ignored.
 */
package app.talvelor.bike.smsreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class SMSBroadCastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status?
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val x = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE)
                    val message: String = x.toString()
                    var strippedOtp = ""
                    // The word boundaries keep digits inside longer numbers from matching, so "Ref
                    // 12345678, code 4821" yields only 4821.
                    val pattern = Pattern.compile("\\b\\d{4,6}\\b")
                    val matcher = pattern.matcher(message)
                    // The last 4-6 digit group in the message is taken as the OTP
                    while (matcher.find()) {
                        strippedOtp = matcher.group(0)
                    }
                    // If no group matched, the event is still posted, carrying an empty string.
                    EventBus.getDefault().post(
                        SMSReadEvent(strippedOtp)
                    )
                }
                CommonStatusCodes.TIMEOUT -> {
                    Timber.d("OTP Timeout")
                }
            }}}}
