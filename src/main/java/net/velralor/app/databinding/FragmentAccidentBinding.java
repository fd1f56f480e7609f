/*
 * Holds typed, non-null references to every view of the fragment_accident layout that this class
 * looks up by ID, so callers reach them as fields instead of calling findViewById. There are two
 * ways to get an instance. The inflate overloads inflate the layout and pass its root to bind, or
 * a caller can pass an already inflated root to bind directly. bind resolves each ID in a fixed
 * order and hands the results to the private constructor, which stores them in public final
 * fields. If any lookup fails, bind throws before an object exists, so a returned binding never
 * has a null field.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;
import net.velralor.app.components.CustomEditText;

@SuppressWarnings("ALL")
public final class FragmentAccidentBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and exposed only through getRoot, whose return type
   * narrows the ViewBinding contract to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor and is non-null, because bind
   * reaches the constructor only after all 42 lookups succeed. The fields run in alphabetical
   * order, so imageView10 sits before imageView2.
   */
  @NonNull
  public final LinearLayout boatBook;

  @NonNull
  public final LinearLayout carPhotos;

  @NonNull
  public final AppCompatCheckBox checkInjuiry;

  @NonNull
  public final AppCompatCheckBox checkTerms;

  @NonNull
  public final LinearLayout civilId;

  @NonNull
  public final CustomEditText details;

  @NonNull
  public final CustomEditText etCompany;

  @NonNull
  public final CustomEditText etInjuiry;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView0;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final HorizontalScrollView horizontalScrollView3;

  @NonNull
  public final HorizontalScrollView horizontalScrollView4;

  @NonNull
  public final HorizontalScrollView horizontalScrollView5;

  @NonNull
  public final CustomEditText how;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout injuiry;

  @NonNull
  public final LinearLayout licensePhotos;

  @NonNull
  public final LinearLayout linearCheckInjuiry;

  @NonNull
  public final LinearLayout linearTerms;

  @NonNull
  public final CustomEditText location;

  @NonNull
  public final LinearLayout policePaper;

  @NonNull
  public final RecyclerView rvBookImages;

  @NonNull
  public final RecyclerView rvCarImages;

  @NonNull
  public final RecyclerView rvCivilImages;

  @NonNull
  public final RecyclerView rvInjuiryImages;

  @NonNull
  public final RecyclerView rvLicenseImages;

  @NonNull
  public final RecyclerView rvPoliceImages;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final CustomEditText where;

  /**
   * Private, so instances come only from bind. Parameters follow the same order as the fields and
   * as the argument list in bind. Several share a type, such as six RecyclerViews and eight
   * TextViews, so swapping two of them would still compile and silently bind the wrong view.
   */
  private FragmentAccidentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout boatBook,
      @NonNull LinearLayout carPhotos, @NonNull AppCompatCheckBox checkInjuiry,
      @NonNull AppCompatCheckBox checkTerms, @NonNull LinearLayout civilId,
      @NonNull CustomEditText details, @NonNull CustomEditText etCompany,
      @NonNull CustomEditText etInjuiry, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull HorizontalScrollView horizontalScrollView0,
      @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull HorizontalScrollView horizontalScrollView3,
      @NonNull HorizontalScrollView horizontalScrollView4,
      @NonNull HorizontalScrollView horizontalScrollView5, @NonNull CustomEditText how,
      @NonNull ImageView imageView1, @NonNull ImageView imageView10, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull LinearLayout injuiry, @NonNull LinearLayout licensePhotos,
      @NonNull LinearLayout linearCheckInjuiry, @NonNull LinearLayout linearTerms,
      @NonNull CustomEditText location, @NonNull LinearLayout policePaper,
      @NonNull RecyclerView rvBookImages, @NonNull RecyclerView rvCarImages,
      @NonNull RecyclerView rvCivilImages, @NonNull RecyclerView rvInjuiryImages,
      @NonNull RecyclerView rvLicenseImages, @NonNull RecyclerView rvPoliceImages,
      @NonNull TextView text, @NonNull TextView text0, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView tvNext, @NonNull TextView tvTerms, @NonNull CustomEditText where) {
    // Plain assignment with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.boatBook = boatBook;
    this.carPhotos = carPhotos;
    this.checkInjuiry = checkInjuiry;
    this.checkTerms = checkTerms;
    this.civilId = civilId;
    this.details = details;
    this.etCompany = etCompany;
    this.etInjuiry = etInjuiry;
    this.horizontalScrollView = horizontalScrollView;
    this.horizontalScrollView0 = horizontalScrollView0;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.horizontalScrollView3 = horizontalScrollView3;
    this.horizontalScrollView4 = horizontalScrollView4;
    this.horizontalScrollView5 = horizontalScrollView5;
    this.how = how;
    this.imageView1 = imageView1;
    this.imageView10 = imageView10;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.injuiry = injuiry;
    this.licensePhotos = licensePhotos;
    this.linearCheckInjuiry = linearCheckInjuiry;
    this.linearTerms = linearTerms;
    this.location = location;
    this.policePaper = policePaper;
    this.rvBookImages = rvBookImages;
    this.rvCarImages = rvCarImages;
    this.rvCivilImages = rvCivilImages;
    this.rvInjuiryImages = rvInjuiryImages;
    this.rvLicenseImages = rvLicenseImages;
    this.rvPoliceImages = rvPoliceImages;
    this.text = text;
    this.text0 = text0;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.tvNext = tvNext;
    this.tvTerms = tvTerms;
    this.where = where;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAccidentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated without a parent to build
    // LayoutParams from and ends up attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent is still passed so the root gets LayoutParams generated for that parent.
    View root = inflater.inflate(R.layout.fragment_accident, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Resolves all IDs against an already inflated rootView. That view must contain every listed ID
   * and must be a RelativeLayout, or this method throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentAccidentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step sets it before its lookup, so after a break it names
    // exactly the view that was not found.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks out to the error path below,
    // and only a full pass reaches the return inside. Lookups stop at the first failure, so each
    // call reports at most one missing ID. For example, if boat_book and car_photos are found but
    // check_injuiry is not, the block exits with id equal to R.id.check_injuiry, and the two
    // earlier results are discarded.
    missingId: {
      id = R.id.boat_book;
      // The generic result is cast to the declared local type on assignment. A view with this ID
      // but an incompatible class therefore fails with ClassCastException here rather than through
      // the null check.
      LinearLayout boatBook = ViewBindings.findChildViewById(rootView, id);
      if (boatBook == null) {
        break missingId;
      }

      id = R.id.car_photos;
      LinearLayout carPhotos = ViewBindings.findChildViewById(rootView, id);
      if (carPhotos == null) {
        break missingId;
      }

      id = R.id.check_injuiry;
      AppCompatCheckBox checkInjuiry = ViewBindings.findChildViewById(rootView, id);
      if (checkInjuiry == null) {
        break missingId;
      }

      id = R.id.check_terms;
      AppCompatCheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.civil_id;
      LinearLayout civilId = ViewBindings.findChildViewById(rootView, id);
      if (civilId == null) {
        break missingId;
      }

      id = R.id.details;
      CustomEditText details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.et_company;
      CustomEditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_injuiry;
      CustomEditText etInjuiry = ViewBindings.findChildViewById(rootView, id);
      if (etInjuiry == null) {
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

      id = R.id.horizontalScrollView3;
      HorizontalScrollView horizontalScrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView3 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView4;
      HorizontalScrollView horizontalScrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView4 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView5;
      HorizontalScrollView horizontalScrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView5 == null) {
        break missingId;
      }

      id = R.id.how;
      CustomEditText how = ViewBindings.findChildViewById(rootView, id);
      if (how == null) {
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

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.injuiry;
      LinearLayout injuiry = ViewBindings.findChildViewById(rootView, id);
      if (injuiry == null) {
        break missingId;
      }

      id = R.id.license_photos;
      LinearLayout licensePhotos = ViewBindings.findChildViewById(rootView, id);
      if (licensePhotos == null) {
        break missingId;
      }

      id = R.id.linear_check_injuiry;
      LinearLayout linearCheckInjuiry = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckInjuiry == null) {
        break missingId;
      }

      id = R.id.linear_terms;
      LinearLayout linearTerms = ViewBindings.findChildViewById(rootView, id);
      if (linearTerms == null) {
        break missingId;
      }

      id = R.id.location;
      CustomEditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.police_paper;
      LinearLayout policePaper = ViewBindings.findChildViewById(rootView, id);
      if (policePaper == null) {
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

      id = R.id.rv_injuiryImages;
      RecyclerView rvInjuiryImages = ViewBindings.findChildViewById(rootView, id);
      if (rvInjuiryImages == null) {
        break missingId;
      }

      id = R.id.rv_licenseImages;
      RecyclerView rvLicenseImages = ViewBindings.findChildViewById(rootView, id);
      if (rvLicenseImages == null) {
        break missingId;
      }

      id = R.id.rv_policeImages;
      RecyclerView rvPoliceImages = ViewBindings.findChildViewById(rootView, id);
      if (rvPoliceImages == null) {
        break missingId;
      }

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

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, every view the constructor needs is known to be
      // non-null.
      id = R.id.where;
      CustomEditText where = ViewBindings.findChildViewById(rootView, id);
      if (where == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null. The RelativeLayout cast happens
      // after them, so missing IDs are reported before a wrong root type would raise
      // ClassCastException.
      return new FragmentAccidentBinding((RelativeLayout) rootView, boatBook, carPhotos,
          checkInjuiry, checkTerms, civilId, details, etCompany, etInjuiry, horizontalScrollView,
          horizontalScrollView0, horizontalScrollView1, horizontalScrollView3, horizontalScrollView4,
          horizontalScrollView5, how, imageView1, imageView10, imageView2, imageView3, imageView4,
          imageView5, injuiry, licensePhotos, linearCheckInjuiry, linearTerms, location, policePaper,
          rvBookImages, rvCarImages, rvCivilImages, rvInjuiryImages, rvLicenseImages, rvPoliceImages,
          text, text0, text2, text3, text4, text5, tvNext, tvTerms, where);
    }
    // Reachable only by a break. getResourceName turns the numeric id into its package:type/entry
    // name, so in the example above the message ends in id/check_injuiry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
