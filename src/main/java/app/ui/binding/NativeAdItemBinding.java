package app.ui.binding;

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

/**
 * Holds typed references to the children of one inflated native-ad item layout. Every field is
 * final and is non-null once bind returns, because bind throws instead of building a partial
 * binding.
 */
public final class NativeAdItemBinding implements ViewBinding {

    public final NativeAdUnitView nativeAd;

    public final TextView bodyView;

    public final ImageView badgeView;

    public final TextView ctaView;

    public final ImageView iconView;

    public final TextView headlineView;

    public final Guideline endGuideline;

    public final ImageView mediaView;

    public final Guideline startGuideline;

    private final ConstraintLayout rootView;

    /**
     * The parameter order differs from the field declaration order. bind must pass views in
     * parameter order: icon, headline, body, media, both guidelines, ad view, CTA, badge.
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

    /**
     * Looks up nine required children in a fixed order and stops at the first one absent. The root
     * cast to ConstraintLayout happens only after every lookup succeeds, so a missing child is
     * reported ahead of a wrong root type.
     */
    public static NativeAdItemBinding bind(View view) {
        // i is set before each lookup, so the exception below names the first missing child, not
        // the last one checked.
        int i = 2131361941;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
        if (imageView != null) {
            i = 2131362099;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362099);
            if (textView != null) {
                i = 2131362247;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362247);
                if (textView2 != null) {
                    i = 2131362248;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362248);
                    if (imageView2 != null) {
                        i = 2131362289;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131362289);
                        if (guideline != null) {
                            i = 2131362290;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, 2131362290);
                            if (guideline2 != null) {
                                i = 2131362545;
                                NativeAdUnitView nativeAdUnitView = (NativeAdUnitView) ViewBindings.findChildViewById(view, 2131362545);
                                if (nativeAdUnitView != null) {
                                    i = 2131362754;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362754);
                                    if (textView3 != null) {
                                        i = 2131362767;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131362767);
                                        if (imageView3 != null) {
                                            // If the view is not a ConstraintLayout, the cast
                                            // throws ClassCastException here rather than
                                            // NullPointerException.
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
        // Reached only when a lookup returned null. getResourceName turns i into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NativeAdItemBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container, and the view
        // is never attached.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static NativeAdItemBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent only supplies layout params. Attaching is left to
        // the flag below, which avoids adding the view twice.
        View viewInflate = layoutInflater.inflate(2131558545, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
