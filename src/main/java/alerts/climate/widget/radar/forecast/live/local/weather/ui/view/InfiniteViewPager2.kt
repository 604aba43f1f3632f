/*
 * Wraps a ViewPager2 so that paging loops. The adapter's first and last positions hold copies of
 * the edge pages. When scrolling comes to rest on a copy, the pager jumps without animation to the
 * matching real page. currentItem turns the raw pager position into a zero-based index over the
 * real pages. Each page selection pushes that index into a StateFlow, which is also exposed as
 * LiveData.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.view

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.MutableStateFlow

class InfiniteViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The lookup is deferred with lazy, so it runs only after the init block has inflated the
     * layout containing contentViewPager.
     */
    private val viewPager2Holder = lazy { findViewById<ViewPager2>(R.id.contentViewPager) }
    private val viewPager2: ViewPager2
        get() = viewPager2Holder.value

    /**
     * Holds -1 until the first page is selected. A StateFlow does not re-emit an equal value, so
     * jumping from an edge copy to its real page (both map to the same index) produces no second
     * update.
     */
    private val onPageSelectedFlow = MutableStateFlow(-1)
    private var pageCount = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.item_vertical_view_pager, this, true)
    }

    fun <T : RecyclerView.ViewHolder> setAdapter(adapter: RecyclerView.Adapter<T>) {
        viewPager2.adapter = adapter
        // The item count is read once here. Items added to the adapter later do not move the
        // wrap-around bounds.
        pageCount = adapter.itemCount
        addPageListener(pageCount)
        // Raw position 1 is the first real page, so the pager opens on logical index 0.
        setPageItem(1, false)
    }

    // When scrolling settles on an edge copy page, jump without animation to the matching real page
    private fun addPageListener(pageCount: Int) {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    // State 0 is the idle state. With pageCount 5, resting on raw 4 jumps to raw
                    // 1, and resting on raw 0 jumps to raw 3.
                    0 -> {
                        when (viewPager2.currentItem) {
                            pageCount - 1 -> setPageItem(1, false)
                            0 -> setPageItem(pageCount - 2, false)
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPageSelectedFlow.value = currentItem
            }
        })
    }

    val currentItem: Int
        get() {
            // Real pages sit at raw positions 1 to pageCount-2. With pageCount 5, raw 0 maps to 2,
            // raw 4 maps to 0, and raw 2 maps to 1.
            return when (viewPager2.currentItem) {
                0             -> pageCount - 3
                pageCount - 1 -> 0
                else          -> viewPager2.currentItem - 1
            }
        }

    private fun setPageItem(item: Int, smoothScroll: Boolean) {
        viewPager2.setCurrentItem(item, smoothScroll)
    }

    val onPageSelectedLiveData: LiveData<Int>
        get() = onPageSelectedFlow.asLiveData()

    val onPageSelectedStateFlow: MutableStateFlow<Int>
        get() = onPageSelectedFlow
}
