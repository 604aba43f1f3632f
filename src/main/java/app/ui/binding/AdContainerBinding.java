/*
 * Wraps the ad_container layout in a typed holder. bind takes an already inflated root, requires a
 * FrameLayout child with ID banner_ad, and keeps both views. inflate creates the root detached,
 * may add it to a parent, and then passes it to bind, so both entry points share one lookup and
 * one failure path.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdContainerBinding implements ViewBinding {

    /**
     * Set from the banner_ad lookup. bind builds the object only when that lookup is non-null.
     */
    public final FrameLayout container;

    private final ConstraintLayout rootView;

    private AdContainerBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
    }

    public static AdContainerBinding bind(View view) {
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.banner_ad);
        if (frameLayout != null) {
            // The root is cast only after the child is found, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view
            // message.
            return new AdContainerBinding((ConstraintLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.banner_ad)));
    }

    /**
     * This is the only inflate entry point, and it always takes a parent and flag. Inflation is
     * detached, and attachToParent true requires a non-null viewGroup.
     */
    public static AdContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.ad_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
