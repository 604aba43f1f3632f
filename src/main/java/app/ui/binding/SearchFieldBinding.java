/*
 * Binds the search_field layout, whose root ConstraintLayout also serves as the frame, to an
 * image, a selectable edit text and a text view. bind finds the three children by id in order and
 * throws, naming the first missing one. The inflate overloads inflate the layout and then call
 * bind.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.EditTextSelectable;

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

public final class SearchFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFrame;

  @NonNull
  public final EditTextSelectable cityField;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView locationMarker;

  /**
   * Parameter order is root, marker, field, frame, message, unlike EditFieldBinding; bind passes
   * the root for both the root and frame slots.
   */
  private SearchFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView locationMarker, @NonNull EditTextSelectable cityField,
      @NonNull ConstraintLayout clFrame, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.clFrame = clFrame;
    this.cityField = cityField;
    this.errorMessage = errorMessage;
    this.locationMarker = locationMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView locationMarker = ViewBindings.findChildViewById(rootView, id);
      if (locationMarker == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditTextSelectable cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      // The frame is the root view itself.
      ConstraintLayout clFrame = (ConstraintLayout) rootView;

      id = R.id.sendBtn;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // getRoot and clFrame therefore return the same view.
      return new SearchFieldBinding(clFrame, locationMarker, cityField, clFrame, errorMessage);
    }
    // For example, if sendBtn alone is missing, the message names sendBtn after both earlier
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
