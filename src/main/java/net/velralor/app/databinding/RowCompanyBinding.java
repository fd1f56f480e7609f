/*
 * Binds the row_company layout, whose root is a ConstraintLayout holding a CircleImageView and a
 * TextView. inflate builds the tree and passes it to bind. bind finds the two children by ID and
 * either returns a holder with all fields set or throws, naming the absent ID.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.velralor.app.R;

public final class RowCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout relativeParent;

  private RowCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView image,
      @NonNull TextView name, @NonNull ConstraintLayout relativeParent) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.relativeParent = relativeParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's layout parameters here. Adding to it is left to
    // the explicit addView, so the row, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.row_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // relativeParent and rootView end up as the same object, and the cast requires the layout's
      // root to be a ConstraintLayout.
      ConstraintLayout relativeParent = (ConstraintLayout) rootView;

      return new RowCompanyBinding((ConstraintLayout) rootView, image, name, relativeParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
