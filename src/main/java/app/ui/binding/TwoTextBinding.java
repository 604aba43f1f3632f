/*
 * Binds content_device_location, a LinearLayout holding two text views, to typed final fields.
 * inflate creates the view and passes it to bind, and bind also accepts an existing view. Both
 * texts are required; the first one absent stops bind with a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import alerts.climate.widget.radar.forecast.live.local.weather.R;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressLint("NonConstantResourceId")
public final class TwoTextBinding implements ViewBinding {
    /**
     * Exposed through getRoot as LinearLayout, so the root must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private TwoTextBinding(@NonNull LinearLayout rootView,
                           @NonNull TextView firstText,
                           @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This takes the parent and attach flag explicitly; callers wanting a detached view pass null
     * and false.
     */
    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Attaching is left to the explicit addView below, and with attachToParent true the parent
        // must not be null.
        View root = inflater.inflate(R.layout.content_device_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            // textView1 is checked before textView2, so when both are absent the message names
            // textView1.
            id = R.id.textView1;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout is reported here as a ClassCastException, after
            // both texts are found.
            return new TwoTextBinding((LinearLayout) rootView, firstText, secondText);
        }
        // getResourceName converts the failed id into its package:type/name text for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
