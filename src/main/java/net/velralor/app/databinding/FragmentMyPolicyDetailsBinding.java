/*
 * Binds the fragment_my_policy_details layout, turning 22 id lookups into typed fields under a
 * RelativeLayout root. Both inflate methods delegate to bind, which walks the ids in one fixed
 * order and stops at the first one that is absent. On success the private constructor receives
 * every view at once and stores it in a final field; on failure a NullPointerException names the
 * missing id. Because bind checks the car and the boat field groups alike, a layout for either
 * kind of policy still has to contain both groups. The root is stored twice: once as rootView and
 * once as relativeParent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

/**
 * Holds 22 views of fragment_my_policy_details, plus the root. bind fails if any looked-up
 * view is absent, so the car and boat sections must both stay in the layout.
 */
public final class FragmentMyPolicyDetailsBinding implements ViewBinding {
  /**
   * Same object as relativeParent; bind passes one cast of the root into both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView carSeat;

  @NonNull
  public final TextView carShape;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final TextView color;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final TextView insuranceType;

  /**
   * Both this group and linearCarFields are checked in bind, so the one that does not apply to a
   * policy has to stay in the layout even when it is hidden.
   */
  @NonNull
  public final LinearLayout linearBoatFields;

  @NonNull
  public final LinearLayout linearCarFields;

  @NonNull
  public final TextView make;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView plateNum;

  @NonNull
  public final TextView policyNum;

  /**
   * Not looked up by id: bind assigns the root itself here, so relativeParent == rootView and
   * anything done through either field changes the same view.
   */
  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TextView renew;

  @NonNull
  public final TextView validFrom;

  @NonNull
  public final TextView validTo;

  /**
   * Takes rootView and relativeParent as separate arguments even though bind always passes the
   * same instance for both.
   */
  private FragmentMyPolicyDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView carSeat, @NonNull TextView carShape, @NonNull CardView cardViewProduct,
      @NonNull TextView color, @NonNull TextView companyName, @NonNull TextView description,
      @NonNull TextView description1, @NonNull TextView description2, @NonNull TextView fuel,
      @NonNull TextView heading1, @NonNull TextView heading2, @NonNull TextView insuranceType,
      @NonNull LinearLayout linearBoatFields, @NonNull LinearLayout linearCarFields,
      @NonNull TextView make, @NonNull TextView model, @NonNull TextView plateNum,
      @NonNull TextView policyNum, @NonNull RelativeLayout relativeParent, @NonNull TextView renew,
      @NonNull TextView validFrom, @NonNull TextView validTo) {
    this.rootView = rootView;
    this.amount = amount;
    this.carSeat = carSeat;
    this.carShape = carShape;
    this.cardViewProduct = cardViewProduct;
    this.color = color;
    this.companyName = companyName;
    this.description = description;
    this.description1 = description1;
    this.description2 = description2;
    this.fuel = fuel;
    this.heading1 = heading1;
    this.heading2 = heading2;
    this.insuranceType = insuranceType;
    this.linearBoatFields = linearBoatFields;
    this.linearCarFields = linearCarFields;
    this.make = make;
    this.model = model;
    this.plateNum = plateNum;
    this.policyNum = policyNum;
    this.relativeParent = relativeParent;
    this.renew = renew;
    this.validFrom = validFrom;
    this.validTo = validTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so layout parameters declared on the root tag
   * are dropped.
   */
  @NonNull
  public static FragmentMyPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is never attached by the inflater; it is added afterwards only when attachToParent is
   * true, and then parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentMyPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_policy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks sets which id is reported; if amount and valid_to are both absent,
   * only amount appears in the exception message.
   */
  @NonNull
  public static FragmentMyPolicyDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.car_seat;
      TextView carSeat = ViewBindings.findChildViewById(rootView, id);
      if (carSeat == null) {
        break missingId;
      }

      id = R.id.car_shape;
      TextView carShape = ViewBindings.findChildViewById(rootView, id);
      if (carShape == null) {
        break missingId;
      }

      id = R.id.card_view_product;
      CardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      id = R.id.color;
      TextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.heading1;
      TextView heading1 = ViewBindings.findChildViewById(rootView, id);
      if (heading1 == null) {
        break missingId;
      }

      id = R.id.heading2;
      TextView heading2 = ViewBindings.findChildViewById(rootView, id);
      if (heading2 == null) {
        break missingId;
      }

      id = R.id.insurance_type;
      TextView insuranceType = ViewBindings.findChildViewById(rootView, id);
      if (insuranceType == null) {
        break missingId;
      }

      // The two field groups are required like every other view here; there is no branch that
      // tolerates one of them being absent.
      id = R.id.linear_boatFields;
      LinearLayout linearBoatFields = ViewBindings.findChildViewById(rootView, id);
      if (linearBoatFields == null) {
        break missingId;
      }

      id = R.id.linear_carFields;
      LinearLayout linearCarFields = ViewBindings.findChildViewById(rootView, id);
      if (linearCarFields == null) {
        break missingId;
      }

      id = R.id.make;
      TextView make = ViewBindings.findChildViewById(rootView, id);
      if (make == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.plate_num;
      TextView plateNum = ViewBindings.findChildViewById(rootView, id);
      if (plateNum == null) {
        break missingId;
      }

      id = R.id.policy_num;
      TextView policyNum = ViewBindings.findChildViewById(rootView, id);
      if (policyNum == null) {
        break missingId;
      }

      // This cast runs between the policy_num and renew lookups, so a non-RelativeLayout root
      // throws ClassCastException here, before renew, valid_from and valid_to are checked.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      id = R.id.renew;
      TextView renew = ViewBindings.findChildViewById(rootView, id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.valid_from;
      TextView validFrom = ViewBindings.findChildViewById(rootView, id);
      if (validFrom == null) {
        break missingId;
      }

      id = R.id.valid_to;
      TextView validTo = ViewBindings.findChildViewById(rootView, id);
      if (validTo == null) {
        break missingId;
      }

      // All 22 lookups have succeeded at this point, so every argument is non-null; the second
      // cast of rootView cannot fail because the cast above has already succeeded.
      return new FragmentMyPolicyDetailsBinding((RelativeLayout) rootView, amount, carSeat,
          carShape, cardViewProduct, color, companyName, description, description1, description2,
          fuel, heading1, heading2, insuranceType, linearBoatFields, linearCarFields, make, model,
          plateNum, policyNum, relativeParent, renew, validFrom, validTo);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns it into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
