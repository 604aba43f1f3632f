/*
 * Wraps the plain_frame layout, whose root FrameLayout is exposed both through getRoot and as
 * frameHolder. The only inflate overload always inflates detached and attaches by hand when asked.
 * bind searches for no children: it only checks for null and casts.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PlainFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameHolder;

  private PlainFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameHolder) {
    this.rootView = rootView;
    this.frameHolder = frameHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plain_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainFrameBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from being stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameHolder = (FrameLayout) rootView;

    return new PlainFrameBinding((FrameLayout) rootView, frameHolder);
  }
}
