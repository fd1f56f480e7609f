/*
 * Holds typed references to the views of the row_travel_list layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or calls bind on a view that is already inflated. bind looks up
 * each required child by ID and builds the immutable holder only when every one is present. The
 * root view also serves as the relativeParent field, so the root must be a RelativeLayout.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class RowTravelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView numDays;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TextView renew;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private RowTravelListBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardViewProduct,
      @NonNull TextView date, @NonNull TextView numDays, @NonNull RelativeLayout relativeParent,
      @NonNull TextView renew, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardViewProduct = cardViewProduct;
    this.date = date;
    this.numDays = numDays;
    this.relativeParent = relativeParent;
    this.renew = renew;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTravelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTravelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the parent is still
    // used for layout parameters when attachToParent is false. attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.row_travel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTravelListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. On the first missing view, the labelled
    // break skips the return with id still naming that view, and the code after the block reports
    // it.
    missingId: {
      id = R.id.card_view_product;
      CardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.num_days;
      TextView numDays = ViewBindings.findChildViewById(rootView, id);
      if (numDays == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A root that is not a RelativeLayout fails
      // here with a ClassCastException instead of the missing-view error.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      id = R.id.renew;
      TextView renew = ViewBindings.findChildViewById(rootView, id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowTravelListBinding((RelativeLayout) rootView, cardViewProduct, date, numDays,
          relativeParent, renew, status, title);
    }
    // Turns the numeric ID into its resource name, such as one ending in id/status for a missing
    // status view, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
