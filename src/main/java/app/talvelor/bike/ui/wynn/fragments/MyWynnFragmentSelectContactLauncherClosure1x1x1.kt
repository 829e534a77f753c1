/*
 * Runs as a coroutine body that reads a picked contact through the content resolver. It fills the
 * shared name reference and number list, then switches to the main thread and routes the result by
 * how many numbers were found. The routes are multi-number selection, single-number grant, or the
 * access error. The name reference and list are output parameters that the routed functions read.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * contactName and phoneNumbers are filled in place, so their values after invoke are what the
 * routed functions receive.
 */
internal class MyWynnFragmentSelectContactLauncherClosure1x1x1(
    private val contactLocation: Uri,
    private val myWynnFragment: MyWynnFragment,
    private val contactName: AtomicReference<String?>,
    private val phoneNumbers: MutableList<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The query uses the picked contact's URI with all columns and no filter, so at most the
        // first row is read.
        val cursor: Cursor? = myWynnFragment.requireActivity().contentResolver.query(
            contactLocation, null, null, null, null
        )
        // If the cursor is null or empty, no name or numbers are added, and the routing below
        // falls through to the access error.
        if (cursor != null && cursor.moveToFirst()) {
            val nameColumnIndex: Int = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
            // getColumnIndex returns -1 for a missing column, so each column is read only when it
            // is present.
            if (nameColumnIndex > -1) {
                contactName.set(cursor.getString(nameColumnIndex))
            }
            val contactIdColumnIndex: Int = cursor.getColumnIndex(ContactsContract.Contacts._ID)
            if (contactIdColumnIndex > -1) {
                val contactId: String? = cursor.getString(contactIdColumnIndex)
                val hasPhoneNumberColumnIndex: Int =
                    cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                // HAS_PHONE_NUMBER is read as a string and parsed. A value of 0 skips the phone
                // lookup, so the list stays empty.
                if (hasPhoneNumberColumnIndex > -1 && java.lang.Integer.parseInt(
                        cursor.getString(
                            hasPhoneNumberColumnIndex
                        )
                    ) > 0
                ) {
                    // Load every phone number stored for the picked contact
                    val phones: Cursor? =
                        myWynnFragment.requireActivity().contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(contactId.toString()),
                            null
                        )
                    if (phones != null) {
                        // Every row is appended as it is, without sanitizing or deduplicating, so
                        // one number stored twice counts as two here.
                        while (phones.moveToNext()) {
                            val phoneNumberColumnIndex: Int =
                                phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            if (phoneNumberColumnIndex > -1) {
                                val phoneNumber =
                                    phones.getString(phoneNumberColumnIndex)
                                phoneNumbers.add(phoneNumber)
                            }
                        }
                        phones.close()
                    }
                }
            }
            cursor.close()
        }
        // The result is handed to the UI on the main thread
        if (contactName.get() != ""
            && phoneNumbers.size > 1
            && (myWynnFragment.myWynn?.bike_name != null)
        ) {
            // A name is required to differ from the empty string, but a null name still passes. A
            // missing bike name sends even a contact with several numbers to the error path.
            withContext(Dispatchers.Main) {
                multiContactSelection(phoneNumbers, myWynnFragment, contactName)
            }
        } else if (contactName.get() != ""
            && phoneNumbers.size == 1
            && (myWynnFragment.myWynn?.bike_name != null)
        ) {
            // Exactly one raw number goes straight to the grant, with no sanitizing.
            withContext(Dispatchers.Main) {
                singleContactSelection(myWynnFragment, contactName, phoneNumbers)
            }
        } else {
            // This path is reached with zero numbers, an empty name, or no bike name.
            withContext(Dispatchers.Main) {
                contactAccessError(myWynnFragment, contactName)
            }
        }
    }
}
