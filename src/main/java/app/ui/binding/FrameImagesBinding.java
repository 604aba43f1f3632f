/*
 * Binds the frame_images layout, whose root is a FrameLayout, to three image views and one text
 * view. Inflating runs through bind, which finds each child by id in order and throws, naming the
 * first absent one. Otherwise bind returns a binding holding all four children plus the root.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView firstCard;

  @NonNull
  public final ImageView secondCard;

  @NonNull
  public final ImageView thirdCard;

  @NonNull
  public final TextView title;

  private FrameImagesBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstCard,
      @NonNull ImageView secondCard, @NonNull ImageView thirdCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root matching layout params and keeps the
    // returned view the layout root; addView then attaches it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frame_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImagesBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      // The three images come from btn_negative, btn_positive and img_background_mask and are
      // stored as firstCard, secondCard and thirdCard in that order.
      id = R.id.btn_negative;
      ImageView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      ImageView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.img_background_mask;
      ImageView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new FrameImagesBinding((FrameLayout) rootView, firstCard, secondCard, thirdCard,
          title);
    }
    // Only the first missing id is reported, since the block is left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
