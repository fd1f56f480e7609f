package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;

import net.velralor.app.R;
import net.velralor.app.components.CustomEditText;

/**
 * Holds the views of R.layout.fragment_login: mobile and password fields, the terms check box, the
 * login, register and forgot-password buttons, and the Google and Facebook buttons. loginFace is
 * the Facebook LoginButton that facebookBtn clicks on the user's behalf.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkTerms;

  @NonNull
  public final CustomEditText etMobile;

  @NonNull
  public final CustomEditText etPassword;

  @NonNull
  public final TextView facebookBtn;

  @NonNull
  public final TextView googeBtn;

  @NonNull
  public final LoginButton loginFace;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTerms;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkTerms, @NonNull CustomEditText etMobile,
      @NonNull CustomEditText etPassword, @NonNull TextView facebookBtn, @NonNull TextView googeBtn,
      @NonNull LoginButton loginFace, @NonNull TextView tvForgotPassword, @NonNull TextView tvLogin,
      @NonNull TextView tvRegister, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.checkTerms = checkTerms;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.facebookBtn = facebookBtn;
    this.googeBtn = googeBtn;
    this.loginFace = loginFace;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding happens below, and only when asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view not found breaks out with id still naming it.
    int id;
    missingId: {
      id = R.id.check_terms;
      AppCompatCheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      CustomEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.facebook_btn;
      TextView facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.googe_btn;
      TextView googeBtn = ViewBindings.findChildViewById(rootView, id);
      if (googeBtn == null) {
        break missingId;
      }

      id = R.id.login_face;
      LoginButton loginFace = ViewBindings.findChildViewById(rootView, id);
      if (loginFace == null) {
        break missingId;
      }

      id = R.id.tv_forgotPassword;
      // This id mixes snake_case and camelCase; renaming it in the layout changes this constant.
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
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

      return new FragmentLoginBinding((RelativeLayout) rootView, checkTerms, etMobile, etPassword,
          facebookBtn, googeBtn, loginFace, tvForgotPassword, tvLogin, tvRegister, tvTerms);
    }
    // Reached only after a failed lookup. The message carries the resource name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
