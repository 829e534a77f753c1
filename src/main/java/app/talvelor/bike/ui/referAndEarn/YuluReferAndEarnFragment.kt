/*
 * Shows the refer-and-earn screen: a repository created in initViews pushes the referral
 * description, code and reward response through LiveData, and the observers write them into the
 * bound views and keep the code and response in fields. Each share button logs an analytics event
 * and calls createDynamicLinkAndShare with a target string. That method builds a link from the
 * stored user id and the displayed code, asks Firebase Dynamic Links for a short form, then opens
 * an intent for the chosen channel. When a channel's intent throws, shareReferralText falls back
 * to a generic chooser that uses the shareText set in the success callback. The binding must be
 * set in createView before initViews runs.
 */
package app.talvelor.bike.ui.referAndEarn

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.databinding.FragmentYuluReferAndEarnBinding
import app.talvelor.bike.models.ReferralCodeResponse
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * getLayoutResId returns 0 while createView inflates the layout itself and keeps the binding.
 */
class YuluReferAndEarnFragment : BaseFragment() {
    private lateinit var binding: FragmentYuluReferAndEarnBinding
    /**
     * Stays null until the first successful short-link callback, so calling shareReferralText
     * before that puts a null text extra on the intent.
     */
    private var shareText: String? = null
    /**
     * Assigned in initViews; createDynamicLinkAndShare reads the user id from it, so a call before
     * initViews throws UninitializedPropertyAccessException.
     */
    private lateinit var localStorage: LocalStorage
    private var referAndEarnRepo: ReferAndEarnRepo? = null
    private var referralCodeResponse: ReferralCodeResponse? = null
    @JvmField
    var referralCode: String? = ""

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutResId() = 0

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_yulu_refer_and_earn, container, false).run {
            // Every later view access in this class goes through this stored binding.
            binding = FragmentYuluReferAndEarnBinding.bind(this)
            binding.root
        }

    override fun initViews(view: View) {
        // Observers below use the fragment itself as lifecycle owner, so they stay registered
        // until the fragment is destroyed.
        referAndEarnRepo = ReferAndEarnRepo(requireContext())
        referAndEarnRepo?.descriptionLiveData?.observe(this) { referralDescription: String? ->
            referralDescription?.let {
                // A null description is ignored, so the previous text stays on screen.
                binding.tvReferDescription.text = Util.fromHtml(it)
            }
        }
        referAndEarnRepo?.referralCodeLiveData?.observe(this) {
            // Unlike the description observer, this one has no null check, and the raw code is
            // stored only after the view text is set.
            binding.tvReferCode.text = Util.fromHtml(it)
            referralCode = it
        }
        referAndEarnRepo?.referralResponseLiveData?.observe(this) {
            // The response is cached because the share callback later reads shareTextLtrPrefix and
            // referTitle from it.
            referralCodeResponse = it

            referralCodeResponse?.referal_view_title?.let {
                binding.tvReferTitle.text = Util.fromHtml(it)
            }

            // The currency string is prepended to the parsed amount; for example a symbol resource
            // of "Rs" and a totalEcash of 50 display as Rs50.
            binding.tvEcash.text =
                getString(R.string.txt_rs_symbol) + Util.fromHtml(referralCodeResponse?.totalEcash?.toString())

            // The logged amount is the one shown when the response arrived
            val json = buildJsonObject {
                put("ecash", referralCodeResponse?.totalEcash)
            }
            // Each emission replaces this click listener, so only the latest response's payload is
            // logged.
            binding.tvEcash.setOnClickListener {
                logEventWithJson("REF-HS_CASH-EARNED_TXT", json)
            }

        }

        // Journey tracking is turned on only when the caller asked to redirect to LTR and the
        // app's open-and-keep response also reports the LTR state.
        if (arguments?.getBoolean("REDIRECT_TO_LTR") == true && YuluConsumerApplication.getInstance().openAndKeepResponse?.isIs_ltr == true) {
            // Nothing in this class resets the flag to false.
            KotlinUtility.isTrackJourney = true
        }

        localStorage = LocalStorage(requireContext())
        // The toolbar's skip slot is reused as the terms-and-conditions link by changing its text
        // and making it visible.
        binding.toolbar.tvSkip.text = getString(R.string.terms_and_conditions_text)
        binding.toolbar.tvSkip.visibility = View.VISIBLE
        binding.toolbar.tvTitle.text = getString(R.string.refer_and_earn)

        binding.toolbar.ivBack.setOnClickListener {
            // Back finishes the whole host activity instead of popping the fragment.
            activity?.finish()
        }
        binding.toolbar.tvSkip.setOnClickListener {
            val json = buildJsonObject {  }
            logEventWithJson("REF-HS_TNC_CTA-BTN",json)
            val intent = Intent(activity, YuluReferAndEarnTermsAndConditions::class.java)
            startActivity(intent)
        }

        // This image opens the contact selection screen directly and logs no event.
        binding.appCompatImageView2.setOnClickListener {
            val intent = Intent(activity, ReferAndEarnContactSelectActivity::class.java)
            startActivity(intent)
        }
        // Each share button logs its own share_type and passes a target: llShareAll 3 sends "ALL",
        // llShareMessage 0 sends "GMAIL", llFacebookMessenger 2 sends "MESSAGE", llShareEmail 1
        // sends an empty string, and btShareWhatsApp 4 sends "WHATSAPP".
        binding.llShareAll.setOnClickListener {
            val json = buildJsonObject {
                put("share_type", 3)
            }
            logEventWithJson("REF-HS_REFER-NOW-BTN-ALL",json)
            createDynamicLinkAndShare("ALL")
        }
        binding.llShareMessage.setOnClickListener {
            val json = buildJsonObject {
                put("share_type", 0)
            }
            logEventWithJson("REF-HS_REFER-NOW-BTN-MESSAGE",json)
            createDynamicLinkAndShare("GMAIL")
        }
        binding.llFacebookMessenger.setOnClickListener {
            val json = buildJsonObject {
                put("share_type", 2)
            }
            logEventWithJson("REF-HS_REFER-NOW-BTN-MESSENGER",json)
            createDynamicLinkAndShare("MESSAGE")
        }
        binding.llShareEmail.setOnClickListener {
            val json = buildJsonObject {
                put("share_type", 1)
            }
            logEventWithJson("REF-HS_REFER-NOW-BTN-EMAIL",json)
            createDynamicLinkAndShare("")
        }
        binding.btShareWhatsApp.setOnClickListener {
            val json = buildJsonObject {
                put("share_type", 4)
            }
            logEventWithJson("REF-HS_REFER-NOW-BTN-WHATSAPP",json)
            createDynamicLinkAndShare("WHATSAPP")
        }
        binding.ivCopyClipBoard.setOnClickListener {
            val text = binding.tvReferCode.text.toString().trim()
            // Only a trimmed code of exactly "-" is not copied; any other text, even an empty one,
            // goes to the clipboard.
            if (text != "-") {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip: ClipData? = ClipData.newPlainText("refcode", text)
                clipboard?.setPrimaryClip(clip!!)
                Toast.makeText(context,"Copied", Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * The work is asynchronous: the method returns once the short-link request is started, and all
     * sharing happens in the success or failure listener.
     */
    fun createDynamicLinkAndShare(shareTo: String) {
        // The spinner stays up until the short-link request finishes.
        showProgress(true)
        var mInvitationUrl: String? = null
        val userId = localStorage.user.id
        // The code comes from tvReferCode, so a tap before the code arrives uses whatever text the
        // view holds; for example user id 7 and code ABC give invitedBy=7&code=ABC in the query.
        val link: Uri = Uri.parse("https://www.referral.example/rewardReferral?invitedBy=$userId&code=" + binding.tvReferCode.text.toString().trim())
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(link.toString()))
            .setDomainUriPrefix("https://referral.example")
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder().setMinimumVersion(41800).build())
            .setIosParameters(DynamicLink.IosParameters.Builder("com.example.referral").setAppStoreId("APP_STORE_ID").setMinimumVersion("4.0.0").build())
            .buildShortDynamicLink()
            .addOnSuccessListener {
                dismissProgress()
                var url = DEFAULT_FLAG
                mInvitationUrl = it?.shortLink.toString()
                // The field is updated here so that shareReferralText, called from the fallbacks
                // below, sends the same prefix and short URL.
                shareText = referralCodeResponse?.shareTextLtrPrefix + mInvitationUrl
                // Every channel's event carries the same payload of message, title and
                // description.
                val json = buildJsonObject {
                    put("referral_message", shareText)
                    put("title", binding.tvReferTitle.text.toString())
                    put("description", binding.tvReferDescription.text.toString())
                }
                // Each named branch returns from the listener; "ALL", the empty string and any
                // other value reach the else branch.
                when(shareTo){
                    "MESSAGE" ->{
                        try {
                            logEventWithJson("REF-HS_SHARE-VIA-MESSAGE_CTA-BTN",json)
                            // An sms: URI with an sms_body extra opens a messaging app with the
                            // text filled in; if no activity resolves it, startActivity throws and
                            // the generic chooser is tried.
                            val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:"))
                            smsIntent.putExtra("sms_body", shareText)
                            startActivity(smsIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            shareReferralText()
                        }
                        return@addOnSuccessListener
                    }
                    "WHATSAPP" ->{
                        logEventWithJson("REF-HS_SHARE-VIA-WHATSAPP_CTA-BTN",json)
                        val whatsAppIntent = Intent(Intent.ACTION_SEND)
                        whatsAppIntent.type = "text/plain"
                        // Setting the package limits the send to that one app; when it cannot be
                        // started, the exception leads to an error toast and the generic chooser.
                        whatsAppIntent.setPackage("com.whatsapp")
                        whatsAppIntent.putExtra(Intent.EXTRA_SUBJECT, "Refer and Earn")
                        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                        try {
                            requireActivity().startActivity(whatsAppIntent)
                        } catch (e: Exception) {
                            showToast(getString(R.string.server_error))
                            shareReferralText()
                            return@addOnSuccessListener
                        }
                        return@addOnSuccessListener
                    }
                    "GMAIL" ->{
                        try {
                            logEventWithJson("REF-HS_SHARE-VIA-MAIL_CTA-BTN",json)
                            // ACTION_SENDTO with a mailto: URI limits the targets to mail clients.
                            val email = Intent(Intent.ACTION_SENDTO).apply {
                                data = Uri.parse("mailto:")
                                putExtra(Intent.EXTRA_SUBJECT, "Refer and Earn")
                                putExtra(Intent.EXTRA_TEXT, shareText)
                            }
                            // This only checks that the context and its packageManager are non-null.
                            // It does not check whether any app can handle mailto, so that failure
                            // ends up in the catch below.
                            if(context != null && context?.packageManager != null){
                                context?.startActivity(email)
                            }

                        } catch (e:Exception) {
                            e.printStackTrace()
                            showToast(getString(R.string.server_error))
                            shareReferralText()
                            return@addOnSuccessListener
                        }

                        return@addOnSuccessListener
                    }
                    else ->{
                        // The network check runs only after the link was built; without a
                        // connection the no-internet view is shown and nothing is shared.
                        if (Util.isNetworkAvailable(context)) {
                            logEventWithJson("REF-HS_SHARE-VIA-OTHERS_CTA-BTN",json)
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Refer and Earn")
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                            // The chooser title is the response's referTitle.
                            startActivity(Intent.createChooser(shareIntent, referralCodeResponse?.referTitle))
                        } else {
                            showNoInternet()
                        }
                    }
                }
            }.addOnFailureListener {
                // On failure the progress spinner is dismissed before the error toast is shown.
                dismissProgress()
                showToast("Something went wrong..")
            }
    }

    /**
     * Used as the fallback when a channel's intent throws; it reuses shareText from the last
     * successful link build and only prints any exception from starting the chooser.
     */
    fun shareReferralText() {
        if (Util.isNetworkAvailable(context)) {
            try {
                val invite = Intent(Intent.ACTION_SEND)
                invite.type = "text/plain"
                invite.putExtra(Intent.EXTRA_SUBJECT, "Refer and Earn")
                invite.putExtra(Intent.EXTRA_TEXT, shareText)
                requireActivity().startActivity(Intent.createChooser(invite, "Share URL"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showNoInternet()
        }
    }
}
