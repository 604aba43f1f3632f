/*
 * Binds a ConstraintLayout holding one ImageView and five TextViews to typed final fields. inflate
 * builds the condition layout and hands its root to bind. bind resolves each child by ID and calls
 * the private constructor only when all six are found, so the fields never hold null and the root
 * is reached through getRoot.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  private ConditionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView labelFive, @NonNull TextView labelFour, @NonNull TextView labelOne,
      @NonNull TextView labelThree, @NonNull TextView labelTwo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater derive layout parameters from parent
   * without adding the view; addView then attaches it only on request. When attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // The lookups run in the order imgWeather, text_description, text_hours, text_pop,
      // text_temp, text_wind_speed; if text_hours and text_temp are both missing, the message
      // names text_hours.
      id = R.id.imgWeather;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.text_hours;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.text_pop;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.text_temp;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.text_wind_speed;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all six lookups pass, so a root of
      // another type fails with ClassCastException rather than with the missing-view message.
      return new ConditionBinding((ConstraintLayout) rootView, imageView, labelFive, labelFour,
          labelOne, labelThree, labelTwo);
    }
    // Reached only through a break, so id is the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
