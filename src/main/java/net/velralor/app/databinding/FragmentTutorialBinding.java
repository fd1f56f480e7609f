/*
 * Binds the fragment_tutorial layout, whose RelativeLayout root holds a LinearLayout, a material
 * TabLayout, two TextViews and a ViewPager2. inflate builds the tree and passes it to bind. bind
 * finds the five views by ID in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.velralor.app.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linear;

  /**
   * The binding only holds this TabLayout and does not link it to viewPager. Any tab-to-page
   * connection, for example through TabLayoutMediator, has to be set up by the caller.
   */
  @NonNull
  public final TabLayout pageIndicatorView;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final TextView tvSkip;

  /**
   * A ViewPager2 shows no pages until an adapter is set, and this binding sets none.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTutorialBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linear,
      @NonNull TabLayout pageIndicatorView, @NonNull TextView tvPrev, @NonNull TextView tvSkip,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.linear = linear;
    this.pageIndicatorView = pageIndicatorView;
    this.tvPrev = tvPrev;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent, when given, only supplies LayoutParams.
    // Adding the view to the parent happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // This ID is written in camelCase, unlike the snake_case IDs around it, so the layout must
      // define exactly pageIndicatorView for this lookup to succeed.
      id = R.id.pageIndicatorView;
      TabLayout pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      TextView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all five views were found, and casts the root to RelativeLayout.
      return new FragmentTutorialBinding((RelativeLayout) rootView, linear, pageIndicatorView,
          tvPrev, tvSkip, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
