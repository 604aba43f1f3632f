/*
 * Gives typed access to the eleven required children of the guideline_card layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or call bind directly on a tree that is already inflated. bind
 * resolves every child before it constructs the binding, so a returned instance never has a null
 * field. An absent child ends the call with a NullPointerException that names the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineCardBinding implements ViewBinding {
  /**
   * Not looked up by ID: it is the view passed to bind, cast to ConstraintLayout and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Both Guideline fields are required like the visible children, so removing either guide from
   * guideline_card makes bind throw.
   */
  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView footerText;

  private GuidelineCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull ImageView statusIcon, @NonNull Guideline startGuide, @NonNull Guideline endGuide,
      @NonNull TextView headline, @NonNull TextView detailText, @NonNull ImageView actionIcon,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.statusIcon = statusIcon;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.headline = headline;
    this.detailText = detailText;
    this.actionIcon = actionIcon;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching; the returned root belongs to no hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card's own root, which bind needs, rather
    // than parent. When attachToParent is true the root is added by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.guideline_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineCardBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root type is not checked until the final constructor call. Every child lookup
      // therefore runs first, and a wrong root type surfaces as ClassCastException only after all
      // eleven children are found.
      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Guideline lookups fail the same way as the views: if startGuide is missing, id stays
      // R.id.startGuide and the message names that ID.
      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new GuidelineCardBinding((ConstraintLayout) rootView, leftIcon, rightIcon, primaryText,
          secondaryText, statusIcon, startGuide, endGuide, headline, detailText, actionIcon,
          footerText);
    }
    // Runs only after a break. id then holds the first absent child's ID, which getResourceName
    // turns into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
