/*
 * Hosts the verification screen and picks which fragment fills rootContainer, based on the KYC
 * details passed in the launching intent. If the details report a positive kyc_rejection_count,
 * the available verifications are fetched asynchronously. When exactly one of them has status 3,
 * an upload fragment for that entry is shown. In every other case, including when there were no
 * rejections, the identity verification fragment is shown. Both fragments receive the same
 * parcelled details under the class-name key. The toolbar back button and the system back key
 * share one handler, which logs an event for the visible fragment and then pops the back stack or
 * closes the activity.
 */
package app.talvelor.bike.ui.userKyc

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.KotlinBaseBindingActivity
import app.talvelor.bike.databinding.ActivityKycBinding
import app.talvelor.bike.models.BaseArrayResponse
import app.talvelor.bike.models.UserIdentity
import app.talvelor.bike.models.responseobjects.UserKycDetailsResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.userKyc.viewModels.UserKycActivityViewModel
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

class UserKycActivity : KotlinBaseBindingActivity<UserKycActivityViewModel, ActivityKycBinding>(UserKycActivityViewModel::class.java) {

    companion object {
        const val UNSET_STATUS = 0
    }

    override fun inflateBinding(): ActivityKycBinding {
        return ActivityKycBinding.inflate(layoutInflater)
    }

    /**
     * Read from the intent in setupViews under the class-name key. It stays null if the extra is
     * absent, and is then passed on as null to whichever fragment is shown.
     */
    var kycDetailsResponse: UserKycDetailsResponse? = null
    /**
     * Replaced as a whole by the parsed list when the verifications request succeeds, and empty
     * until then.
     */
    var userIdentities: ArrayList<UserIdentity> = ArrayList<UserIdentity>()

    override fun setupViews() {
        kycDetailsResponse = intent?.getParcelableExtra(
            UserKycDetailsResponse::class.java.name
        )
        Timber.e("KYC UserDetail:" + Gson().toJson(kycDetailsResponse))
        // Lets the user leave the single-document upload flow for the full identity verification
        // screen. The link is only made visible in the one-match branch below.
        binding.toolbar.moreInfoText.setSafeOnClickListener {
            showIdentityFragment()
        }


        // A null details object or a null count counts as zero, which skips the network call and
        // shows the identity fragment directly.
        if ((kycDetailsResponse?.kyc_rejection_count ?: 0) > 0) {
            binding.progressBar.visibility = View.VISIBLE
            val call: Call<BaseArrayResponse> =
                RestClient.getInstance().api.getAvailableVerifications(LocalStorage.getInstance(this).language)
            call.enqueue(object : Callback<BaseArrayResponse> {
                // Hides the spinner, but shows a toast only when the device reports a network. An
                // IOException then gets the no-connection message, and any other throwable gets
                // the server-error message. No fragment is added on failure.
                override fun onFailure(call: Call<BaseArrayResponse>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    if (Util.isNetworkAvailable(baseContext)) {
                        if (t is IOException) {
                            Toast.makeText(
                                this@UserKycActivity,
                                getString(R.string.no_internet_conn),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Timber.d("Unauthorised2")
                            Toast.makeText(
                                this@UserKycActivity,
                                getString(R.string.server_error),
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                    }
                }

                override fun onResponse(
                    call: Call<BaseArrayResponse>,
                    response: Response<BaseArrayResponse>
                ) {
                    // An unsuccessful HTTP status only hides the spinner and leaves the container
                    // as it was.
                    if (response.isSuccessful) {
                        val userIdentityType = object : TypeToken<ArrayList<UserIdentity?>?>() {}.type
                        // The data payload is turned back into a JSON string and then parsed again
                        // into UserIdentity objects.
                        userIdentities =
                            Gson().fromJson(response.body()?.data.toString(), userIdentityType)
                        var rejectCount = 0
                        for (item in userIdentities) {
                            if (item.status == 3)
                                rejectCount++
                        }
                        val rejected = userIdentities.firstOrNull { it.status == 3 }

                        // Exactly one status-3 entry opens the upload fragment for that entry,
                        // while zero or several fall back to the identity fragment. For example,
                        // statuses [1, 3, 2] give rejectCount 1 and pass the second entry's id,
                        // title and status.
                        if (rejectCount == 1) {
                            binding.toolbar.moreInfoText.visibility = View.VISIBLE
                            binding.toolbar.moreInfoText.text =
                                getString(R.string.txt_upload_other_doc)
                            if (rejected != null) {
                                val fragment: Fragment?
                                fragment = UploadIDCardFragment()
                                val bundle = Bundle()
                                bundle.putInt("nat_card_id", rejected.id)
                                bundle.putString("card_name", rejected.title)
                                bundle.putInt("card_status", rejected.status)
                                bundle.putParcelable(UserKycDetailsResponse::class.java.name,kycDetailsResponse)
                                fragment.setArguments(bundle)
                                addFragmentOnUiThread(
                                    fragment,
                                    UploadIDCardFragment::class.java.getName(),
                                    false
                                )
                            } else
                                showIdentityFragment()
                        } else
                            showIdentityFragment()
                        binding.progressBar.setVisibility(View.GONE)
                    } else {
                        binding.progressBar.setVisibility(View.GONE)
                    }
                }

            })
        } else {
            showIdentityFragment()
        }
        binding.toolbar.titleText.text = getString(R.string.verification)
        binding.progressBar.visibility = View.GONE

        binding.toolbar.backImage.setSafeOnClickListener {
            handleBackPress()
        }
    }

    /**
     * Hides the upload-other-document link, then replaces whatever is in rootContainer without
     * adding to the back stack. Pressing back from here therefore finishes the activity unless
     * earlier entries exist.
     */
    fun showIdentityFragment() {
        binding.toolbar.moreInfoText.visibility = View.GONE
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = IdentityVerificationFragment()
        val bundle = Bundle()
        bundle.putParcelable(UserKycDetailsResponse::class.java.name,kycDetailsResponse)
        fragment.setArguments(bundle)
        transaction.replace(R.id.rootContainer, fragment, null)
        transaction.commit()
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Logging happens before navigation, so the event names the fragment being left. With an empty
     * back stack the activity finishes.
     */
    fun handleBackPress() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.rootContainer)
        if (currentFragment is IdentityVerificationFragment) {
            YuluConsumerApplication.getInstance().logEvent("KYC-VERIFY-HS_BACK_CTA-BTN")
        } else if (currentFragment is UploadIDCardFragment) {
            YuluConsumerApplication.getInstance().logEvent("KYC-VERIFY_BACK_CTA-BTN")
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
