/*
 * Gives typed access to the views of R.layout.list_screen: a RecyclerView, a FrameLayout, an
 * ImageView, a PremButton and a title TextView. inflate builds the tree and passes its root to
 * bind(). bind() looks up five ids, throws a NullPointerException naming the first missing one,
 * and exposes the root both through getRoot() and as rootLayout.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.PremButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout appContent;

    @NonNull
    public final ImageView buttonIcon;

    @NonNull
    public final PremButton continueButton;

    /**
     * Same object as the value of getRoot(), because bind() passes the one cast root for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout appContent,
            @NonNull ImageView buttonIcon, @NonNull PremButton continueButton,
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.appContent = appContent;
        this.buttonIcon = buttonIcon;
        this.continueButton = continueButton;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so there are no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because addView is called on it
        // otherwise.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout inflated from list_screen; a wrong root class fails the
     * cast with ClassCastException before the last lookup runs.
     */
    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id;
        missingId: {
            // recyclerView is bound from airRecycler and appContent from banner_ad; the field
            // names do not give the ids, so check here before changing the layout.
            id = R.id.airRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.banner_ad;
            FrameLayout appContent = ViewBindings.findChildViewById(rootView, id);
            if (appContent == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonIcon == null) {
                break missingId;
            }

            id = R.id.btn_prem;
            // PremButton is a view class from the app's ui.view package; the view under btn_prem
            // must be that class or a subclass, or the assignment cast throws ClassCastException.
            PremButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            // The root needs no lookup because findChildViewById searches only below it, so it is
            // cast directly and reused for rootLayout.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.textView27;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView1 fills both the private root and rootLayout, in the constructor's parameter
            // order.
            return new ListScreenBinding(rootView1, appContent, buttonIcon,
                    continueButton, rootView1, recyclerView, titleText);
        }
        // Reached only by a break, with id naming the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
