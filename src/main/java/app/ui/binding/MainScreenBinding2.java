/*
 * Binds the main_screen2 layout to public view fields. bind walks the root's children in a fixed
 * ID order, with one nested null check per lookup. It reaches the constructor only when every
 * lookup succeeds, and otherwise throws with the first absent ID. Both inflate methods end in
 * bind, so a layout without one of these IDs fails as soon as it is inflated, not when a field is
 * first used. Each public field maps to one looked-up child, except contentRoot, which is the root
 * itself.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.PaletteView;
import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.PremButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding2 implements ViewBinding {

    /**
     * Set from the AppCompatImageView with ID btn_search, the first lookup in bind.
     */
    public final AppCompatImageView btnSearch;

    /**
     * Holds the same CoordinatorLayout instance as rootView, because bind passes the root for both
     * arguments.
     */
    public final CoordinatorLayout contentRoot;

    /**
     * Set from the ConstraintLayout with ID container_drop_down.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Set from the view with ID palette_view.
     */
    public final PaletteView paletteView;

    /**
     * Set from the CardView with ID cvCurrentLocation.
     */
    public final CardView searchCard;

    /**
     * Set from the view with ID edit_search.
     */
    public final EditText editSearch;

    /**
     * Set from the ConstraintLayout with ID toolbar, the last lookup in bind.
     */
    public final ConstraintLayout footerLayout;

    /**
     * Set from the view with ID imageView2, which reaches the constructor as local imageView9.
     */
    public final ImageView iconAdd;

    /**
     * Set from the view with ID image_temp, which reaches the constructor as local imageView8.
     */
    public final ImageView iconClose;

    /**
     * Set from the view with ID image_arrow, the first ImageView lookup.
     */
    public final ImageView iconHome;

    /**
     * Set from the view with ID imgBackArrow, which reaches the constructor as local imageView10.
     */
    public final ImageView iconInfo;

    /**
     * Set from the view with ID image_pressure, which reaches the constructor as local imageView6.
     */
    public final ImageView iconLocation;

    /**
     * Set from the view with ID image_current_lay, which reaches the constructor as local
     * imageView3.
     */
    public final ImageView iconMenu;

    /**
     * Set from the view with ID image_precipitation, which reaches the constructor as local
     * imageView5.
     */
    public final ImageView iconRefresh;

    /**
     * Set from the view with ID image_clouds, which reaches the constructor as local imageView2.
     */
    public final ImageView iconSearch;

    /**
     * Set from the view with ID image_speed, which reaches the constructor as local imageView7.
     */
    public final ImageView iconSettings;

    /**
     * Set from the view with ID image_humidity, which reaches the constructor as local imageView4.
     */
    public final ImageView iconShare;

    /**
     * Set from the view with ID title, the eighth TextView lookup.
     */
    public final TextView title;

    /**
     * Set from the view with ID text_spinner_selected, the fifth TextView lookup.
     */
    public final TextView windText;

    private final CoordinatorLayout rootView;

    /**
     * Set from the view with ID noAds.
     */
    public final PremButton premiumButton;

    /**
     * Set from the view with ID text_spinner_temperature, the sixth TextView lookup.
     */
    public final TextView pressureText;

    /**
     * Set from the view with ID text_spinner_pressure, the fourth TextView lookup.
     */
    public final TextView humidityText;

    /**
     * Set from the view with ID text_spinner_humidity, the second TextView lookup.
     */
    public final TextView subtitleText;

    /**
     * Set from the view with ID text_spinner_precipitation, the third TextView lookup.
     */
    public final TextView temperatureText;

    /**
     * Set from the view with ID text_spinner_clouds, the first TextView lookup.
     */
    public final TextView titleText;

    /**
     * Set from the ConstraintLayout with ID spinner_item.
     */
    public final ConstraintLayout toolbarLayout;

    /**
     * Set from the view with ID text_spinner_wind, the seventh TextView lookup.
     */
    public final TextView uvText;

    /**
     * Fields are assigned strictly by parameter position, and bind's argument order decides which
     * ID lands in which field. Many parameters share the type ImageView or TextView, so reordering
     * one side without the other compiles but swaps views.
     */
    private MainScreenBinding2(CoordinatorLayout coordinatorLayout, AppCompatImageView appCompatImageView, CoordinatorLayout coordinatorLayout2, ConstraintLayout constraintLayout, CardView cardView, EditText editText, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, PremButton premButton, PaletteView paletteView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ConstraintLayout constraintLayout3) {
        this.rootView = coordinatorLayout;
        this.btnSearch = appCompatImageView;
        this.contentRoot = coordinatorLayout2;
        this.contentLayout = constraintLayout;
        this.searchCard = cardView;
        this.editSearch = editText;
        this.iconHome = imageView;
        this.iconSearch = imageView2;
        this.iconMenu = imageView3;
        this.iconShare = imageView4;
        this.iconRefresh = imageView5;
        this.iconLocation = imageView6;
        this.iconSettings = imageView7;
        this.iconClose = imageView8;
        this.iconAdd = imageView9;
        this.iconInfo = imageView10;
        this.premiumButton = premButton;
        this.paletteView = paletteView;
        this.toolbarLayout = constraintLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.temperatureText = textView3;
        this.humidityText = textView4;
        this.windText = textView5;
        this.pressureText = textView6;
        this.uvText = textView7;
        this.title = textView8;
        this.footerLayout = constraintLayout3;
    }

    public static MainScreenBinding2 bind(View view) {
        // id is assigned before each lookup so the exception names exactly the child that was not
        // found.
        int id = R.id.btn_search;
        // findChildViewById is generic, so the assignment casts the result to the local's type. A
        // child that exists with the right ID but the wrong class throws ClassCastException
        // instead of reaching the null check.
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.btn_search);
        if (appCompatImageView != null) {
            // The cast runs only after btn_search is found. A root that is not a CoordinatorLayout
            // therefore throws ClassCastException, while an absent btn_search is still reported by
            // ID.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            id = R.id.container_drop_down;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.container_drop_down);
            if (constraintLayout != null) {
                id = R.id.cvCurrentLocation;
                CardView cardView = ViewBindings.findChildViewById(view, R.id.cvCurrentLocation);
                if (cardView != null) {
                    id = R.id.edit_search;
                    EditText editText = ViewBindings.findChildViewById(view, R.id.edit_search);
                    if (editText != null) {
                        id = R.id.image_arrow;
                        ImageView imageView = ViewBindings.findChildViewById(view, R.id.image_arrow);
                        if (imageView != null) {
                            id = R.id.image_clouds;
                            ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.image_clouds);
                            if (imageView2 != null) {
                                id = R.id.image_current_lay;
                                ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.image_current_lay);
                                if (imageView3 != null) {
                                    id = R.id.image_humidity;
                                    ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.image_humidity);
                                    if (imageView4 != null) {
                                        id = R.id.image_precipitation;
                                        ImageView imageView5 = ViewBindings.findChildViewById(view, R.id.image_precipitation);
                                        if (imageView5 != null) {
                                            id = R.id.image_pressure;
                                            ImageView imageView6 = ViewBindings.findChildViewById(view, R.id.image_pressure);
                                            if (imageView6 != null) {
                                                id = R.id.image_speed;
                                                ImageView imageView7 = ViewBindings.findChildViewById(view, R.id.image_speed);
                                                if (imageView7 != null) {
                                                    id = R.id.image_temp;
                                                    ImageView imageView8 = ViewBindings.findChildViewById(view, R.id.image_temp);
                                                    if (imageView8 != null) {
                                                        id = R.id.imageView2;
                                                        ImageView imageView9 = ViewBindings.findChildViewById(view, R.id.imageView2);
                                                        if (imageView9 != null) {
                                                            id = R.id.imgBackArrow;
                                                            ImageView imageView10 = ViewBindings.findChildViewById(view, R.id.imgBackArrow);
                                                            if (imageView10 != null) {
                                                                id = R.id.noAds;
                                                                // The result must be a PremButton, not just any
                                                                // View, or the generic assignment fails with
                                                                // ClassCastException.
                                                                PremButton premButton = ViewBindings.findChildViewById(view, R.id.noAds);
                                                                if (premButton != null) {
                                                                    id = R.id.palette_view;
                                                                    // The result must be a PaletteView. Like the
                                                                    // PremButton lookup, a view of another class under
                                                                    // this ID fails on the cast rather than on the null
                                                                    // check.
                                                                    PaletteView paletteView = ViewBindings.findChildViewById(view, R.id.palette_view);
                                                                    if (paletteView != null) {
                                                                        id = R.id.spinner_item;
                                                                        ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, R.id.spinner_item);
                                                                        if (constraintLayout2 != null) {
                                                                            id = R.id.text_spinner_clouds;
                                                                            // The eight texts are bound by position: the first
                                                                            // found becomes titleText, and the one found via the
                                                                            // title constant becomes title.
                                                                            TextView textView = ViewBindings.findChildViewById(view, R.id.text_spinner_clouds);
                                                                            if (textView != null) {
                                                                                id = R.id.text_spinner_humidity;
                                                                                TextView textView2 = ViewBindings.findChildViewById(view, R.id.text_spinner_humidity);
                                                                                if (textView2 != null) {
                                                                                    id = R.id.text_spinner_precipitation;
                                                                                    TextView textView3 = ViewBindings.findChildViewById(view, R.id.text_spinner_precipitation);
                                                                                    if (textView3 != null) {
                                                                                        id = R.id.text_spinner_pressure;
                                                                                        TextView textView4 = ViewBindings.findChildViewById(view, R.id.text_spinner_pressure);
                                                                                        if (textView4 != null) {
                                                                                            id = R.id.text_spinner_selected;
                                                                                            TextView textView5 = ViewBindings.findChildViewById(view, R.id.text_spinner_selected);
                                                                                            if (textView5 != null) {
                                                                                                id = R.id.text_spinner_temperature;
                                                                                                TextView textView6 = ViewBindings.findChildViewById(view, R.id.text_spinner_temperature);
                                                                                                if (textView6 != null) {
                                                                                                    id = R.id.text_spinner_wind;
                                                                                                    TextView textView7 = ViewBindings.findChildViewById(view, R.id.text_spinner_wind);
                                                                                                    if (textView7 != null) {
                                                                                                        id = R.id.title;
                                                                                                        TextView textView8 = ViewBindings.findChildViewById(view, R.id.title);
                                                                                                        if (textView8 != null) {
                                                                                                            id = R.id.toolbar;
                                                                                                            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                            if (constraintLayout3 != null) {
                                                                                                                // Argument order must match the constructor's
                                                                                                                // parameter order. For example, imageView9, found
                                                                                                                // under ID imageView2, is the fifteenth argument and
                                                                                                                // becomes iconAdd.
                                                                                                                return new MainScreenBinding2(coordinatorLayout, appCompatImageView, coordinatorLayout, constraintLayout, cardView, editText, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, premButton, paletteView, constraintLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, constraintLayout3);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName on id gives the readable name of the
        // first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static MainScreenBinding2 inflate(LayoutInflater layoutInflater) {
        // Uses a null parent and no attach, so the inflater creates no parent-based layout params
        // for the root.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static MainScreenBinding2 inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false to the inflater makes it return the layout's own root. With true it would
        // return viewGroup, and bind would then search and cast the parent instead.
        View root = layoutInflater.inflate(R.layout.main_screen2, viewGroup, false);
        // attachToParent true with a null viewGroup throws NullPointerException at addView.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView. When attachToParent is true and a child is absent, the root
        // stays in viewGroup while the exception propagates.
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the same instance that contentRoot holds.
        return this.rootView;
    }
}
