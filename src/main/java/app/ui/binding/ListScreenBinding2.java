/*
 * Binds the list_screen2 layout: two nested ConstraintLayouts, an image, a RecyclerView and two
 * plain views under a ConstraintLayout root. inflate builds the view tree and hands it to bind.
 * bind finds the six children by id in a fixed order and either throws, naming the first one
 * missing, or builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView mainView;

  @NonNull
  public final ConstraintLayout mainViewContent;

  @NonNull
  public final RecyclerView rvBottomSheet;

  /**
   * Parameters follow bind's lookup order, not field order, and dividerBottom and dividerTop are
   * both plain View, so swapping them would compile unnoticed.
   */
  private ListScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout mainViewContent,
      @NonNull ImageView mainView, @NonNull RecyclerView rvBottomSheet,
      @NonNull View dividerBottom, @NonNull View dividerTop) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.mainView = mainView;
    this.mainViewContent = mainViewContent;
    this.rvBottomSheet = rvBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent;
    // attaching then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.btn_hide;
      // The ConstraintLayout under btn_hide is stored as bottomSheet; a view of another type under
      // that id fails with ClassCastException here rather than with the missing-view error.
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout mainViewContent = ViewBindings.findChildViewById(rootView, id);
      if (mainViewContent == null) {
        break missingId;
      }

      id = R.id.image_arrow_down;
      ImageView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rvBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomSheet == null) {
        break missingId;
      }

      // view_center fills dividerBottom and view_stroke fills dividerTop.
      id = R.id.view_center;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.view_stroke;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast demands a ConstraintLayout root.
      return new ListScreenBinding2((ConstraintLayout) rootView, bottomSheet, mainViewContent,
          mainView, rvBottomSheet, dividerBottom, dividerTop);
    }
    // Example: with container missing, lookups stop after btn_hide and the message names
    // container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
