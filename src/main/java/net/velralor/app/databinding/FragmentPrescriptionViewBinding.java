/*
 * Wraps the views of the fragment_prescription_view layout so callers reach the header, close and
 * title texts and web view through typed fields instead of repeated id lookups. Either inflate
 * overload builds the layout and hands its root to bind. bind finds each required child, and only
 * a complete set reaches the private constructor. So every field is non-null and fixed once the
 * binding exists.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class FragmentPrescriptionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after every child has been found, so the constructor does no checks of
   * its own.
   */
  private FragmentPrescriptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearHeader, @NonNull TextView tvClose, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.linearHeader = linearHeader;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object that bind cast and stored, returned as RelativeLayout instead of the
    // plain View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentPrescriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrescriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // by hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_prescription_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrescriptionViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.linear_header;
      // Lookups run in a fixed order and stop at the first miss, so only the earliest absent id is
      // reported even if several are gone.
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the inflated layout's root to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentPrescriptionViewBinding((RelativeLayout) rootView, linearHeader, tvClose,
          tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "net.velralor.app:id/tv_close".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
