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
 * Binds the native-ad card layout. It looks up the same nine child IDs as NativeAdItemBinding and
 * differs only in the layout it inflates, so both layouts must define all nine IDs.
 */
public final class NativeAdCardBinding implements ViewBinding {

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
     * The parameter order does not follow field declaration order. bind passes icon, headline,
     * body, media, guidelines, ad view, CTA, badge.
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

    /**
     * Checks the nine children in a fixed order and stops at the first missing one. The root cast
     * follows all lookups, so missing children are reported before a wrong root type.
     */
    public static NativeAdCardBinding bind(View view) {
        // i holds the ID currently being looked up, so the message names the first absent child.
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
        // Only reached on a null lookup result. The resource name of i goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NativeAdCardBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means no parent layout params and no attachment.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static NativeAdCardBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached. z alone controls addView, and z true needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(2131558547, viewGroup, false);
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
