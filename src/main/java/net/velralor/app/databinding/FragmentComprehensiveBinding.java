/*
 * Turns the fragment_comprehensive view tree into an object that holds twenty required children
 * under a RelativeLayout root. inflate creates the tree and passes it to bind. bind resolves the
 * children one by one in a fixed order and throws at the first absent one, so a binding exists
 * only when all twenty were found. Callers then read the public final fields directly; nothing is
 * looked up again after bind.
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

public final class FragmentComprehensiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * address, carModel, carPrice and etCompany all share the CustomEditText type from the app's
   * components package, so the lookups in bind must find views of that class.
   */
  @NonNull
  public final CustomEditText address;

  @NonNull
  public final LinearLayout boatBook;

  @NonNull
  public final CustomEditText carModel;

  @NonNull
  public final LinearLayout carPhotos;

  @NonNull
  public final CustomEditText carPrice;

  @NonNull
  public final LinearLayout civilId;

  @NonNull
  public final CustomEditText etCompany;

  /**
   * The three HorizontalScrollView fields have ids that differ only by suffix (none, 0, 1). Each
   * suffix is a separate id, so mixing them up binds a different view.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView0;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  /**
   * imageView10 has its own id and is not a second imageView1. The fields follow the ids in the
   * order imageView1, imageView10, imageView2, which is also the lookup order in bind.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView2;

  /**
   * The rv_ ids keep camel case after the prefix, and bind refers to them by those exact names,
   * such as rv_bookImages.
   */
  @NonNull
  public final RecyclerView rvBookImages;

  @NonNull
  public final RecyclerView rvCarImages;

  @NonNull
  public final RecyclerView rvCivilImages;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvNext;

  private FragmentComprehensiveBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText address, @NonNull LinearLayout boatBook,
      @NonNull CustomEditText carModel, @NonNull LinearLayout carPhotos,
      @NonNull CustomEditText carPrice, @NonNull LinearLayout civilId,
      @NonNull CustomEditText etCompany, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull HorizontalScrollView horizontalScrollView0,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ImageView imageView1,
      @NonNull ImageView imageView10, @NonNull ImageView imageView2,
      @NonNull RecyclerView rvBookImages, @NonNull RecyclerView rvCarImages,
      @NonNull RecyclerView rvCivilImages, @NonNull TextView text, @NonNull TextView text0,
      @NonNull TextView text2, @NonNull TextView tvNext) {
    // Each argument was already checked non-null in bind, and the root stored here is the same
    // view that was passed to bind.
    this.rootView = rootView;
    this.address = address;
    this.boatBook = boatBook;
    this.carModel = carModel;
    this.carPhotos = carPhotos;
    this.carPrice = carPrice;
    this.civilId = civilId;
    this.etCompany = etCompany;
    this.horizontalScrollView = horizontalScrollView;
    this.horizontalScrollView0 = horizontalScrollView0;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.imageView1 = imageView1;
    this.imageView10 = imageView10;
    this.imageView2 = imageView2;
    this.rvBookImages = rvBookImages;
    this.rvCarImages = rvCarImages;
    this.rvCivilImages = rvCivilImages;
    this.text = text;
    this.text0 = text0;
    this.text2 = text2;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComprehensiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and the parent is used only for
    // layout parameters. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_comprehensive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComprehensiveBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated before every lookup, so when the block is left early it names the view that
      // failed. For example, with address and boat_book present but car_model absent, the
      // exception names car_model.
      id = R.id.address;
      CustomEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.boat_book;
      LinearLayout boatBook = ViewBindings.findChildViewById(rootView, id);
      if (boatBook == null) {
        break missingId;
      }

      id = R.id.car_model;
      CustomEditText carModel = ViewBindings.findChildViewById(rootView, id);
      if (carModel == null) {
        break missingId;
      }

      id = R.id.car_photos;
      LinearLayout carPhotos = ViewBindings.findChildViewById(rootView, id);
      if (carPhotos == null) {
        break missingId;
      }

      id = R.id.car_price;
      CustomEditText carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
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
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView0;
      HorizontalScrollView horizontalScrollView0 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView0 == null) {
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

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rv_bookImages;
      RecyclerView rvBookImages = ViewBindings.findChildViewById(rootView, id);
      if (rvBookImages == null) {
        break missingId;
      }

      id = R.id.rv_carImages;
      RecyclerView rvCarImages = ViewBindings.findChildViewById(rootView, id);
      if (rvCarImages == null) {
        break missingId;
      }

      id = R.id.rv_civilImages;
      RecyclerView rvCivilImages = ViewBindings.findChildViewById(rootView, id);
      if (rvCivilImages == null) {
        break missingId;
      }

      // text, text0 and text2 are three separate TextViews, each found under its own id.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text0;
      TextView text0 = ViewBindings.findChildViewById(rootView, id);
      if (text0 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Views in the layout whose ids are not listed here are ignored by bind. Only these twenty
      // lookups can lead to the missing-view exception.
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // This is reached only when no lookup returned null. The cast requires the root element to
      // be a RelativeLayout and otherwise throws ClassCastException.
      return new FragmentComprehensiveBinding((RelativeLayout) rootView, address, boatBook,
          carModel, carPhotos, carPrice, civilId, etCompany, horizontalScrollView,
          horizontalScrollView0, horizontalScrollView1, imageView1, imageView10, imageView2,
          rvBookImages, rvCarImages, rvCivilImages, text, text0, text2, tvNext);
    }
    // The name is in package:type/entry form. For example, a missing car image list reports
    // "Missing required view with ID: net.velralor.app:id/rv_carImages".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
