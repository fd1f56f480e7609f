/*
 * Binds the row_document layout, a RelativeLayout root with three ImageViews and a title TextView,
 * into one holder of final fields. Both inflate overloads end in bind, which resolves img_delete,
 * img_post, img_select and title in that order. It returns only when all four exist; otherwise it
 * throws with the resource name of the first missing ID.
 */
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

public final class RowDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TextView title;

  private RowDocumentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgPost, @NonNull ImageView imgSelect,
      @NonNull RelativeLayout relativeParent, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgPost = imgPost;
    this.imgSelect = imgSelect;
    this.relativeParent = relativeParent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the inflated row as the value given
    // to bind. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.row_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // relativeParent is not searched for: it is the root cast to RelativeLayout, so it and
      // getRoot() return the same view.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowDocumentBinding((RelativeLayout) rootView, imgDelete, imgPost, imgSelect,
          relativeParent, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
