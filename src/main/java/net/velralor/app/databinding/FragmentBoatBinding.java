/*
 * Binds the fragment_boat layout, whose root is a RelativeLayout, to seventeen typed, non-null
 * view fields. inflate builds the view tree and hands its root to bind. bind checks each ID in
 * declaration order and either throws for the first missing view or returns a binding with every
 * field set. Some IDs here, such as civil_id, et_company, imageView1 and text2, are the same
 * constants used by the add-policy binding. Each binding resolves them only under the root it is
 * given.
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

public final class FragmentBoatBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * address, boatModel and etCompany are CustomEditText fields. bind requires those IDs to be
   * inflated as that class, or the assignment there throws ClassCastException.
   */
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

  /**
   * None of the five RecyclerView fields gets an adapter or layout manager here; the caller has to
   * supply them.
   */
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
   * Private, and bind passes the seventeen views by position. Since many share a type (five
   * RecyclerViews, three CustomEditTexts), a mismatched order would compile yet bind the wrong
   * views.
   */
  private FragmentBoatBinding(@NonNull RelativeLayout rootView, @NonNull CustomEditText address,
      @NonNull LinearLayout boatBook, @NonNull CustomEditText boatModel,
      @NonNull LinearLayout civilId, @NonNull CustomEditText etCompany,
      @NonNull HorizontalScrollView horizontalScrollView,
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

  /**
   * Returns the root with the narrowed RelativeLayout type, so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the root gets
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. The parent, if any, only
    // provides layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.fragment_boat, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view added to parent just above stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentBoatBinding bind(@NonNull View rootView) {
    // Always names the lookup in progress, so after a break it is the ID of the first missing
    // view.
    int id;
    // Every null check breaks to the code after this block. The block's last statement is a
    // return, so the throw below runs only for a missing view.
    missingId: {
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
      RecyclerView limitRv = ViewBindings.findChildViewById(rootView, id);
      if (limitRv == null) {
        break missingId;
      }

      // Example: if every view up to limit_rv is found but rv_boatImages is absent, id equals
      // R.id.rv_boatImages at the break and the message names it; later IDs are not checked.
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

      // Reached only after all seventeen lookups succeed. The cast of rootView to RelativeLayout
      // is not checked earlier and throws ClassCastException for another root type.
      return new FragmentBoatBinding((RelativeLayout) rootView, address, boatBook, boatModel,
          civilId, etCompany, horizontalScrollView, horizontalScrollView1, imageView1, imageView2,
          limitRv, rvBoatImages, rvCivilImages, text, text2, tvNext, typePolicyRv, typeRv);
    }
    // Converts the failing ID into its resource name for the message. The exception type is
    // NullPointerException even though no reference was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
