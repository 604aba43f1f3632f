/*
 * Callbacks a host gets from settings dialogs, each doing nothing by default.
 */
package app.precipitation

interface SettingsListener {
    fun onTitleChanged(value: String) {}
    fun onSubtitleChanged(value: String) {}
    fun onHintChanged(value: String) {}
    fun onLabelChanged(value: String) {}
    fun onUnitAbbreviationChanged(value: String) {}
}
