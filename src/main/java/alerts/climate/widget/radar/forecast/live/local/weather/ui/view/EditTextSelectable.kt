package alerts.climate.widget.radar.forecast.live.local.weather.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text that tells its listeners each time the selection (or cursor) moves, with the new
 * start and end.
 */
class EditTextSelectable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    // Null until the first listener: the superclass constructor already reports a selection,
    // before this class's fields are set.
    private var selectionListeners: MutableList<(Int, Int) -> Unit>? = null

    fun addOnSelectionChangedListener(listener: (start: Int, end: Int) -> Unit) {
        val listeners = selectionListeners ?: mutableListOf<(Int, Int) -> Unit>().also { selectionListeners = it }
        listeners.add(listener)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionListeners?.forEach { it(selStart, selEnd) }
    }
}
