/*
 * Checks that ComplainAdapter reports each tap through its listener, as a selection when the row
 * was not selected and a deselection when it was, and that it edits the selected list it is given
 * in place. A choice that is already in that list when the rows are bound counts as selected, is
 * not reported on binding, and its first tap reports a deselection.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComplainAdapterTest {

    @Test
    fun tapsToggleAChoiceAndARestoredChoiceIsNotReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = mutableListOf<String>()
        // The adapter gets this very list; its ending up empty shows the adapter removes
        // deselected items from it.
        val selected = arrayListOf("Ads")
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ComplainAdapter(object : ComplainAdapter.ComplainListener {
                override fun onSelected(position: Int, text: String) { heard += "+$position $text" }
                override fun onDeselected(position: Int, text: String) { heard += "-$position $text" }
            }, arrayListOf("Bug", "Ads"), selected)
        }
        activity.setContentView(list)
        // Measuring and laying out the RecyclerView makes it bind its rows, so children exist;
        // binding the preselected Ads row must not call the listener.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(emptyList<String>(), heard)

        val bug = list.getChildAt(0) as TextView
        bug.performClick()
        // A second tap on the same row undoes the first: +0 Bug, then -0 Bug.
        bug.performClick()
        (list.getChildAt(1) as TextView).performClick()
        assertEquals(listOf("+0 Bug", "-0 Bug", "-1 Ads"), heard)
        assertEquals(emptyList<String>(), selected)
    }
}
