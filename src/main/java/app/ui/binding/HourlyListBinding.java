/*
 * Binds an already-inflated ConstraintLayout with two TextViews and a RecyclerView to final
 * fields. bind is the only way to get an instance: it resolves the three children by ID and then
 * calls the private constructor, so no field is null.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HourlyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final RecyclerView recyclerView;

  private HourlyListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerLabel,
      @NonNull TextView headerLabel, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.footerLabel = footerLabel;
    this.headerLabel = headerLabel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // Lookups run btn16Days, rvDailyForecast, tvTitle. The RecyclerView is checked between the
      // two labels, so if rvDailyForecast and tvTitle are both missing, the message names
      // rvDailyForecast.
      id = R.id.btn16Days;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.rvDailyForecast;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new HourlyListBinding((ConstraintLayout) rootView, footerLabel, headerLabel,
          recyclerView);
    }
    // id is the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
