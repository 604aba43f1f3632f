/*
 * Inflates or binds the video layout, a ConstraintLayout root exposed also as videoContainer, with
 * a TextView and a VideoView found under it. Both inflate overloads end in bind. bind looks up
 * app_title, casts the root, then looks up videoView, throwing NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * text holds the view with id app_title.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final VideoView videoView;

  private VideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull ConstraintLayout videoContainer, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.text = text;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent; the caller adds the root to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_title;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. With app_title missing, the error names that
      // id; with app_title present, a non-ConstraintLayout root throws ClassCastException before
      // videoView is checked.
      ConstraintLayout videoContainer = (ConstraintLayout) rootView;

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoBinding((ConstraintLayout) rootView, text, videoContainer, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
