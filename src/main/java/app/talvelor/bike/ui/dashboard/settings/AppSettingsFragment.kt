/*
 * Builds the settings screen from a view binding: it sets the toolbar and language labels, shows
 * the app version, fetches the call-notification opt-out status to set the switch, and attaches an
 * AppSettingsClickListener with an integer code to each tappable view. The binding is lateinit, so
 * createView must run before initViews. The status callback writes to the binding after the
 * request finishes, and a failed request goes to handleError.
 */
package app.talvelor.bike.ui.dashboard.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.databinding.FragmentAppSettingsBinding
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog
import app.talvelor.bike.util.LocalStorage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class AppSettingsFragment : BaseFragment(){

    lateinit var binding : FragmentAppSettingsBinding
    @JvmField
    var agreementDialog: YuluAgreementDialog? = null
    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun getLayoutResId(): Int {
        // The view is inflated through the binding in createView, so no layout resource id is
        // supplied here.
        return 0
    }

    override fun createView(mInflater: LayoutInflater, mContainer: ViewGroup?): View {
        // Passing false leaves attaching the view to the container to the caller.
        binding  = FragmentAppSettingsBinding.inflate(mInflater,mContainer,false)
        return binding.root
    }

    override fun initViews(view: View) {
        logEventSafe("SETTINGS")

        // Localized labels also show the English text next to them
        if ("Settings" == getString(R.string.action_settings)) {
            binding.toolbar.tvTitle.text = getString(R.string.txt_settings)
        } else {
            binding.toolbar.tvTitle.text =
                getString(R.string.action_settings) + " / Settings"
        }

        // Same check as the title: English shows the label alone, and any other translation gets "
        // / Choose language" appended.
        if ("Choose language" == getString(R.string.choose_language_settings)){
            binding.tvChangeLanguage.text=getString(R.string.choose_language_settings)

        }else{
            binding.tvChangeLanguage.text=getString(R.string.choose_language_settings) + " / Choose language"
        }

        // Locale.ENGLISH keeps the formatting fixed. With versionName "2.1" and versionCode 40,
        // the label text is followed by "2.1 (40)".
        binding.tvVersion.text = String.format(
            Locale.ENGLISH, "%s %s",
            getString(R.string.txt_version),
            (YuluConsumerApplication.getInstance().versionName + " (" + YuluConsumerApplication.getInstance().versionCode + ")")
        )

        // The status request carries the language stored in LocalStorage.
        RestClient.getInstance().api.getIVRSStatus(
            LocalStorage.getInstance(requireContext())
                .language
        ).enqueue(
            object : Callback<BaseResponse> {
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    // The switch is updated only for a successful response whose body has data
                    // containing the key; otherwise it keeps its current state.
                    if (response.isSuccessful && response.body() != null && response.body()?.data != null && response.body()?.data?.has("ivrs_opt_out_status") == true) {
                        // The switch shows the inverse of the flag, so an opt-out status of true
                        // leaves it unchecked.
                        binding.swCallNotifications.isChecked = !response.body()?.data?.get("ivrs_opt_out_status")?.asBoolean!!
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    handleError(t)
                }
            })

        // Each view gets its own code from 0 to 6, with the switch using DEFAULT_VALUE 0, and the
        // listener uses the code to pick the action.
        binding.swCallNotifications.setOnClickListener(
            AppSettingsClickListener(
                this,
                DEFAULT_VALUE
            )
        )
        binding.tvLogout.setOnClickListener(
            AppSettingsClickListener(
                this,
                1
            )
        )
        binding.tvTermsAndConditions.setOnClickListener(
            AppSettingsClickListener(
                this,
                2
            )
        )
        binding.tvPrivacyPolicy.setOnClickListener(
            AppSettingsClickListener(
                this,
                3
            )
        )
        binding.rlLanguage.setOnClickListener(
            AppSettingsClickListener(
                this,
                4
            )
        )
        binding.toolbar.ivBack.setOnClickListener(
            AppSettingsClickListener(
                this,
                5
            )
        )
        binding.deleteAccCta.setOnClickListener(
            AppSettingsClickListener(
                this,
                6
            )
        )
    }

}
