/*
 * Gives typed access to the icon and four text views of R.layout.forecast_item. The inflate
 * overloads build the tree and pass its root to bind(). bind() looks up five ids and throws a
 * NullPointerException naming the first one missing, so an instance never holds a null field.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForecastItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView temperatureView;

    @NonNull
    public final TextView titleView;

    private ForecastItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionView,
            @NonNull ImageView iconView, @NonNull TextView subtitleView,
            @NonNull TextView temperatureView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.temperatureView = temperatureView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.forecast_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForecastItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id;
        missingId: {
            // Field names and ids differ: btn_allow fills descriptionView, btn_cancel fills
            // subtitleView, img_location fills iconView, tv_subtitle fills temperatureView and
            // tv_title fills titleView.
            id = R.id.btn_allow;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.img_location;
            // Looked up third although declared second; the lookup order only decides which
            // missing id is reported first.
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView temperatureView = ViewBindings.findChildViewById(rootView, id);
            if (temperatureView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Four of the five child arguments are TextViews, so a swap here compiles and binds a
            // field to the wrong view; keep the constructor's parameter order.
            return new ForecastItemBinding((ConstraintLayout) rootView, descriptionView, iconView,
                    subtitleView, temperatureView, titleView);
        }
        // Reached only by a break; id still holds the failed lookup, and getResourceName turns it
        // into the resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
