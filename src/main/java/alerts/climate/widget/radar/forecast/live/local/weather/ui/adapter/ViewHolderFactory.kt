/*
 * Creates holders by inflating view bindings with the given parent's inflater. Each binding gets
 * the parent for layout parameters but is not attached to it.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter

import app.ui.binding.RecyclerOnlyBinding as ItemHoroscopePageBinding
import app.ui.binding.ItemTextBinding as ItemZodiacSelectBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import zodiac.ZodiacSelectHolder

class ViewHolderFactory(private val parent: ViewGroup) {
    /**
     * Accepts any generated binding inflate reference, so each holder type needs only a one-line
     * factory method.
     */
    private fun <VB : ViewBinding> getBinding(
        inflate: (
            LayoutInflater,
            ViewGroup,
            Boolean
        ) -> VB
    ): VB {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false is required: RecyclerView attaches item views itself and rejects views
        // that are already attached.
        return inflate(inflater, parent, false)
    }

    fun createHoroscopeHolder(): HoroscopeListHolder {
        val binding = getBinding(ItemHoroscopePageBinding::inflate)
        return HoroscopeListHolder(binding)
    }

    /**
     * ZodiacListAdapter returns this result as a ZodiacHolder, so ZodiacSelectHolder must extend
     * it.
     */
    fun createZodiacHolder(): ZodiacSelectHolder {
        val binding = getBinding(ItemZodiacSelectBinding::inflate)
        return ZodiacSelectHolder(binding)
    }
}
