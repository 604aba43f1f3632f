/*
 * Binds the weather_icon layout, whose root is a WeatherIconControlView, to typed fields for a
 * CircleView, an AnimatableIconView, a FrameLayout and two AppCompatImageViews. Both inflate
 * overloads end in bind. bind resolves the children by ID, reuses the root as weatherIconView, and
 * builds the instance only when every lookup succeeds. getRoot and weatherIconView return the same
 * object.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.AnimatableIconView;
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.weatherView.circularSkyView.CircleView;
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.weatherView.circularSkyView.WeatherIconControlView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeatherIconBinding implements ViewBinding {
  @NonNull
  private final WeatherIconControlView rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  /**
   * Same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final WeatherIconControlView weatherIconView;

  @NonNull
  public final AnimatableIconView animatableIconView;

  private WeatherIconBinding(@NonNull WeatherIconControlView rootView,
      @NonNull CircleView circleView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView imageViewOne, @NonNull AppCompatImageView imageViewTwo,
      @NonNull WeatherIconControlView weatherIconView,
      @NonNull AnimatableIconView animatableIconView) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.frameLayout = frameLayout;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.weatherIconView = weatherIconView;
    this.animatableIconView = animatableIconView;
  }

  @Override
  @NonNull
  public WeatherIconControlView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no parent-derived layout parameters are applied and the view stays
   * detached.
   */
  @NonNull
  public static WeatherIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return parent, so the root is inflated detached, passed
    // to bind, and added to parent only on request. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.weather_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherIconBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // circular_sky is checked before the root cast, so its absence is reported even if the root
      // has the wrong type.
      id = R.id.circular_sky;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // A root that is not a WeatherIconControlView throws ClassCastException here, before icon
      // and the star views are looked up.
      WeatherIconControlView weatherIconView = (WeatherIconControlView) rootView;

      id = R.id.icon;
      // R.id.icon must hold an AnimatableIconView; a view of another type fails with
      // ClassCastException rather than the missing-view message.
      AnimatableIconView animatableIconView = ViewBindings.findChildViewById(rootView, id);
      if (animatableIconView == null) {
        break missingId;
      }

      // The two image IDs are alike (R.id.star_1 and R.id.star_2). Swapping them would swap
      // imageViewOne and imageViewTwo without any error.
      id = R.id.star_1;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.star_2;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.star_container;
      // star_container is checked after star_1 and star_2, so if all three are missing, the
      // message names star_1.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new WeatherIconBinding((WeatherIconControlView) rootView, circleView, frameLayout,
          imageViewOne, imageViewTwo, weatherIconView, animatableIconView);
    }
    // Uses the last ID tried. For example, if the frameLayout lookup fails, the message names the
    // resource for R.id.star_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
