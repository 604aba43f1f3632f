/*
 * Wraps an already-built FitTopSystemBarAppBarLayout and three views under it (an ImageView, a
 * PremButton and a TextView) as final fields. The constructor is private and there is no inflate
 * method, so bind is the only entry and the layout must exist already; WrapperBinding.bind passes
 * it the include view it finds. bind looks up imgBackArrow, noAds and title in that order and
 * throws NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.PremButton;
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.insets.FitTopSystemBarAppBarLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final FitTopSystemBarAppBarLayout rootView;

  @NonNull
  public final FitTopSystemBarAppBarLayout appBar;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final PremButton premButton;

  @NonNull
  public final TextView title;

  private AppBarBinding(@NonNull FitTopSystemBarAppBarLayout rootView, @NonNull FitTopSystemBarAppBarLayout appBar,
      @NonNull ImageView backView, @NonNull PremButton premButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backView = backView;
    this.premButton = premButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FitTopSystemBarAppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The root itself becomes the appBar field, so appBar and getRoot return the same object.
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when all three children exist.
      FitTopSystemBarAppBarLayout appBar = (FitTopSystemBarAppBarLayout) rootView;

      id = R.id.imgBackArrow;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.noAds;
      PremButton premButton = ViewBindings.findChildViewById(rootView, id);
      if (premButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AppBarBinding((FitTopSystemBarAppBarLayout) rootView, appBar, backView,
          premButton, title);
    }
    // getResourceName turns the numeric id held at the break into its full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
