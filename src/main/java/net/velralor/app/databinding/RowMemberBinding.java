/*
 * Gives typed access to the row_member layout: a RelativeLayout root containing a CardView, two
 * ImageViews and six TextViews. inflate only creates the tree, while bind does all the lookups,
 * searching the root's children for nine IDs in a fixed order and stopping at the first one
 * absent. An instance therefore exists only when every child is present, and its final fields keep
 * pointing at the one tree it was bound to.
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

public final class RowMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final ImageView imgPassport;

  @NonNull
  public final ImageView imgPolicyPaper;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TextView tvAges;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassport;

  @NonNull
  public final TextView tvPolicyPaper;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  private RowMemberBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardViewProduct,
      @NonNull ImageView imgPassport, @NonNull ImageView imgPolicyPaper,
      @NonNull RelativeLayout relativeParent, @NonNull TextView tvAges, @NonNull TextView tvName,
      @NonNull TextView tvPassport, @NonNull TextView tvPolicyPaper, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cardViewProduct = cardViewProduct;
    this.imgPassport = imgPassport;
    this.imgPolicyPaper = imgPolicyPaper;
    this.relativeParent = relativeParent;
    this.tvAges = tvAges;
    this.tvName = tvName;
    this.tvPassport = tvPassport;
    this.tvPolicyPaper = tvPolicyPaper;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so no container applies the row
    // root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the row itself. The explicit
    // addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMemberBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. On a null result the break exits this block with id
    // unchanged, so with eight children present and tv_status absent the exception names
    // tv_status.
    missingId: {
      id = R.id.card_view_product;
      CardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      id = R.id.img_passport;
      ImageView imgPassport = ViewBindings.findChildViewById(rootView, id);
      if (imgPassport == null) {
        break missingId;
      }

      id = R.id.img_policy_paper;
      ImageView imgPolicyPaper = ViewBindings.findChildViewById(rootView, id);
      if (imgPolicyPaper == null) {
        break missingId;
      }

      // Derived from the root by cast, not by lookup, so this step can only fail with
      // ClassCastException, never with the missing-view error.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      id = R.id.tv_ages;
      TextView tvAges = ViewBindings.findChildViewById(rootView, id);
      if (tvAges == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_passport;
      TextView tvPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvPassport == null) {
        break missingId;
      }

      id = R.id.tv_policy_paper;
      TextView tvPolicyPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyPaper == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new RowMemberBinding((RelativeLayout) rootView, cardViewProduct, imgPassport,
          imgPolicyPaper, relativeParent, tvAges, tvName, tvPassport, tvPolicyPaper, tvPrice,
          tvStatus);
    }
    // The name comes from the app's resources in package:type/entry form, which makes the failing
    // ID readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
