package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds eleven descendants and every one is required. A view removed from the layout makes bind
 * throw until its field goes too.
 */
public final class ComplexScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageButton btnSwitchAi;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final TextView screenName;

  @NonNull
  public final ConstraintLayout sendArea;

  private ComplexScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ImageButton btnSwitchAi,
      @NonNull ConstraintLayout container, @NonNull ImageButton copyButton,
      @NonNull LinearLayoutCompat header, @NonNull AppCompatEditText inputText,
      @NonNull ImageView logo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewChat, @NonNull TextView screenName,
      @NonNull ConstraintLayout sendArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSwitchAi = btnSwitchAi;
    this.container = container;
    this.copyButton = copyButton;
    this.header = header;
    this.inputText = inputText;
    this.logo = logo;
    this.progressBar = progressBar;
    this.recyclerViewChat = recyclerViewChat;
    this.screenName = screenName;
    this.sendArea = sendArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned rather than parent. parent only supplies layout params.
    View root = inflater.inflate(2131558447, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexScreenBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The id reported is the first absent one in this sequence of eleven lookups.
    missingId: {
      id = 2131361964;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The same numeric id is used for icon in SearchListBinding2. Ids are shared across layouts,
      // and each lookup searches only under this rootView.
      id = 2131361968;
      ImageButton btnSwitchAi = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchAi == null) {
        break missingId;
      }

      id = 2131361990;
      // Here container is a descendant found by id, not the root.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131361991;
      ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = 2131362069;
      LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The generic lookup is cast on assignment. If the view carrying this id in this layout is
      // not an AppCompatEditText, the result is a ClassCastException rather than the missing-view
      // error.
      id = 2131362236;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131362353;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131362629;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362717;
      RecyclerView recyclerViewChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChat == null) {
        break missingId;
      }

      id = 2131362937;
      TextView screenName = ViewBindings.findChildViewById(rootView, id);
      if (screenName == null) {
        break missingId;
      }

      id = 2131362988;
      ConstraintLayout sendArea = ViewBindings.findChildViewById(rootView, id);
      if (sendArea == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed.
      return new ComplexScreenBinding((ConstraintLayout) rootView, backButton, btnSwitchAi,
          container, copyButton, header, inputText, logo, progressBar, recyclerViewChat, screenName,
          sendArea);
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to these resources, and
    // that exception replaces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
