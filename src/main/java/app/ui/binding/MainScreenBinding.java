/*
 * Binds the main_screen layout, whose root is a MotionLayout, to ten child views, among them two
 * recycler views, a progress bar and a PremButton. The root is cast before any lookup. bind then
 * finds the children by id in a fixed order and throws, naming the first absent one. The same
 * MotionLayout instance is kept both as the private root and as the public motionLayout field.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.details.chart.TrendRecyclerView;
import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.PremButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final LinearLayout contentSwitchContainer;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RecyclerView hourlyForecastRecyclerView;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final PremButton premButton;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TrendRecyclerView trendsRecyclerView;

  /**
   * Same object as rootView; besides getRoot, this field is the public way to reach it.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Parameter order follows the lookup order in bind, not field order; motionLayout comes last and
   * receives the root again.
   */
  private MainScreenBinding(@NonNull MotionLayout rootView, @NonNull FrameLayout bannerAd,
      @NonNull ImageView backgroundView, @NonNull PremButton premButton,
      @NonNull ConstraintLayout bottomSheet, @NonNull LinearLayout contentSwitchContainer,
      @NonNull TrendRecyclerView trendsRecyclerView, @NonNull FrameLayout contentView,
      @NonNull ProgressBar mainProgressBar, @NonNull RecyclerView hourlyForecastRecyclerView,
      @NonNull TextView textViewHeader, @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.backgroundView = backgroundView;
    this.bottomSheet = bottomSheet;
    this.contentSwitchContainer = contentSwitchContainer;
    this.contentView = contentView;
    this.hourlyForecastRecyclerView = hourlyForecastRecyclerView;
    this.mainProgressBar = mainProgressBar;
    this.premButton = premButton;
    this.textViewHeader = textViewHeader;
    this.trendsRecyclerView = trendsRecyclerView;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the MotionLayout itself, which bind needs for
    // its cast; attaching happens by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MainScreenBinding.bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a MotionLayout throws ClassCastException at once,
    // before any child lookup or missing-view message.
    MotionLayout motionLayout = (MotionLayout) rootView;

    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.btn_prem;
      PremButton premButton = ViewBindings.findChildViewById(rootView, id);
      if (premButton == null) {
        break missingId;
      }

      id = R.id.container_header;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The hint id must name a LinearLayout, stored as contentSwitchContainer.
      id = R.id.hint;
      LinearLayout contentSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitchContainer == null) {
        break missingId;
      }

      // TrendRecyclerView is a custom type; a plain RecyclerView under horizontalHourlyRecycler
      // would fail the cast at this assignment rather than give the missing-view message.
      id = R.id.horizontalHourlyRecycler;
      TrendRecyclerView trendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.linearLayout20;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.recycler_details;
      RecyclerView hourlyForecastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastRecyclerView == null) {
        break missingId;
      }

      // title is the last lookup, so getting past it means all ten children exist.
      id = R.id.title;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // This cast repeats the one at the top and cannot fail here, since the first cast already
      // succeeded.
      return new MainScreenBinding((MotionLayout) rootView, bannerAd, backgroundView, premButton,
          bottomSheet, contentSwitchContainer, trendsRecyclerView, contentView, mainProgressBar,
          hourlyForecastRecyclerView, textViewHeader, motionLayout);
    }
    // Example: if progress is missing, lookups stop there and recycler_details and title are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
