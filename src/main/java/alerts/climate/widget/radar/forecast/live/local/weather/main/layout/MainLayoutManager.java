/*
 * Lays out every adapter item in one vertical column and scrolls by shifting the attached
 * children, tracking position in scrollOffset against the total height in contentHeight.
 * onLayoutChildren measures and places all items top to bottom, then either starts at the top
 * (first layout after attach or adapter change) or replays the old offset through
 * scrollVerticallyBy. scrollVerticallyBy clamps each step so the viewport never passes the top or
 * the bottom of the content, and the compute methods report these values for scrollbars. Views are
 * never created or recycled during a scroll.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class MainLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Pixels from the top of the content to the top of the viewport, kept between 0 and max(0,
     * contentHeight - getHeight()).
     */
    private int scrollOffset = 0;
    private int contentHeight = 0;
    private boolean firstLayoutPending = true;

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        // With the extent equal to the viewport height, the scrollbar thumb covers getHeight() /
        // contentHeight of the track.
        return getHeight();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0)
            return 0;

        // keep the scroll inside the laid out content
        if (scrollOffset + dy + getHeight() > contentHeight) {
            // With contentHeight 2000, getHeight() 800, scrollOffset 1100 and dy 300, dy becomes 100 and
            // the offset ends at 1200.
            dy = Math.max(0, contentHeight - getHeight()) - scrollOffset;
        } else if (scrollOffset + dy < 0) {
            // Scrolling up past the top stops at 0: scrollOffset 150 with dy -400 gives dy -150.
            dy = -scrollOffset;
        }

        scrollOffset += dy;

        // Children move opposite to the scroll, so scrolling down 100 moves every view up 100.
        offsetChildrenVertical(-dy);

        return dy;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);

        // The next onLayoutChildren pass resets scrollOffset to 0, so a new adapter starts at the top.
        firstLayoutPending = true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);

        removeAndRecycleAllViews(recycler);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        firstLayoutPending = true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        if (firstLayoutPending) {
            // The first layout discards all views; later layouts only scrap them, so
            // getViewForPosition can hand the same views back.
            removeAndRecycleAllViews(recycler);
        } else {
            detachAndScrapAttachedViews(recycler);
        }

        // Pre-layout and empty passes return before contentHeight and scrollOffset are touched.
        if (state.getItemCount() == 0 || state.isPreLayout()) {
            return;
        }

        if (getItemCount() == 0) {
            return;
        }

        int offset = 0;
        int totalSpace = 0;

        // Padding enters offset and totalSpace only when getClipToPadding() is false.
        if (!getClipToPadding()) {
            offset = getPaddingTop();
            totalSpace += offset;
        }

        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int _childHeight = getDecoratedMeasuredHeight(view);
            // The cast holds for params from generateDefaultLayoutParams(), since RecyclerView.LayoutParams extends
            // MarginLayoutParams.
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();

            layoutDecoratedWithMargins(view,
                    getPaddingLeft(),
                    offset,
                    getWidth() - getPaddingRight(),
                    offset + _childHeight
                            + lp.topMargin
                            + lp.bottomMargin);

            offset += _childHeight + lp.topMargin + lp.bottomMargin;
            totalSpace += _childHeight + lp.topMargin + lp.bottomMargin;
        }

        // Bottom padding counts only when content may draw into the padding, matching the top
        // padding above.
        if (!getClipToPadding()) {
            totalSpace += getPaddingBottom();
        }

        contentHeight = totalSpace;

        if (firstLayoutPending) {
            scrollOffset = 0;
            firstLayoutPending = false;
        } else {
            // re-apply the previous scroll position after relayout
            int scrollOffsetTemp = scrollOffset;
            scrollOffset = 0;
            // Replaying through the clamp keeps the position valid if content shrank: an old
            // offset of 1200 with contentHeight 1500 and getHeight() 800 ends at 700.
            scrollVerticallyBy(scrollOffsetTemp, recycler, state);
        }
    }
}
