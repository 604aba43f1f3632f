/*
 * Wraps the FrameLayout root of R.layout.container_frame and returns it through getRoot().
 * inflate() builds the tree and hands it to bind(), which has no child ids to look up, so it only
 * rejects null and casts the view.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ContainerFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ContainerFrameBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from it without attaching
        // the view, and addView attaches only on request, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.container_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerFrameBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContainerFrameBinding((FrameLayout) rootView);
    }
}
