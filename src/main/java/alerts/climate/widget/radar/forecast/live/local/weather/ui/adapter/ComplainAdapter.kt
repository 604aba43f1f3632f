/*
 * Shows complaint texts as tappable chips and keeps the chosen ones in selectedTextAdapter. That
 * list is keyed by text rather than position, so two equal strings select and deselect together.
 * User taps notify the listener and update the list. Rebinding only restores the highlight and
 * stays silent.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter

import alerts.climate.widget.radar.forecast.live.local.weather.R
import app.ui.binding.TextOnlyBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ComplainAdapter(
    private val listener: ComplainListener,
    private val listComplain: ArrayList<String>,
    private val selectedTextAdapter: ArrayList<String>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return listComplain.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val complaintHolder = holder as ComplainViewHolder
        complaintHolder.textView.text = listComplain[position]

        // The position is captured at bind time and passed unchanged to the listener callbacks.
        complaintHolder.textView.setOnClickListener {
            toggle(position, complaintHolder.textView)
        }

        // notify=false restores the highlight after scrolling without firing onSelected or adding
        // the text a second time.
        if (selectedTextAdapter.contains(listComplain[position])) {
            select(position, complaintHolder.textView, false)
        } else {
            // Explicit reset, because a recycled view may still carry the selected background from
            // an earlier row.
            complaintHolder.textView.background =
                ContextCompat.getDrawable(complaintHolder.textView.context, R.drawable.drawable_0_100)
        }

    }

    private fun deselect(position: Int, view: TextView) {
        listener.onDeselected(position, view.text.toString())
        // remove drops only the first equal entry.
        selectedTextAdapter.remove(view.text.toString())
        view.background = ContextCompat.getDrawable(view.context, R.drawable.drawable_0_100)
    }

    private fun toggle(position: Int, view: TextView) {
        // Decides by text, not position. For example, with list ["A","B"] and selection ["B"],
        // tapping B calls onDeselected(1,"B") and leaves the selection empty.
        if (selectedTextAdapter.contains(view.text.toString())) {
            deselect(position, view)
        } else {
            select(position, view, true)
        }
    }

    private fun select(position: Int, view: TextView, notify: Boolean = true) {
        view.background = ContextCompat.getDrawable(view.context, R.drawable.shape_curved_rect_15)

        // With notify false, only the background changes; neither the listener nor the selection
        // list is touched.
        if (notify) {
            listener.onSelected(position, view.text.toString())
            selectedTextAdapter.add(view.text.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ComplainViewHolder(binding)
    }

    interface ComplainListener {
        fun onSelected(position: Int, text: String)
        fun onDeselected(position: Int, text: String)
    }

    class ComplainViewHolder(binding: TextOnlyBinding) : RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.textView
    }
}
