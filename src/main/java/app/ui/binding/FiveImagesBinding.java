/*
 * Inflates or binds the five_images layout, whose ConstraintLayout root is held twice, as rootView
 * and as container, with five ImageViews found under it. The inflate overloads route to bind. bind
 * casts the root first, then looks up start_1 through start_5 in order and throws
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FiveImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageWatch;

  private FiveImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageFirst,
      @NonNull ImageView imageFour, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull ImageView imageWatch) {
    this.rootView = rootView;
    this.container = container;
    this.imageFirst = imageFirst;
    this.imageFour = imageFour;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageWatch = imageWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.five_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveImagesBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root of the wrong type throws ClassCastException
    // even when all five images exist. Afterwards container and getRoot refer to the same view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.start_1;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      // Field names don't follow the ids: start_2 fills imageFour, start_3 imageSecond, start_4
      // imageThird and start_5 imageWatch. Code that reaches an image by its position must go by
      // the id, not by the field name.
      id = R.id.start_2;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.start_3;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.start_4;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.start_5;
      ImageView imageWatch = ViewBindings.findChildViewById(rootView, id);
      if (imageWatch == null) {
        break missingId;
      }

      return new FiveImagesBinding((ConstraintLayout) rootView, container, imageFirst, imageFour,
          imageSecond, imageThird, imageWatch);
    }
    // Example: with start_1 and start_2 present but start_3 absent, id is R.id.start_3 at the
    // break and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
