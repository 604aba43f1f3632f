/*
 * Binds an info row made of one image and three texts to typed final fields. The caller passes an
 * existing view to bind, which looks up the four children in a fixed order. The first absent child
 * ends the lookup with a NullPointerException carrying its resource name, and the root must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressLint("NonConstantResourceId")
public final class InfoRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to the ID imageView2.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Bound to the ID textView5, the last of the three texts looked up.
     */
    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Field order and parameter order differ; bind passes icon, title, subtitle and detail in that
     * order.
     */
    private InfoRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                           @NonNull TextView titleText, @NonNull TextView subtitleText,
                           @NonNull TextView detailText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoRowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            // The ID order imageView2, textView3, textView4, textView5 decides which name is
            // reported when several are absent. For example, with textView4 and textView5 both
            // missing, the message names textView4.
            id = R.id.imageView2;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The cast comes after the lookups, so a wrong root type is reported as a
            // ClassCastException, not a missing view.
            return new InfoRowBinding((ConstraintLayout) rootView, icon, titleText, subtitleText,
                    detailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
