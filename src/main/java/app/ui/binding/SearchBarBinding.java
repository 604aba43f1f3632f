/*
 * Gives typed access to the views of R.layout.search_bar under a ConstraintLayout root: two edit
 * texts, two ImageViews and an AppCompatImageView, two inner constraint layouts, a PremButton and
 * two text views. inflate builds the tree and passes its root to bind(). bind() looks up ten ids
 * and throws a NullPointerException naming the first one missing. The root is exposed both through
 * getRoot() and as rootLayout, and each field's id is set in bind(), not by its name.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.PremButton;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnInappBack;

    @NonNull
    public final ConstraintLayout cityNameLayout;

    /**
     * This field and editTextFeedback are bound from two different ids: one typed as
     * AppCompatEditText, the other as EditText.
     */
    @NonNull
    public final AppCompatEditText editTextEmail;

    @NonNull
    public final EditText editTextFeedback;

    @NonNull
    public final ConstraintLayout layoutBackAndSearch;

    @NonNull
    public final AppCompatImageView listItemSearch;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PremButton okButtonLocation;

    /**
     * Same object as getRoot(), because bind() passes one cast root for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvStaticBackButton;

    @NonNull
    public final AppCompatTextView txtTitleWithIcon;

    /**
     * Private, so instances come only from bind() after all ten lookups succeed.
     */
    private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnInappBack,
            @NonNull ConstraintLayout cityNameLayout, @NonNull AppCompatEditText editTextEmail,
            @NonNull EditText editTextFeedback, @NonNull ConstraintLayout layoutBackAndSearch,
            @NonNull AppCompatImageView listItemSearch, @NonNull ImageView imageView,
            @NonNull PremButton okButtonLocation, @NonNull ConstraintLayout rootLayout,
            @NonNull TextView tvStaticBackButton,
            @NonNull AppCompatTextView txtTitleWithIcon) {
        this.rootView = rootView;
        this.btnInappBack = btnInappBack;
        this.cityNameLayout = cityNameLayout;
        this.editTextEmail = editTextEmail;
        this.editTextFeedback = editTextFeedback;
        this.layoutBackAndSearch = layoutBackAndSearch;
        this.listItemSearch = listItemSearch;
        this.imageView = imageView;
        this.okButtonLocation = okButtonLocation;
        this.rootLayout = rootLayout;
        this.tvStaticBackButton = tvStaticBackButton;
        this.txtTitleWithIcon = txtTitleWithIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it;
        // with false it only supplies layout params.
        View root = inflater.inflate(R.layout.search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout inflated from search_bar; the cast comes after three
     * lookups, so a wrong root class throws ClassCastException only if those three ids are
     * present.
     */
    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id;
        // A null from any lookup breaks to the throw after the block; the view found is cast to
        // the variable's type, so a view of another class throws ClassCastException instead.
        missingId: {
            id = R.id.back_btn;
            ImageView btnInappBack = ViewBindings.findChildViewById(rootView, id);
            if (btnInappBack == null) {
                break missingId;
            }

            // txtTitleWithIcon comes from buttonOk and is typed AppCompatTextView, so that view
            // must be an AppCompatTextView or a subclass at runtime.
            id = R.id.buttonOk;
            AppCompatTextView txtTitleWithIcon = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleWithIcon == null) {
                break missingId;
            }

            id = R.id.constraint_title;
            ConstraintLayout cityNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (cityNameLayout == null) {
                break missingId;
            }

            // No lookup for the root, because findChildViewById searches only below it, so the
            // root is cast directly.
            ConstraintLayout rootView0 = (ConstraintLayout) rootView;

            id = R.id.editTextEmail;
            AppCompatEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
            if (editTextEmail == null) {
                break missingId;
            }

            id = R.id.editTextFeedback;
            EditText editTextFeedback = ViewBindings.findChildViewById(rootView, id);
            if (editTextFeedback == null) {
                break missingId;
            }

            id = R.id.exception_email;
            // layoutBackAndSearch comes from exception_email, and listItemSearch comes from
            // image_error just below.
            ConstraintLayout layoutBackAndSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackAndSearch == null) {
                break missingId;
            }

            id = R.id.image_error;
            AppCompatImageView listItemSearch = ViewBindings.findChildViewById(rootView, id);
            if (listItemSearch == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.premBtn;
            // okButtonLocation comes from premBtn and must be a PremButton or a subclass.
            PremButton okButtonLocation = ViewBindings.findChildViewById(rootView, id);
            if (okButtonLocation == null) {
                break missingId;
            }

            id = R.id.support_title;
            TextView tvStaticBackButton = ViewBindings.findChildViewById(rootView, id);
            if (tvStaticBackButton == null) {
                break missingId;
            }

            // rootView0 fills both the private root and rootLayout; several arguments share a
            // type, so keep the constructor's parameter order.
            return new SearchBarBinding(rootView0, btnInappBack, cityNameLayout,
                    editTextEmail, editTextFeedback, layoutBackAndSearch, listItemSearch,
                    imageView, okButtonLocation, rootView0, tvStaticBackButton,
                    txtTitleWithIcon);
        }
        // Reached only by a break, with id naming the failed lookup; getResourceName turns it into
        // the resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
