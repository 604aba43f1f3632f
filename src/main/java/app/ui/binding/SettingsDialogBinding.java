/*
 * Binds the settings_dialog layout: a close button, two header texts, an options container, two
 * radio groups, four labels and four more text views. inflate produces the tree and calls bind.
 * bind finds fourteen required children in a fixed order and passes them to the private
 * constructor, so a built binding has every field set. If any child is missing, a
 * NullPointerException naming that ID is thrown and no binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout when the binding
   * is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Taken from R.id.dialogTitle; subtitleText likewise comes from R.id.dialogSubtitle.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Only the two RadioGroup containers get fields; no radio button inside them is bound here.
   */
  @NonNull
  public final RadioGroup groupFirst;

  @NonNull
  public final RadioGroup groupSecond;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  /**
   * Typed as TextView, so the view under R.id.btnContinue may be any TextView subclass, Button
   * included; the same holds for btnRestorePurchases.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvOneTimePayment;

  @NonNull
  public final TextView btnRestorePurchases;

  private SettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout optionsLayout,
      @NonNull RadioGroup groupFirst, @NonNull RadioGroup groupSecond,
      @NonNull TextView labelFirst, @NonNull TextView labelSecond, @NonNull TextView labelThird,
      @NonNull TextView labelFourth, @NonNull TextView btnContinue, @NonNull TextView tvMonthly, @NonNull TextView tvOneTimePayment, @NonNull TextView btnRestorePurchases) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.optionsLayout = optionsLayout;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.btnContinue = btnContinue;
    this.tvMonthly = tvMonthly;
    this.tvOneTimePayment = tvOneTimePayment;
    this.btnRestorePurchases = btnRestorePurchases;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the dialog layout's root instead of parent. When
    // attachToParent is true, the addView below does the attaching, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDialogBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is not cast until the constructor call, so every lookup runs first and a wrong
      // root type fails with ClassCastException only at the end.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dialogSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.groupFirst;
      RadioGroup groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.groupSecond;
      RadioGroup groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.labelFirst;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.labelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.labelThird;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.labelFourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

            // The last four lookups follow the same pattern. For example, if tvMonthly is absent,
            // btnContinue has already been found and id stays R.id.tvMonthly.
            id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tvOneTimePayment;
      TextView tvOneTimePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimePayment == null) {
        break missingId;
      }

      id = R.id.btnRestorePurchases;
      TextView btnRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchases == null) {
        break missingId;
      }

// Reached only when all fourteen children were found. The argument order must match the
// constructor's parameter order, because many parameters share the TextView type and a swap would
// still compile.
return new SettingsDialogBinding((ConstraintLayout) rootView, closeButton, titleText,
          subtitleText, optionsLayout, groupFirst, groupSecond, labelFirst, labelSecond, labelThird,
          labelFourth, btnContinue, tvMonthly, tvOneTimePayment, btnRestorePurchases);
    }
    // Only a break leads here; getResourceName turns id into the package:type/name form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
