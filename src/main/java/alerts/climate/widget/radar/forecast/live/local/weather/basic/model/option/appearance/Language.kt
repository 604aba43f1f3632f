package alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.appearance

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context
import android.content.res.Resources
import java.util.Locale

/**
 * The app's languages, in the order of R.array.languages (the language dialog's rb1…rb24). code is
 * the language the weather API answers in; locale is what the app's resources switch to.
 * FOLLOW_SYSTEM takes both from the device's own locale.
 */
enum class Language(private val languageId: String, private val apiCode: String, private val tag: String) {
    FOLLOW_SYSTEM("auto", "", ""),
    CHINESE("chinese", "zh_cn", "zh-CN"),
    UNSIMPLIFIED_CHINESE("unsimplified_chinese", "zh_tw", "zh-TW"),
    ENGLISH_US("english_america", "en", "en-US"),
    ENGLISH_UK("english_britain", "en", "en-GB"),
    ENGLISH_AU("english_australia", "en", "en-AU"),
    TURKISH("turkish", "tr", "tr"),
    FRENCH("french", "fr", "fr"),
    RUSSIAN("russian", "ru", "ru"),
    GERMAN("german", "de", "de"),
    SERBIAN("serbian", "sr", "sr"),
    SPANISH("spanish", "es", "es"),
    ITALIAN("italian", "it", "it"),
    DUTCH("dutch", "nl", "nl"),
    HUNGARIAN("hungarian", "hu", "hu"),
    PORTUGUESE("portuguese", "pt", "pt"),
    PORTUGUESE_BR("portuguese_brazilian", "pt_br", "pt-BR"),
    SLOVENIAN("slovenian", "sl", "sl"),
    ARABIC("arabic", "ar", "ar"),
    CZECH("czech", "cz", "cs"),
    POLISH("polish", "pl", "pl"),
    KOREAN("korean", "kr", "ko"),
    GREEK("greek", "el", "el"),
    JAPANESE("japanese", "ja", "ja");

    val locale: Locale
        get() = if (this == FOLLOW_SYSTEM) Resources.getSystem().configuration.locale
        else Locale.forLanguageTag(tag)

    val code: String
        get() = if (this == FOLLOW_SYSTEM) locale.language else apiCode

    fun getLanguageId(): String = languageId

    fun getLanguageName(context: Context?): String? =
        context?.resources?.getStringArray(R.array.languages)?.get(ordinal)
}
