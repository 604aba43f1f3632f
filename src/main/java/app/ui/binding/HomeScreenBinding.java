/*
 * Binds the home_screen layout to typed fields, including a nested binding for an included
 * placeholder layout. inflate builds the tree and passes it to bind. bind looks up fifteen
 * required children, turns the included view into a ShimmerPlaceholderBinding by calling that
 * class's bind, and only then constructs this object through its private constructor. The root
 * view doubles as contentRoot. If any of the fifteen lookups finds nothing, binding stops with a
 * NullPointerException that names the missing ID.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.LocationsIndicatorView;
import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.PremButton;
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.insets.FitTopSystemBarAppBarLayout;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeScreenBinding implements ViewBinding {
  /**
   * Same object as contentRoot; kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitTopSystemBarAppBarLayout appBar;

  /**
   * Not a child lookup: bind stores the root view here, so this is always identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Filled from the view with ID background_image.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final LocationsIndicatorView locationsIndicator;

  /**
   * A nested binding rather than a view, built from the view with ID included_banner; that
   * layout's own children are reached through it.
   */
  @NonNull
  public final ShimmerPlaceholderBinding includedBanner;

  @NonNull
  public final PremButton premiumButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView temperatureText;

  /**
   * Typed as a plain View, so bind accepts any view class under R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  private HomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FitTopSystemBarAppBarLayout appBar, @NonNull ConstraintLayout contentRoot,
      @NonNull FrameLayout contentFrame, @NonNull ImageView backgroundImage,
      @NonNull FrameLayout loadingFrame, @NonNull LocationsIndicatorView locationsIndicator,
      @NonNull ShimmerPlaceholderBinding includedBanner, @NonNull PremButton premiumButton,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout errorFrame,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title,
      @NonNull TextView subtitleText, @NonNull TextView temperatureText, @NonNull View divider,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentRoot = contentRoot;
    this.contentFrame = contentFrame;
    this.backgroundImage = backgroundImage;
    this.loadingFrame = loadingFrame;
    this.locationsIndicator = locationsIndicator;
    this.includedBanner = includedBanner;
    this.premiumButton = premiumButton;
    this.progressBar = progressBar;
    this.errorFrame = errorFrame;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.subtitleText = subtitleText;
    this.temperatureText = temperatureText;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the home screen's root, which bind
    // requires, instead of parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.home_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // appBar is checked before the root is cast, so a root of the wrong type throws
      // ClassCastException only when appBar is present.
      id = R.id.appBar;
      FitTopSystemBarAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Cast rather than looked up, because the content root is the view bind received and not one
      // of its descendants. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.loadingFrame;
      FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.locationsIndicator;
      LocationsIndicatorView locationsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (locationsIndicator == null) {
        break missingId;
      }

      id = R.id.included_banner;
      // Looked up as a plain View because it is the root of an included layout; the null check
      // runs before the nested bind is attempted.
      View includedBanner = ViewBindings.findChildViewById(rootView, id);
      if (includedBanner == null) {
        break missingId;
      }
      // Delegates to ShimmerPlaceholderBinding.bind so that class resolves the included layout's
      // views. This call sits in the middle of the sequence, so if it throws, the lookups from
      // premiumButton onward never run.
      ShimmerPlaceholderBinding binding_includedBanner = ShimmerPlaceholderBinding.bind(includedBanner);

      id = R.id.premiumButton;
      PremButton premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.errorFrame;
      FrameLayout errorFrame = ViewBindings.findChildViewById(rootView, id);
      if (errorFrame == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // title is bound from R.id.title, so renaming that ID in home_screen breaks this lookup.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups and the nested bind; rootView is cast again for the
      // private root field.
      return new HomeScreenBinding((ConstraintLayout) rootView, appBar, contentRoot, contentFrame,
          backgroundImage, loadingFrame, locationsIndicator, binding_includedBanner, premiumButton,
          progressBar, errorFrame, swipeRefresh, title, subtitleText, temperatureText, divider,
          viewPager);
    }
    // Only the break path gets here. id is the last ID assigned; for example it is
    // R.id.loadingFrame when contentFrame and background_image were found but loadingFrame was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
