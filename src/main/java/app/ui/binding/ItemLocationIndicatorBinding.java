/*
 * Binds the indicator dot layout: inflate builds the view tree and bind finds the one required
 * ImageView. The returned binding holds the FrameLayout root and the dot. If the dot view is
 * missing, bind fails at once with its resource name in the message, not later when the view is
 * used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

/**
 * One dot of the locations indicator (layout item_location_indicator).
 */
public final class ItemLocationIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDot;

  private ItemLocationIndicatorBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDot) {
    this.rootView = rootView;
    this.imgDot = imgDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply; attaching is done by
    // hand, and attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_location_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and keeps id, which names the missing view in
    // the exception below.
    missingId: {
      id = R.id.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws.
      return new ItemLocationIndicatorBinding((FrameLayout) rootView, imgDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
