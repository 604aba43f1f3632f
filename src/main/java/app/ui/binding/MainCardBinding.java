/*
 * Binds the main_card layout: a ConstraintLayout root with a FrameLayout, a nested
 * ConstraintLayout, three ImageViews and four TextViews. inflate creates the tree and passes the
 * root to bind. bind resolves eight children by ID, reuses the root as containerLayout, and builds
 * the instance only when every lookup succeeds. Field names do not mirror the IDs, so the lookups
 * in bind show which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView footerLabel;

  /**
   * A child looked up by R.id.relativeLayout, not the root; it must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  private MainCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeImage,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView detailLabel, @NonNull TextView footerLabel,
      @NonNull ConstraintLayout innerLayout, @NonNull ImageView imageViewOne,
      @NonNull ImageView imageViewTwo, @NonNull TextView subtitleLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.frameLayout = frameLayout;
    this.containerLayout = containerLayout;
    this.detailLabel = detailLabel;
    this.footerLabel = footerLabel;
    this.innerLayout = innerLayout;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, so parent must then be
    // non-null; otherwise parent only informs layout parameters.
    View root = inflater.inflate(R.layout.main_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // banner_ad is checked before the root is cast, so its absence yields the missing-view
      // message even when the root is not a ConstraintLayout.
      id = R.id.banner_ad;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // From here on, a root of another type throws ClassCastException and no later lookup runs.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.imgCursor;
      ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // detailLabel is bound to R.id.title, while titleLabel uses R.id.tvTitle. The field names do
      // not show which ID each view holds.
      id = R.id.title;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // weather_icon is checked last and stored in badgeImage. If it is the only missing child,
      // all seven earlier lookups and the cast have already succeeded.
      id = R.id.weather_icon;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new MainCardBinding((ConstraintLayout) rootView, badgeImage, frameLayout,
          containerLayout, detailLabel, footerLabel, innerLayout, imageViewOne, imageViewTwo,
          subtitleLabel, titleLabel);
    }
    // id holds the last ID tried; for example, if imgCursor is found but imgDelete is missing, the
    // message names imgDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
