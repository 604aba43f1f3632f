/*
 * Binds item_native_ad_layout, an ad card with app icon, headline, body, media image, two
 * guidelines, an ad container view, call-to-action text and advertiser image, to typed final
 * fields. inflate creates the view and passes it to bind; bind also accepts an existing view. bind
 * resolves nine children in a fixed order and stops at the first absent one with a
 * NullPointerException that names its resource. The root must be a ConstraintLayout and is cast
 * only after all lookups succeed.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

@SuppressLint("NonConstantResourceId")
public final class NativeAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the ad library's NativeAdUnitView, so a view with ID adContainer of another class
     * fails with a ClassCastException at lookup.
     */
    @NonNull
    public final NativeAdUnitView adView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView callToActionText;

    /**
     * Bound to the ID ad_advertiser, and typed as an image rather than text.
     */
    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final ImageView mediaImage;

    /**
     * Guideline views only serve as anchors for constraints and draw nothing; they are bound so
     * their positions can be read or changed.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order.
     */
    private NativeAdBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ImageView iconImage, @NonNull TextView headlineText,
                            @NonNull TextView bodyText, @NonNull ImageView mediaImage,
                            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
                            @NonNull NativeAdUnitView adView, @NonNull TextView callToActionText,
                            @NonNull ImageView adIcon) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.mediaImage = mediaImage;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.adView = adView;
        this.callToActionText = callToActionText;
        this.adIcon = adIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view; the caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout parameters, and with
        // attachToParent true it must not be null.
        View root = inflater.inflate(R.layout.item_native_ad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            // Nine lookups run in this order. For example, if ad_media is absent, icon, headline
            // and body are found first and the message names ad_media.
            id = R.id.ad_app_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.ad_media;
            ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
            if (mediaImage == null) {
                break missingId;
            }

            // Both guidelines are required children; a layout that defines them under other IDs
            // fails here.
            id = R.id.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.adContainer;
            NativeAdUnitView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            TextView callToActionText = ViewBindings.findChildViewById(rootView, id);
            if (callToActionText == null) {
                break missingId;
            }

            id = R.id.ad_advertiser;
            ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout is reported here as a ClassCastException,
            // after every child has already been found.
            return new NativeAdBinding((ConstraintLayout) rootView, iconImage, headlineText, bodyText,
                    mediaImage, startGuideline, endGuideline, adView, callToActionText, adIcon);
        }
        // The resource name comes from the id left by the failed step, which is always the one
        // that broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
