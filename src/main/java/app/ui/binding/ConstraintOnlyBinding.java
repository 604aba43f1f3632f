/*
 * Wraps the root ConstraintLayout of the constraint_only layout without binding any children. Both
 * inflate overloads end in bind, which checks the view for null and casts it before calling the
 * private constructor.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ConstraintOnlyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no parent-derived layout parameters are applied and the view is not
   * attached.
   */
  @NonNull
  public static ConstraintOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.constraint_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintOnlyBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView; a non-null view
    // that is not a ConstraintLayout instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConstraintOnlyBinding((ConstraintLayout) rootView);
  }
}
