/*
 * Inflates or binds the search_list layout, a ConstraintLayout root with an ImageView, an EditText
 * and a RecyclerView under it, kept as final fields. inflate inflates detached, attaches by hand
 * on request and calls bind. bind looks up btn_clear_search, et_search and recycler in that order
 * and throws NullPointerException naming the first id it can't find.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * icon holds the view with id btn_clear_search, and list holds recycler.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText etSearch;

  /**
   * The parameter order (icon, etSearch, list) differs from the field order. bind must pass the
   * arguments in this order.
   */
  private SearchListBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull EditText etSearch, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.icon = icon;
    this.etSearch = etSearch;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding2 bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_clear_search;
      // findChildViewById returns a generic type that is checked on assignment. If the view under
      // btn_clear_search isn't an ImageView, this line throws ClassCastException rather than the
      // missing-view message.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // etSearch and list have different types, so passing them in the wrong order is a compile
      // error rather than a silent swap.
      return new SearchListBinding2((ConstraintLayout) rootView, icon, etSearch, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
