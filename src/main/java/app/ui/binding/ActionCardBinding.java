/*
 * Wraps one inflated card layout and gives typed, final references to its button, tinted
 * container, details row and message text. inflate creates the view from content_device_notes and
 * hands it to bind; bind can also be called directly on a view that already has that structure.
 * bind resolves every child once, so later field reads never search the view tree again, and a
 * missing child stops it with a NullPointerException naming that child's resource.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressLint("NonConstantResourceId")
public final class ActionCardBinding implements ViewBinding {
    /**
     * Holds the same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView messageText;

    private ActionCardBinding(@NonNull ConstraintLayout rootView,
                              @NonNull Button actionButton,
                              @NonNull ConstraintLayout container,
                              @NonNull LinearLayout detailsLayout,
                              @NonNull TextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.container = container;
        this.detailsLayout = detailsLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // root's layout attributes from XML are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater is told never to attach; parent, when given, only supplies layout
        // parameters, and attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.content_device_notes, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint("NonConstantResourceId")
    public static ActionCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // id always holds the last ID tried, so after a break it names exactly the child that came
        // back null. For example, if action and colored_layout resolve but details does not, the
        // exception text ends in id/details.
        missingId:
        {
            id = R.id.action;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.colored_layout;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.details;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // This cast runs only after all four lookups succeed, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException rather than the missing-view
            // message.
            return new ActionCardBinding((ConstraintLayout) rootView, actionButton, container,
                    detailsLayout, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
