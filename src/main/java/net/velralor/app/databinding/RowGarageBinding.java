/*
 * Holds references into the row_garage layout: a RelativeLayout root with a CardView, an ImageView
 * and two TextViews. inflate builds the row and hands it to bind, and bind alone does the lookups.
 * It searches for card_view_product, img_pin, tv_date and tv_order_no in that order and returns an
 * instance only once all four are found, so every public field is non-null.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class RowGarageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNo;

  private RowGarageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardViewProduct,
      @NonNull ImageView imgPin, @NonNull RelativeLayout relativeParent, @NonNull TextView tvDate,
      @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.cardViewProduct = cardViewProduct;
    this.imgPin = imgPin;
    this.relativeParent = relativeParent;
    this.tvDate = tvDate;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGarageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to resolve against, and the
    // row stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_garage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGarageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor. Because id is
    // reassigned just before every search, the error path always knows which child was absent,
    // e.g. tv_order_no if only it is missing.
    missingId: {
      id = R.id.card_view_product;
      CardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      id = R.id.img_pin;
      ImageView imgPin = ViewBindings.findChildViewById(rootView, id);
      if (imgPin == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by ID, so it adds no lookup and cannot cause a
      // missing-view error.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      return new RowGarageBinding((RelativeLayout) rootView, cardViewProduct, imgPin,
          relativeParent, tvDate, tvOrderNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
