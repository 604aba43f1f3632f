package dialog

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Full-screen "Loading ad…" dialog over [activity], shown while an ad is still loading. */
class AdDialog(val activity: Activity) : Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    init {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(activity))
            addView(TextView(activity).apply {
                setText(R.string.ad_loading)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            })
        })
    }

    /** Listener for the dialog's dismissal (null: none). */
    fun setListener(listener: DialogInterface.OnDismissListener?) = setOnDismissListener(listener)
}
