/*
 * Binds the fragment_travel_insurace layout. Its RelativeLayout root holds nine required views:
 * four RecyclerViews, two TextViews, a LinearLayout, a CardView and a CustomEditText. The inflate
 * overloads inflate the layout without attaching it, add it to the parent only when asked, and
 * hand the root to bind. bind looks up each ID in the same order as the fields are declared. It
 * stops at the first ID it cannot find and throws a NullPointerException naming it; otherwise it
 * casts the root and builds the binding.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import net.velralor.app.components.CustomEditText;

public final class FragmentTravelInsuraceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView daysRv;

  @NonNull
  public final RecyclerView membersRv;

  @NonNull
  public final TextView note;

  @NonNull
  public final RecyclerView packageRv;

  /**
   * Typed as a LinearLayout despite its name. bind assigns the lookup result to this type, so the
   * layout's relative1 view must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout relative1;

  /**
   * CustomEditText is a project class, and bind casts its lookup result to that class. A view of
   * any other class under start_date therefore fails with ClassCastException.
   */
  @NonNull
  public final CustomEditText startDate;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final CardView viewBenefit;

  private FragmentTravelInsuraceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView daysRv, @NonNull RecyclerView membersRv, @NonNull TextView note,
      @NonNull RecyclerView packageRv, @NonNull LinearLayout relative1,
      @NonNull CustomEditText startDate, @NonNull TextView tvNext, @NonNull RecyclerView typeRv,
      @NonNull CardView viewBenefit) {
    this.rootView = rootView;
    this.daysRv = daysRv;
    this.membersRv = membersRv;
    this.note = note;
    this.packageRv = packageRv;
    this.relative1 = relative1;
    this.startDate = startDate;
    this.tvNext = tvNext;
    this.typeRv = typeRv;
    this.viewBenefit = viewBenefit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelInsuraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelInsuraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own RelativeLayout. If attachToRoot were
    // true, root would be the parent and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_travel_insurace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelInsuraceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere inside this block skips the constructor call and goes straight to the error
    // code below it, with id left at the ID that failed.
    missingId: {
      id = R.id.days_rv;
      RecyclerView daysRv = ViewBindings.findChildViewById(rootView, id);
      if (daysRv == null) {
        break missingId;
      }

      id = R.id.members_rv;
      RecyclerView membersRv = ViewBindings.findChildViewById(rootView, id);
      if (membersRv == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.package_rv;
      RecyclerView packageRv = ViewBindings.findChildViewById(rootView, id);
      if (packageRv == null) {
        break missingId;
      }

      id = R.id.relative1;
      LinearLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.start_date;
      CustomEditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.type_rv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      id = R.id.view_benefit;
      CardView viewBenefit = ViewBindings.findChildViewById(rootView, id);
      if (viewBenefit == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast fails with ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentTravelInsuraceBinding((RelativeLayout) rootView, daysRv, membersRv, note,
          packageRv, relative1, startDate, tvNext, typeRv, viewBenefit);
    }
    // id still holds the ID whose lookup failed. For example, it is R.id.package_rv when days_rv,
    // members_rv and note were found but package_rv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
