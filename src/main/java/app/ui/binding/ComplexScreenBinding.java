/*
 * Inflates or binds the complex_screen layout and exposes eleven of its views as final fields: an
 * edit field, image buttons, a nested ConstraintLayout row, an error container, a progress bar, a
 * RecyclerView and others. inflate always inflates with attach false, adds the root itself when
 * asked, then hands off to bind. bind runs eleven id lookups in field order and stops at the first
 * missing one. Several field names don't match their ids: logo is image_my_location, screenName is
 * text_my_location and sendArea is toolbar.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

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

public final class ComplexScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageButton btnClearSearch;

  @NonNull
  public final ConstraintLayout btnUseMyLocation;

  @NonNull
  public final ImageButton btnVoiceInput;

  @NonNull
  public final LinearLayoutCompat containerError;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final TextView screenName;

  @NonNull
  public final ConstraintLayout sendArea;

  private ComplexScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ImageButton btnClearSearch,
      @NonNull ConstraintLayout btnUseMyLocation, @NonNull ImageButton btnVoiceInput,
      @NonNull LinearLayoutCompat containerError, @NonNull AppCompatEditText etSearch,
      @NonNull ImageView logo, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvLocations, @NonNull TextView screenName,
      @NonNull ConstraintLayout sendArea) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnClearSearch = btnClearSearch;
    this.btnUseMyLocation = btnUseMyLocation;
    this.btnVoiceInput = btnVoiceInput;
    this.containerError = containerError;
    this.etSearch = etSearch;
    this.logo = logo;
    this.pbLoading = pbLoading;
    this.rvLocations = rvLocations;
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
    // Uses no parent and no attach, so the root comes back detached and its XML layout params
    // aren't applied, since there is no parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps bind's input the inflated root itself.
    // Inflating with true would return parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.complex_screen, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. The single-argument
    // overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexScreenBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_clear_search;
      ImageButton btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.btn_use_my_location;
      // Here btnUseMyLocation is a descendant found by id, not the root.
      ConstraintLayout btnUseMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnUseMyLocation == null) {
        break missingId;
      }

      id = R.id.btn_voice_input;
      ImageButton btnVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceInput == null) {
        break missingId;
      }

      id = R.id.container_error;
      LinearLayoutCompat containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // logo maps to image_my_location. The lookup order decides which id appears in the error
      // when several are missing.
      id = R.id.image_my_location;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_locations;
      RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvLocations == null) {
        break missingId;
      }

      id = R.id.text_my_location;
      TextView screenName = ViewBindings.findChildViewById(rootView, id);
      if (screenName == null) {
        break missingId;
      }

      // sendArea is the view with id toolbar.
      id = R.id.toolbar;
      ConstraintLayout sendArea = ViewBindings.findChildViewById(rootView, id);
      if (sendArea == null) {
        break missingId;
      }

      // The root is cast last, after every child is found, so a root that isn't a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new ComplexScreenBinding((ConstraintLayout) rootView, backButton, btnClearSearch,
          btnUseMyLocation, btnVoiceInput, containerError, etSearch, logo, pbLoading, rvLocations, screenName,
          sendArea);
    }
    // Example: if et_search is absent but the four ids before it exist, id holds R.id.et_search at
    // the break and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
