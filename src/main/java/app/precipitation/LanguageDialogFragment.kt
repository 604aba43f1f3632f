/*
 * Shows a dialog with 24 radio buttons for choosing the app's display language, stores the new
 * choice and closes. onAttach takes the settings listener from the target fragment before any view
 * exists. onViewCreated then binds the buttons, checks the one for the stored language, labels
 * them from a string array and installs the listeners. Checking a button writes the matching
 * Language to AppSettings through OptionMapper, passes the stored language's name to the listener,
 * may show a toast, sends an analytics event and dismisses. The cancel view and the back key send
 * their own events, and neither writes a setting.
 */
package app.precipitation

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.appearance.Language
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.utils.OptionMapper
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ToastUtils
import settings.AppSettings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment

class LanguageDialogFragment : DialogFragment() {
    /**
     * Set in onAttach from the target fragment. After each selection it receives the display name
     * of the language read back from settings, through onHintChanged.
     */
    private var listener: SettingsListener? = null
    /**
     * The button fields are lateinit and are bound only in onViewCreated, so reading one before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var followSystemButton: RadioButton
    lateinit var chineseButton: RadioButton
    lateinit var traditionalChineseButton: RadioButton
    lateinit var englishUsButton: RadioButton
    lateinit var englishUkButton: RadioButton
    lateinit var englishAuButton: RadioButton
    lateinit var turkishButton: RadioButton
    lateinit var frenchButton: RadioButton
    lateinit var russianButton: RadioButton
    lateinit var germanButton: RadioButton
    lateinit var serbianButton: RadioButton
    lateinit var spanishButton: RadioButton
    lateinit var italianButton: RadioButton
    lateinit var dutchButton: RadioButton
    lateinit var hungarianButton: RadioButton
    lateinit var portugueseButton: RadioButton
    lateinit var portugueseBrButton: RadioButton
    lateinit var slovenianButton: RadioButton
    lateinit var arabicButton: RadioButton
    lateinit var czechButton: RadioButton
    lateinit var polishButton: RadioButton
    lateinit var koreanButton: RadioButton
    lateinit var greekButton: RadioButton
    lateinit var japaneseButton: RadioButton
    /**
     * Nullable because it is filled only in onViewCreated. The change listener fetches it again
     * through AppSettings.getInstance on every selection.
     */
    private var languagePrefs: AppSettings? = null
    /**
     * All preselection check calls on this group run before its change listener is attached, so
     * marking the stored language does not save it again or dismiss the dialog.
     */
    lateinit var languageRadioGroup: RadioGroup
    lateinit var cancelView: ImageView

    /**
     * With a non-null container, the two-argument inflate attaches the layout to it and returns
     * the container. Otherwise it returns the inflated layout root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_language_main, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = getDialog()
        // The !! operators throw if getDialog() or its window is null at this point. The transparent
        // background lets only the layout's own shapes show.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Fields map to ids rb1 through rb24 in one fixed order. The preselection chain, the label
        // indexes 0 to 23 and the change-listener chain all follow that same order, so adding or
        // moving a language means changing all four places together.
        followSystemButton = view.findViewById(R.id.rb1)
        chineseButton = view.findViewById(R.id.rb2)
        traditionalChineseButton = view.findViewById(R.id.rb3)
        englishUsButton = view.findViewById(R.id.rb4)
        englishUkButton = view.findViewById(R.id.rb5)
        englishAuButton = view.findViewById(R.id.rb6)
        turkishButton = view.findViewById(R.id.rb7)
        frenchButton = view.findViewById(R.id.rb8)
        russianButton = view.findViewById(R.id.rb9)
        germanButton = view.findViewById(R.id.rb10)
        serbianButton = view.findViewById(R.id.rb11)
        spanishButton = view.findViewById(R.id.rb12)
        italianButton = view.findViewById(R.id.rb13)
        dutchButton = view.findViewById(R.id.rb14)
        hungarianButton = view.findViewById(R.id.rb15)
        portugueseButton = view.findViewById(R.id.rb16)
        portugueseBrButton = view.findViewById(R.id.rb17)
        slovenianButton = view.findViewById(R.id.rb18)
        arabicButton = view.findViewById(R.id.rb19)
        czechButton = view.findViewById(R.id.rb20)
        polishButton = view.findViewById(R.id.rb21)
        koreanButton = view.findViewById(R.id.rb22)
        greekButton = view.findViewById(R.id.rb23)
        japaneseButton = view.findViewById(R.id.rb24)
        languageRadioGroup = view.findViewById(R.id.radioGroup)
        cancelView = view.findViewById(R.id.tvCancel)
        // requireContext throws IllegalStateException if the fragment is not attached to a context
        // at this point.
        languagePrefs = AppSettings.getInstance(requireContext())
        // The !! throws NullPointerException if the settings instance or its stored language is
        // null, and the dialog view then never finishes setting up.
        val language = languagePrefs?.getLanguage()!!
        // The name is resolved with the fragment's current context. Each comparison below resolves
        // the candidate names with the same context, so both sides come out in the same locale.
        val languageName = language.getLanguageName(getContext())

        // The stored language is matched by comparing display names from getLanguageName(getContext()), not
        // by enum identity. If no name matches, no button is checked. If two languages share a
        // name, the earlier branch wins.
        if (languageName ==
             Language.FOLLOW_SYSTEM.getLanguageName(getContext())) {
            // For example, if the stored language is GERMAN, nine comparisons fail first and the
            // tenth matches, checking rb10, the button bound to germanButton.
            languageRadioGroup.check(R.id.rb1)
        } else if (languageName ==
                Language.CHINESE.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb2)
        } else if (languageName ==
                Language.UNSIMPLIFIED_CHINESE.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb3)
        } else if (languageName ==
                Language.ENGLISH_US.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb4)
        } else if (languageName ==
                Language.ENGLISH_UK.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb5)
        } else if (languageName ==
                Language.ENGLISH_AU.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb6)
        } else if (languageName ==
                Language.TURKISH.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb7)
        } else if (languageName ==
                Language.FRENCH.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb8)
        } else if (languageName ==
                Language.RUSSIAN.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb9)
        } else if (languageName ==
                Language.GERMAN.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb10)
        } else if (languageName ==
                Language.SERBIAN.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb11)
        } else if (languageName ==
                Language.SPANISH.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb12)
        } else if (languageName ==
                Language.ITALIAN.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb13)
        } else if (languageName ==
                Language.DUTCH.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb14)
        } else if (languageName ==
                Language.HUNGARIAN.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb15)
        } else if (languageName ==
                Language.PORTUGUESE.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb16)
        } else if (languageName ==
                Language.PORTUGUESE_BR.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb17)
        } else if (languageName ==
                Language.SLOVENIAN.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb18)
        } else if (languageName ==
                Language.ARABIC.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb19)
        } else if (languageName ==
                Language.CZECH.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb20)
        } else if (languageName ==
                Language.POLISH.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb21)
        } else if (languageName ==
                Language.KOREAN.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb22)
        } else if (languageName ==
                Language.GREEK.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb23)
        } else if (languageName ==
                Language.JAPANESE.getLanguageName(getContext())) {
            languageRadioGroup.check(R.id.rb24)
        }
        // Button labels come from this array purely by position: entry n labels the button bound
        // to rb(n+1). The array must hold at least 24 entries, or indexing throws
        // ArrayIndexOutOfBoundsException. Labels are set after the preselection, which compares
        // getLanguageName values and never reads button text.
        val languageStringList = requireContext().resources.getStringArray(R.array.languages)
        followSystemButton.text = languageStringList[0]
        chineseButton.text = languageStringList[1]
        traditionalChineseButton.text = languageStringList[2]
        englishUsButton.text = languageStringList[3]
        englishUkButton.text = languageStringList[4]
        englishAuButton.text = languageStringList[5]
        turkishButton.text = languageStringList[6]
        frenchButton.text = languageStringList[7]
        russianButton.text = languageStringList[8]
        germanButton.text = languageStringList[9]
        serbianButton.text = languageStringList[10]
        spanishButton.text = languageStringList[11]
        italianButton.text = languageStringList[12]
        dutchButton.text = languageStringList[13]
        hungarianButton.text = languageStringList[14]
        portugueseButton.text = languageStringList[15]
        portugueseBrButton.text = languageStringList[16]
        slovenianButton.text = languageStringList[17]
        arabicButton.text = languageStringList[18]
        czechButton.text = languageStringList[19]
        polishButton.text = languageStringList[20]
        koreanButton.text = languageStringList[21]
        greekButton.text = languageStringList[22]
        japaneseButton.text = languageStringList[23]
        japaneseButton.id.toString()
        // Stores the chosen language, tells the parent settings screen and closes the dialog
        languageRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            languagePrefs = AppSettings.getInstance(requireContext())
            // The checked id is compared with each bound button's id in the same order as the
            // fields. An id that matches no button stores nothing, but the rest of this listener
            // still notifies, logs and dismisses.
            if (checkedId == followSystemButton.id) {
                // Each branch turns the enum into its id with getLanguageId and passes that id to
                // OptionMapper.getLanguage. Whatever that returns is what setLanguage stores. For
                // example, tapping the button bound to rb12 stores the mapping of
                // Language.SPANISH.
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.FOLLOW_SYSTEM.getLanguageId()))
            } else if (checkedId == chineseButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.CHINESE.getLanguageId()))
            } else if (checkedId == traditionalChineseButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.UNSIMPLIFIED_CHINESE.getLanguageId()))
            } else if (checkedId == englishUsButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.ENGLISH_US.getLanguageId()))
            } else if (checkedId == englishUkButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.ENGLISH_UK.getLanguageId()))
            } else if (checkedId == englishAuButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.ENGLISH_AU.getLanguageId()))
            } else if (checkedId == turkishButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.TURKISH.getLanguageId()))
            } else if (checkedId == frenchButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.FRENCH.getLanguageId()))
            } else if (checkedId == russianButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.RUSSIAN.getLanguageId()))
            } else if (checkedId == germanButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.GERMAN.getLanguageId()))
            } else if (checkedId == serbianButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.SERBIAN.getLanguageId()))
            } else if (checkedId == spanishButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.SPANISH.getLanguageId()))
            } else if (checkedId == italianButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.ITALIAN.getLanguageId()))
            } else if (checkedId == dutchButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.DUTCH.getLanguageId()))
            } else if (checkedId == hungarianButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.HUNGARIAN.getLanguageId()))
            } else if (checkedId == portugueseButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.PORTUGUESE.getLanguageId()))
            } else if (checkedId == portugueseBrButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.PORTUGUESE_BR.getLanguageId()))
            } else if (checkedId == slovenianButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.SLOVENIAN.getLanguageId()))
            } else if (checkedId == arabicButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.ARABIC.getLanguageId()))
            } else if (checkedId == czechButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.CZECH.getLanguageId()))
            } else if (checkedId == polishButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.POLISH.getLanguageId()))
            } else if (checkedId == koreanButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.KOREAN.getLanguageId()))
            } else if (checkedId == greekButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.GREEK.getLanguageId()))
            } else if (checkedId == japaneseButton.id) {
                languagePrefs?.setLanguage(
                    OptionMapper.getLanguage(
                        Language.JAPANESE.getLanguageId()))
            }
            // The name sent to the listener is read back from settings after the write above, not
            // taken from the tapped button. The two !! operators throw if the stored language or
            // its name is null.
            if (listener != null) {
                listener!!.onHintChanged(
                    languagePrefs?.getLanguage()!!.getLanguageName(getContext())!!)
            }
            val activity = getActivity()
            // The toast appears only when getActivity() yields a GeoActivity. In any other case the choice
            // is still stored, just without the toast.
            if (activity is GeoActivity) {
                // The toast text comes from a string resource and is shown through the activity,
                // not through this dialog's view.
                ToastUtils.showToast(activity, getString(R.string.settings_language_take_effect))
            }
            // Only the follow-system button sends the first event name. Every other button,
            // including an id that matched no branch, sends the second.
            EventUtil.sendEvent(view.getContext(),
                if (checkedId == followSystemButton.id) "language_folow_sys" else "language_all_another")
            // Dismissing on every check change means one tap both chooses and closes. The user
            // never confirms a choice separately.
            dismiss()
        }
        // Cancel only logs and closes. The language stored when the dialog opened stays unchanged.
        cancelView.setOnClickListener {
            EventUtil.sendEvent(view.getContext(), "language_close")
            dismiss()
        }
        // getDialog can return null, and the safe call then skips installing the back-key hook
        // entirely.
        val dialogNew = getDialog()
        // Only ACTION_DOWN of the back key logs, so one press sends one event, not a second on key
        // up. Returning false leaves every key unconsumed, so the dialog still handles back and
        // cancels as usual.
        dialogNew?.setOnKeyListener { dialog, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                EventUtil.sendEvent(requireContext(), "language_back")
            }
            false
        }
    }

    /**
     * onAttach runs before onCreateView and onViewCreated, so the listener is already set before
     * any selection can notify it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The result of getTargetFragment() must be a non-null SettingsListener. Anything else makes this
        // non-nullable cast throw, and attaching fails.
        listener = getTargetFragment() as SettingsListener
    }
}
