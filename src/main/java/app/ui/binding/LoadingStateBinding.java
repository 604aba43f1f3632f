/*
 * Turns the loading_state layout into typed fields. bind looks up a ProgressBar and two TextViews
 * under the given root in a fixed order, and it builds the object only when all three exist. Both
 * inflate methods inflate detached, may add the view to a parent, and then call bind, so every
 * entry point runs the same checks.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingStateBinding implements ViewBinding {

    /**
     * Holds the same ConstraintLayout instance as rootView, because bind passes the root for both
     * constructor arguments.
     */
    public final ConstraintLayout loadingContainer;

    public final ProgressBar progressBar;

    private final ConstraintLayout rootView;

    /**
     * Set from the view with ID text_progress_value, the third lookup in bind.
     */
    public final TextView subtitleView;

    /**
     * Set from the view with ID text_name_progress, the second lookup in bind.
     */
    public final TextView titleView;

    private LoadingStateBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, ConstraintLayout constraintLayout2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.progressBar = progressBar;
        this.loadingContainer = constraintLayout2;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public static LoadingStateBinding bind(View view) {
        // id tracks the ID under lookup, so the exception names the first missing child.
        int id = R.id.progress_view;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_view);
        if (progressBar != null) {
            // The cast runs only once progress_view is found. A root of another type therefore
            // throws ClassCastException before the two text lookups, while an absent progress_view
            // still reports its ID.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.text_name_progress;
            TextView textView = ViewBindings.findChildViewById(view, R.id.text_name_progress);
            if (textView != null) {
                id = R.id.text_progress_value;
                TextView textView2 = ViewBindings.findChildViewById(view, R.id.text_progress_value);
                if (textView2 != null) {
                    return new LoadingStateBinding(constraintLayout, progressBar, constraintLayout, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent, so the inflater has no parent from which to create layout params for
     * the root.
     */
    public static LoadingStateBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static LoadingStateBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is not attached here. attachToParent decides whether addView runs, and attachToParent true requires a
        // non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.loading_state, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView. When attachToParent is true and a child is absent, the root
        // stays added to viewGroup while the exception propagates.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
