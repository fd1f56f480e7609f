package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.velralor.app.R;

/**
 * Binding for R.layout.fragment_home: the background image, the slider with its TabLayout
 * indicator and the four insurance shortcuts. It only finds the pager and the tabs; HomeFragment
 * connects them.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout linearBoat;

  @NonNull
  public final LinearLayout linearCar;

  @NonNull
  public final LinearLayout linearServices;

  @NonNull
  public final LinearLayout linearTravel;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final ViewPager2 vpSlider;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull LinearLayout linearBoat, @NonNull LinearLayout linearCar,
      @NonNull LinearLayout linearServices, @NonNull LinearLayout linearTravel,
      @NonNull TabLayout pageIndicator, @NonNull ViewPager2 vpSlider) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.linearBoat = linearBoat;
    this.linearCar = linearCar;
    this.linearServices = linearServices;
    this.linearTravel = linearTravel;
    this.pageIndicator = pageIndicator;
    this.vpSlider = vpSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding happens below, and only when asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view not found breaks out with id still naming it.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.linear_boat;
      LinearLayout linearBoat = ViewBindings.findChildViewById(rootView, id);
      if (linearBoat == null) {
        break missingId;
      }

      id = R.id.linear_car;
      LinearLayout linearCar = ViewBindings.findChildViewById(rootView, id);
      if (linearCar == null) {
        break missingId;
      }

      id = R.id.linear_services;
      LinearLayout linearServices = ViewBindings.findChildViewById(rootView, id);
      if (linearServices == null) {
        break missingId;
      }

      id = R.id.linear_travel;
      LinearLayout linearTravel = ViewBindings.findChildViewById(rootView, id);
      if (linearTravel == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.vp_slider;
      // Must be a ViewPager2 from androidx; any other pager class with this id throws
      // ClassCastException.
      ViewPager2 vpSlider = ViewBindings.findChildViewById(rootView, id);
      if (vpSlider == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, imgBg, linearBoat, linearCar,
          linearServices, linearTravel, pageIndicator, vpSlider);
    }
    // Reached only after a failed lookup. The message carries the resource name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
