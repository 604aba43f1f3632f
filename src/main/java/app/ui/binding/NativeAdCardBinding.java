/*
 * Binds the native_ad_card layout to typed fields. bind looks up nine children of the root in a
 * fixed order: ImageViews, TextViews, two Guidelines and a NativeAdUnitView. It builds the object
 * only when all nine are found, and otherwise throws with the first absent ID. The inflate methods
 * inflate detached, may add the root to a parent, and then call bind.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdCardBinding implements ViewBinding {

    /**
     * Set from the NativeAdUnitView with ID native_ad. If a view under that ID has another class,
     * the generic assignment in bind throws ClassCastException.
     */
    public final NativeAdUnitView nativeAd;

    /**
     * Set from the view with ID firstOnBoardingTextView.
     */
    public final TextView bodyView;

    /**
     * Set from the view with ID shadow, the last lookup in bind.
     */
    public final ImageView badgeView;

    /**
     * Set from the view with ID secondOnBoardingTextView.
     */
    public final TextView ctaView;

    /**
     * Set from the view with ID bg, the first lookup in bind.
     */
    public final ImageView iconView;

    /**
     * Set from the view with ID continueBtn.
     */
    public final TextView headlineView;

    /**
     * Set from the Guideline with ID guideline2.
     */
    public final Guideline endGuideline;

    /**
     * Set from the view with ID firstOnBoardingTopImage.
     */
    public final ImageView mediaView;

    /**
     * Set from the Guideline with ID guideline.
     */
    public final Guideline startGuideline;

    private final ConstraintLayout rootView;

    /**
     * Fields are assigned by parameter position. Three ImageView and three TextView parameters
     * share types, so swapping arguments in bind compiles but misroutes views.
     */
    private NativeAdCardBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2, Guideline guideline, Guideline guideline2, NativeAdUnitView nativeAdUnitView, TextView textView3, ImageView imageView3) {
        this.rootView = constraintLayout;
        this.iconView = imageView;
        this.headlineView = textView;
        this.bodyView = textView2;
        this.mediaView = imageView2;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.nativeAd = nativeAdUnitView;
        this.ctaView = textView3;
        this.badgeView = imageView3;
    }

    public static NativeAdCardBinding bind(View view) {
        // id holds the ID currently being looked up, so the message names the first absent child.
        int id = R.id.bg;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.bg);
        if (imageView != null) {
            id = R.id.continueBtn;
            TextView textView = ViewBindings.findChildViewById(view, R.id.continueBtn);
            if (textView != null) {
                id = R.id.firstOnBoardingTextView;
                TextView textView2 = ViewBindings.findChildViewById(view, R.id.firstOnBoardingTextView);
                if (textView2 != null) {
                    id = R.id.firstOnBoardingTopImage;
                    ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.firstOnBoardingTopImage);
                    if (imageView2 != null) {
                        id = R.id.guideline;
                        Guideline guideline = ViewBindings.findChildViewById(view, R.id.guideline);
                        if (guideline != null) {
                            id = R.id.guideline2;
                            Guideline guideline2 = ViewBindings.findChildViewById(view, R.id.guideline2);
                            if (guideline2 != null) {
                                id = R.id.native_ad;
                                NativeAdUnitView nativeAdUnitView = ViewBindings.findChildViewById(view, R.id.native_ad);
                                if (nativeAdUnitView != null) {
                                    id = R.id.secondOnBoardingTextView;
                                    TextView textView3 = ViewBindings.findChildViewById(view, R.id.secondOnBoardingTextView);
                                    if (textView3 != null) {
                                        id = R.id.shadow;
                                        ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.shadow);
                                        if (imageView3 != null) {
                                            // The root is cast only here, after all nine lookups
                                            // succeed. A root that is not a ConstraintLayout
                                            // throws ClassCastException at this point, while an
                                            // absent child is still reported by ID.
                                            return new NativeAdCardBinding((ConstraintLayout) view, imageView, textView, textView2, imageView2, guideline, guideline2, nativeAdUnitView, textView3, imageView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup result. The resource name of id goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NativeAdCardBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching, so the caller must add getRoot to a
        // container itself.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static NativeAdCardBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached. attachToParent alone controls addView, and attachToParent true needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.native_ad_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView. When attachToParent is true and a child is absent, the root
        // stays in viewGroup while the exception propagates.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
