/*
 * Gives typed access to the four ID'd views of the fragment_add_document layout, whose root is a
 * ScrollView. inflate inflates the layout and passes its root to bind. bind looks up each ID and
 * builds the binding through the private constructor, or throws naming the first ID it cannot
 * find.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;
import net.velralor.app.components.CustomEditText;

@SuppressWarnings("ALL")
public final class FragmentAddDocumentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout photo;

  @NonNull
  public final CustomEditText title;

  @NonNull
  public final TextView tvSave;

  private FragmentAddDocumentBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout photo, @NonNull CustomEditText title, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.photo = photo;
    this.title = title;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies LayoutParams. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageView, photo, title, then tv_save. The first null breaks out here with id
    // still naming that view, so a layout lacking tv_save reports the tv_save resource name.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photo;
      LinearLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      CustomEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, matching getRoot's return type.
      return new FragmentAddDocumentBinding((ScrollView) rootView, imageView, photo, title, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
