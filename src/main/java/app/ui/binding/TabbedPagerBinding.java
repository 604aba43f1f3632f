/*
 * Binds content_dialog_main_menu_fragment_tabbed, a tabbed screen with a frame, logo, custom
 * premium button, several header layouts, a loading spinner, a switch, tabs, a title and a
 * ViewPager2, to typed final fields. inflate creates the view and passes it to bind; bind also
 * accepts an existing view. bind runs eleven lookups in a fixed order and casts the root partway
 * through. The first absent child ends bind with a NullPointerException naming its resource, and
 * getRoot and secondLayout return the same object.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

@SuppressLint("NonConstantResourceId")
public final class TabbedPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to the ID secondHeader.
     */
    @NonNull
    public final ConstraintLayout fourthLayout;

    /**
     * Refers to the root itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * Bound to the ID topAlerts.
     */
    @NonNull
    public final ConstraintLayout thirdLayout;

    /**
     * Bound to the ID firstHeader.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final FrameLayout frame;

    /**
     * Bound to the ID loadingView and typed as the spinner library's SpinKitView.
     */
    @NonNull
    public final SpinKitView loadingView;

    @NonNull
    public final ImageView logo;

    /**
     * A view under moreButton of another class fails with a ClassCastException at lookup instead
     * of the missing-view message.
     */
    @NonNull
    public final PremButton premButton;

    /**
     * Bound to the ID moreSwitch.
     */
    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final TabLayout tabs;

    /**
     * Bound to the ID tabPager. The tabs field and this pager are only stored side by side here;
     * nothing in this class links them.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow bind's lookup order, with the root cast placed between topLayout and
     * thirdLayout. This differs from the field declaration order.
     */
    private TabbedPagerBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FrameLayout frame, @NonNull ImageView logo,
                               @NonNull PremButton premButton, @NonNull ConstraintLayout topLayout,
                               @NonNull ConstraintLayout secondLayout,
                               @NonNull ConstraintLayout thirdLayout,
                               @NonNull ConstraintLayout fourthLayout,
                               @NonNull SpinKitView loadingView, @NonNull SwitchCompat toggle,
                               @NonNull TabLayout tabs, @NonNull TextView titleText,
                               @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.fourthLayout = fourthLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.topLayout = topLayout;
        this.frame = frame;
        this.loadingView = loadingView;
        this.logo = logo;
        this.premButton = premButton;
        this.toggle = toggle;
        this.tabs = tabs;
        this.pager = pager;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result; the caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater is told not to attach. parent only supplies layout parameters, and it must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.content_dialog_main_menu_fragment_tabbed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            // Lookup order decides the reported ID. If FrameLayout and tabPager are both absent,
            // only FrameLayout appears in the message.
            id = R.id.FrameLayout;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.imageLogo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.moreButton;
            PremButton premButton = ViewBindings.findChildViewById(rootView, id);
            if (premButton == null) {
                break missingId;
            }

            id = R.id.firstHeader;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // No lookup happens here, so this step cannot be missing. A root that is not a
            // ConstraintLayout throws a ClassCastException here, after four children have resolved
            // and before the other seven are checked.
            ConstraintLayout secondLayout = (ConstraintLayout) rootView;

            id = R.id.topAlerts;
            ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.secondHeader;
            ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = R.id.loadingView;
            SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.moreSwitch;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.textTitleTabs;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Checked last, so an absent tabPager is reported only after the ten earlier children
            // are found.
            id = R.id.tabPager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root is cast again, giving the same object already held as secondLayout.
            return new TabbedPagerBinding((ConstraintLayout) rootView, frame, logo, premButton,
                    topLayout, secondLayout, thirdLayout, fourthLayout, loadingView, toggle, tabs,
                    titleText, pager);
        }
        // The id left from the failed step supplies the resource name, so the message matches the
        // lookup that broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
