package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

/**
 * Typed references to the views of row_multi_select, shared by the three multi-select adapters:
 * the check image, name, price, info icon and the option list.
 */
public final class RowMultiSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final RecyclerView selectRv;

  private RowMultiSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView info, @NonNull TextView name, @NonNull TextView price,
      @NonNull RelativeLayout relativeParent, @NonNull RecyclerView selectRv) {
    this.rootView = rootView;
    this.image = image;
    this.info = info;
    this.name = name;
    this.price = price;
    this.relativeParent = relativeParent;
    this.selectRv = selectRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes stay unapplied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding happens below, and only when asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultiSelectBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view not found breaks out with id still naming it.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast, not looked up, since findChildViewById searches only below rootView. A
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      id = R.id.select_rv;
      RecyclerView selectRv = ViewBindings.findChildViewById(rootView, id);
      if (selectRv == null) {
        break missingId;
      }

      return new RowMultiSelectBinding((RelativeLayout) rootView, image, info, name, price,
          relativeParent, selectRv);
    }
    // Reached only after a failed lookup. The message carries the resource name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
