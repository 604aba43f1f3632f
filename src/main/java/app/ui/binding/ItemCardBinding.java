/*
 * Binds the item_card layout, whose root is a FrameLayout, to fifteen typed child references.
 * There is a single inflate method, and it requires a parent. inflate builds the tree, attaches it
 * only if asked, and passes it to bind. bind resolves each child by ID in a fixed order and only
 * then calls the private constructor. Several fields take IDs that differ from their names, so
 * edits to item_card must keep those IDs.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.PremButton;
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.insets.FitTopSystemBarAppBarLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the view with ID body, not from an appBar ID.
   */
  @NonNull
  public final FitTopSystemBarAppBarLayout appBar;

  /**
   * Filled from the view with ID contentView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Filled from the view with ID background_image.
   */
  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final PremButton premiumButton;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView subtitle;

  /**
   * Filled from the view with ID title.
   */
  @NonNull
  public final TextView caption;

  private ItemCardBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull FrameLayout container, @NonNull ConstraintLayout contentLayout,
      @NonNull FitTopSystemBarAppBarLayout appBar, @NonNull RecyclerView recyclerView,
      @NonNull CardView card, @NonNull AppCompatImageView icon, @NonNull TextView label,
      @NonNull ImageView thumbnail, @NonNull ImageView badge, @NonNull LinearLayout detailsLayout,
      @NonNull PremButton premiumButton, @NonNull ConstraintLayout footer,
      @NonNull TextView subtitle, @NonNull TextView caption) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.contentLayout = contentLayout;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.card = card;
    this.icon = icon;
    this.label = label;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.detailsLayout = detailsLayout;
    this.premiumButton = premiumButton;
    this.footer = footer;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload. parent is annotated non-null, and there is no variant without a
   * parent.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the card's own root, which bind needs, not
    // parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      // Attached by hand only on request; when attachToParent is false, the caller or a container
      // adds the root later.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // No cast happens until the constructor call, so a root that is not a FrameLayout fails with
      // ClassCastException only after every child is found.
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The view with ID body must be a FitTopSystemBarAppBarLayout or a subclass. The generic
      // result is assigned to that type, so any other class fails here with ClassCastException
      // rather than with the missing-view message.
      id = R.id.body;
      FitTopSystemBarAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contentView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // background_image is used here for badge; any ImageView with that ID in item_card satisfies
      // it.
      id = R.id.background_image;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.premiumButton;
      PremButton premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // caption comes from R.id.title, so if that ID is absent the error names title, not caption.
      id = R.id.title;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new ItemCardBinding((FrameLayout) rootView, actionButton, container, contentLayout,
          appBar, recyclerView, card, icon, label, thumbnail, badge, detailsLayout, premiumButton,
          footer, subtitle, caption);
    }
    // Only the break path reaches this. For example, if the view with ID footer is missing, id is
    // R.id.footer and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
