/*
 * Wraps an inflated fragment_add_members layout and keeps typed, non-null references to thirty of
 * its views, so callers can reach them without looking them up again. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks up each required ID in a fixed order under the root.
 * It stops at the first ID that is absent and throws; otherwise it passes every view to the
 * private constructor. An instance holds nothing but these final references, so a binding stays
 * tied to the one view tree it was built from.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class FragmentAddMembersBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which hands it out already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and marked non-null. That promise holds because bind reaches
   * the constructor only after every lookup has returned a view, so callers never need a null
   * check on these fields.
   */
  @NonNull
  public final CardView cardKnet;

  @NonNull
  public final CardView cardTamara;

  @NonNull
  public final TextView charge;

  @NonNull
  public final AppCompatCheckBox checkTerms;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView footer1;

  @NonNull
  public final ImageView ivKnetTick;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoTamara;

  @NonNull
  public final ImageView ivTamaraTick;

  @NonNull
  public final ImageView limoImg;

  /**
   * limoRv, membersRv and packageRv are only located here: nothing in this class gives them an
   * adapter or layout manager, so the caller must attach those before any items can show.
   */
  @NonNull
  public final RecyclerView limoRv;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linearLimo;

  @NonNull
  public final TextView location;

  @NonNull
  public final RecyclerView membersRv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final RecyclerView packageRv;

  @NonNull
  public final TextView pickupDate;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout relativeKnet;

  @NonNull
  public final RelativeLayout relativeKnetParent;

  @NonNull
  public final RelativeLayout relativeTamara;

  @NonNull
  public final RelativeLayout relativeTamaraParent;

  @NonNull
  public final TextView terms2;

  @NonNull
  public final TextView textPaymentMethod;

  @NonNull
  public final TextView tvKnet;

  @NonNull
  public final TextView tvTamara;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument list in bind exactly, because many parameters share a type and a swapped pair would
   * still compile but bind the wrong views.
   */
  private FragmentAddMembersBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardKnet,
      @NonNull CardView cardTamara, @NonNull TextView charge, @NonNull AppCompatCheckBox checkTerms,
      @NonNull ImageView close, @NonNull TextView footer1, @NonNull ImageView ivKnetTick,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLogoTamara, @NonNull ImageView ivTamaraTick,
      @NonNull ImageView limoImg, @NonNull RecyclerView limoRv, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linearLimo, @NonNull TextView location,
      @NonNull RecyclerView membersRv, @NonNull TextView name, @NonNull TextView nextBtn,
      @NonNull RecyclerView packageRv, @NonNull TextView pickupDate, @NonNull TextView price,
      @NonNull RelativeLayout relativeKnet, @NonNull RelativeLayout relativeKnetParent,
      @NonNull RelativeLayout relativeTamara, @NonNull RelativeLayout relativeTamaraParent,
      @NonNull TextView terms2, @NonNull TextView textPaymentMethod, @NonNull TextView tvKnet,
      @NonNull TextView tvTamara) {
    // Plain assignments with no checks, because bind has already turned any null lookup into an
    // exception before calling this constructor.
    this.rootView = rootView;
    this.cardKnet = cardKnet;
    this.cardTamara = cardTamara;
    this.charge = charge;
    this.checkTerms = checkTerms;
    this.close = close;
    this.footer1 = footer1;
    this.ivKnetTick = ivKnetTick;
    this.ivLogo = ivLogo;
    this.ivLogoTamara = ivLogoTamara;
    this.ivTamaraTick = ivTamaraTick;
    this.limoImg = limoImg;
    this.limoRv = limoRv;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linearLimo = linearLimo;
    this.location = location;
    this.membersRv = membersRv;
    this.name = name;
    this.nextBtn = nextBtn;
    this.packageRv = packageRv;
    this.pickupDate = pickupDate;
    this.price = price;
    this.relativeKnet = relativeKnet;
    this.relativeKnetParent = relativeKnetParent;
    this.relativeTamara = relativeTamara;
    this.relativeTamaraParent = relativeTamaraParent;
    this.terms2 = terms2;
    this.textPaymentMethod = textPaymentMethod;
    this.tvKnet = tvKnet;
    this.tvTamara = tvTamara;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout return type, so callers that
   * need RelativeLayout methods can skip a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent from which to create layout params
    // for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing true would make
    // the inflater return the parent instead of the layout root, which bind needs. The parent, if
    // given, only supplies layout params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_add_members, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // All the lookups happen in bind, so a layout missing a required ID fails here. By then the
    // root may already have been added to parent, and it stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentAddMembersBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Because it is set before each search, it still names
    // the failed view when control breaks out of the block.
    int id;
    // The labeled block lets every failed check jump with one break to the shared error code after
    // it. The block always ends in a return on success, so the throw runs only after a break.
    missingId: {
      id = R.id.card_knet;
      // The generic lookup casts to the declared type at this assignment. A view with this ID but
      // a different class therefore throws ClassCastException here instead of taking the break.
      CardView cardKnet = ViewBindings.findChildViewById(rootView, id);
      if (cardKnet == null) {
        break missingId;
      }

      // Example: if card_knet is found but card_tamara is not, id equals R.id.card_tamara when the
      // break runs, and the exception names that ID. Only the first absent view is reported, even
      // when later ones are missing too.
      id = R.id.card_tamara;
      CardView cardTamara = ViewBindings.findChildViewById(rootView, id);
      if (cardTamara == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.check_terms;
      AppCompatCheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.footer1;
      TextView footer1 = ViewBindings.findChildViewById(rootView, id);
      if (footer1 == null) {
        break missingId;
      }

      id = R.id.iv_knet_tick;
      ImageView ivKnetTick = ViewBindings.findChildViewById(rootView, id);
      if (ivKnetTick == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_tamara;
      ImageView ivLogoTamara = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTamara == null) {
        break missingId;
      }

      id = R.id.iv_tamara_tick;
      ImageView ivTamaraTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTamaraTick == null) {
        break missingId;
      }

      id = R.id.limo_img;
      ImageView limoImg = ViewBindings.findChildViewById(rootView, id);
      if (limoImg == null) {
        break missingId;
      }

      id = R.id.limo_rv;
      RecyclerView limoRv = ViewBindings.findChildViewById(rootView, id);
      if (limoRv == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear_limo;
      LinearLayout linearLimo = ViewBindings.findChildViewById(rootView, id);
      if (linearLimo == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.members_rv;
      RecyclerView membersRv = ViewBindings.findChildViewById(rootView, id);
      if (membersRv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.package_rv;
      RecyclerView packageRv = ViewBindings.findChildViewById(rootView, id);
      if (packageRv == null) {
        break missingId;
      }

      id = R.id.pickup_date;
      TextView pickupDate = ViewBindings.findChildViewById(rootView, id);
      if (pickupDate == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.relative_knet;
      RelativeLayout relativeKnet = ViewBindings.findChildViewById(rootView, id);
      if (relativeKnet == null) {
        break missingId;
      }

      id = R.id.relative_knet_parent;
      RelativeLayout relativeKnetParent = ViewBindings.findChildViewById(rootView, id);
      if (relativeKnetParent == null) {
        break missingId;
      }

      id = R.id.relative_tamara;
      RelativeLayout relativeTamara = ViewBindings.findChildViewById(rootView, id);
      if (relativeTamara == null) {
        break missingId;
      }

      id = R.id.relative_tamara_parent;
      RelativeLayout relativeTamaraParent = ViewBindings.findChildViewById(rootView, id);
      if (relativeTamaraParent == null) {
        break missingId;
      }

      id = R.id.terms2;
      TextView terms2 = ViewBindings.findChildViewById(rootView, id);
      if (terms2 == null) {
        break missingId;
      }

      id = R.id.text_payment_method;
      TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_knet;
      TextView tvKnet = ViewBindings.findChildViewById(rootView, id);
      if (tvKnet == null) {
        break missingId;
      }

      id = R.id.tv_tamara;
      TextView tvTamara = ViewBindings.findChildViewById(rootView, id);
      if (tvTamara == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all thirty lookups succeed, so a root
      // of another class throws ClassCastException rather than the missing-view error.
      return new FragmentAddMembersBinding((RelativeLayout) rootView, cardKnet, cardTamara, charge,
          checkTerms, close, footer1, ivKnetTick, ivLogo, ivLogoTamara, ivTamaraTick, limoImg,
          limoRv, linear1, linear2, linearLimo, location, membersRv, name, nextBtn, packageRv,
          pickupDate, price, relativeKnet, relativeKnetParent, relativeTamara, relativeTamaraParent,
          terms2, textPaymentMethod, tvKnet, tvTamara);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name, so
    // the message ends in a form like package:id/card_tamara rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used even though no null was dereferenced, so code that wants to
    // catch a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
