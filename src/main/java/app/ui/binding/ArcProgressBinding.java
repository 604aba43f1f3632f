/*
 * Binds an existing ConstraintLayout that holds an ArcProgressAir and a TextView. Only bind is
 * offered, so the caller supplies a view inflated elsewhere. The lookups run indicatorAir then
 * title, and the first missing one ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.ArcProgressAir;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

public final class ArcProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcProgressAir airArc;

  @NonNull
  public final TextView title;

  private ArcProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ArcProgressAir airArc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.airArc = airArc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcProgressBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicatorAir;
      // airArc is the view with id indicatorAir.
      ArcProgressAir airArc = ViewBindings.findChildViewById(rootView, id);
      if (airArc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type shows up as ClassCastException.
      return new ArcProgressBinding((ConstraintLayout) rootView, airArc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
