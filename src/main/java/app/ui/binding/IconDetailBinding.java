package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.karumi.dexter.R;

import d2.a_2;
import d2.b_2;

public final class IconDetailBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout containerLayout;

  private IconDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView labelFour,
      @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelTwo,
      @NonNull ImageView imageView, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558567, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView imageView = (ImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362543;
      LinearLayout containerLayout = (LinearLayout) b_2.a(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131362776;
      TextView labelFour = (TextView) b_2.a(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131362935;
      TextView labelOne = (TextView) b_2.a(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131362936;
      TextView labelThree = (TextView) b_2.a(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131362971;
      TextView labelTwo = (TextView) b_2.a(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      return new IconDetailBinding((ConstraintLayout) rootView, constraintLayout, labelFour,
          labelOne, labelThree, labelTwo, imageView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
