package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a view that already exists. The root must be a LinearLayoutCompat holding the frame as a
 * descendant.
 */
public final class FrameHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout bannerAirAds;

  private FrameHolderBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout bannerAirAds) {
    this.rootView = rootView;
    this.bannerAirAds = bannerAirAds;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameHolderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerAirAds;
      FrameLayout bannerAirAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAirAds == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing bannerAirAds is reported before a wrong root
      // type.
      return new FrameHolderBinding((LinearLayoutCompat) rootView, bannerAirAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
