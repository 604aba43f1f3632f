/*
 * Extensions that play a Lottie animation from a URL and underline a TextView's text.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.animation.Animator
import android.graphics.Paint
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import kotlin.math.roundToInt

fun LottieAnimationView.playLottieFromUrl(url: String) {
    // With the system property lottie.assets.url unset, the default "$0" puts back the whole
    // matched host, so the URL is unchanged. When the property is set, its value replaces the host
    // and the path is kept.
    setAnimationFromUrl(url.replace(Regex("^https://assets\\d*\\.lottiefiles\\.com"), System.getProperty("lottie.assets.url", "$0")))
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {
            setMaxFrame((maxFrame - 2).roundToInt())
        }

        override fun onAnimationEnd(p0: Animator) {
        }

        override fun onAnimationCancel(p0: Animator) {
        }

        override fun onAnimationRepeat(p0: Animator) {
        }

    })
    playAnimation()
}

fun TextView.underlineText() {
    // OR-ing keeps any paint flags already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
