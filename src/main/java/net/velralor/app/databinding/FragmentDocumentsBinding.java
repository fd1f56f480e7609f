package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

/**
 * Binds R.layout.fragment_documents: the list of saved documents and the button that opens the add
 * screen.
 */
public final class FragmentDocumentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView myRecyclerview;

  @NonNull
  public final TextView tvAddPolicy;

  private FragmentDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView myRecyclerview, @NonNull TextView tvAddPolicy) {
    this.rootView = rootView;
    this.myRecyclerview = myRecyclerview;
    this.tvAddPolicy = tvAddPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view not found breaks out with id still naming it.
    int id;
    missingId: {
      id = R.id.my_recyclerview;
      RecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_add_policy;
      TextView tvAddPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPolicy == null) {
        break missingId;
      }

      return new FragmentDocumentsBinding((RelativeLayout) rootView, myRecyclerview, tvAddPolicy);
    }
    // Reached only after a failed lookup. The message carries the resource name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
