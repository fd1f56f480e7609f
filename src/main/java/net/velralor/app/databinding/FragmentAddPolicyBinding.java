/*
 * Keeps typed, non-null references to eleven views of the fragment_add_policy layout, whose root
 * is a ScrollView. Both inflate methods inflate that layout and pass the root to bind. bind looks
 * up each ID in turn and throws for the first one that is absent; otherwise it builds the binding
 * through the private constructor, the only way to create one.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;
import net.velralor.app.components.CustomEditText;

public final class FragmentAddPolicyBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView; the other fields all point at views found under it,
   * never at the root itself.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout civilId;

  /**
   * etCompany, expireDate, policyNum and policyTitle are typed as CustomEditText, so bind requires
   * those IDs to be inflated as that class or it throws ClassCastException at the assignment.
   */
  @NonNull
  public final CustomEditText etCompany;

  @NonNull
  public final CustomEditText expireDate;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RecyclerView insuranceTypeRv;

  @NonNull
  public final CustomEditText policyNum;

  @NonNull
  public final CustomEditText policyTitle;

  @NonNull
  public final RecyclerView rvCivilImages;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView text2;

  /**
   * Called only from bind, after every lookup has succeeded. The argument order in bind must stay
   * aligned with these parameters, because several of them share a type.
   */
  private FragmentAddPolicyBinding(@NonNull ScrollView rootView, @NonNull LinearLayout civilId,
      @NonNull CustomEditText etCompany, @NonNull CustomEditText expireDate,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView imageView1,
      @NonNull RecyclerView insuranceTypeRv, @NonNull CustomEditText policyNum,
      @NonNull CustomEditText policyTitle, @NonNull RecyclerView rvCivilImages,
      @NonNull TextView sendBtn, @NonNull TextView text2) {
    this.rootView = rootView;
    this.civilId = civilId;
    this.etCompany = etCompany;
    this.expireDate = expireDate;
    this.horizontalScrollView = horizontalScrollView;
    this.imageView1 = imageView1;
    this.insuranceTypeRv = insuranceTypeRv;
    this.policyNum = policyNum;
    this.policyTitle = policyTitle;
    this.rvCivilImages = rvCivilImages;
    this.sendBtn = sendBtn;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not parent.
    // Attaching, when asked, is done by addView next, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_add_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its lookup, so on a break id names the first view not found. For
    // example, with civil_id present and et_company absent, the exception names et_company.
    missingId: {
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

      id = R.id.expire_date;
      CustomEditText expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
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

      id = R.id.insurance_type_rv;
      RecyclerView insuranceTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTypeRv == null) {
        break missingId;
      }

      id = R.id.policy_num;
      CustomEditText policyNum = ViewBindings.findChildViewById(rootView, id);
      if (policyNum == null) {
        break missingId;
      }

      id = R.id.policy_title;
      CustomEditText policyTitle = ViewBindings.findChildViewById(rootView, id);
      if (policyTitle == null) {
        break missingId;
      }

      id = R.id.rv_civilImages;
      RecyclerView rvCivilImages = ViewBindings.findChildViewById(rootView, id);
      if (rvCivilImages == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Runs only when all eleven lookups have returned views. The ScrollView cast is the last
      // check and throws ClassCastException for a root of another class.
      return new FragmentAddPolicyBinding((ScrollView) rootView, civilId, etCompany, expireDate,
          horizontalScrollView, imageView1, insuranceTypeRv, policyNum, policyTitle, rvCivilImages,
          sendBtn, text2);
    }
    // Reached only via break; it resolves the numeric ID to its resource name so the
    // NullPointerException message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
