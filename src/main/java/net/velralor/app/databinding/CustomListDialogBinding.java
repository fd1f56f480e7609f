/*
 * Binds the views of the custom_list_dialog layout, whose root is a RelativeLayout, to typed final
 * fields. The inflate overloads create the layout and pass its root to bind, which resolves each
 * child by ID and reports the first one it cannot find. getRoot returns that same root. The root
 * is stored both as rootView and as relativeOptionDialog, so those two fields refer to one view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class CustomListDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, and getRoot narrows its
   * return type to match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RecyclerView myRecyclerViewListDialog;

  @NonNull
  public final RelativeLayout relativeListDialog;

  /**
   * Same object as rootView, taken from the root rather than found by a child lookup.
   */
  @NonNull
  public final RelativeLayout relativeOptionDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitleListDialog;

  private CustomListDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView imgClose, @NonNull LinearLayout linearBottom,
      @NonNull RecyclerView myRecyclerViewListDialog, @NonNull RelativeLayout relativeListDialog,
      @NonNull RelativeLayout relativeOptionDialog, @NonNull TextView tvCancel,
      @NonNull TextView tvDone, @NonNull TextView tvMsg, @NonNull TextView tvTitleListDialog) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.imgClose = imgClose;
    this.linearBottom = linearBottom;
    this.myRecyclerViewListDialog = myRecyclerViewListDialog;
    this.relativeListDialog = relativeListDialog;
    this.relativeOptionDialog = relativeOptionDialog;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvMsg = tvMsg;
    this.tvTitleListDialog = tvTitleListDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit parent without
    // adding the view to it. Attaching is then done separately below, controlled by this method's
    // own flag.
    View root = inflater.inflate(R.layout.custom_list_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.my_recycler_view_list_dialog;
      RecyclerView myRecyclerViewListDialog = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerViewListDialog == null) {
        break missingId;
      }

      id = R.id.relative_list_dialog;
      RelativeLayout relativeListDialog = ViewBindings.findChildViewById(rootView, id);
      if (relativeListDialog == null) {
        break missingId;
      }

      // Taken from the root itself, since findChildViewById searches only beneath rootView. The
      // cast throws ClassCastException if the root is not a RelativeLayout, and this happens only
      // after the five lookups above it have succeeded.
      RelativeLayout relativeOptionDialog = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title_list_dialog;
      TextView tvTitleListDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleListDialog == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. Each argument must stay in the constructor's
      // parameter order, because most share the TextView or RelativeLayout type.
      return new CustomListDialogBinding((RelativeLayout) rootView, cancel, imgClose, linearBottom,
          myRecyclerViewListDialog, relativeListDialog, relativeOptionDialog, tvCancel, tvDone,
          tvMsg, tvTitleListDialog);
    }
    // Produces a message such as "Missing required view with ID: net.velralor.app:id/tv_done".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
