package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

/**
 * Typed references to the views of row_more: an icon, a title and a divider line, plus the root as
 * relativeParent.
 */
public final class RowMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TextView tvTitle;

  private RowMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMore,
      @NonNull View line, @NonNull RelativeLayout relativeParent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.line = line;
    this.relativeParent = relativeParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes stay unapplied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding happens below, and only when asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMoreBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view not found breaks out with id still naming it.
    int id;
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast, not looked up, since findChildViewById searches only below rootView. A
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowMoreBinding((RelativeLayout) rootView, imgMore, line, relativeParent, tvTitle);
    }
    // Reached only after a failed lookup. The message carries the resource name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
