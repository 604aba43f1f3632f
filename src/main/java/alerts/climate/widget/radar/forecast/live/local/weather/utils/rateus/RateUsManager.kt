package alerts.climate.widget.radar.forecast.live.local.weather.utils.rateus

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.Delegates

/**
 * A manager that determines when to show a "Rate Us" dialog based on user engagement.
 * It uses a persisted counter and a session count to avoid showing
 * the dialog too frequently.
 */
object RateUsManager {
    private const val KEY_COUNTER = "counter"
    private const val KEY_DIALOG_SHOWED = "dialogShowed"

    /**
     * initialize must run before any preference access; reading context earlier throws
     * IllegalStateException. The lazy sharedPref keeps whichever context it first sees.
     */
    private var context by Delegates.notNull<Context>()

    private val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences("RateUsPreferences", Context.MODE_PRIVATE)
    }

    val isDialogShowed: Boolean get() = sharedPref.getBoolean(KEY_DIALOG_SHOWED, false)

    private val isRatingDue: Boolean
        get() {
            val count = counter
            // Due when the counter is 1, 3, 6 or 12, then at every multiple of 6 from 18 on (18,
            // 24, 30).
            return count == 1 || count == 3 || count == 6 || count == 12 || (count >= 13 && count % 6 == 0)
        }

    private var sessionCount = 0

    private var isEnabled = false

    fun enable(){
        isEnabled= true
    }
    fun incrementSessionCount() {
        sessionCount += 1
    }
    fun initialize(context: Context) {
        RateUsManager.context = context

    }

    /**
     * Resetting sessionCount to 0 lets shouldShowRating pass again in this session.
     */
    fun resetAndIncrementCounter() {
        sessionCount = 0
        sharedPref.getInt(KEY_COUNTER, 0).let { currentValue ->
            sharedPref.edit().putInt(KEY_COUNTER, currentValue + 1).apply()

        }
    }

    fun setDialogShowed(showed: Boolean) {
        sharedPref.edit().putBoolean(KEY_DIALOG_SHOWED, showed).apply()
    }

    private val counter: Int
        get() = sharedPref.getInt(KEY_COUNTER, 0)

   /**
    * forcePop only overrides isEnabled. The session, shown-flag and due-count checks still apply.
    */
   fun shouldShowRating(forcePop: Boolean): Boolean {
        // Return false if this is not the first session or if rating is neither enabled nor forced
        if (sessionCount != 0||(!isEnabled&&!forcePop)) {
            return false
        }

        // Return true if rating is due and the dialog has not been shown yet
        return !isDialogShowed && isRatingDue
    }


}
