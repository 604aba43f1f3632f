package alerts.climate.widget.radar.forecast.live.local.weather.main.layout;

import app.theme.DensityUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal layout whose child layout params always come from generateDefaultLayoutParams().
 */
public class TrendHorizontalLinearLayoutManager extends LinearLayoutManager {

    private int spanCount;
    private Context context;

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int computedDX = super.scrollHorizontallyBy(dx, recycler, state);
        // Only a nonzero result from the superclass can be widened to dx; zero is returned
        // unchanged.
        if (computedDX == 0)
            return 0;
        // a partly consumed scroll is reported as fully consumed
        if (Math.abs(computedDX) < Math.abs(dx))
            return dx;

        return computedDX;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // A spanCount of 0 or less gives wrap content in both directions and keeps getWidth() /
        // spanCount from dividing by zero.
        if (spanCount > 0) {
            int minHeight = (int) DensityUtils.dpToPx(context, 56);
            int maxHeight = (int) DensityUtils.dpToPx(context, 144);
            // For example, getWidth() 1080 with spanCount 4 gives 270, unless the 56 dp value is larger.
            return new RecyclerView.LayoutParams(Math.max(minHeight, getWidth() / spanCount),
                    getHeight() > maxHeight ? ViewGroup.LayoutParams.MATCH_PARENT : maxHeight);
        } else {
            return new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Both overloads discard their input, so XML attributes and incoming margins do not survive.
     */
    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return generateDefaultLayoutParams();
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return generateDefaultLayoutParams();
    }

    /**
     * Passes a null context to the superclass and leaves the context field unset; generateDefaultLayoutParams() reads that
     * field only when spanCount > 0.
     */
    protected TrendHorizontalLinearLayoutManager() {
        super(null);
    }
}
