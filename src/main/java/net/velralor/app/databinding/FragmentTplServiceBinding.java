/*
 * Binds the views of the fragment_tpl_service layout to typed final fields, so callers reach each
 * widget without doing their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also be called directly on a tree that was inflated elsewhere. It finds
 * thirty-five child views by ID in a fixed order and then calls the private constructor. When an
 * ID has no view under the root, bind stops at the first missing one and throws a
 * NullPointerException naming it, so a binding exists only when every field holds a view.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

/**
 * Holds only view references and keeps no other state. The class is final and its constructor is
 * private, so instances come only from bind or the inflate methods.
 */
public final class FragmentTplServiceBinding implements ViewBinding {
  /**
   * The root of the bound tree. It is private and exposed through getRoot, which returns it as a
   * NestedScrollView rather than a plain View, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as a TextView, so the layout entry apply_btn must be a TextView or a subclass of it,
   * because bind assigns its lookup result to that type.
   */
  @NonNull
  public final TextView applyBtn;

  @NonNull
  public final CardView cardCompany;

  @NonNull
  public final CardView cardCoupon;

  @NonNull
  public final CardView cardDelivery;

  @NonNull
  public final CardView cardKnet;

  @NonNull
  public final CardView cardTamara;

  /**
   * A CheckBox keeps its checked state in the view itself and the binding stores no copy, so read
   * isChecked on this field whenever the state is needed.
   */
  @NonNull
  public final CheckBox checkTerms;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final TextView discountDesc;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCom;

  @NonNull
  public final ImageView ivKnetTick;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoTamara;

  @NonNull
  public final ImageView ivTamaraTick;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearDiscount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeKnet;

  @NonNull
  public final RelativeLayout relativeKnetParent;

  @NonNull
  public final RelativeLayout relativeTamara;

  @NonNull
  public final RelativeLayout relativeTamaraParent;

  @NonNull
  public final TextView removeBtn;

  /**
   * A RecyclerView shows nothing until it has a layout manager and an adapter. This binding sets
   * neither, so the caller must set both.
   */
  @NonNull
  public final RecyclerView selectRv;

  @NonNull
  public final TextView terms1;

  @NonNull
  public final TextView terms2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textPaymentMethod;

  @NonNull
  public final TextView tvKnet;

  @NonNull
  public final TextView tvTamara;

  /**
   * Only stores views that were already found. It does no lookup or null check of its own, which
   * is why it is private and reached only from bind after every check has passed.
   */
  private FragmentTplServiceBinding(@NonNull NestedScrollView rootView, @NonNull TextView applyBtn,
      @NonNull CardView cardCompany, @NonNull CardView cardCoupon, @NonNull CardView cardDelivery,
      @NonNull CardView cardKnet, @NonNull CardView cardTamara, @NonNull CheckBox checkTerms,
      @NonNull TextView deliveryPrice, @NonNull TextView discountDesc,
      @NonNull EditText etDiscount, @NonNull ImageView img, @NonNull ImageView imgCom,
      @NonNull ImageView ivKnetTick, @NonNull ImageView ivLogo, @NonNull ImageView ivLogoTamara,
      @NonNull ImageView ivTamaraTick, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearDiscount, @NonNull TextView name, @NonNull TextView nextBtn,
      @NonNull TextView price, @NonNull RelativeLayout relative,
      @NonNull RelativeLayout relativeKnet, @NonNull RelativeLayout relativeKnetParent,
      @NonNull RelativeLayout relativeTamara, @NonNull RelativeLayout relativeTamaraParent,
      @NonNull TextView removeBtn, @NonNull RecyclerView selectRv, @NonNull TextView terms1,
      @NonNull TextView terms2, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView textPaymentMethod, @NonNull TextView tvKnet, @NonNull TextView tvTamara) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.cardCompany = cardCompany;
    this.cardCoupon = cardCoupon;
    this.cardDelivery = cardDelivery;
    this.cardKnet = cardKnet;
    this.cardTamara = cardTamara;
    this.checkTerms = checkTerms;
    this.deliveryPrice = deliveryPrice;
    this.discountDesc = discountDesc;
    this.etDiscount = etDiscount;
    this.img = img;
    this.imgCom = imgCom;
    this.ivKnetTick = ivKnetTick;
    this.ivLogo = ivLogo;
    this.ivLogoTamara = ivLogoTamara;
    this.ivTamaraTick = ivTamaraTick;
    this.linear = linear;
    this.linearDiscount = linearDiscount;
    this.name = name;
    this.nextBtn = nextBtn;
    this.price = price;
    this.relative = relative;
    this.relativeKnet = relativeKnet;
    this.relativeKnetParent = relativeKnetParent;
    this.relativeTamara = relativeTamara;
    this.relativeTamaraParent = relativeTamaraParent;
    this.removeBtn = removeBtn;
    this.selectRv = selectRv;
    this.terms1 = terms1;
    this.terms2 = terms2;
    this.text = text;
    this.text1 = text1;
    this.textPaymentMethod = textPaymentMethod;
    this.tvKnet = tvKnet;
    this.tvTamara = tvTamara;
  }

  /**
   * Returns the same object that was passed to bind, typed as NestedScrollView. It is the top of
   * the bound tree, for the caller to attach or to return as the screen's content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent from which to build LayoutParams for the
   * root. The returned root is not attached to anything.
   */
  @NonNull
  public static FragmentTplServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTplServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated layout root rather than
    // the parent. A non-null parent is still used to create matching LayoutParams for the root
    // before it is added.
    View root = inflater.inflate(R.layout.fragment_tpl_service, parent, false);
    // Adding the root separately keeps root pointing at the layout's own top view, which is what
    // bind needs for its cast and its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view lookup happens in bind, so the inflate paths and a direct call to bind go through
    // the same checks.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a NestedScrollView and that contains every required ID below
   * that root. Each lookup result is assigned to a typed local variable, so a view of the wrong
   * class under a correct ID throws ClassCastException at once instead of being skipped.
   */
  @NonNull
  public static FragmentTplServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code that follows it. A
    // full pass reaches the return inside the block and never runs the lines below it.
    missingId: {
      // id is set before each lookup, so when a check breaks out of the block, id still holds the
      // ID that failed.
      id = R.id.apply_btn;
      TextView applyBtn = ViewBindings.findChildViewById(rootView, id);
      // If the layout lacked both apply_btn and tv_tamara, this first check would break out with
      // id equal to R.id.apply_btn. The error would name only apply_btn, and no later ID would be
      // checked.
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.card_company;
      CardView cardCompany = ViewBindings.findChildViewById(rootView, id);
      if (cardCompany == null) {
        break missingId;
      }

      id = R.id.card_coupon;
      CardView cardCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cardCoupon == null) {
        break missingId;
      }

      id = R.id.card_delivery;
      CardView cardDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cardDelivery == null) {
        break missingId;
      }

      id = R.id.card_knet;
      CardView cardKnet = ViewBindings.findChildViewById(rootView, id);
      if (cardKnet == null) {
        break missingId;
      }

      id = R.id.card_tamara;
      CardView cardTamara = ViewBindings.findChildViewById(rootView, id);
      if (cardTamara == null) {
        break missingId;
      }

      id = R.id.check_terms;
      CheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.discount_desc;
      TextView discountDesc = ViewBindings.findChildViewById(rootView, id);
      if (discountDesc == null) {
        break missingId;
      }

      id = R.id.et_discount;
      // The result is assigned to EditText, so a plain TextView under et_discount would fail with
      // ClassCastException rather than with the missing-view error.
      EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_com;
      ImageView imgCom = ViewBindings.findChildViewById(rootView, id);
      if (imgCom == null) {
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

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_discount;
      LinearLayout linearDiscount = ViewBindings.findChildViewById(rootView, id);
      if (linearDiscount == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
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

      id = R.id.remove_btn;
      TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.select_rv;
      // The result is typed as RecyclerView, so the layout's select_rv must be a RecyclerView or a
      // subclass of it.
      RecyclerView selectRv = ViewBindings.findChildViewById(rootView, id);
      if (selectRv == null) {
        break missingId;
      }

      id = R.id.terms1;
      TextView terms1 = ViewBindings.findChildViewById(rootView, id);
      if (terms1 == null) {
        break missingId;
      }

      id = R.id.terms2;
      TextView terms2 = ViewBindings.findChildViewById(rootView, id);
      if (terms2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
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
        // This is the last check, so a view missing here is reported only when all thirty-four
        // earlier lookups succeeded.
        break missingId;
      }

      // Reached only after all thirty-five lookups returned non-null. The cast of rootView throws
      // ClassCastException when the layout's root is not a NestedScrollView, even if every child
      // view was found.
      return new FragmentTplServiceBinding((NestedScrollView) rootView, applyBtn, cardCompany,
          cardCoupon, cardDelivery, cardKnet, cardTamara, checkTerms, deliveryPrice, discountDesc,
          etDiscount, img, imgCom, ivKnetTick, ivLogo, ivLogoTamara, ivTamaraTick, linear,
          linearDiscount, name, nextBtn, price, relative, relativeKnet, relativeKnetParent,
          relativeTamara, relativeTamaraParent, removeBtn, selectRv, terms1, terms2, text, text1,
          textPaymentMethod, tvKnet, tvTamara);
    }
    // Runs only after a break, while id holds the ID that failed. getResourceName turns that ID
    // into a full name of the form package:type/entry, such as one ending in id/apply_btn. It
    // throws Resources.NotFoundException if the value is not a resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    // concat produces a message made of "Missing required view with ID: " followed by that
    // resource name, so the log shows which layout entry is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
