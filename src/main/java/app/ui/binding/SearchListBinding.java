/*
 * Binds content_dialog_main_menu_favorites, a favorites panel with an icon, title, two text
 * inputs, nested layouts, a close icon, a list and an empty-state text, to typed final fields.
 * inflate creates the view and passes it to bind; bind also accepts an existing view. bind
 * resolves nine children in order and casts the root partway through. The first absent child ends
 * bind with a NullPointerException naming that child's resource.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressLint("NonConstantResourceId")
public final class SearchListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to a child whose ID is named parent; it is a view inside this layout, not the root's
     * container.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bound to the ID edittext and typed as a plain EditText. It is a different view from
     * searchInput.
     */
    @NonNull
    public final EditText queryInput;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Refers to the root itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Bound to the ID searchText and typed as AppCompatEditText, so a plain EditText under that ID
     * fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final RecyclerView list;

    /**
     * Bound to the ID textEmptyFav.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView icon;

    /**
     * Bound to the ID closeSearch.
     */
    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameter order follows bind's lookup order; fields are declared in a different order.
     */
    private SearchListBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageView icon, @NonNull AppCompatTextView title,
                              @NonNull AppCompatEditText searchInput, @NonNull EditText queryInput,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull ConstraintLayout headerLayout,
                              @NonNull ConstraintLayout footerLayout,
                              @NonNull AppCompatImageView actionIcon, @NonNull RecyclerView list,
                              @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.searchInput = searchInput;
        this.queryInput = queryInput;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.actionIcon = actionIcon;
        this.list = list;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result: no parent supplies layout parameters, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attaching in the explicit step below; parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.content_dialog_main_menu_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint("NonConstantResourceId")
    public static SearchListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            // Lookup order decides the reported ID. If imageFavorite and list are both absent, the
            // message names imageFavorite.
            id = R.id.imageFavorite;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.textFavorite;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.searchText;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.edittext;
            EditText queryInput = ViewBindings.findChildViewById(rootView, id);
            if (queryInput == null) {
                break missingId;
            }

            // The ID is literally named parent, and it is resolved like any other child ID.
            id = R.id.parent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // No lookup happens here, so this step cannot break out. A root of the wrong type
            // throws a ClassCastException here, after five children have already resolved.
            ConstraintLayout headerLayout = (ConstraintLayout) rootView;

            id = R.id.layoutTry;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.closeSearch;
            AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.textEmptyFav;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The second cast yields the same object already stored as headerLayout.
            return new SearchListBinding((ConstraintLayout) rootView, icon, title, searchInput,
                    queryInput, contentLayout, headerLayout, footerLayout, actionIcon, list, emptyText);
        }
        // The id still holds the failed step's value, so the resource name always matches the
        // lookup that was null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
