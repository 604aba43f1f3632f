/*
 * Binds the content_dialog_main_menu_fragment_second screen, a coordinator-rooted page with a
 * frame, logo, custom premium button, header area, progress bar, list and title, to typed final
 * fields. inflate creates the view and passes it to bind, and bind also accepts an existing view.
 * The root is cast first; then seven children are looked up in order, and the first one absent
 * stops bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;
import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.PremButton;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressLint("NonConstantResourceId")
public final class ListScreenBinding3 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Refers to the root itself, the same instance getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView image;

    /**
     * The lookup result is assigned to PremButton, so a view with ID moreButton of another class
     * fails with a ClassCastException at assignment, not with the missing-view message.
     */
    @NonNull
    public final PremButton premButton;

    /**
     * Bound to the ID alertList.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView titleText;

    private ListScreenBinding3(@NonNull CoordinatorLayout rootView,
                               @NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull FrameLayout frame, @NonNull ImageView image,
                               @NonNull PremButton premButton,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull ProgressBar progressBar, @NonNull RecyclerView list,
                               @NonNull TextView titleText) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.frame = frame;
        this.image = image;
        this.premButton = premButton;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.list = list;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached view with no parent for its layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Attaching is never left to the inflater; the explicit addView below does it only when
        // asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.content_dialog_main_menu_fragment_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding3 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            // Cast before any lookup, so a root that is not a CoordinatorLayout throws a
            // ClassCastException even when every child would also be missing.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            // FrameLayout here is an ID name that happens to match the class name; it is looked up
            // like any other ID.
            id = R.id.FrameLayout;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.imageLogo;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.moreButton;
            PremButton premButton = ViewBindings.findChildViewById(rootView, id);
            if (premButton == null) {
                break missingId;
            }

            id = R.id.topAlerts;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.alertList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Checked last: if title is the only absent child, the six earlier lookups have
            // already succeeded before the error.
            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast again; rootView and coordinatorLayout end up as the same object.
            return new ListScreenBinding3((CoordinatorLayout) rootView, coordinatorLayout, frame,
                    image, premButton, contentLayout, progressBar, list, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
