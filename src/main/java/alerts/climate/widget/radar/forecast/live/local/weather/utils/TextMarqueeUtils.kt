/*
 * Turns a TextView into a single-line marquee that scrolls without end.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.text.TextUtils
import android.widget.TextView

object TextMarqueeUtils {
    fun enableMarquee(textView: TextView) = with(textView) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isFocusable = true
        maxLines = 1
        isFocusableInTouchMode = true
        marqueeRepeatLimit = -1
        setHorizontallyScrolling(true)
        isSingleLine = true
        // The marquee only moves while the view is selected, so this starts it.
        isSelected = true
    }
}
