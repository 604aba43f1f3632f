/*
 * Binds a two-text row under a ConstraintLayout root; with no inflate methods, callers pass an
 * already inflated view to bind, which looks up both texts by id and throws, naming the first one
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mainKey;

  @NonNull
  public final TextView mainValue;

  private TitleRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mainKey,
      @NonNull TextView mainValue) {
    this.rootView = rootView;
    this.mainKey = mainKey;
    this.mainValue = mainValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRowBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.textPopulation;
      TextView mainKey = ViewBindings.findChildViewById(rootView, id);
      if (mainKey == null) {
        break missingId;
      }

      // mainValue is found under the title id.
      id = R.id.title;
      TextView mainValue = ViewBindings.findChildViewById(rootView, id);
      if (mainValue == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a missing child is reported before a root of
      // the wrong type.
      return new TitleRowBinding((ConstraintLayout) rootView, mainKey, mainValue);
    }
    // Example: with textPopulation missing, title is never looked up and the message names
    // textPopulation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
