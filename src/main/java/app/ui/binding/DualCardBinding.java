/*
 * Binds a view holding a title, a subtitle and two cards to typed final fields. Only bind is
 * available, so the caller must supply a view that is already inflated with these children. bind
 * resolves four children in order and throws a NullPointerException naming the first one absent;
 * the root must be a ConstraintLayout.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressLint("NonConstantResourceId")
public final class DualCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to the ID card1.
     */
    @NonNull
    public final CardView firstCard;

    /**
     * Bound to the ID card2.
     */
    @NonNull
    public final CardView secondCard;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order here differs from the field declaration order, so arguments must be
     * passed in the constructor's order, as bind does.
     */
    private DualCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                            @NonNull TextView subtitleText, @NonNull CardView firstCard,
                            @NonNull CardView secondCard) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DualCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            // Checked first: if title and card2 are both absent, the message names title.
            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.textSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.card1;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.card2;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            // The root cast happens only after every child is found. A wrong root type therefore
            // surfaces as a ClassCastException only when all four IDs are present.
            return new DualCardBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    firstCard, secondCard);
        }
        // The id left from the failed step selects the resource name, so the message always
        // matches the single lookup that broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
