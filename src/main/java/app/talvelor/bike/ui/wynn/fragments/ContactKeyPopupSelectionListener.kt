/*
 * Routes the share-key popup's choice either to the phone contact picker or to manual contact
 * entry, logging an analytics event for each path.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.talvelor.bike.YuluConsumerApplication

internal class ContactKeyPopupSelectionListener(private val fragment: MyWynnFragment) : (Int) -> Unit {
    override fun invoke(type: Int) {
        if (type == 1) {
            YuluConsumerApplication.getInstance().logEvent("WYNN-KEY-SHARING_CONTACT_CTA-BTN")
            // Type 1 needs READ_CONTACTS; while it is not granted, the permission request launches
            // instead of the picker.
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                fragment.contactPickerLauncher.launch(null)
            else
                fragment.permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        } else {
            YuluConsumerApplication.getInstance().logEvent("WYNN-KEY-SHARING_ADD_CTA-BTN")
            // Every other type value opens manual entry with no prefilled name or phone.
            fragment.openManualContact(null, null)
        }
    }
}
