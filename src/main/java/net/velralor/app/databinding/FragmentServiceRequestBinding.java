/*
 * Binds the fragment_service_request layout so its three CustomEditText inputs, an inner
 * RelativeLayout and a submit text are reachable as typed fields. inflate builds the tree, then
 * bind looks up the five children in a fixed order. bind returns a binding only if all are present
 * and otherwise throws, naming the first missing id. Every field is final and non-null, set once
 * by the private constructor.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;
import net.velralor.app.components.CustomEditText;

public final class FragmentServiceRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText location;

  @NonNull
  public final CustomEditText notes;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final CustomEditText startDate;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, passing views already checked for null in the same order as these
   * parameters.
   */
  private FragmentServiceRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText location, @NonNull CustomEditText notes,
      @NonNull RelativeLayout relative1, @NonNull CustomEditText startDate,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.location = location;
    this.notes = notes;
    this.relative1 = relative1;
    this.startDate = startDate;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below, and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceRequestBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.location;
      // The first failed step breaks with id still set to that step's id. For example, a missing
      // notes view stops the search after location was found, so the message names notes.
      CustomEditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.notes;
      CustomEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.relative1;
      // This is a second RelativeLayout found under the root; it is separate from the root that
      // getRoot returns.
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.start_date;
      CustomEditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or ClassCastException is
      // thrown after every lookup passed.
      return new FragmentServiceRequestBinding((RelativeLayout) rootView, location, notes,
          relative1, startDate, tvSubmit);
    }
    // Runs only after a break; getResourceName turns the stored numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
