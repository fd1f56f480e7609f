/*
 * Binds the fragment_rating layout so callers get its child layouts and text views as typed,
 * non-null fields. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up the six children in order and either returns a binding holding all of them or throws,
 * naming the first one it did not find. Fields are final and set only through the private
 * constructor, so a binding never refers to a partial layout.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class FragmentRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout average;

  @NonNull
  public final LinearLayout bad;

  @NonNull
  public final LinearLayout good;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tv;

  private FragmentRatingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout average,
      @NonNull LinearLayout bad, @NonNull LinearLayout good, @NonNull LinearLayout linear,
      @NonNull TextView submit, @NonNull TextView tv) {
    this.rootView = rootView;
    this.average = average;
    this.bad = bad;
    this.good = good;
    this.linear = linear;
    this.submit = submit;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the tree is built detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; attaching is done separately, and a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.average;
      // Each step stores its id before searching, so a break leaves id naming the view that was
      // absent. For example, if good is missing, average and bad were found and id holds
      // R.id.good.
      LinearLayout average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.bad;
      LinearLayout bad = ViewBindings.findChildViewById(rootView, id);
      if (bad == null) {
        break missingId;
      }

      id = R.id.good;
      LinearLayout good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all six
      // lookups succeeded.
      return new FragmentRatingBinding((RelativeLayout) rootView, average, bad, good, linear, submit,
          tv);
    }
    // The numeric id is turned into its resource name so the message is readable; this line runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
