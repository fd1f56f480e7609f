/*
 * Wraps the company details layout in an object with one typed field per required view, so screen
 * code reads fields instead of searching the tree. inflate builds the view tree from
 * fragment_company_details and passes it to bind. bind checks twenty children in a fixed order,
 * stops at the first one that is absent, and throws with that child's resource name. Only a
 * complete tree yields a binding, because the constructor is private and only bind calls it.
 * relativeParent is filled from the root itself rather than by a lookup.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.velralor.app.R;

public final class FragmentCompanyDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewAbout;

  /**
   * This is declared as a LinearLayout despite the card_view prefix of its id, so
   * CardView-specific methods are not available on it.
   */
  @NonNull
  public final LinearLayout cardViewDetails;

  @NonNull
  public final CardView cardViewMap;

  /**
   * Like cardViewDetails, this is a LinearLayout, not a CardView.
   */
  @NonNull
  public final LinearLayout cardViewMobile;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgYoutube;

  /**
   * CircleImageView, from the de.hdodenhof circleimageview library, is an ImageView subclass that
   * draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final RecyclerView myRecyclerviewGarage;

  /**
   * This is the same object as rootView; bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final Button show;

  /**
   * This is a WebView rather than a TextView, despite the tv prefix. It has no setText, so its
   * content must be loaded as web content.
   */
  @NonNull
  public final WebView tvAbout;

  @NonNull
  public final TextView tvAboutLabel;

  @NonNull
  public final TextView tvGarageName;

  /**
   * This is also a WebView, like tvAbout, despite the tv prefix.
   */
  @NonNull
  public final WebView tvMobile;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTitle;

  private FragmentCompanyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewAbout, @NonNull LinearLayout cardViewDetails,
      @NonNull CardView cardViewMap, @NonNull LinearLayout cardViewMobile,
      @NonNull CardView cardViewProduct, @NonNull ImageView imgFacebook,
      @NonNull ImageView imgInstagram, @NonNull ImageView imgMap, @NonNull ImageView imgTwitter,
      @NonNull ImageView imgYoutube, @NonNull CircleImageView logo,
      @NonNull RecyclerView myRecyclerviewGarage, @NonNull RelativeLayout relativeParent,
      @NonNull Button show, @NonNull WebView tvAbout, @NonNull TextView tvAboutLabel,
      @NonNull TextView tvGarageName, @NonNull WebView tvMobile, @NonNull TextView tvMobileLabel,
      @NonNull TextView tvServiceName, @NonNull TextView tvTitle) {
    // The constructor only stores references and touches no view, so creating the binding adds no
    // work beyond the lookups in bind.
    this.rootView = rootView;
    this.cardViewAbout = cardViewAbout;
    this.cardViewDetails = cardViewDetails;
    this.cardViewMap = cardViewMap;
    this.cardViewMobile = cardViewMobile;
    this.cardViewProduct = cardViewProduct;
    this.imgFacebook = imgFacebook;
    this.imgInstagram = imgInstagram;
    this.imgMap = imgMap;
    this.imgTwitter = imgTwitter;
    this.imgYoutube = imgYoutube;
    this.logo = logo;
    this.myRecyclerviewGarage = myRecyclerviewGarage;
    this.relativeParent = relativeParent;
    this.show = show;
    this.tvAbout = tvAbout;
    this.tvAboutLabel = tvAboutLabel;
    this.tvGarageName = tvGarageName;
    this.tvMobile = tvMobile;
    this.tvMobileLabel = tvMobileLabel;
    this.tvServiceName = tvServiceName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, and the parent only supplies layout
    // parameters. If attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_company_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of these checks decides which missing view is reported. If both card_view_map
      // and logo were absent, only card_view_map would be named, because the block exits at the
      // first null.
      id = R.id.card_view_about;
      CardView cardViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAbout == null) {
        break missingId;
      }

      id = R.id.card_view_details;
      LinearLayout cardViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetails == null) {
        break missingId;
      }

      id = R.id.card_view_map;
      CardView cardViewMap = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMap == null) {
        break missingId;
      }

      id = R.id.card_view_mobile;
      LinearLayout cardViewMobile = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMobile == null) {
        break missingId;
      }

      id = R.id.card_view_product;
      CardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      ImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_instagram;
      ImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.img_twitter;
      ImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.img_youtube;
      ImageView imgYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imgYoutube == null) {
        break missingId;
      }

      id = R.id.logo;
      // findChildViewById is generic, so the assignment fixes the result type. If the view with
      // this id is some other class, the implicit cast fails with ClassCastException instead of
      // returning null.
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.my_recyclerview_garage;
      RecyclerView myRecyclerviewGarage = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerviewGarage == null) {
        break missingId;
      }

      // relativeParent comes from the root rather than a lookup, so it can never trigger the
      // missing-view path and needs no id.
      RelativeLayout relativeParent = (RelativeLayout) rootView;

      id = R.id.show;
      Button show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.tv_about;
      WebView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_about_label;
      TextView tvAboutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutLabel == null) {
        break missingId;
      }

      id = R.id.tv_garage_name;
      TextView tvGarageName = ViewBindings.findChildViewById(rootView, id);
      if (tvGarageName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      WebView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_label;
      TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLabel == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all twenty lookups succeeded. The root cast requires the
      // layout's top element to be a RelativeLayout and otherwise throws ClassCastException.
      return new FragmentCompanyDetailsBinding((RelativeLayout) rootView, cardViewAbout,
          cardViewDetails, cardViewMap, cardViewMobile, cardViewProduct, imgFacebook, imgInstagram,
          imgMap, imgTwitter, imgYoutube, logo, myRecyclerviewGarage, relativeParent, show, tvAbout,
          tvAboutLabel, tvGarageName, tvMobile, tvMobileLabel, tvServiceName, tvTitle);
    }
    // getResourceName gives package:type/entry form. For example, a missing show view reports
    // "Missing required view with ID: net.velralor.app:id/show".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
