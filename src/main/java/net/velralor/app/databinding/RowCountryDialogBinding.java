/*
 * Gives typed access to the row_country_dialog layout: its RelativeLayout root, an ImageView, a
 * LinearLayout and a TextView. Rows come from inflate, which delegates to bind, or from bind on an
 * existing tree. bind checks img_custom, relative_content and tv_title in that order and stops at
 * the first one that is absent.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class RowCountryDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCustom;

  @NonNull
  public final LinearLayout relativeContent;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TextView tvTitle;

  private RowCountryDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCustom,
      @NonNull LinearLayout relativeContent, @NonNull RelativeLayout relativeParent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCustom = imgCustom;
    this.relativeContent = relativeContent;
    this.relativeParent = relativeParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCountryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_country_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCountryDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and lands on the error path with id still set
    // to the lookup that returned null, e.g. tv_title when the first two children exist.
    missingId: {
      id = R.id.img_custom;
      ImageView imgCustom = ViewBindings.findChildViewById(rootView, id);
      if (imgCustom == null) {
        break missingId;
      }

      id = R.id.relative_content;
      LinearLayout relativeContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeContent == null) {
        break missingId;
      }

      // The root doubles as relativeParent, and the same cast is repeated for rootView in the
      // constructor call.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowCountryDialogBinding((RelativeLayout) rootView, imgCustom, relativeContent,
          relativeParent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
