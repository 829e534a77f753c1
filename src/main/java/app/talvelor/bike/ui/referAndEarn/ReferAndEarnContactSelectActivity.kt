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

    private val pickContactLauncher = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        val phone = uri?.let { phoneOf(it) }
        if (phone != null) {
            val sms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone"))
                .putExtra("sms_body", getString(R.string.refer_desc_text))
            startActivity(sms)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pickContactLauncher.launch(null)
    }

    /** The first phone number of the picked contact, or null. */
    private fun phoneOf(contactUri: Uri): String? {
        val contactId = contentResolver.query(contactUri, arrayOf(ContactsContract.Contacts._ID), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: return null
        return contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(contactId),
            null
        )?.use { if (it.moveToFirst()) it.getString(0) else null }
    }
}
