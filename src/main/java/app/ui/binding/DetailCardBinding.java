/*
 * Gives typed access to the views of R.layout.detail_card: two cards, seven constraint layouts,
 * three dividers, eight image views and twelve text views. The inflate overloads build the tree
 * and pass its root to bind(), and bind() can also be called on a tree inflated elsewhere. bind()
 * looks each id up in turn and throws a NullPointerException naming the first one it cannot find,
 * so an existing instance holds no null field. Which layout id feeds which field is fixed in
 * bind(), not by the field names.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailCardBinding implements ViewBinding {
    /**
     * Same object as layoutFirst, because bind() casts the one root view to ConstraintLayout for
     * both, so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardFirst;

    @NonNull
    public final CardView cardSecond;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final ConstraintLayout layoutFifth;

    @NonNull
    public final ConstraintLayout layoutFirst;

    @NonNull
    public final ConstraintLayout layoutFourth;

    @NonNull
    public final ConstraintLayout layoutSecond;

    @NonNull
    public final ConstraintLayout layoutSixth;

    @NonNull
    public final ConstraintLayout layoutThird;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageSix;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textTwo;

    /**
     * Private, so an instance comes only from bind() after every lookup has succeeded.
     */
    private DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardFirst,
            @NonNull CardView cardSecond, @NonNull View dividerOne, @NonNull View dividerThree,
            @NonNull View dividerTwo, @NonNull ConstraintLayout layoutFifth,
            @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutFourth,
            @NonNull ConstraintLayout layoutSecond, @NonNull ConstraintLayout layoutSixth,
            @NonNull ConstraintLayout layoutThird, @NonNull ConstraintLayout layoutTop,
            @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView imageFive,
            @NonNull ImageView imageFour, @NonNull ImageView imageOne,
            @NonNull ImageView imageSix, @NonNull ImageView imageThree,
            @NonNull ImageView imageTwo, @NonNull TextView textEight,
            @NonNull TextView textEleven, @NonNull TextView textFive, @NonNull TextView textFour,
            @NonNull TextView textNine, @NonNull TextView textOne, @NonNull TextView textSeven,
            @NonNull TextView textSix, @NonNull TextView textTen, @NonNull TextView textThree,
            @NonNull TextView textTwelve, @NonNull TextView textTwo) {
        // Each argument lands in the field of the same name; the root is kept privately and
        // exposed only through getRoot().
        this.rootView = rootView;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.dividerOne = dividerOne;
        this.dividerThree = dividerThree;
        this.dividerTwo = dividerTwo;
        this.layoutFifth = layoutFifth;
        this.layoutFirst = layoutFirst;
        this.layoutFourth = layoutFourth;
        this.layoutSecond = layoutSecond;
        this.layoutSixth = layoutSixth;
        this.layoutThird = layoutThird;
        this.layoutTop = layoutTop;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.imageFive = imageFive;
        this.imageFour = imageFour;
        this.imageOne = imageOne;
        this.imageSix = imageSix;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.textEight = textEight;
        this.textEleven = textEleven;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textNine = textNine;
        this.textOne = textOne;
        this.textSeven = textSeven;
        this.textSix = textSix;
        this.textTen = textTen;
        this.textThree = textThree;
        this.textTwelve = textTwelve;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and stays detached;
     * use the three-argument form when the parent's params matter.
     */
    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching by hand lets the inflater read layout params from
        // parent without adding the view; parent may be null only when attachToParent is false,
        // because addView is called on it otherwise.
        View root = inflater.inflate(R.layout.detail_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of an inflated detail_card tree. findChildViewById searches only
     * the root's children and their descendants, never the root itself, which is why layoutFirst
     * is taken from the cast root instead of from a lookup.
     */
    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id;
        // A failed lookup breaks out of this labeled block and falls through to the throw after
        // it; the return inside runs only when all thirty-one lookups have found a view.
        missingId: {
            // Ids are looked up in alphabetical order of their names, not in field order, so when
            // several views are missing the exception names the first of them in that order, for
            // example btn_close before btn_navigate_app.
            id = R.id.btn_close;
            // The result is cast to the declared type on assignment, so a view that has this id
            // but another class throws ClassCastException here and never reaches the null check.
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.btn_navigate_app;
            // layoutTop comes from btn_navigate_app and is typed ConstraintLayout, so that id must
            // name a ConstraintLayout or a subclass in the layout.
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.btn_next;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.card_app;
            CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            // There is no lookup and no null check here, because the root is always present; the
            // cast fails with ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout layoutFirst = (ConstraintLayout) rootView;

            id = R.id.container_card;
            // card_app and container_card are separate ids, bound to cardFirst and cardSecond
            // respectively.
            CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) {
                break missingId;
            }

            id = R.id.container_cards;
            ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecond == null) {
                break missingId;
            }

            id = R.id.container_probability;
            ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
            if (layoutThird == null) {
                break missingId;
            }

            id = R.id.container_rain;
            ConstraintLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
            if (layoutFourth == null) {
                break missingId;
            }

            id = R.id.container_snow;
            ConstraintLayout layoutFifth = ViewBindings.findChildViewById(rootView, id);
            if (layoutFifth == null) {
                break missingId;
            }

            id = R.id.container_total;
            ConstraintLayout layoutSixth = ViewBindings.findChildViewById(rootView, id);
            if (layoutSixth == null) {
                break missingId;
            }

            id = R.id.image_app;
            // From here the six image ids fill imageOne to imageSix in lookup order, with
            // image_app first and image_weather last.
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.image_rain;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.image_rain_variant;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.image_snow;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.image_total;
            ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            id = R.id.image_weather;
            ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
            if (imageSix == null) {
                break missingId;
            }

            id = R.id.text_app_name;
            // The twelve text ids likewise fill textOne to textTwelve in lookup order, from
            // text_app_name through text_total_value.
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_feels_like;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.text_forecast_tomorrow;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.text_precipitation_probability;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.text_precipitation_probability_value;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.text_rain_header;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.text_rain_value;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.text_snow_header;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = R.id.text_snow_value;
            TextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = R.id.text_temperature;
            TextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            id = R.id.text_total_header;
            TextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }

            id = R.id.text_total_value;
            TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }

            // The dividers are typed as plain View, so these three lookups accept a view of any
            // class and fail only when the id is absent.
            id = R.id.view_line_first;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.view_line_second;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.view_line_three;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            // Arguments follow the constructor's field order, which differs from lookup order;
            // many arguments share a type, so swapping two of them still compiles and binds a
            // field to the wrong view.
            return new DetailCardBinding((ConstraintLayout) rootView, cardFirst, cardSecond,
                    dividerOne, dividerThree, dividerTwo, layoutFifth, layoutFirst, layoutFourth,
                    layoutSecond, layoutSixth, layoutThird, layoutTop, iconOne, iconTwo, imageFive,
                    imageFour, imageOne, imageSix, imageThree, imageTwo, textEight, textEleven,
                    textFive, textFour, textNine, textOne, textSeven, textSix, textTen, textThree,
                    textTwelve, textTwo);
        }
        // Reached only through a break, with id still set to the lookup that failed;
        // getResourceName turns it into the package:type/entry name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a layout that lacks
        // this id, so catch sites must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
