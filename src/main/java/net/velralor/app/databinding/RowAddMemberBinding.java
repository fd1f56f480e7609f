/*
 * Holds typed references into the row_add_member layout: a RelativeLayout root with two
 * RecyclerViews, a CardView, a HorizontalScrollView, an ImageView, a LinearLayout and three
 * TextViews. Callers reach it either through inflate, which builds the tree and then hands it to
 * bind, or through bind directly on a tree they already have. bind resolves the children one by
 * one and fails fast on the first absent ID, so a returned instance has every field non-null.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class RowAddMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView agesRv;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout passport;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final RecyclerView rvPassImages;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView title;

  private RowAddMemberBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView agesRv,
      @NonNull CardView cardViewProduct, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imageView1, @NonNull LinearLayout passport, @NonNull TextView price,
      @NonNull RelativeLayout relativeParent, @NonNull RecyclerView rvPassImages,
      @NonNull TextView text3, @NonNull TextView title) {
    this.rootView = rootView;
    this.agesRv = agesRv;
    this.cardViewProduct = cardViewProduct;
    this.horizontalScrollView = horizontalScrollView;
    this.imageView1 = imageView1;
    this.passport = passport;
    this.price = price;
    this.relativeParent = relativeParent;
    this.rvPassImages = rvPassImages;
    this.text3 = text3;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_* attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned root is always the
    // inflated row itself and never the parent.
    View root = inflater.inflate(R.layout.row_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a break leaves that value in place. The exception
    // therefore reports the first missing child in this order: for example rv_passImages when the
    // earlier six are present but it is absent.
    missingId: {
      id = R.id.ages_rv;
      RecyclerView agesRv = ViewBindings.findChildViewById(rootView, id);
      if (agesRv == null) {
        break missingId;
      }

      id = R.id.card_view_product;
      CardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.passport;
      LinearLayout passport = ViewBindings.findChildViewById(rootView, id);
      if (passport == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // No lookup is needed for relativeParent because it is the root itself, cast to
      // RelativeLayout. A root of any other type fails here with a ClassCastException rather than
      // the missing-view error.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      id = R.id.rv_passImages;
      RecyclerView rvPassImages = ViewBindings.findChildViewById(rootView, id);
      if (rvPassImages == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowAddMemberBinding((RelativeLayout) rootView, agesRv, cardViewProduct,
          horizontalScrollView, imageView1, passport, price, relativeParent, rvPassImages, text3,
          title);
    }
    // getResourceName yields a package:type/entry string, so the message ends in id/ followed by
    // the failing ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
