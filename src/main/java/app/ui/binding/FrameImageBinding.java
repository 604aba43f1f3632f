/*
 * Inflates or binds the frame_image layout, a ConstraintLayout root with a FrameLayout, two
 * ImageViews and two TextViews under it, kept as final fields. The single inflate overload always
 * inflates detached, adds the root to parent on request and then calls bind. bind looks up each id
 * and throws NullPointerException with the resource name of the first one it can't find. Only when
 * all are present is the root cast and the binding built.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Five required descendants. The constructor takes bannerAd before clockBase, unlike the field order.
 */
public final class FrameImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clockBase holds the view with id btn_select_zodiac. imageFirst, text and text2 hold
   * image_zodiac, text_zodiac_date and text_zodiac_name.
   */
  @NonNull
  public final ImageView clockBase;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  private FrameImageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerAd,
      @NonNull ImageView clockBase, @NonNull ImageView imageFirst,
      @NonNull TextView text, @NonNull TextView text2) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.clockBase = clockBase;
    this.imageFirst = imageFirst;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. With true the inflater would return
    // parent, and bind would look up ids and cast against parent.
    View root = inflater.inflate(R.layout.frame_image, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run bannerAd, clockBase, imageFirst, text, text2. The first one missing in that order
      // is reported.
      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btn_select_zodiac;
      ImageView clockBase = ViewBindings.findChildViewById(rootView, id);
      if (clockBase == null) {
        break missingId;
      }

      id = R.id.image_zodiac;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.text_zodiac_date;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_zodiac_name;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping bannerAd and clockBase would not
      // compile, because one is a FrameLayout and the other an ImageView.
      return new FrameImageBinding((ConstraintLayout) rootView, bannerAd, clockBase, imageFirst,
          text, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
