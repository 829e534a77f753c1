/*
 * Handles two kinds of activity results for MyWynnFragment, chosen by kind. Kind 0 treats the
 * value as the Boolean answer to a contacts permission request: granted launches
 * contactPickerLauncher, and denied falls back to openManualContact with a toast. Any other kind
 * treats it as the Uri from a contact picker and reads it in a coroutine on Dispatchers.IO in the
 * fragment's lifecycleScope.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactPickerCallback(
    val fragment: MyWynnFragment,
    val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 is registered with a contract whose result is not a
                // Boolean, so kind must match the launcher this callback serves.
                val isGranted = value as Boolean
                fragment.apply {
                    if (isGranted) {
                        contactPickerLauncher.launch(null, null)
                    } else {
                        openManualContact(null, null)
                        Toast.makeText(
                            requireContext(),
                            "Permission denied to read your Contacts",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            else -> {
                val uri = value as Uri?
                fragment.apply {
                    // A null Uri, as when the picker is cancelled, does nothing: no manual entry
                    // and no toast.
                    if (uri != null) {
                        try {
                            // The name holder starts as an empty string and the phone list starts
                            // empty; both are shared with the IO block, and the AtomicReference
                            // makes a value set there visible to other threads.
                            val contactNamedFromPhone = AtomicReference<String?>()
                            contactNamedFromPhone.set("")
                            var phone = ArrayList<String>()
                            // The catch only sees failures in starting the coroutine; exceptions
                            // thrown inside the IO block do not reach it.
                            lifecycleScope.launch(
                                Dispatchers.IO,
                                block = MyWynnFragmentSelectContactLauncherClosure1x1x1(
                                    uri,
                                    this,
                                    contactNamedFromPhone,
                                    phone
                                )
                            )

                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            openManualContact(null, null)
                            Toast.makeText(
                                requireContext(),
                                "Oops! We were unable to access your contacts. Please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
