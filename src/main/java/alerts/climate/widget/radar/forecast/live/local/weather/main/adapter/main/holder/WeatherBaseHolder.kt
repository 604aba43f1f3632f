/*
 * Base class for the weather card holders. onBindView records the context for subclasses to use.
 * release stops any held Disposable and Animator and sets each to null.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable

@SuppressLint("ObjectAnimatorBinding")
abstract class WeatherBaseHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
    protected var context: Context? = null
    /**
     * Read-only access to the same stored context.
     */
    protected val context2: Context? get() = context
    
    protected var attached = true
    
    private var disposable: Disposable? = null
    private var animator: Animator? = null
    
    /**
     * time defaults to 0 when a caller leaves it out.
     */
    open fun onBindView(context: Context?, weatherNew: WeatherNew?, activity: Activity?, time: Long = 0) {
        this.context = context
    }
    
    open fun release() {
        // apply runs only when the field is not null, and clearing it afterwards makes a repeated
        // release a no-op.
        disposable?.apply {
            dispose()
            disposable = null
        }
        animator?.apply {
            cancel()
            animator = null
        }
    }
}
