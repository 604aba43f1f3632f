/*
 * Binds a two-text row under a ConstraintLayout root. Only bind is offered, so the caller supplies
 * a view already inflated; bind finds the two text views by id and throws, naming the first one
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerValue;

  private HeaderRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerTitle,
      @NonNull TextView headerValue) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerValue = headerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRowBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.textRisk;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // headerValue is found under the title id.
      id = R.id.title;
      TextView headerValue = ViewBindings.findChildViewById(rootView, id);
      if (headerValue == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new HeaderRowBinding((ConstraintLayout) rootView, headerTitle, headerValue);
    }
    // For example, if textRisk is present but title is not, the exception names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
