/*
 * Binds the item_device_feature layout, a feature row with a button, icon, card, arrow image and
 * two texts, to typed final fields. inflate creates the view and passes it to bind, and bind can
 * also be called on an existing view of the same shape. bind looks up six children in a fixed
 * order and throws on the first one that is absent. The root is not looked up; it is cast, and it
 * serves both as getRoot's result and as the container field.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressLint("NonConstantResourceId")
public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Refers to the root itself, the same object getRoot returns, not to a separate child view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
                            @NonNull ImageView icon, @NonNull ConstraintLayout container,
                            @NonNull CardView card, @NonNull ImageView badgeImage,
                            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.icon = icon;
        this.container = container;
        this.card = card;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing false leaves attaching to the explicit addView below; parent only supplies
        // layout parameters here.
        View root = inflater.inflate(R.layout.item_device_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            // The lookup order decides which ID is reported. If both btn_action and icon are
            // absent, only btn_action appears in the message, because the first break ends the
            // block.
            id = R.id.btn_action;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // No lookup here, so this step cannot fail as missing. A root of the wrong type
            // instead throws a ClassCastException at this point, before card and the two texts are
            // even checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.item_rooms_bar;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.img_arrow;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.tv_rooms_bar;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_rooms_list;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast a second time; both casts yield the same object stored in rootView
            // and container.
            return new CardItemBinding((ConstraintLayout) rootView, actionButton, icon, container,
                    card, badgeImage, titleText, subtitleText);
        }
        // getResourceName turns the numeric ID into the package:type/name form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
