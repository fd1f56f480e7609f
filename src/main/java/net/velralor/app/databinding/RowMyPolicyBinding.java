package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

/**
 * Typed references to the views of row_my_policy: the policy's text lines and the renew button.
 */
public final class RowMyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView insuranceType;

  @NonNull
  public final TextView policyNum;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TextView renew;

  @NonNull
  public final TextView validFrom;

  @NonNull
  public final TextView validTo;

  private RowMyPolicyBinding(@NonNull RelativeLayout rootView, @NonNull TextView companyName,
      @NonNull TextView details, @NonNull TextView insuranceType, @NonNull TextView policyNum,
      @NonNull RelativeLayout relativeParent, @NonNull TextView renew, @NonNull TextView validFrom,
      @NonNull TextView validTo) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.details = details;
    this.insuranceType = insuranceType;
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

  @NonNull
  public static RowMyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes stay unapplied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding happens below, and only when asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_my_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyPolicyBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view not found breaks out with id still naming it.
    int id;
    missingId: {
      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.insurance_type;
      TextView insuranceType = ViewBindings.findChildViewById(rootView, id);
      if (insuranceType == null) {
        break missingId;
      }

      id = R.id.policy_num;
      TextView policyNum = ViewBindings.findChildViewById(rootView, id);
      if (policyNum == null) {
        break missingId;
      }

      // The root is cast, not looked up, since findChildViewById searches only below rootView. A
      // root that is not a RelativeLayout throws ClassCastException.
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

      return new RowMyPolicyBinding((RelativeLayout) rootView, companyName, details, insuranceType,
          policyNum, relativeParent, renew, validFrom, validTo);
    }
    // Reached only after a failed lookup. The message carries the resource name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
