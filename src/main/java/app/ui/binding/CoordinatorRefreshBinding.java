/*
 * Holds typed references to the views of the coordinator_refresh layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout and hand it
 * to bind, and bind can also be called on a tree inflated elsewhere. The private constructor only
 * stores references, so every instance comes from bind with all fields non-null. A missing child
 * ends in a NullPointerException that names its resource ID, and no partly filled binding is
 * returned.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.PremButton;
import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.swiperefresh.CustomSwipeRefreshLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorRefreshBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as coordinator, because bind casts
   * the one root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Filled from the view with ID contentFrame, which is not an ID named after this field.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * Filled from the view with ID listPremiumButton.
   */
  @NonNull
  public final PremButton premiumButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleText;

  private CoordinatorRefreshBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout frame,
      @NonNull Button retryButton, @NonNull ImageView emptyIcon, @NonNull PremButton premiumButton,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar, @NonNull CustomSwipeRefreshLayout swipeRefresh,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.frame = frame;
    this.retryButton = retryButton;
    this.emptyIcon = emptyIcon;
    this.premiumButton = premiumButton;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root belongs to no hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return parent instead
    // of the layout's own root, which bind needs. parent is still passed so it can supply layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.coordinator_refresh, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorRefreshBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root itself serves as coordinator. This cast runs before any lookup, so a root that is
      // not a CoordinatorLayout fails with ClassCastException rather than with the missing-view
      // error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // id always holds the ID currently being checked, so after a break it names the absent
      // child. For example, if contentFrame is found but retryButton is not, id stays
      // R.id.retryButton.
      id = R.id.contentFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.listPremiumButton;
      PremButton premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      CustomSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; rootView is cast again for the private root
      // field.
      return new CoordinatorRefreshBinding((CoordinatorLayout) rootView, coordinator, frame,
          retryButton, emptyIcon, premiumButton, headerLayout, recyclerView, progressBar,
          swipeRefresh, titleText);
    }
    // Reached only through a break, because the success path returns inside the block.
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
