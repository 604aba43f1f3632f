/*
 * Holds typed references to the nine views of the card layout, reached either by inflating the
 * layout or by calling bind on a view already built. Inflation always ends in bind, which finds
 * each child by id in a fixed order and throws on the first one missing. Otherwise bind hands all
 * nine to the private constructor together with the root cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView date;

  /**
   * A Guideline draws nothing, but it is bound like any other view and must exist in the layout.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final TextView highTemperature;

  @NonNull
  public final ImageView hourlyForecastIcon;

  @NonNull
  public final TextView lowTemperature;

  @NonNull
  public final TextView summary;

  @NonNull
  public final View viewDiv;

  @NonNull
  public final TextView weekday;

  /**
   * Parameter order differs from field order: hourlyForecastIcon comes before highTemperature and
   * viewDiv comes last, and bind passes them in exactly that order.
   */
  private CardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView date, @NonNull Guideline guideline11,
      @NonNull ImageView hourlyForecastIcon, @NonNull TextView highTemperature,
      @NonNull TextView lowTemperature, @NonNull TextView summary, @NonNull TextView weekday,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.date = date;
    this.guideline11 = guideline11;
    this.highTemperature = highTemperature;
    this.hourlyForecastIcon = hourlyForecastIcon;
    this.lowTemperature = lowTemperature;
    this.summary = summary;
    this.viewDiv = viewDiv;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params; attaching is then done with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    // Lookups run in this order and stop at the first null; if guideline3 and textView7 are both
    // absent, only guideline3 is reported.
    missingId: {
      id = R.id.btn_close;
      // Lookups search only the root's descendants, so an id carried by the root itself would not
      // be found here.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.dialogSaleBuy;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView hourlyForecastIcon = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastIcon == null) {
        break missingId;
      }

      id = R.id.specialTitlePrice;
      TextView highTemperature = ViewBindings.findChildViewById(rootView, id);
      if (highTemperature == null) {
        break missingId;
      }

      id = R.id.subscriptionTextView;
      TextView lowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (lowTemperature == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      id = R.id.view6;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // The root is cast only once all nine views are found; a root of another type fails here
      // with ClassCastException.
      return new CardBinding((ConstraintLayout) rootView, arrow, date, guideline11,
          hourlyForecastIcon, highTemperature, lowTemperature, summary, weekday, viewDiv);
    }
    // Turns the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
