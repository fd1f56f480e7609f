/*
 * Binds the companies layout, whose RelativeLayout root wraps one RecyclerView, into a typed
 * holder. The inflate overloads produce the view tree and pass it to bind, which finds the list or
 * throws with the missing id's name.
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

public final class FragmentCompaniesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView myRecyclerview;

  @NonNull
  public final RelativeLayout relativeParent;

  private FragmentCompaniesBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView, so the returned view is the inflated root. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompaniesBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.my_recyclerview;
      RecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      // relativeParent is not looked up: it is the root view itself, so relativeParent and
      // getRoot() refer to the same object.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      return new FragmentCompaniesBinding((RelativeLayout) rootView, myRecyclerview, relativeParent);
    }
    // This is reached only through break. id then holds my_recyclerview's id, the single child
    // this layout requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
