/*
 * Binds the views of the app_bar_main layout to typed fields. bind walks the layout's ids in
 * alphabetical field order with ViewBindings.findChildViewById and builds the binding only when
 * all twenty-two are found. The first missing id ends the walk with a NullPointerException naming
 * it. Both inflate methods inflate the layout, optionally attach it, and then go through bind, so
 * every instance holds non-null views whichever way it was made.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.velralor.app.R;

/**
 * Binds R.layout.app_bar_main, the layout activity_main includes as app_bar_home: the app bar with
 * its toolbar icons, the ads strip, the loading indicator, the empty-list text and the bottom tab
 * bar. It is normally reached through ActivityMainBinding.appBarHome.
 */
public final class AppBarMainBinding implements ViewBinding {
  /**
   * The layout's root view, handed out through getRoot and not exposed as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountBtn;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView homeBtn;

  @NonNull
  public final ImageView imgLang;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final ImageView imgWhats;

  @NonNull
  public final LinearLayout linearTopBar;

  @NonNull
  public final ImageView logo;

  /**
   * Shares the id mloading with ActivityDocumentPickerBinding's indicator; each binding looks it
   * up only under its own root.
   */
  @NonNull
  public final ProgressBar mloading;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final TextView notificationsCount;

  @NonNull
  public final RelativeLayout notificationsLayout;

  @NonNull
  public final TextView policyBtn;

  @NonNull
  public final RelativeLayout relativeAds;

  @NonNull
  public final TextView title;

  /**
   * An androidx.appcompat Toolbar, not android.widget.Toolbar; the two classes cannot stand in for
   * each other under this field's type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLine;

  /**
   * Shares tv_no_data with ActivityDocumentPickerBinding in the same way.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so bind is the only way in and every field arrives already checked for null.
   */
  private AppBarMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountBtn,
      @NonNull AppBarLayout appbar, @NonNull ImageView back, @NonNull LinearLayout bottomBar,
      @NonNull ImageView close, @NonNull TextView homeBtn, @NonNull ImageView imgLang,
      @NonNull ImageView imgShare, @NonNull ImageView imgShow, @NonNull ImageView imgWhats,
      @NonNull LinearLayout linearTopBar, @NonNull ImageView logo, @NonNull ProgressBar mloading,
      @NonNull TextView moreBtn, @NonNull TextView notificationsCount,
      @NonNull RelativeLayout notificationsLayout, @NonNull TextView policyBtn,
      @NonNull RelativeLayout relativeAds, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvLine, @NonNull TextView tvNoData) {
    // Plain assignments; no view is checked or touched again here.
    this.rootView = rootView;
    this.accountBtn = accountBtn;
    this.appbar = appbar;
    this.back = back;
    this.bottomBar = bottomBar;
    this.close = close;
    this.homeBtn = homeBtn;
    this.imgLang = imgLang;
    this.imgShare = imgShare;
    this.imgShow = imgShow;
    this.imgWhats = imgWhats;
    this.linearTopBar = linearTopBar;
    this.logo = logo;
    this.mloading = mloading;
    this.moreBtn = moreBtn;
    this.notificationsCount = notificationsCount;
    this.notificationsLayout = notificationsLayout;
    this.policyBtn = policyBtn;
    this.relativeAds = relativeAds;
    this.title = title;
    this.toolbar = toolbar;
    this.tvLine = tvLine;
    this.tvNoData = tvNoData;
  }

  /**
   * Part of ViewBinding, through which callers pass this binding's root to setContentView or to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as a RelativeLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes stay unapplied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding happens below, and only when asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // The root is added before bind runs, so if a lookup then fails, the parent keeps a view that
    // has no binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding an existing view go through the same checks.
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first view not found breaks out with id still naming it.
    int id;
    // A labeled block: each failed lookup breaks out to the throw below, and control cannot fall
    // off the block's end because the block ends in a return.
    missingId: {
      id = R.id.account_btn;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself. Its return type follows the variable, so a view of the wrong class under
      // this id throws ClassCastException here rather than breaking out.
      TextView accountBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountBtn == null) {
        break missingId;
      }

      id = R.id.appbar;
      // An AppBarLayout from the Material library; a plain layout under this id fails the cast.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.home_btn;
      // The four tabs are TextViews: MainActivity sets their compound drawables and text size.
      TextView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      // img_lang, img_share, img_show and img_whats are each bound as ImageView, so their layout
      // entries must be ImageView or a subclass.
      id = R.id.img_lang;
      ImageView imgLang = ViewBindings.findChildViewById(rootView, id);
      if (imgLang == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_show;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.img_whats;
      ImageView imgWhats = ViewBindings.findChildViewById(rootView, id);
      if (imgWhats == null) {
        break missingId;
      }

      id = R.id.linear_top_bar;
      LinearLayout linearTopBar = ViewBindings.findChildViewById(rootView, id);
      if (linearTopBar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mloading;
      ProgressBar mloading = ViewBindings.findChildViewById(rootView, id);
      if (mloading == null) {
        break missingId;
      }

      id = R.id.more_btn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.notifications_count;
      TextView notificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCount == null) {
        break missingId;
      }

      id = R.id.notifications_layout;
      // A layout missing notifications_count fails at the lookup before this one, so this one is
      // never reached.
      RelativeLayout notificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLayout == null) {
        break missingId;
      }

      id = R.id.policy_btn;
      TextView policyBtn = ViewBindings.findChildViewById(rootView, id);
      if (policyBtn == null) {
        break missingId;
      }

      id = R.id.relative_ads;
      // relative_ads is required like every other view; a layout without the ads strip cannot be
      // bound.
      RelativeLayout relativeAds = ViewBindings.findChildViewById(rootView, id);
      if (relativeAds == null) {
        break missingId;
      }

      id = R.id.title;
      // Only views under rootView are searched, so a view with the id title elsewhere in the
      // window is not picked up.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // An androidx Toolbar, since MainActivity hands it to setSupportActionBar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // The last lookup; only when it succeeds does the construction below run.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // When included, rootView is the view that carries the include's id.
      return new AppBarMainBinding((RelativeLayout) rootView, accountBtn, appbar, back, bottomBar,
          close, homeBtn, imgLang, imgShare, imgShow, imgWhats, linearTopBar, logo, mloading,
          moreBtn, notificationsCount, notificationsLayout, policyBtn, relativeAds, title, toolbar,
          tvLine, tvNoData);
    }
    // Reached only after a failed lookup. The message carries the resource name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate get no checked signal of a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
