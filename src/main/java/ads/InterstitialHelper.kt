package ads

/**
 * Keeps whether the interstitial of the current flow was shown; reset() lets the next flow show
 * one again.
 */
class InterstitialHelper {
    var shown = false

    fun reset() {
        shown = false
    }
}
