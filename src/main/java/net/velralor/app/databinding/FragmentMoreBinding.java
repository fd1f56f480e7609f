/*
 * Gives typed access to the three cards and three lists of the fragment_more layout, so callers
 * avoid repeated id lookups. Both inflate methods end in bind, or a caller can hand an already
 * inflated tree straight to bind. bind resolves every child and the private constructor only
 * stores the results, so a built binding never holds a null view. A root that is not a
 * RelativeLayout, or a layout lacking any of the six ids, fails inside bind rather than later in
 * the caller.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * The top of the inflated tree; getRoot returns it so the owner can attach or return the whole
   * hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final RecyclerView myRecyclerview1;

  @NonNull
  public final RecyclerView myRecyclerview2;

  @NonNull
  public final RecyclerView myRecyclerview3;

  private FragmentMoreBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView1,
      @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull RecyclerView myRecyclerview1, @NonNull RecyclerView myRecyclerview2,
      @NonNull RecyclerView myRecyclerview3) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.myRecyclerview1 = myRecyclerview1;
    this.myRecyclerview2 = myRecyclerview2;
    this.myRecyclerview3 = myRecyclerview3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so layout_ attributes on the root tag are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always asks the inflater not to attach, then adds the root itself, so parent only supplies
   * layout parameters unless attaching is requested; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in field order, so with card_view1 and card_view2 both absent the error
   * names card_view1, in the form package:id/card_view1.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.card_view1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.card_view3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.my_recyclerview1;
      RecyclerView myRecyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview1 == null) {
        break missingId;
      }

      id = R.id.my_recyclerview2;
      RecyclerView myRecyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview2 == null) {
        break missingId;
      }

      id = R.id.my_recyclerview3;
      RecyclerView myRecyclerview3 = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview3 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast still throws ClassCastException if
      // the root is some other view type.
      return new FragmentMoreBinding((RelativeLayout) rootView, cardView1, cardView2, cardView3,
          myRecyclerview1, myRecyclerview2, myRecyclerview3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
