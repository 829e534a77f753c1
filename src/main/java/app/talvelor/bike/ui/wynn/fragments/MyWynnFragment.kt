/*
 * Shows one vehicle's smart key and lets the user share a read key for it with a phone contact.
 * The vehicle comes from the fragment arguments in onCreate, fills the header in onViewCreated,
 * and onResume starts background work with it on each return to the foreground. When contact
 * permission is granted, the contact picker leads to that contact's phone numbers and then to the
 * companion grantAccessToUser; when it is refused, a manual-entry popup opens instead.
 * grantAccessToUser normalizes the number, shows a confirmation popup, and on confirmation sends
 * the request through the view model, reruns onResume and shows the inline toast. binding must be
 * inflated in onCreateView before onViewCreated or showToast touch it.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.setSafeOnClickListener
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentMyWynnBinding
import app.talvelor.bike.models.key_sharing.MyWynn
import app.talvelor.bike.models.key_sharing.SendKeyToUserRequest
import app.talvelor.bike.ui.stories.StoriesExtras
import app.talvelor.bike.ui.wynn.adapters.MySharedKeyAdapter
import app.talvelor.bike.ui.wynn.popups.WynnAddContactPopup
import app.talvelor.bike.ui.wynn.popups.WynnKeySharingPopup
import app.talvelor.bike.ui.wynn.viewmodels.WynnKeySharingViewModel
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class MyWynnFragment : Fragment() {

    /**
     * Stays null when the fragment has no arguments; every later use goes through a null check, so
     * the screen then shows empty vehicle fields and onResume starts nothing.
     */
    var myWynn: MyWynn? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMyWynnBinding
    val viewModel: WynnKeySharingViewModel by viewModels()
    var sharedKeyAdapter: MySharedKeyAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the vehicle is read through StoriesExtras.getMyWynnParam; older releases
            // read the parcelable stored under "ARG_PARAM1" with the untyped getter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myWynn =
                    StoriesExtras.getMyWynnParam(it)
            } else {
                myWynn = it.getParcelable<MyWynn>("ARG_PARAM1")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentMyWynnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The companion grantAccessToUser calls onResume again after each send response, so the
        // work launched here also runs after every share attempt, not only on lifecycle resume.
        myWynn?.let { myWynn ->
            lifecycleScope.launch(
                Dispatchers.IO,
                block = MyWynnFragmentOnResumeClosure1x1(this, myWynn)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = getString(R.string.my_smart_key)
        binding.tvSubTitle.text = getString(R.string.share_your_smart_key_with_others)
        binding.tvShareBtn.text = getString(R.string.share)
        binding.sharedText.text = getString(R.string.shared_keys)
        binding.tvToolbarTitle.text = "Smart Key Sharing"
        binding.tvVehicleNumber.text = myWynn?.bike_name
        binding.tvVehicleColor.text = myWynn?.bike_color
        binding.tvShareBtn.setSafeOnClickListener(MyWynnFragmentOnViewCreatedClosure(this))
        binding.ivBack.setSafeOnClickListener(MyWynnFragmentOnViewCreatedClosure2(this))


        // With no vehicle the URL is null, and the image view receives no vehicle picture.
        Glide.with(requireContext()).load(myWynn?.bike_img_url).into(binding.bikeImage)

        binding.tvVehicleNumber.text = myWynn?.bike_name
        binding.tvVehicleColor.text = myWynn?.bike_color

    }


    /**
     * Both launchers are registered in property initializers, during construction, because the
     * Activity Result API requires registration before the fragment is created. A granted
     * permission opens the system contact picker; a refusal opens the manual-entry popup with
     * empty phone and name.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                contactPickerLauncher.launch(null)
            } else {
                openManualContact("", "")
            }
        }

    /**
     * The picker returns null when the user cancels, and then nothing happens. Otherwise the
     * chosen contact's id and display name are read first, then every phone number stored under
     * that id.
     */
    val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
            uri?.let { selectedContactUri ->
                val projection = arrayOf(
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME
                )
                try {
                    // Query the content provider for the selected contact
                    requireContext().contentResolver.query(
                        selectedContactUri, projection, null, null, null
                    )
                        ?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                // These stay empty if the lookups find nothing, so a contact with
                                // no numbers reaches grantAccessToUser with an empty phone and
                                // ends in the "Please select proper phone number" toast.
                                var contactName = ""
                                var phoneNumber = ""
                                val phoneNumbers = ArrayList<String>()

                                // The id links the contact row to its rows in the separate
                                // phone-number table queried below.
                                val contactId =
                                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))

                                contactName =
                                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))

                                //Loop through phone numbers of selected contacts
                                val phoneCursor = requireContext().contentResolver.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    arrayOf(contactId),
                                    null
                                )
                                // get phone numbers of the selected contact
                                while (phoneCursor!!.moveToNext()) {
                                    // Each pass overwrites this, so after the loop it holds the
                                    // last number read, which is the one used when there is
                                    // exactly one.
                                    phoneNumber =
                                        phoneCursor.getString(
                                            phoneCursor.getColumnIndex(
                                                ContactsContract.CommonDataKinds.Phone.NUMBER
                                            )
                                        )
                                    phoneNumbers.add(phoneNumber)
                                }

                                phoneCursor.close()

                                // With several numbers the user chooses one of them
                                if (phoneNumbers.size > 1) {
                                    // The contact name goes to multiContactSelection wrapped in an
                                    // AtomicReference, together with the full list of numbers.
                                    lifecycleScope.launch { multiContactSelection(phoneNumbers, this@MyWynnFragment, AtomicReference<String?>(contactName)) }
                                    // Leaving the use block here still closes the contact cursor
                                    // and skips the single-number grant below.
                                    return@use
                                }
                                // Reached with zero or one number; the vehicle name serves as the
                                // vehicle number, and the key type is "READ".
                                myWynn?.let { myWynn ->
                                    grantAccessToUser(
                                        fragment = this@MyWynnFragment,
                                        vehicleNumber = myWynn.bike_name.orEmpty(),
                                        userPhone = phoneNumber,
                                        userName = contactName,
                                        wynn = myWynn,
                                        keyType = "READ"
                                    )
                                }
                            }
                        }

                } catch (e: Exception) {
                    // A contact that cannot be read is ignored
                }
            }
        }


    /**
     * Offers a read key for this vehicle to the picked contact; nothing happens without a vehicle.
     * The reservation id is not part of the request.
     */
    fun grantAccessToUser(
        contactName: String?,
        phoneNumber: String,
        bikeName: String,
        wynn: MyWynn?,
        reservationId: String?
    ) {
        val vehicle = wynn ?: return
        // The companion overload does the number check, popup and send; a null name is passed on
        // as an empty string.
        grantAccessToUser(
            fragment = this,
            vehicleNumber = bikeName,
            userPhone = phoneNumber,
            userName = contactName ?: "",
            wynn = vehicle,
            keyType = "READ"
        )
    }

    /**
     * Uses a view in the layout rather than a system toast; the two tints separate success from
     * failure.
     */
    fun showToast(message: String?, success: Boolean) {
        binding.toastMessage.text = message
        if (success) {
            binding.toastMessage.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#27b56c"))
        } else {
            binding.toastMessage.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#FF0000"))
        }
        binding.toastMessage.visibility = View.VISIBLE
        // The message hides itself after 2000 ms, posted on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.toastMessage.visibility = View.GONE
        }, 2000)
    }

    companion object {

        /**
         * Lives in the companion, so it takes the fragment explicitly and reaches its view model,
         * scope and child fragment manager through it.
         */
        fun grantAccessToUser(
            fragment: MyWynnFragment,
            vehicleNumber: String,
            userPhone: String,
            userName: String,
            wynn: MyWynn,
            keyType: String,
        ) {
            // Only a number that passes sanitizePhoneNumber opens the popup; a null result goes
            // straight to the failure toast.
            val fixPhoneNumber = sanitizePhoneNumber(userPhone)

            if (fixPhoneNumber != null) {
                val sendKeyToUserRequest = SendKeyToUserRequest(
                    user_name = userName,
                    phone_number = fixPhoneNumber,
                    bike_name = vehicleNumber,
                    bikeColor = wynn.bike_color,
                    bikeImageUrl = wynn.bike_img_url
                )

                // The callback runs only when the popup invokes it. The send runs on the IO
                // dispatcher, and the view model returns a flow that is collected here.
                val popup = WynnKeySharingPopup({
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        fragment.viewModel.wynnSendKey(sendKeyToUserRequest)
                            .collect {
                                // Each emission switches to the main thread because onResume and
                                // showToast touch views.
                                withContext(Dispatchers.Main) {
                                    fragment.onResume()
                                    it?.let { response ->
                                        if (response.user_added) {
                                            fragment.showToast(response.message, true)
                                        } else {
                                            fragment.showToast(response.message, false)
                                        }
                                    } ?: run {
                                        // A null emission counts as failure and gets a fixed
                                        // message instead of one from the server.
                                        fragment.showToast("something went wrong", false)
                                    }
                                }
                            }
                    }

                })
                // The popup reads the same request from its arguments under "param1" to show what
                // will be sent.
                val bundle = Bundle()
                bundle.putParcelable("param1", sendKeyToUserRequest)
                popup.arguments = bundle
                popup.showNow(
                    fragment.childFragmentManager, WynnKeySharingPopup::class.java.name

                )
            } else {
                fragment.showToast("Please select proper phone number", false)
            }

        }

        /**
         * For example, "+91 98765 43210" loses its spaces and the plus sign, giving
         * "919876543210"; that is 12 digits, so the leading "91" is dropped, and "9876543210" is
         * returned.
         */
        fun sanitizePhoneNumber(rawNum: String): String? {
            var phoneNumber = rawNum.replace(" ", "")
            // Removing every non-digit also drops the spaces, plus signs, dashes and brackets, so
            // the trim has nothing left to remove.
            phoneNumber = phoneNumber.replace("\\D".toRegex(), "").trim()

            // A 10-digit number starting with 6 to 9 is accepted as is, even if it begins with
            // "91".
            if (phoneNumber.length == 10 && phoneNumber.first() in '6'..'9') {
                return phoneNumber
            } else if (phoneNumber.startsWith("91")) {
                // Only the first two digits are removed; "91" followed by anything other than 10
                // digits still fails the check below.
                phoneNumber = phoneNumber.drop(2)
            }

            // Anything else, including an empty or all-letter input, returns null.
            if (phoneNumber.length == 10 && phoneNumber[0] in '6'..'9') {
                return phoneNumber
            } else {
                return null
            }
        }

    }

    /**
     * Null phone or name values are stored in the bundle as they are.
     */
    fun openManualContact(
        userPhone: String?, userName: String?,
    ) {
        val bundle = Bundle()
        bundle.putString("userPhone", userPhone)
        bundle.putString("userName", userName)

        // The popup's result goes to MyWynnFragmentOpenManualContactWynnAddContactPopupClosure,
        // which is given this fragment.
        val popup = WynnAddContactPopup(MyWynnFragmentOpenManualContactWynnAddContactPopupClosure(this))
        popup.arguments = bundle
        popup.showNow(childFragmentManager, WynnAddContactPopup::class.java.name)
    }
}
