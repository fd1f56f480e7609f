/*
 * Binds the views of the custom_edit_text layout to typed final fields, so callers reach each
 * widget without doing their own lookups. An instance comes from inflate, which puts the layout's
 * views into a parent the caller supplies, or from bind, which resolves every view beneath an
 * existing root. The private constructor only stores what bind found. No field is reassigned after
 * construction, and getRoot returns the view that bind searched, which after inflate is the parent
 * itself.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.velralor.app.R;

public final class CustomEditTextBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class because after inflate it is the caller's
   * parent, and this class does not fix that parent's concrete type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView animDropArrow;

  @NonNull
  public final TextInputEditText animEt1;

  @NonNull
  public final TextInputLayout animTextInputLayout1;

  @NonNull
  public final RelativeLayout animationEt;

  @NonNull
  public final AppCompatCheckBox checkboxPassword;

  @NonNull
  public final RelativeLayout fixedEt;

  @NonNull
  public final EditText fixedEt1;

  @NonNull
  public final TextView fixedTvLabel;

  @NonNull
  public final TextView fixedTvTitle;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivEnd1;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final CardView linearEt;

  @NonNull
  public final RelativeLayout relativeFixed;

  @NonNull
  public final TextView tvAnimOnClick;

  @NonNull
  public final TextView tvFixedOnClick;

  @NonNull
  public final TextView tvTest;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CustomEditTextBinding(@NonNull View rootView, @NonNull ImageView animDropArrow,
      @NonNull TextInputEditText animEt1, @NonNull TextInputLayout animTextInputLayout1,
      @NonNull RelativeLayout animationEt, @NonNull AppCompatCheckBox checkboxPassword,
      @NonNull RelativeLayout fixedEt, @NonNull EditText fixedEt1, @NonNull TextView fixedTvLabel,
      @NonNull TextView fixedTvTitle, @NonNull ImageView ivEnd, @NonNull ImageView ivEnd1,
      @NonNull ImageView ivLine, @NonNull ImageView ivStart, @NonNull CardView linearEt,
      @NonNull RelativeLayout relativeFixed, @NonNull TextView tvAnimOnClick,
      @NonNull TextView tvFixedOnClick, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.animDropArrow = animDropArrow;
    this.animEt1 = animEt1;
    this.animTextInputLayout1 = animTextInputLayout1;
    this.animationEt = animationEt;
    this.checkboxPassword = checkboxPassword;
    this.fixedEt = fixedEt;
    this.fixedEt1 = fixedEt1;
    this.fixedTvLabel = fixedTvLabel;
    this.fixedTvTitle = fixedTvTitle;
    this.ivEnd = ivEnd;
    this.ivEnd1 = ivEnd1;
    this.ivLine = ivLine;
    this.ivStart = ivStart;
    this.linearEt = linearEt;
    this.relativeFixed = relativeFixed;
    this.tvAnimOnClick = tvAnimOnClick;
    this.tvFixedOnClick = tvFixedOnClick;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are inflated straight into it. A null
    // parent fails here with a NullPointerException naming "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent is also the root that
    // bind searches and that getRoot later returns.
    inflater.inflate(R.layout.custom_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_dropArrow;
      // findChildViewById searches only the views under rootView, not rootView itself, and returns
      // null when none carries the ID. A found view of a different class than the variable fails
      // with ClassCastException instead of returning null.
      ImageView animDropArrow = ViewBindings.findChildViewById(rootView, id);
      if (animDropArrow == null) {
        break missingId;
      }

      id = R.id.anim_et1;
      TextInputEditText animEt1 = ViewBindings.findChildViewById(rootView, id);
      if (animEt1 == null) {
        break missingId;
      }

      id = R.id.anim_text_input_layout1;
      TextInputLayout animTextInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (animTextInputLayout1 == null) {
        break missingId;
      }

      id = R.id.animation_et;
      RelativeLayout animationEt = ViewBindings.findChildViewById(rootView, id);
      if (animationEt == null) {
        break missingId;
      }

      id = R.id.checkbox_password;
      AppCompatCheckBox checkboxPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPassword == null) {
        break missingId;
      }

      id = R.id.fixed_et;
      RelativeLayout fixedEt = ViewBindings.findChildViewById(rootView, id);
      if (fixedEt == null) {
        break missingId;
      }

      id = R.id.fixed_et1;
      EditText fixedEt1 = ViewBindings.findChildViewById(rootView, id);
      if (fixedEt1 == null) {
        break missingId;
      }

      id = R.id.fixed_tv_label;
      TextView fixedTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (fixedTvLabel == null) {
        break missingId;
      }

      id = R.id.fixed_tv_title;
      TextView fixedTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fixedTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_end1;
      ImageView ivEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd1 == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.linear_et;
      CardView linearEt = ViewBindings.findChildViewById(rootView, id);
      if (linearEt == null) {
        break missingId;
      }

      id = R.id.relative_fixed;
      RelativeLayout relativeFixed = ViewBindings.findChildViewById(rootView, id);
      if (relativeFixed == null) {
        break missingId;
      }

      id = R.id.tv_anim_onClick;
      TextView tvAnimOnClick = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimOnClick == null) {
        break missingId;
      }

      id = R.id.tv_fixed_onClick;
      TextView tvFixedOnClick = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedOnClick == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The arguments are positional and several
      // share a type, so swapping, for example, ivEnd and ivEnd1 would still compile but bind the
      // wrong widgets.
      return new CustomEditTextBinding(rootView, animDropArrow, animEt1, animTextInputLayout1,
          animationEt, checkboxPassword, fixedEt, fixedEt1, fixedTvLabel, fixedTvTitle, ivEnd,
          ivEnd1, ivLine, ivStart, linearEt, relativeFixed, tvAnimOnClick, tvFixedOnClick, tvTest);
    }
    // getResourceName turns the numeric ID into its package:type/name form, giving for example
    // "Missing required view with ID: net.velralor.app:id/anim_et1". It throws
    // Resources.NotFoundException instead if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves both bind and inflate, so neither ever returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
