package app.talvelor.bike.ui.referAndEarn

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.talvelor.bike.R

/**
 * Picks a friend from the contacts and opens a text message to the friend's number with the
 * referral invitation; cancelling the pick closes the screen.
 */
class ReferAndEarnContactSelectActivity : AppCompatActivity() {

    private val pickContactLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val phone = result.data?.data?.let { phoneOf(it) }
        if (phone != null) {
            val sms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone"))
                .putExtra("sms_body", getString(R.string.refer_desc_text))
            startActivity(sms)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pickContactLauncher.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
    }

    /** The picked phone number of the contact, or null. */
    private fun phoneOf(contactUri: Uri): String? {
        return contentResolver.query(
            contactUri,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            null,
            null,
            null
        )?.use { if (it.moveToFirst()) it.getString(0) else null }
    }
}
