/*
 * Gives typed access to the views of R.layout.detail_rows: one LinearLayout, one divider view, one
 * image view and fourteen text views under a ConstraintLayout root. Only the three-argument
 * inflate exists; it builds the tree and passes its root to bind(). bind() looks each id up in
 * turn and throws a NullPointerException naming the first missing one. Which id fills which field
 * is set in bind() and does not follow the field names, so check there before reusing a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

public final class DetailRowsBinding implements ViewBinding {
    /**
     * The only ConstraintLayout held here; no public field refers to the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout detailContainer;

    @NonNull
    public final View lineView;

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final TextView windDegreeValue;

    @NonNull
    public final TextView windDescriptionValue;

    @NonNull
    public final TextView windGustValue;

    @NonNull
    public final TextView windSpeedValue;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final TextView valueFive;

    @NonNull
    public final TextView valueSix;

    @NonNull
    public final TextView valueSeven;

    @NonNull
    public final TextView valueEight;

    @NonNull
    public final TextView valueNine;

    @NonNull
    public final TextView valueTen;

    /**
     * Private, so instances come only from bind() once all seventeen lookups have succeeded.
     */
    private DetailRowsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout detailContainer, @NonNull View lineView,
            @NonNull ImageView weatherIcon, @NonNull TextView windDegreeValue,
            @NonNull TextView windDescriptionValue, @NonNull TextView windGustValue,
            @NonNull TextView windSpeedValue, @NonNull TextView valueOne,
            @NonNull TextView valueTwo, @NonNull TextView valueThree, @NonNull TextView valueFour,
            @NonNull TextView valueFive, @NonNull TextView valueSix, @NonNull TextView valueSeven,
            @NonNull TextView valueEight, @NonNull TextView valueNine, @NonNull TextView valueTen) {
        this.rootView = rootView;
        this.detailContainer = detailContainer;
        this.lineView = lineView;
        this.weatherIcon = weatherIcon;
        this.windDegreeValue = windDegreeValue;
        this.windDescriptionValue = windDescriptionValue;
        this.windGustValue = windGustValue;
        this.windSpeedValue = windSpeedValue;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailRowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params; attaching happens through
        // addView, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.detail_rows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout inflated from detail_rows; the cast happens at the
     * return, after every lookup has already run, and throws ClassCastException otherwise.
     */
    @NonNull
    public static DetailRowsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id;
        // Each null result breaks out of this block to the throw after it; only a full run reaches
        // the return.
        missingId: {
            // The view under linearLayout11 becomes detailContainer; a view of another class there
            // fails the assignment cast with ClassCastException.
            id = R.id.linearLayout11;
            LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailContainer == null) {
                break missingId;
            }

            id = R.id.temp_description;
            // The first four text lookups, temp_description, text, text_day_month and
            // text_feels_like, fill the four wind-named fields in that order.
            TextView windDegreeValue = ViewBindings.findChildViewById(rootView, id);
            if (windDegreeValue == null) {
                break missingId;
            }

            id = R.id.text;
            TextView windDescriptionValue = ViewBindings.findChildViewById(rootView, id);
            if (windDescriptionValue == null) {
                break missingId;
            }

            id = R.id.text_day_month;
            TextView windGustValue = ViewBindings.findChildViewById(rootView, id);
            if (windGustValue == null) {
                break missingId;
            }

            id = R.id.text_feels_like;
            TextView windSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (windSpeedValue == null) {
                break missingId;
            }

            id = R.id.text_humidity;
            // The next ten text ids, text_humidity through text_wind_speed, fill valueOne to
            // valueTen in lookup order.
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.text_max_temp;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.text_min_temp;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.text_temperature;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView valueSix = ViewBindings.findChildViewById(rootView, id);
            if (valueSix == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
            if (valueSeven == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView valueEight = ViewBindings.findChildViewById(rootView, id);
            if (valueEight == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView valueNine = ViewBindings.findChildViewById(rootView, id);
            if (valueNine == null) {
                break missingId;
            }

            id = R.id.text_wind_speed;
            TextView valueTen = ViewBindings.findChildViewById(rootView, id);
            if (valueTen == null) {
                break missingId;
            }

            // lineView is typed as plain View, so this lookup accepts a view of any class with the
            // id view and fails only when it is absent.
            id = R.id.view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.weather_icon;
            ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (weatherIcon == null) {
                break missingId;
            }

            // Arguments follow the constructor's field order; fourteen of them are TextViews, so a
            // swap still compiles and binds a field to another view.
            return new DetailRowsBinding((ConstraintLayout) rootView, detailContainer, lineView,
                    weatherIcon, windDegreeValue, windDescriptionValue, windGustValue,
                    windSpeedValue, valueOne, valueTwo, valueThree, valueFour, valueFive,
                    valueSix, valueSeven, valueEight, valueNine, valueTen);
        }
        // Reached only by a break, with id still naming the failed lookup; getResourceName gives
        // the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
