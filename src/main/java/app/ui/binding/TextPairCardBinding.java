/*
 * Inflates or binds the text_pair_card layout, a ConstraintLayout root with a nested
 * ConstraintLayout and two TextViews beneath it, kept as final fields. inflate inflates detached,
 * attaches the root to parent on request and then calls bind. bind finds container, text_desc and
 * text_name in that order and throws NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

public final class TextPairCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is looked up by id under the root rather than cast from it, so it is a different
   * view from getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView pageName;

  @NonNull
  public final TextView textOne;

  private TextPairCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView pageName, @NonNull TextView textOne) {
    this.rootView = rootView;
    this.container = container;
    this.pageName = pageName;
    this.textOne = textOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_pair_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairCardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text_desc;
      // pageName holds text_desc and textOne holds text_name. Both are TextViews, so only the
      // argument order in the constructor call keeps them apart.
      TextView pageName = ViewBindings.findChildViewById(rootView, id);
      if (pageName == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // The root cast runs last, after all three lookups succeed.
      return new TextPairCardBinding((ConstraintLayout) rootView, container, pageName, textOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
