/*
 * Binds the fragment_register layout, exposing its seventeen children as typed, final fields so
 * callers avoid id lookups. inflate creates the view tree and passes the root to bind, in that
 * order. bind searches for each required id, stops at the first one it cannot find, and throws
 * with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, so no field of a returned binding is ever null. Several fields share a type, so the
 * constructor argument order must stay in step with the lookups and assignments.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;
import net.velralor.app.components.CustomEditText;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkTerms;

  @NonNull
  public final CustomEditText etConfirmPassword;

  @NonNull
  public final CustomEditText etDay;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etMobile;

  @NonNull
  public final CustomEditText etMonth;

  @NonNull
  public final CustomEditText etName;

  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final CustomEditText etYear;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final LinearLayout linearTerms;

  /**
   * Typed as AppCompatCheckBox although it sits with a RadioGroup; callers get checkbox methods,
   * not RadioButton ones.
   */
  @NonNull
  public final AppCompatCheckBox radioFemale;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatCheckBox radioMale;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTerms;

  /**
   * Seventeen views plus the root arrive in the same order as the lookups in bind. Nine of them
   * are CustomEditText, so swapping two of those arguments would still compile but leave fields
   * pointing at the wrong inputs.
   */
  private FragmentRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkTerms, @NonNull CustomEditText etConfirmPassword,
      @NonNull CustomEditText etDay, @NonNull CustomEditText etEmail,
      @NonNull CustomEditText etMobile, @NonNull CustomEditText etMonth,
      @NonNull CustomEditText etName, @NonNull CustomEditText etPassword,
      @NonNull CustomEditText etYear, @NonNull TextView genderTv,
      @NonNull LinearLayout linearTerms, @NonNull AppCompatCheckBox radioFemale,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatCheckBox radioMale,
      @NonNull ScrollView scrollView, @NonNull TextView tvRegister,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.checkTerms = checkTerms;
    this.etConfirmPassword = etConfirmPassword;
    this.etDay = etDay;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etMonth = etMonth;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etYear = etYear;
    this.genderTv = genderTv;
    this.linearTerms = linearTerms;
    this.radioFemale = radioFemale;
    this.radioGroup = radioGroup;
    this.radioMale = radioMale;
    this.scrollView = scrollView;
    this.tvRegister = tvRegister;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind cast to RelativeLayout; it is not one of the seventeen looked-up
    // children.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree stays detached and takes no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the inflater size the root from the
    // parent's params. The manual addView below then attaches it; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.check_terms;
      // The search covers the views under rootView, not rootView itself, and the first absent id
      // ends it. With et_email missing, the three views before it were found and the message names
      // et_email.
      AppCompatCheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      CustomEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_day;
      CustomEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_email;
      CustomEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      CustomEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_month;
      CustomEditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_name;
      CustomEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_year;
      CustomEditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.gender_tv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.linear_terms;
      LinearLayout linearTerms = ViewBindings.findChildViewById(rootView, id);
      if (linearTerms == null) {
        break missingId;
      }

      id = R.id.radio_female;
      // The generic lookup result is assigned to AppCompatCheckBox, so a view of another class
      // under this id throws ClassCastException here rather than breaking out.
      AppCompatCheckBox radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_male;
      AppCompatCheckBox radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // A view nested at any depth below the root is found, so scroll_view need not be a direct
      // child of the RelativeLayout.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast still requires the layout's
      // root to be a RelativeLayout.
      return new FragmentRegisterBinding((RelativeLayout) rootView, checkTerms, etConfirmPassword,
          etDay, etEmail, etMobile, etMonth, etName, etPassword, etYear, genderTv, linearTerms,
          radioFemale, radioGroup, radioMale, scrollView, tvRegister, tvTerms);
    }
    // getResourceName gives "package:id/name", for example "net.velralor.app:id/et_day".
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup failure surfaces here at bind time instead of as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
