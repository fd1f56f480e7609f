/*
 * Gives typed access to the contact form's views after one inflate or bind pass. Both inflate
 * overloads end in bind, which resolves each child by id and returns an instance only when all ten
 * views are present; otherwise it throws and names the first id that is absent. The fields are
 * final and set once in the private constructor, so a binding always mirrors one inflated tree and
 * keeps no other state.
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
import net.velralor.app.components.CustomEditText;

/**
 * Holds the views of R.layout.fragment_contact_us: the three message fields, the send button and
 * the social and call icons.
 */
public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind means it is always the same object that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etMessage;

  @NonNull
  public final CustomEditText etName;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView insta;

  @NonNull
  public final ImageView snapchat;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView youtube;

  /**
   * Private, so bind is the only path to an instance, and every field is set from a lookup that
   * bind has already null-checked.
   */
  private FragmentContactUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView call,
      @NonNull CustomEditText etEmail, @NonNull CustomEditText etMessage,
      @NonNull CustomEditText etName, @NonNull ImageView facebook, @NonNull ImageView insta,
      @NonNull ImageView snapchat, @NonNull TextView tvSend, @NonNull ImageView twitter,
      @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.call = call;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.facebook = facebook;
    this.insta = insta;
    this.snapchat = snapchat;
    this.tvSend = tvSend;
    this.twitter = twitter;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent here, so its layout_ attributes have no effect
    // until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding happens below, and only when asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      // The root is appended as the parent's last child before bind runs, so a missing view throws
      // only after the tree is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view not found breaks out with id still naming it.
    int id;
    missingId: {
      // The id variable keeps the last value assigned before a break. For example, if call is
      // found but et_email is not, the code breaks with id equal to R.id.et_email, and the error
      // names et_email.
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.et_email;
      // The generic result is cast at this assignment, so a view of another class carrying this id
      // throws ClassCastException here rather than the missing-view error.
      CustomEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_message;
      CustomEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_name;
      CustomEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.insta;
      ImageView insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.snapchat;
      ImageView snapchat = ViewBindings.findChildViewById(rootView, id);
      if (snapchat == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentContactUsBinding((RelativeLayout) rootView, call, etEmail, etMessage,
          etName, facebook, insta, snapchat, tvSend, twitter, youtube);
    }
    // Reached only after a failed lookup. The message carries the resource name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException even though nothing was dereferenced, so
    // callers that catch other exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
