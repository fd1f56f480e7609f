/*
 * Exposes the views of the fragment_my_policy layout: two cards, two lists and two text views
 * under a RelativeLayout root. The two inflate methods build the tree and pass it to bind, which
 * is also the entry point for a tree that is already inflated. bind either returns a binding with
 * every field set or throws, so callers never need null checks on these fields. The id lookups run
 * in a fixed order, and that order decides which id an error names when several are missing.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class FragmentMyPolicyBinding implements ViewBinding {
  /**
   * Returned by getRoot; the six public fields below are all descendants of this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewAddPolicy;

  @NonNull
  public final CardView cardViewNoPolicy;

  @NonNull
  public final RecyclerView myRecyclerviewInsurance;

  @NonNull
  public final RecyclerView myRecyclerviewPolicy;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAddPolicy;

  private FragmentMyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewAddPolicy, @NonNull CardView cardViewNoPolicy,
      @NonNull RecyclerView myRecyclerviewInsurance, @NonNull RecyclerView myRecyclerviewPolicy,
      @NonNull TextView textView, @NonNull TextView tvAddPolicy) {
    this.rootView = rootView;
    this.cardViewAddPolicy = cardViewAddPolicy;
    this.cardViewNoPolicy = cardViewNoPolicy;
    this.myRecyclerviewInsurance = myRecyclerviewInsurance;
    this.myRecyclerviewPolicy = myRecyclerviewPolicy;
    this.textView = textView;
    this.tvAddPolicy = tvAddPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout_
   * attributes are not resolved against any container.
   */
  @NonNull
  public static FragmentMyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added here instead, which
   * needs a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentMyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among the descendants of rootView; the first null result jumps past the
   * return, so with card_view_no_policy and tv_add_policy both missing, only card_view_no_policy
   * is reported.
   */
  @NonNull
  public static FragmentMyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.card_view_add_policy;
      CardView cardViewAddPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddPolicy == null) {
        break missingId;
      }

      id = R.id.card_view_no_policy;
      CardView cardViewNoPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNoPolicy == null) {
        break missingId;
      }

      id = R.id.my_recyclerview_insurance;
      RecyclerView myRecyclerviewInsurance = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerviewInsurance == null) {
        break missingId;
      }

      id = R.id.my_recyclerview_policy;
      RecyclerView myRecyclerviewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerviewPolicy == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_add_policy;
      TextView tvAddPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPolicy == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a RelativeLayout, even though
      // every child was found.
      return new FragmentMyPolicyBinding((RelativeLayout) rootView, cardViewAddPolicy,
          cardViewNoPolicy, myRecyclerviewInsurance, myRecyclerviewPolicy, textView, tvAddPolicy);
    }
    // Converts the failing numeric id to its readable package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
