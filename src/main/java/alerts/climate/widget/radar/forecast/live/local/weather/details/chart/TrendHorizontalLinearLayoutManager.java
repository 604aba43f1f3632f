package alerts.climate.widget.radar.forecast.live.local.weather.details.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.DensityUtils;

/**
 * A horizontal layout that is not reversed; every child's layout params come from generateDefaultLayoutParams().
 */
public class TrendHorizontalLinearLayoutManager extends LinearLayoutManager {

    private int spanCount;
    private Context context;

    public TrendHorizontalLinearLayoutManager(Context context, int spanCount) {
        super(context, LinearLayoutManager.HORIZONTAL, false);

        this.context = context;
        this.spanCount = spanCount;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int computedDX = super.scrollHorizontallyBy(dx, recycler, state);
        // A zero result from the superclass is returned as is, so only a nonzero result can be
        // widened to dx.
        if (computedDX == 0)
            return 0;
        // a partly consumed scroll is reported as fully consumed
        if (Math.abs(computedDX) < Math.abs(dx))
            return dx;

        return computedDX;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // The first argument is getWidth() / spanCount, but never less than the 56 dp value. For
        // example, getWidth() 1080 with spanCount 5 gives 216. The second argument is MATCH_PARENT once
        // getHeight() exceeds the 144 dp value.
        if (spanCount > 0) {
            int minHeight = (int) DensityUtils.dpToPx(context, 56);
            int maxHeight = (int) DensityUtils.dpToPx(context, 144);
            return new RecyclerView.LayoutParams(Math.max(minHeight, getWidth() / spanCount),
                    getHeight() > maxHeight ? ViewGroup.LayoutParams.MATCH_PARENT : maxHeight);
        } else {
            // A spanCount of 0 or less gives wrap content and also keeps getWidth() / spanCount from
            // dividing by zero.
            return new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Both overloads ignore the given attributes and params, so values from XML and incoming
     * margins are dropped.
     */
    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return generateDefaultLayoutParams();
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return generateDefaultLayoutParams();
    }
}
