/*
 * Wraps an already-inflated ConstraintLayout and exposes three of its children, two TextViews and
 * one ArcProgressAir, as final fields. The only entry point is bind, which resolves the children
 * by ID and then calls the private constructor, so a built instance never holds a null view. The
 * class has no inflate method, so the caller supplies the root view.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.ArcProgressAir;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArcProgressBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final ArcProgressAir progressView;

  @NonNull
  public final TextView secondaryLabel;

  private ArcProgressBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView primaryLabel,
      @NonNull ArcProgressAir progressView, @NonNull TextView secondaryLabel) {
    this.rootView = rootView;
    this.primaryLabel = primaryLabel;
    this.progressView = progressView;
    this.secondaryLabel = secondaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, but the cast runs only after all three lookups succeed.
   * So a missing child is reported as a NullPointerException before any ClassCastException can
   * occur.
   */
  @NonNull
  public static ArcProgressBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.btnFullAir;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.indicatorAir;
      ArcProgressAir progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      return new ArcProgressBinding2((ConstraintLayout) rootView, primaryLabel, progressView,
          secondaryLabel);
    }
    // id still holds the ID whose lookup failed, because each break leaves the block right after
    // that assignment; for example, a missing R.id.indicatorAir puts its resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
