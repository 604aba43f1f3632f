/*
 * Binds the detail_rows2 layout: eleven child views, ten TextView and one ImageView, found by id
 * under a ConstraintLayout root and kept as final public fields. Only the three-argument inflate
 * is offered, so callers choose the parent and whether to attach. It inflates and then calls bind,
 * which can also be used alone on a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailRowsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView feelsLikeDetail;

  @NonNull
  public final TextView humidityDetail;

  @NonNull
  public final TextView textFeelsLike;

  @NonNull
  public final TextView pressureDetail;

  @NonNull
  public final TextView rainDetail;

  @NonNull
  public final TextView smallDetail;

  @NonNull
  public final TextView summaryNight;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView uvInformation;

  @NonNull
  public final ImageView weatherImageNight;

  /**
   * With ten TextView parameters in a row the compiler cannot catch a swapped argument; the order
   * here must match the call at the end of bind.
   */
  private DetailRowsBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView btnDetails,
      @NonNull TextView feelsLikeDetail, @NonNull TextView humidityDetail,
      @NonNull TextView textFeelsLike, @NonNull TextView pressureDetail,
      @NonNull TextView rainDetail, @NonNull TextView smallDetail, @NonNull TextView summaryNight,
      @NonNull TextView summaryText, @NonNull TextView uvInformation,
      @NonNull ImageView weatherImageNight) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.feelsLikeDetail = feelsLikeDetail;
    this.humidityDetail = humidityDetail;
    this.textFeelsLike = textFeelsLike;
    this.pressureDetail = pressureDetail;
    this.rainDetail = rainDetail;
    this.smallDetail = smallDetail;
    this.summaryNight = summaryNight;
    this.summaryText = summaryText;
    this.uvInformation = uvInformation;
    this.weatherImageNight = weatherImageNight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers wanting no parent pass null with attachToParent false; passing true with a null parent
   * makes addView fail.
   */
  @NonNull
  public static DetailRowsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.detail_rows2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRowsBinding2 bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    // The id variable always holds the lookup in progress, so breaking out reports exactly that
    // view; lookups after the first failure never run.
    missingId: {
      id = R.id.btn_details;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      // Field names do not follow the ids: temp_description fills feelsLikeDetail, text fills
      // humidityDetail, text_humidity fills pressureDetail and text_wind_speed fills
      // uvInformation.
      id = R.id.temp_description;
      TextView feelsLikeDetail = ViewBindings.findChildViewById(rootView, id);
      if (feelsLikeDetail == null) {
        break missingId;
      }

      id = R.id.text;
      TextView humidityDetail = ViewBindings.findChildViewById(rootView, id);
      if (humidityDetail == null) {
        break missingId;
      }

      id = R.id.text_feels_like;
      TextView textFeelsLike = ViewBindings.findChildViewById(rootView, id);
      if (textFeelsLike == null) {
        break missingId;
      }

      id = R.id.text_humidity;
      TextView pressureDetail = ViewBindings.findChildViewById(rootView, id);
      if (pressureDetail == null) {
        break missingId;
      }

      id = R.id.text_max_temp;
      TextView rainDetail = ViewBindings.findChildViewById(rootView, id);
      if (rainDetail == null) {
        break missingId;
      }

      id = R.id.text_min_temp;
      TextView smallDetail = ViewBindings.findChildViewById(rootView, id);
      if (smallDetail == null) {
        break missingId;
      }

      id = R.id.text_temperature;
      TextView summaryNight = ViewBindings.findChildViewById(rootView, id);
      if (summaryNight == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.text_wind_speed;
      TextView uvInformation = ViewBindings.findChildViewById(rootView, id);
      if (uvInformation == null) {
        break missingId;
      }

      // The only non-TextView lookup; a view with this id but of another type fails with
      // ClassCastException at the assignment, not with the missing-view message.
      id = R.id.weather_icon;
      ImageView weatherImageNight = ViewBindings.findChildViewById(rootView, id);
      if (weatherImageNight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast requires a ConstraintLayout.
      return new DetailRowsBinding2((ConstraintLayout) rootView, btnDetails, feelsLikeDetail,
          humidityDetail, textFeelsLike, pressureDetail, rainDetail, smallDetail, summaryNight,
          summaryText, uvInformation, weatherImageNight);
    }
    // Example: if text_min_temp is absent, the message is the missing-view prefix followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
