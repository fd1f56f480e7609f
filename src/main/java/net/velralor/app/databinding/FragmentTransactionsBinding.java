/*
 * Binds the fragment_transactions layout, whose root is a RelativeLayout holding one required
 * RecyclerView. The inflate overloads build the tree and pass its root to bind. bind throws a
 * NullPointerException naming my_recyclerview when that view is absent.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class FragmentTransactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView myRecyclerview;

  /**
   * This is the same object as rootView, because bind fills it from the root itself rather than
   * from a lookup. getRoot and this field therefore return one and the same view.
   */
  @NonNull
  public final RelativeLayout relativeParent;

  private FragmentTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView myRecyclerview, @NonNull RelativeLayout relativeParent) {
    this.rootView = rootView;
    this.myRecyclerview = myRecyclerview;
    this.relativeParent = relativeParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated layout root and not the parent. It is
    // added to the parent below only when the caller asks for that.
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.my_recyclerview;
      RecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is the wanted view. If the
      // root is not a RelativeLayout, this cast throws ClassCastException before the constructor
      // runs.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      return new FragmentTransactionsBinding((RelativeLayout) rootView, myRecyclerview,
          relativeParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
