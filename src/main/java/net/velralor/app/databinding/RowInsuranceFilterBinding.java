/*
 * Wraps the row_insurance_filter layout, a RelativeLayout root holding a CardView and a TextView,
 * behind typed fields. Callers either inflate a fresh row or bind an existing tree, and both paths
 * end in bind. bind finds card_view_product and then tv_title, and throws on the first one absent.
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

public final class RowInsuranceFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TextView tvTitle;

  private RowInsuranceFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewProduct, @NonNull RelativeLayout relativeParent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardViewProduct = cardViewProduct;
    this.relativeParent = relativeParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInsuranceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInsuranceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent contributes layout parameters only. addView
    // below attaches the row when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_insurance_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInsuranceFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view_product;
      CardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      // The root itself serves as relativeParent. A root that is not a RelativeLayout throws
      // ClassCastException here, before tv_title is looked up.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowInsuranceFilterBinding((RelativeLayout) rootView, cardViewProduct,
          relativeParent, tvTitle);
    }
    // id still holds the ID whose lookup broke out, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
