/*
 * Holds typed references to the change-password layout's RelativeLayout root, its three password
 * fields and its save view, so callers skip repeated id lookups. Both inflate overloads build the
 * fragment_change_password view tree and pass it to bind. bind either finds every child and builds
 * the binding, or throws. The private constructor only stores what bind found, so a binding exists
 * only for a complete tree.
 */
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
import net.velralor.app.components.CustomEditText;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText etConfirmPassword;

  @NonNull
  public final CustomEditText etNewPassword;

  @NonNull
  public final CustomEditText etOldPassword;

  @NonNull
  public final TextView tvSave;

  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText etConfirmPassword, @NonNull CustomEditText etNewPassword,
      @NonNull CustomEditText etOldPassword, @NonNull TextView tvSave) {
    // bind has already checked every argument for null before calling here, so the public fields
    // never hold null.
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, while the parent
    // still supplies layout parameters. When attachToParent is true the parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Setting id before each lookup lets the throw below name the exact view that was absent.
      // For example, with et_confirm_password present and et_new_password missing, id still holds
      // et_new_password's id when the block is left.
      id = R.id.et_confirm_password;
      CustomEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      CustomEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      CustomEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, etConfirmPassword,
          etNewPassword, etOldPassword, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
