/*
 * Binds the edit_field layout, whose root ConstraintLayout doubles as the frame, to an image, a
 * selectable edit text and a text view. bind looks up the three children in order and throws,
 * naming the first one missing. The inflate overloads inflate the layout and then call bind.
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

public final class EditFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFrame;

  @NonNull
  public final EditTextSelectable editTextField;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView ivMarker;

  /**
   * Receives the root and clFrame as separate arguments, but bind passes the same object for both,
   * so getRoot and clFrame return one view.
   */
  private EditFieldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMarker,
      @NonNull ConstraintLayout clFrame, @NonNull EditTextSelectable editTextField,
      @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.clFrame = clFrame;
    this.editTextField = editTextField;
    this.errorMessage = errorMessage;
    this.ivMarker = ivMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      // The frame is the root view itself.
      ConstraintLayout clFrame = (ConstraintLayout) rootView;

      id = R.id.editTextFeedback;
      // The view under editTextFeedback must be an EditTextSelectable, or the assignment fails
      // with ClassCastException.
      EditTextSelectable editTextField = ViewBindings.findChildViewById(rootView, id);
      if (editTextField == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // clFrame is passed twice, once as the root and once as the frame field.
      return new EditFieldBinding(clFrame, ivMarker, clFrame, editTextField, errorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
