/*
 * Binds the icon_detail layout: a ConstraintLayout root with an ImageView, a LinearLayout and four
 * TextViews. inflate creates the tree and passes its root to bind, which casts the root, resolves
 * the six children by ID and builds the instance. The constraintLayout field is the root itself,
 * so it and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView singleValueView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView icon;

  /**
   * The view under R.id.multipleItemView must be a LinearLayout or a subclass; a view of another
   * type under that ID fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout multipleItemView;

  private IconDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView singleValueView,
      @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelTwo,
      @NonNull ImageView icon, @NonNull LinearLayout multipleItemView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.singleValueView = singleValueView;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.icon = icon;
    this.multipleItemView = multipleItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; otherwise parent is only used for
    // layout parameters during inflation.
    View root = inflater.inflate(R.layout.icon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // if children are missing too.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.multipleItemView;
      LinearLayout multipleItemView = ViewBindings.findChildViewById(rootView, id);
      if (multipleItemView == null) {
        break missingId;
      }

      id = R.id.singleValueView;
      TextView singleValueView = ViewBindings.findChildViewById(rootView, id);
      if (singleValueView == null) {
        break missingId;
      }

      // text_max_temp goes to labelOne, text_value_title to labelTwo and text_min_temp to
      // labelThree, so the field numbering does not follow the lookup order.
      id = R.id.text_max_temp;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.text_min_temp;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.text_value_title;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      return new IconDetailBinding((ConstraintLayout) rootView, constraintLayout, singleValueView,
          labelOne, labelThree, labelTwo, icon, multipleItemView);
    }
    // For example, when icon and singleValueView are both missing, icon is checked first and its
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
