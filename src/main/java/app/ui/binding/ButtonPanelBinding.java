/*
 * Holds typed references to the views of the button_panel layout so callers can reach them without
 * repeated lookups. Callers either inflate the layout, which then hands the new tree to bind, or
 * call bind on a view they already have. bind looks up ten child views by id in a fixed order and
 * builds the binding only when all are present. The root must be a ConstraintLayout, and every
 * public field is final and set once in the private constructor.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView dayUv;

  @NonNull
  public final TextView dayValue;

  @NonNull
  public final TextView nightUv;

  @NonNull
  public final TextView nightValue;

  @NonNull
  public final TextView pressureDateTitle;

  @NonNull
  public final TextView textRestore;

  @NonNull
  public final TextView sunriseTitle;

  /**
   * Private, so instances come only from bind; arguments must arrive in this order, and since
   * seven of them are TextView a swapped pair would still compile but fill the wrong field.
   */
  private ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull ImageView backgroundView, @NonNull ConstraintLayout clContent,
      @NonNull TextView dayUv, @NonNull TextView dayValue, @NonNull TextView nightUv,
      @NonNull TextView nightValue, @NonNull TextView pressureDateTitle,
      @NonNull TextView textRestore, @NonNull TextView sunriseTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backgroundView = backgroundView;
    this.clContent = clContent;
    this.dayUv = dayUv;
    this.dayValue = dayValue;
    this.nightUv = nightUv;
    this.nightValue = nightValue;
    this.pressureDateTitle = pressureDateTitle;
    this.textRestore = textRestore;
    this.sunriseTitle = sunriseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is done by
    // hand below, so with attachToParent true the parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.button_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    // Each lookup sets id first, so the id left in place is the one reported; if btn_buy is
    // present but btn_close is not, the block stops there and names btn_close even when later
    // views are missing too.
    missingId: {
      id = R.id.btn_buy;
      // Field names here do not follow the ids: the Button under btn_buy is stored as backButton,
      // so map fields by the id shown.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.text_desc_1;
      TextView dayUv = ViewBindings.findChildViewById(rootView, id);
      if (dayUv == null) {
        break missingId;
      }

      id = R.id.text_desc_2;
      TextView dayValue = ViewBindings.findChildViewById(rootView, id);
      if (dayValue == null) {
        break missingId;
      }

      id = R.id.text_desc_3;
      TextView nightUv = ViewBindings.findChildViewById(rootView, id);
      if (nightUv == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView nightValue = ViewBindings.findChildViewById(rootView, id);
      if (nightValue == null) {
        break missingId;
      }

      id = R.id.text_header_price;
      TextView pressureDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (pressureDateTitle == null) {
        break missingId;
      }

      id = R.id.text_restore;
      TextView textRestore = ViewBindings.findChildViewById(rootView, id);
      if (textRestore == null) {
        break missingId;
      }

      id = R.id.text_terms;
      TextView sunriseTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all ten lookups succeed.
      return new ButtonPanelBinding((ConstraintLayout) rootView, backButton, backgroundView,
          clContent, dayUv, dayValue, nightUv, nightValue, pressureDateTitle, textRestore,
          sunriseTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with the
    // package-qualified id/btn_close style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
