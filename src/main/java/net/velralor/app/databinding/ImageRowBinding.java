/*
 * Wraps the image_row layout so callers get its root RelativeLayout and four ImageViews as typed
 * fields instead of repeated lookups. Both inflate overloads lead into bind. bind looks up each
 * child by ID in a fixed order and either builds the holder or throws, naming the first ID it
 * could not find. The fields are final and set once in the private constructor, so an instance
 * always reflects a single inflated view tree.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class ImageRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView imgShadow;

  @NonNull
  public final RelativeLayout relativeParent;

  private ImageRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgPlay, @NonNull ImageView imgPost, @NonNull ImageView imgShadow,
      @NonNull RelativeLayout relativeParent) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgPlay = imgPlay;
    this.imgPost = imgPost;
    this.imgShadow = imgShadow;
    this.relativeParent = relativeParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens explicitly below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break out of this labeled block it still holds
    // the ID that failed and the message below can name it.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.img_shadow;
      ImageView imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      RelativeLayout relativeParent = (RelativeLayout) rootView;

      return new ImageRowBinding((RelativeLayout) rootView, imgDelete, imgPlay, imgPost, imgShadow,
          relativeParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
