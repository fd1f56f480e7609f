/*
 * Binds the fragment_third_party layout, giving callers typed access to its seventeen children:
 * text inputs, layouts, scroll views, images, lists and text views. inflate builds the tree and
 * passes its root to bind. bind looks up each id in a fixed order and either returns a complete
 * binding or throws for the first id not found. The binding only holds references: it sets no
 * adapters, listeners or contents, so configuring the views is left to the caller. Fields are
 * final and non-null once constructed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;
import net.velralor.app.components.CustomEditText;

public final class FragmentThirdPartyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText address;

  @NonNull
  public final LinearLayout boatBook;

  @NonNull
  public final CustomEditText boatModel;

  @NonNull
  public final LinearLayout civilId;

  @NonNull
  public final CustomEditText etCompany;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView limitRv;

  @NonNull
  public final RecyclerView rvBoatImages;

  @NonNull
  public final RecyclerView rvCivilImages;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final RecyclerView typePolicyRv;

  @NonNull
  public final RecyclerView typeRv;

  /**
   * Seventeen views plus the root, passed in lookup order. Five are RecyclerViews and three are
   * CustomEditTexts, so the compiler cannot catch swapped arguments of the same type; order must
   * match the assignments below.
   */
  private FragmentThirdPartyBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText address, @NonNull LinearLayout boatBook,
      @NonNull CustomEditText boatModel, @NonNull LinearLayout civilId,
      @NonNull CustomEditText etCompany, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull RecyclerView limitRv,
      @NonNull RecyclerView rvBoatImages, @NonNull RecyclerView rvCivilImages,
      @NonNull TextView text, @NonNull TextView text2, @NonNull TextView tvNext,
      @NonNull RecyclerView typePolicyRv, @NonNull RecyclerView typeRv) {
    this.rootView = rootView;
    this.address = address;
    this.boatBook = boatBook;
    this.boatModel = boatModel;
    this.civilId = civilId;
    this.etCompany = etCompany;
    this.horizontalScrollView = horizontalScrollView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.limitRv = limitRv;
    this.rvBoatImages = rvBoatImages;
    this.rvCivilImages = rvCivilImages;
    this.text = text;
    this.text2 = text2;
    this.tvNext = tvNext;
    this.typePolicyRv = typePolicyRv;
    this.typeRv = typeRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast the root to; it is never one of the looked-up
    // children.
    return rootView;
  }

  @NonNull
  public static FragmentThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; a true attachToParent with a
    // null parent throws at addView below.
    View root = inflater.inflate(R.layout.fragment_third_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdPartyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.address;
      // Lookups stop at the first missing id, so later ids are never checked. With rv_civilImages
      // missing, the eleven lookups before it succeeded and id holds R.id.rv_civilImages when the
      // block is left.
      CustomEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.boat_book;
      LinearLayout boatBook = ViewBindings.findChildViewById(rootView, id);
      if (boatBook == null) {
        break missingId;
      }

      id = R.id.boat_model;
      CustomEditText boatModel = ViewBindings.findChildViewById(rootView, id);
      if (boatModel == null) {
        break missingId;
      }

      id = R.id.civil_id;
      LinearLayout civilId = ViewBindings.findChildViewById(rootView, id);
      if (civilId == null) {
        break missingId;
      }

      id = R.id.et_company;
      CustomEditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      // horizontalScrollView and horizontalScrollView1 are distinct ids; each must be present on
      // its own, and one cannot stand in for the other.
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.limit_rv;
      // The lookup only confirms a RecyclerView with this id exists; the binding sets no adapter
      // or layout manager on it or on the other four lists.
      RecyclerView limitRv = ViewBindings.findChildViewById(rootView, id);
      if (limitRv == null) {
        break missingId;
      }

      id = R.id.rv_boatImages;
      RecyclerView rvBoatImages = ViewBindings.findChildViewById(rootView, id);
      if (rvBoatImages == null) {
        break missingId;
      }

      id = R.id.rv_civilImages;
      RecyclerView rvCivilImages = ViewBindings.findChildViewById(rootView, id);
      if (rvCivilImages == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.type_policy_rv;
      RecyclerView typePolicyRv = ViewBindings.findChildViewById(rootView, id);
      if (typePolicyRv == null) {
        break missingId;
      }

      id = R.id.type_rv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentThirdPartyBinding((RelativeLayout) rootView, address, boatBook, boatModel,
          civilId, etCompany, horizontalScrollView, horizontalScrollView1, imageView1, imageView2,
          limitRv, rvBoatImages, rvCivilImages, text, text2, tvNext, typePolicyRv, typeRv);
    }
    // The resource name has the form "package:id/entry", for example "net.velralor.app:id/type_rv".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so the message names the one id whose lookup failed, and no ids
    // after it were searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
