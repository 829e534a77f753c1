/*
 * Shows a list of app languages, loads them through ChooseLanguageRepo and lets the user preview
 * and pick one. onCreate builds the toolbar for either the settings entry or the first-run entry,
 * then attaches LanguagesAdapter to the shared languageItems list. It wires three click listeners
 * and registers observers on the repo's languages and error streams before showing a progress
 * dialog and starting the load with callApi. Either observer dismisses the dialog, adds entries to
 * languageItems and refreshes the adapter. The adapter reports taps through onResult, which stores
 * selectedLanguage and rewrites the title, button and subtitle in that language.
 */
package app.talvelor.bike.ui.language

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.GenericCallBack
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.databinding.ActivityChooseLanguageBinding
import app.talvelor.bike.ui.dialog.TransparentProgressDialog
import app.talvelor.bike.ui.language.LanguageItem.ENGLISH
import app.talvelor.bike.ui.language.LanguageItem.GUJARATI
import app.talvelor.bike.ui.language.LanguageItem.HINDI
import app.talvelor.bike.ui.language.LanguageItem.HINGLISH
import app.talvelor.bike.ui.language.LanguageItem.KANNADA
import app.talvelor.bike.ui.language.LanguageItem.MARATHI
import app.talvelor.bike.ui.language.LanguageItem.ORIYA
import app.talvelor.bike.ui.language.LanguageItem.TAMIL
import app.talvelor.bike.ui.language.LanguageItem.TELUGU
import androidx.recyclerview.widget.DividerItemDecoration
import app.talvelor.bike.util.LocalStorage

class ChooseLanguageActivity : AppCompatActivity(), GenericCallBack<LanguageItem> {

    var binding: ActivityChooseLanguageBinding? = null
    /**
     * Created in onCreate before any observer or callApi uses it.
     */
    @JvmField var repo: ChooseLanguageRepo? = null
    var adapter: LanguagesAdapter? = null
    @JvmField var isFromSettings: Boolean = false
    var progressDialog: TransparentProgressDialog? = null
    /**
     * The adapter holds this same list instance, so the observers change it in place and then call
     * notifyDataSetChanged.
     */
    val languageItems = ArrayList<LanguageItem>()
    /**
     * Starts as ENGLISH, is replaced by the stored language when opened from settings, and is then
     * replaced by each tapped item in onResult.
     */
    @JvmField var selectedLanguage: LanguageItem = ENGLISH

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        YuluConsumerApplication.getInstance()
        binding = ActivityChooseLanguageBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Without extras the safe call gives null, and null == true is false, so a missing key or
        // a false value both leave isFromSettings false.
        isFromSettings = intent.extras?.containsKey("IS_FROM_SETTINGS") == true && intent.extras?.getBoolean("IS_FROM_SETTINGS") == true

        val application = applicationContext as YuluConsumerApplication
        repo = ChooseLanguageRepo()

        binding?.toolbar?.tvTitle?.text = getString(R.string.choose_language)
        if (isFromSettings) {
            val selectedLanguageCode = LocalStorage.getInstance(this).getLanguage()
            // This matches on languageCode, while the languages observer matches on localeCode. A
            // stored code that matches no entry, or a null one, falls back to ENGLISH.
            selectedLanguage = LanguageItem.values().find { it.languageCode == selectedLanguageCode } ?: ENGLISH
            binding?.toolbar?.ivRight?.visibility = View.VISIBLE
            binding?.tvSubTitle?.visibility = View.GONE
        } else {
            binding?.toolbar?.ivRight?.visibility = View.GONE
            // Outside settings, a registered user gets a cancel icon on the left, and an
            // unregistered user gets neither toolbar icon from this branch.
            if(LocalStorage.getInstance(this).isUserRegistered()){
               binding?.toolbar?.ivLeft?.visibility = View.VISIBLE
                binding?.toolbar?.ivLeft?.setImageResource(R.drawable.icon_cancel)

            }
        }

        ContextCompat.getDrawable(this, R.drawable.divider)?.let { divider ->
            // A line between the language rows, drawn with the app's divider drawable.
            val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(divider)
            binding?.rvLanguages?.addItemDecoration(decoration)
        }

        adapter = LanguagesAdapter(languageItems, this)
        binding?.rvLanguages?.adapter = adapter

        // The second argument tells ChooseLanguageClickListener which control fired: 0 for
        // confirm, 1 for the right toolbar icon, 2 for the left one.
        binding?.btConfirm?.setOnClickListener(ChooseLanguageClickListener(this, 0))
        binding?.toolbar?.ivRight?.setOnClickListener(ChooseLanguageClickListener(this, 1))
        binding?.toolbar?.ivLeft?.setOnClickListener(ChooseLanguageClickListener(this, 2))

        YuluConsumerApplication.getInstance().logEventSafely("LCZN-LANGUAGE")

        //Observers
        repo?.languages?.observe(this) { supportedLanguages ->
            progressDialog?.let {
                if (it.isShowing)
                    it.dismiss()
            }
            // Each supported language is matched to a LanguageItem whose localeCode equals
            // languageAndLocaleCode. An unmatched entry adds ENGLISH instead, so two unmatched
            // entries put ENGLISH in the list twice.
            supportedLanguages.forEach { supportedLanguage ->
                val selectedLanguageCode = LocalStorage.getInstance(this).getLanguage()
                LanguageItem.values().find { it.localeCode == supportedLanguage.languageAndLocaleCode }?.also {
                    // LanguageItem entries come from values(), so id and isSelected are written
                    // onto shared constants and stay set for any other code that reads them.
                    it.id = supportedLanguage.id
                    // Only the entry whose languageCode equals the stored code is marked selected.
                    // If the stored code is null, none is.
                    it.isSelected = (selectedLanguageCode == it.languageCode)
                    languageItems.add(it)
                } ?: run {
                    languageItems.add(ENGLISH)   //default to english
                }
            }
            adapter?.notifyDataSetChanged()
        }
        repo?.error?.observe(this) {
            progressDialog?.let {
                if (it.isShowing)
                    it.dismiss()
            }
            //default to english language
            val selectedLanguageCode = LocalStorage.getInstance(this).getLanguage()
            // A stored code of "en" or no stored code counts as a first open, so ENGLISH is shown
            // selected. Any other stored code leaves it unselected.
            val isUserOpenForFirstTime = selectedLanguageCode == "en" || selectedLanguageCode == null
            ENGLISH.isSelected = (isUserOpenForFirstTime)
            languageItems.add(ENGLISH)
            adapter?.notifyDataSetChanged()
        }

        // On a fresh onCreate the field is still null, so the run branch creates the dialog. An
        // existing dialog is only shown again.
        progressDialog?.let {
            it.show()
        } ?: run {
            progressDialog = TransparentProgressDialog(this)
            progressDialog?.show()
        }
        // The dialog is shown before the call starts because both observers expect to dismiss it
        // when a result or an error arrives.
        callApi(ChooseLanguageRepoGetLanguagesClosure(repo!!))

    }

    /**
     * The code argument is ignored. The cast throws ClassCastException if result is not a
     * LanguageItem, and the else branch leaves the texts unchanged.
     */
    override fun onResult(code: Int, result: Any?) {
        val data = result as LanguageItem
        selectedLanguage = data
        when (data) {
            // Each branch reads string resources whose suffix matches the tapped language, so the
            // screen previews that language before confirm is pressed.
            HINGLISH -> {
                binding?.toolbar?.tvTitle?.text = getString(R.string.choose_language_hg)
                binding?.btConfirm?.text = getString(R.string.confirm_hg)
                binding?.tvSubTitle?.text = getString(R.string.language_option_can_be_changed_text_hg)
            }
            HINDI -> {
                binding?.toolbar?.tvTitle?.text = getString(R.string.choose_language_hi)
                binding?.btConfirm?.text = getString(R.string.confirm_hi)
                binding?.tvSubTitle?.text = getString(R.string.language_option_can_be_changed_text_hi)
            }
            KANNADA -> {
                binding?.toolbar?.tvTitle?.text = getString(R.string.choose_language_kn)
                binding?.btConfirm?.text = getString(R.string.confirm_kn)
                binding?.tvSubTitle?.text =
                    getString(R.string.language_option_can_be_changed_text_kn)
            }
            TELUGU -> {
                binding?.toolbar?.tvTitle?.text = getString(R.string.choose_language_te)
                binding?.btConfirm?.text = getString(R.string.confirm_te)
                binding?.tvSubTitle?.text =
                    getString(R.string.language_option_can_be_changed_text_te)
            }
            MARATHI -> {
                binding?.toolbar?.tvTitle?.text = getString(R.string.choose_language_mr)
                binding?.btConfirm?.text = getString(R.string.confirm_mr)
                binding?.tvSubTitle?.text =
                    getString(R.string.language_option_can_be_changed_text_mr)
            }
            GUJARATI -> {
                binding?.toolbar?.tvTitle?.text = getString(R.string.choose_language_gu)
                binding?.btConfirm?.text = getString(R.string.confirm_gu)
                binding?.tvSubTitle?.text =
                    getString(R.string.language_option_can_be_changed_text_gu)
            }
            TAMIL -> {
                binding?.toolbar?.tvTitle?.text = getString(R.string.choose_language_ta)
                binding?.btConfirm?.text = getString(R.string.confirm_ta)
                binding?.tvSubTitle?.text =
                    getString(R.string.language_option_can_be_changed_text_ta)
            }
            ORIYA -> {
                binding?.toolbar?.tvTitle?.text = getString(R.string.choose_language_or)
                binding?.btConfirm?.text = getString(R.string.confirm_or)
                binding?.tvSubTitle?.text =
                    getString(R.string.language_option_can_be_changed_text_or)
            }
            ENGLISH -> {
                binding?.toolbar?.tvTitle?.text = getString(R.string.choose_language_en)
                binding?.btConfirm?.text = getString(R.string.confirm_en)
                binding?.tvSubTitle?.text =
                    getString(R.string.language_option_can_be_changed_text_en)
            }
            else -> {
            }
        }
    }

}
