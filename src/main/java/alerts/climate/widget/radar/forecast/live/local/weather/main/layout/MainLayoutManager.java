package alerts.climate.widget.radar.forecast.live.local.weather.main.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stacks children from top to bottom; scrollOffset and contentHeight are the whole scroll state.
 */
public class MainLayoutManager extends RecyclerView.LayoutManager {

    private int scrollOffset = 0;
    private int contentHeight = 0;
    private boolean firstLayoutPending = true;

    @Override
    public int F(RecyclerView.State state) {
        return i0();
    }

    @Override
    public int G(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int H(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int I1(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no children or a zero delta, nothing moves and 0 is returned.
        if (V() == 0 || dy == 0)
            return 0;

        // keep the scroll inside the laid out content
        if (scrollOffset + dy + i0() > contentHeight) {
            // With contentHeight 2000, i0() 800, scrollOffset 1100 and dy 300, dy becomes 100 and
            // the offset ends at 1200.
            dy = contentHeight - scrollOffset - i0();
        } else if (scrollOffset + dy < 0) {
            // With scrollOffset 50 and dy -80, dy becomes -50 and the offset ends at 0.
            dy = -scrollOffset;
        }

        scrollOffset += dy;

        M0(-dy);

        // Returns the clamped dy, not the requested one.
        return dy;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);

        // The next g1 pass resets scrollOffset to 0, so a new adapter starts at the top.
        firstLayoutPending = true;
    }

    @Override
    public RecyclerView.LayoutParams P() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean x() {
        return true;
    }

    @Override
    public void R0(RecyclerView view, RecyclerView.Recycler recycler) {
        super.R0(view, recycler);

        u1(recycler);
    }

    @Override
    public void b1(RecyclerView view) {
        super.b1(view);

        firstLayoutPending = true;
    }

    @Override
    public void g1(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.g1(recycler, state);

        if (firstLayoutPending) {
            u1(recycler);
        } else {
            I(recycler);
        }

        // These early returns leave contentHeight and scrollOffset as the previous pass set them.
        if (state.b() == 0 || state.e()) {
            return;
        }

        if (k0() == 0) {
            return;
        }

        int offset = 0;
        int totalSpace = 0;

        // Padding enters offset and totalSpace only when Y() is false.
        if (!Y()) {
            offset = getPaddingTop();
            totalSpace += offset;
        }

        for (int i = 0; i < k0(); i++) {
            View view = recycler.o(i);
            p(view);
            J0(view, 0, 0);
            int _childHeight = d0(view);
            // The cast holds for params from P(), since RecyclerView.LayoutParams extends
            // MarginLayoutParams.
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();

            I0(view,
                    getPaddingLeft(),
                    offset,
                    w0() - getPaddingRight(),
                    offset + _childHeight
                            + lp.topMargin
                            + lp.bottomMargin);

            // A 200 px child with 8 px top and bottom margins advances the offset by 216.
            offset += _childHeight + lp.topMargin + lp.bottomMargin;
            totalSpace += _childHeight + lp.topMargin + lp.bottomMargin;
        }

        if (!Y()) {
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
            I1(scrollOffsetTemp, recycler, state);
        }
    }
}
