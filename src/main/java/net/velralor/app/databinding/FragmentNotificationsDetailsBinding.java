/*
 * Wraps the view tree inflated from R.layout.fragment_notifications_details, whose root is a
 * NestedScrollView, in an object with a final field for each of twenty-one child views. Either
 * inflate overload creates the tree and hands its root to bind. bind, the only caller of the
 * private constructor, finds each child by ID in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. As a result, every field of a returned binding is non-null.
 * No public field refers to the root; it is reachable only through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

public final class FragmentNotificationsDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is set from the view passed to bind, cast
     * to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CardView cardKnet;

    @NonNull
    public final CardView cardTamara;

    @NonNull
    public final CardView cardViewAbout;

    @NonNull
    public final CardView cardViewMap;

    @NonNull
    public final TextView date;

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
    public final LinearLayout linearPayment;

    @NonNull
    public final RelativeLayout relativeKnet;

    /**
     * Found by ID like the other children, as is relativeTamaraParent; neither of them is the
     * root.
     */
    @NonNull
    public final RelativeLayout relativeKnetParent;

    @NonNull
    public final RelativeLayout relativeTamara;

    @NonNull
    public final RelativeLayout relativeTamaraParent;

    @NonNull
    public final Button show;

    @NonNull
    public final TextView textPaymentMethod;

    /**
     * Declared as WebView, and the view under R.id.title is assigned to this type in bind. A
     * layout where that ID is a TextView or another class therefore fails with ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final WebView title;

    @NonNull
    public final TextView tvKnet;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvTamara;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null;
     * the constructor only stores them.
     */
    private FragmentNotificationsDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cardKnet, @NonNull CardView cardTamara,
            @NonNull CardView cardViewAbout, @NonNull CardView cardViewMap, @NonNull TextView date,
            @NonNull ImageView ivKnetTick, @NonNull ImageView ivLogo,
            @NonNull ImageView ivLogoTamara, @NonNull ImageView ivTamaraTick,
            @NonNull LinearLayout linear, @NonNull LinearLayout linearPayment,
            @NonNull RelativeLayout relativeKnet, @NonNull RelativeLayout relativeKnetParent,
            @NonNull RelativeLayout relativeTamara, @NonNull RelativeLayout relativeTamaraParent,
            @NonNull Button show, @NonNull TextView textPaymentMethod, @NonNull WebView title,
            @NonNull TextView tvKnet, @NonNull TextView tvPay, @NonNull TextView tvTamara) {
        this.rootView = rootView;
        this.cardKnet = cardKnet;
        this.cardTamara = cardTamara;
        this.cardViewAbout = cardViewAbout;
        this.cardViewMap = cardViewMap;
        this.date = date;
        this.ivKnetTick = ivKnetTick;
        this.ivLogo = ivLogo;
        this.ivLogoTamara = ivLogoTamara;
        this.ivTamaraTick = ivTamaraTick;
        this.linear = linear;
        this.linearPayment = linearPayment;
        this.relativeKnet = relativeKnet;
        this.relativeKnetParent = relativeKnetParent;
        this.relativeTamara = relativeTamara;
        this.relativeTamaraParent = relativeTamaraParent;
        this.show = show;
        this.textPaymentMethod = textPaymentMethod;
        this.title = title;
        this.tvKnet = tvKnet;
        this.tvPay = tvPay;
        this.tvTamara = tvTamara;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to NestedScrollView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the root gets no parent-generated LayoutParams
     * and the caller must place getRoot in a hierarchy itself.
     */
    @NonNull
    public static FragmentNotificationsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root. A non-null
        // parent is used only to generate the root's LayoutParams, and attaching happens
        // explicitly below.
        View root = inflater.inflate(R.layout.fragment_notifications_details, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * The view passed in must be a NestedScrollView whose descendants include all twenty-one IDs
     * checked below.
     */
    @NonNull
    public static FragmentNotificationsDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one breaks out and is reported by ID.
        int id;
        // id is set before each lookup, so a break leaves it at the ID that failed. For example,
        // if card_knet and card_tamara exist but card_view_about does not, the third lookup breaks
        // with id equal to R.id.card_view_about.
        missingId: {
            id = R.id.card_knet;
            // findChildViewById walks the children of rootView and their descendants, but not
            // rootView itself. Its generic result is cast to CardView by this assignment, so a
            // different view class under this ID throws ClassCastException rather than breaking
            // out.
            CardView cardKnet = ViewBindings.findChildViewById(rootView, id);
            if (cardKnet == null) {
                break missingId;
            }

            id = R.id.card_tamara;
            CardView cardTamara = ViewBindings.findChildViewById(rootView, id);
            if (cardTamara == null) {
                break missingId;
            }

            id = R.id.card_view_about;
            CardView cardViewAbout = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAbout == null) {
                break missingId;
            }

            id = R.id.card_view_map;
            CardView cardViewMap = ViewBindings.findChildViewById(rootView, id);
            if (cardViewMap == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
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

            id = R.id.linear_payment;
            LinearLayout linearPayment = ViewBindings.findChildViewById(rootView, id);
            if (linearPayment == null) {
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

            id = R.id.show;
            Button show = ViewBindings.findChildViewById(rootView, id);
            if (show == null) {
                break missingId;
            }

            id = R.id.text_payment_method;
            TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentMethod == null) {
                break missingId;
            }

            id = R.id.title;
            WebView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_knet;
            TextView tvKnet = ViewBindings.findChildViewById(rootView, id);
            if (tvKnet == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_tamara;
            TextView tvTamara = ViewBindings.findChildViewById(rootView, id);
            if (tvTamara == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups find a view. The cast requires the root to
            // be a NestedScrollView; a root of another type throws ClassCastException here, after
            // every lookup has already run.
            return new FragmentNotificationsDetailsBinding((NestedScrollView) rootView, cardKnet,
                    cardTamara, cardViewAbout, cardViewMap, date, ivKnetTick, ivLogo, ivLogoTamara,
                    ivTamaraTick, linear, linearPayment, relativeKnet, relativeKnetParent,
                    relativeTamara, relativeTamaraParent, show, textPaymentMethod, title, tvKnet,
                    tvPay, tvTamara);
        }
        // getResourceName expands the int ID into package:type/entry form, giving a readable name
        // such as one ending in id/tv_pay.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID is reported: views later in the order above are never checked,
        // and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
