/*
 * Supplies the white and accent ARGB color ints that the trend chart reads.
 */
package app.theme

import android.graphics.Color

object AppColors {
    val white: Int get() = Color.WHITE
    val accent: Int get() = Color.parseColor("#F2C019")
}
