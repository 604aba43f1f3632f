/*
 * Binds the native_ad_item layout to typed fields, with the same nine child IDs and lookup order
 * as the card binding. bind returns an instance only when every child is found, and otherwise
 * throws naming the first absent ID. Both inflate methods produce a detached root, attach it if
 * asked, and pass it to bind, so a layout without one of these IDs fails at inflation.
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

public final class NativeAdItemBinding implements ViewBinding {

    /**
     * Set from the NativeAdUnitView with ID native_ad. A view of another class under that ID fails
     * on the generic cast in bind.
     */
    public final NativeAdUnitView nativeAd;

    /**
     * Set from the view with ID firstOnBoardingTextView, the third lookup.
     */
    public final TextView bodyView;

    /**
     * Set from the view with ID shadow, the final lookup.
     */
    public final ImageView badgeView;

    /**
     * Set from the view with ID secondOnBoardingTextView, the eighth lookup.
     */
    public final TextView ctaView;

    /**
     * Set from the view with ID bg, the first lookup.
     */
    public final ImageView iconView;

    /**
     * Set from the view with ID continueBtn, the second lookup.
     */
    public final TextView headlineView;

    /**
     * Set from the Guideline with ID guideline2.
     */
    public final Guideline endGuideline;

    /**
     * Set from the view with ID firstOnBoardingTopImage, the fourth lookup.
     */
    public final ImageView mediaView;

    /**
     * Set from the Guideline with ID guideline.
     */
    public final Guideline startGuideline;

    private final ConstraintLayout rootView;

    /**
     * Assignment is positional. For example, the fifth argument, found under
     * firstOnBoardingTopImage, becomes mediaView, so bind's argument order must stay in step with
     * this parameter list.
     */
    private NativeAdItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2, Guideline guideline, Guideline guideline2, NativeAdUnitView nativeAdUnitView, TextView textView3, ImageView imageView3) {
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

    public static NativeAdItemBinding bind(View view) {
        // id is set before each lookup, so the exception below names the first missing child, not
        // the last one checked.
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
                                            // The root is cast to ConstraintLayout only after
                                            // every child is found. A root of another type throws
                                            // ClassCastException instead of the missing-view
                                            // message.
                                            return new NativeAdItemBinding((ConstraintLayout) view, imageView, textView, textView2, imageView2, guideline, guideline2, nativeAdUnitView, textView3, imageView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NativeAdItemBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and attach off, which leaves the root detached and without
        // parent-based layout params.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static NativeAdItemBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false tells the inflater to return the layout's root rather than viewGroup, which bind
        // needs in order to search the right view.
        View root = layoutInflater.inflate(R.layout.native_ad_item, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so on a failed lookup with attachToParent true the root remains
        // attached to viewGroup.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
