/*
 * Binds a loading placeholder made of seven line views inside a ShimmerFrameLayout root. The
 * caller passes an existing view to bind, which requires all seven IDs, shimmer_line_1 to
 * shimmer_line_7, and looks them up in numeric order. The first absent line stops bind with a
 * NullPointerException naming its resource. The root is cast to ShimmerFrameLayout only after
 * every line is found.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

@SuppressLint("NonConstantResourceId")
public final class ShimmerPlaceholderBinding implements ViewBinding {
    /**
     * Exposed through getRoot as ShimmerFrameLayout, so callers reach that type's own methods
     * without a cast.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * Each placeholder is typed as plain View, so any view class works under these IDs; only their
     * presence is checked.
     */
    @NonNull
    public final View placeholder1;

    @NonNull
    public final View placeholder2;

    @NonNull
    public final View placeholder3;

    @NonNull
    public final View placeholder4;

    @NonNull
    public final View placeholder5;

    @NonNull
    public final View placeholder6;

    @NonNull
    public final View placeholder7;

    /**
     * The seven placeholders are passed positionally, and bind keeps line n in placeholder n.
     */
    private ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
                                      @NonNull View placeholder1, @NonNull View placeholder2,
                                      @NonNull View placeholder3, @NonNull View placeholder4,
                                      @NonNull View placeholder5, @NonNull View placeholder6,
                                      @NonNull View placeholder7) {
        this.rootView = rootView;
        this.placeholder1 = placeholder1;
        this.placeholder2 = placeholder2;
        this.placeholder3 = placeholder3;
        this.placeholder4 = placeholder4;
        this.placeholder5 = placeholder5;
        this.placeholder6 = placeholder6;
        this.placeholder7 = placeholder7;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Builds only from a view that already exists; the root must be a ShimmerFrameLayout, or the
     * final cast throws a ClassCastException.
     */
    @NonNull
    public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.shimmer_line_1;
            View placeholder1 = ViewBindings.findChildViewById(rootView, id);
            if (placeholder1 == null) {
                break missingId;
            }

            id = R.id.shimmer_line_2;
            View placeholder2 = ViewBindings.findChildViewById(rootView, id);
            if (placeholder2 == null) {
                break missingId;
            }

            id = R.id.shimmer_line_3;
            View placeholder3 = ViewBindings.findChildViewById(rootView, id);
            if (placeholder3 == null) {
                break missingId;
            }

            id = R.id.shimmer_line_4;
            View placeholder4 = ViewBindings.findChildViewById(rootView, id);
            if (placeholder4 == null) {
                break missingId;
            }

            id = R.id.shimmer_line_5;
            View placeholder5 = ViewBindings.findChildViewById(rootView, id);
            if (placeholder5 == null) {
                break missingId;
            }

            id = R.id.shimmer_line_6;
            View placeholder6 = ViewBindings.findChildViewById(rootView, id);
            if (placeholder6 == null) {
                break missingId;
            }

            id = R.id.shimmer_line_7;
            View placeholder7 = ViewBindings.findChildViewById(rootView, id);
            if (placeholder7 == null) {
                break missingId;
            }

            // The cast runs last, so a wrong root type is reported only when all seven lines are
            // present.
            return new ShimmerPlaceholderBinding((ShimmerFrameLayout) rootView, placeholder1,
                    placeholder2, placeholder3, placeholder4, placeholder5, placeholder6,
                    placeholder7);
        }
        // getResourceName gives the package:type/name text for whichever line was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
