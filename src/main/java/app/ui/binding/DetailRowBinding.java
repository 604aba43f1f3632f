/*
 * Binds the detail_row layout: a ConstraintLayout root with three TextViews, one ImageView and two
 * plain View children held as dividerOne and dividerTwo. Both inflate overloads lead to bind,
 * which resolves the six children in a fixed order and builds the instance only when all are
 * present.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  private DetailRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelOne,
      @NonNull ImageView imageView, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull View dividerOne, @NonNull View dividerTwo) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.imageView = imageView;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent and no attachment, so the returned root gets no parent-derived
   * layout parameters.
   */
  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate with attachToRoot true would return parent, so the root is inflated detached, passed
   * to bind, and added only on request. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // The constructor takes its arguments in a different order from the field declarations
      // (labelOne, imageView, labelTwo, labelThree, then the dividers), so match arguments by
      // name, not by position.
      id = R.id.dialogTryAgain;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.view;
      // dividerOne and dividerTwo are typed as View, so any view type under R.id.view and
      // R.id.view4 satisfies the lookup.
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.view4;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      return new DetailRowBinding((ConstraintLayout) rootView, labelOne, imageView, labelTwo,
          labelThree, dividerOne, dividerTwo);
    }
    // For example, if only R.id.view4 is absent, the first five lookups succeed and the message
    // names view4's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
