/*
 * Binds the weather_detail layout to typed fields. bind looks up two CardViews, seven ImageViews
 * and nine TextViews under the root in a fixed order, with one nested null check per lookup. It
 * constructs the object only when all are found, and otherwise throws naming the first absent ID.
 * Both inflate methods inflate detached, may attach to a parent, and then call bind. Local
 * variable names in bind differ from the resource IDs they hold, so field-to-ID mapping must be
 * read from the R.id constants.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeatherDetailBinding implements ViewBinding {

    /**
     * Set from the CardView with ID cardView4.
     */
    public final CardView bottomCard;

    /**
     * Set from the view with ID imgClose, passed to the constructor as local imageView7.
     */
    public final ImageView cloudIcon;

    /**
     * Set from the view with ID textView8, passed to the constructor as local textView7.
     */
    public final TextView dateText;

    /**
     * Set from the view with ID textView4, passed to the constructor as local textView5.
     */
    public final TextView descriptionText;

    /**
     * Set from the view with ID textView10, passed to the constructor as local textView2.
     */
    public final TextView feelsLikeText;

    /**
     * Set from the view with ID textView13, passed to the constructor as local textView3.
     */
    public final TextView highText;

    /**
     * Set from the view with ID imageView21.
     */
    public final ImageView humidityIcon;

    /**
     * Set from the view with ID tvPrice, passed to the constructor as local textView8.
     */
    public final TextView locationText;

    /**
     * Set from the view with ID textView3, passed to the constructor as local textView4.
     */
    public final TextView lowText;

    /**
     * Set from the view with ID imageView22.
     */
    public final ImageView pressureIcon;

    /**
     * Set from the view with ID imageView4, passed to the constructor as local imageView6.
     */
    public final ImageView rainIcon;

    private final ConstraintLayout rootView;

    /**
     * Set from the view with ID textView, the first TextView lookup.
     */
    public final TextView temperatureText;

    /**
     * Set from the view with ID textView6, passed to the constructor as local textView6.
     */
    public final TextView timeText;

    /**
     * Set from the CardView with ID btnPurchase, the first lookup in bind.
     */
    public final CardView topCard;

    /**
     * Set from the view with ID tvRestore, the last lookup in bind.
     */
    public final TextView updatedText;

    /**
     * Set from the view with ID imageView23.
     */
    public final ImageView uvIcon;

    /**
     * Set from the view with ID imageView17, the first ImageView lookup.
     */
    public final ImageView weatherIcon;

    /**
     * Set from the view with ID imageView20.
     */
    public final ImageView windIcon;

    /**
     * Fields are filled by parameter position. With two CardViews, seven ImageViews and nine
     * TextViews sharing types, any change to bind's argument order compiles and silently moves
     * views between fields.
     */
    private WeatherDetailBinding(ConstraintLayout constraintLayout, CardView cardView, CardView cardView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.rootView = constraintLayout;
        this.topCard = cardView;
        this.bottomCard = cardView2;
        this.weatherIcon = imageView;
        this.windIcon = imageView2;
        this.humidityIcon = imageView3;
        this.pressureIcon = imageView4;
        this.uvIcon = imageView5;
        this.rainIcon = imageView6;
        this.cloudIcon = imageView7;
        this.temperatureText = textView;
        this.feelsLikeText = textView2;
        this.highText = textView3;
        this.lowText = textView4;
        this.descriptionText = textView5;
        this.timeText = textView6;
        this.dateText = textView7;
        this.locationText = textView8;
        this.updatedText = textView9;
    }

    public static WeatherDetailBinding bind(View view) {
        // id is updated before every lookup so the failure message always names the ID that came
        // back null.
        int id = R.id.btnPurchase;
        // findChildViewById's result is cast to the local's type on assignment, so a view with
        // this ID but of another class throws ClassCastException rather than reaching the null
        // check.
        CardView cardView = ViewBindings.findChildViewById(view, R.id.btnPurchase);
        if (cardView != null) {
            id = R.id.cardView4;
            CardView cardView2 = ViewBindings.findChildViewById(view, R.id.cardView4);
            if (cardView2 != null) {
                id = R.id.imageView17;
                ImageView imageView = ViewBindings.findChildViewById(view, R.id.imageView17);
                if (imageView != null) {
                    id = R.id.imageView20;
                    ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.imageView20);
                    if (imageView2 != null) {
                        id = R.id.imageView21;
                        ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.imageView21);
                        if (imageView3 != null) {
                            id = R.id.imageView22;
                            ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.imageView22);
                            if (imageView4 != null) {
                                id = R.id.imageView23;
                                ImageView imageView5 = ViewBindings.findChildViewById(view, R.id.imageView23);
                                if (imageView5 != null) {
                                    // The local imageView6 holds the view with ID imageView4, not
                                    // the local named imageView4.
                                    id = R.id.imageView4;
                                    ImageView imageView6 = ViewBindings.findChildViewById(view, R.id.imageView4);
                                    if (imageView6 != null) {
                                        id = R.id.imgClose;
                                        ImageView imageView7 = ViewBindings.findChildViewById(view, R.id.imgClose);
                                        if (imageView7 != null) {
                                            id = R.id.textView;
                                            TextView textView = ViewBindings.findChildViewById(view, R.id.textView);
                                            if (textView != null) {
                                                id = R.id.textView10;
                                                TextView textView2 = ViewBindings.findChildViewById(view, R.id.textView10);
                                                if (textView2 != null) {
                                                    id = R.id.textView13;
                                                    TextView textView3 = ViewBindings.findChildViewById(view, R.id.textView13);
                                                    if (textView3 != null) {
                                                        // The local textView4 holds the view with ID
                                                        // textView3, and the next lookup puts ID textView4
                                                        // into local textView5.
                                                        id = R.id.textView3;
                                                        TextView textView4 = ViewBindings.findChildViewById(view, R.id.textView3);
                                                        if (textView4 != null) {
                                                            id = R.id.textView4;
                                                            TextView textView5 = ViewBindings.findChildViewById(view, R.id.textView4);
                                                            if (textView5 != null) {
                                                                id = R.id.textView6;
                                                                TextView textView6 = ViewBindings.findChildViewById(view, R.id.textView6);
                                                                if (textView6 != null) {
                                                                    id = R.id.textView8;
                                                                    TextView textView7 = ViewBindings.findChildViewById(view, R.id.textView8);
                                                                    if (textView7 != null) {
                                                                        id = R.id.tvPrice;
                                                                        TextView textView8 = ViewBindings.findChildViewById(view, R.id.tvPrice);
                                                                        if (textView8 != null) {
                                                                            id = R.id.tvRestore;
                                                                            TextView textView9 = ViewBindings.findChildViewById(view, R.id.tvRestore);
                                                                            if (textView9 != null) {
                                                                                // The root is cast only after all eighteen lookups
                                                                                // succeed. A root that is not a ConstraintLayout
                                                                                // throws ClassCastException here, while an absent
                                                                                // child is still reported by ID.
                                                                                return new WeatherDetailBinding((ConstraintLayout) view, cardView, cardView2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName converts the last assigned id into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static WeatherDetailBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent and attach off, so the returned root is detached and the caller must
        // add getRoot to a container.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static WeatherDetailBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false makes the inflater return the layout's own root. With true it would return
        // viewGroup, and bind would cast and search the parent instead.
        View root = layoutInflater.inflate(R.layout.weather_detail, viewGroup, false);
        // attachToParent true with a null viewGroup throws NullPointerException at addView.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView. When attachToParent is true and a child is absent, the root
        // remains in viewGroup while the exception propagates.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root that bind cast and passed as the first constructor argument.
        return this.rootView;
    }
}
