/*
 * Binds the fragment_myaccount layout: six account action cards and a NestedScrollView inside a
 * RelativeLayout root. A caller gets a binding either from one of the two inflate methods, which
 * build the tree and then call bind, or by calling bind on a tree it already has. bind looks the
 * seven children up in a fixed order and returns a binding only if all of them are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class FragmentMyaccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; the seven public fields are looked up among its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardChangePassword;

  @NonNull
  public final CardView cardDocuments;

  @NonNull
  public final CardView cardEdit;

  @NonNull
  public final CardView cardLogout;

  @NonNull
  public final CardView cardMyServices;

  @NonNull
  public final CardView cardTransaction;

  /**
   * Looked up last, so it is reported as missing only when all six cards were found.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  private FragmentMyaccountBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardChangePassword, @NonNull CardView cardDocuments,
      @NonNull CardView cardEdit, @NonNull CardView cardLogout, @NonNull CardView cardMyServices,
      @NonNull CardView cardTransaction, @NonNull NestedScrollView nestedScroll) {
    this.rootView = rootView;
    this.cardChangePassword = cardChangePassword;
    this.cardDocuments = cardDocuments;
    this.cardEdit = cardEdit;
    this.cardLogout = cardLogout;
    this.cardMyServices = cardMyServices;
    this.cardTransaction = cardTransaction;
    this.nestedScroll = nestedScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied against any
   * container.
   */
  @NonNull
  public static FragmentMyaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches; attaching happens through addView only on request, which
   * throws NullPointerException if parent is null.
   */
  @NonNull
  public static FragmentMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_myaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labelled block; with card_edit and card_logout both absent,
   * the message names card_edit, the earlier of the two.
   */
  @NonNull
  public static FragmentMyaccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.card_change_password;
      CardView cardChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (cardChangePassword == null) {
        break missingId;
      }

      id = R.id.card_documents;
      CardView cardDocuments = ViewBindings.findChildViewById(rootView, id);
      if (cardDocuments == null) {
        break missingId;
      }

      id = R.id.card_edit;
      CardView cardEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardEdit == null) {
        break missingId;
      }

      id = R.id.card_logout;
      CardView cardLogout = ViewBindings.findChildViewById(rootView, id);
      if (cardLogout == null) {
        break missingId;
      }

      id = R.id.card_my_services;
      CardView cardMyServices = ViewBindings.findChildViewById(rootView, id);
      if (cardMyServices == null) {
        break missingId;
      }

      id = R.id.card_transaction;
      CardView cardTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise, after all
      // seven children were found.
      return new FragmentMyaccountBinding((RelativeLayout) rootView, cardChangePassword,
          cardDocuments, cardEdit, cardLogout, cardMyServices, cardTransaction, nestedScroll);
    }
    // Uses the id of the failed lookup, formatted as package:id/name, so the message points at the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
