/*
 * Wraps the view tree inflated from R.layout.fragment_myservice_details in an object with a final
 * field for each named child view, so callers can read those views without looking them up again.
 * Either inflate overload builds the tree and passes its root to bind, or a caller passes an
 * already inflated root to bind directly. bind is the only code that reaches the private
 * constructor. It resolves nineteen child views by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding never holds a
 * null field. The root must be a RelativeLayout, and it is exposed both through getRoot and as
 * relativeParent.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import net.velralor.app.R;

public final class FragmentMyserviceDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind stores the same object in
     * relativeParent.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardViewAbout;

    @NonNull
    public final CardView cardViewAdmin;

    /**
     * Declared as LinearLayout rather than CardView, as is cardViewMobile. The lookup in bind is
     * assigned to this type, so a layout whose view under this ID is a different class throws
     * ClassCastException instead of taking the missing-view path.
     */
    @NonNull
    public final LinearLayout cardViewDetails;

    @NonNull
    public final CardView cardViewMap;

    @NonNull
    public final LinearLayout cardViewMobile;

    @NonNull
    public final CardView cardViewProduct;

    @NonNull
    public final ImageView imgMap;

    @NonNull
    public final RecyclerView myRecyclerviewOptions;

    /**
     * Not a separate child view: bind casts the root itself into this field, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout relativeParent;

    @NonNull
    public final Button show;

    @NonNull
    public final TextView tvAboutLabel;

    @NonNull
    public final TextView tvAdminNote;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvMobileLabel;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvOptionTitle;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvServiceName;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null; the constructor only stores the references.
     */
    private FragmentMyserviceDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardViewAbout, @NonNull CardView cardViewAdmin,
            @NonNull LinearLayout cardViewDetails, @NonNull CardView cardViewMap,
            @NonNull LinearLayout cardViewMobile, @NonNull CardView cardViewProduct,
            @NonNull ImageView imgMap, @NonNull RecyclerView myRecyclerviewOptions,
            @NonNull RelativeLayout relativeParent, @NonNull Button show,
            @NonNull TextView tvAboutLabel, @NonNull TextView tvAdminNote, @NonNull TextView tvDate,
            @NonNull TextView tvMobile, @NonNull TextView tvMobileLabel, @NonNull TextView tvNote,
            @NonNull TextView tvOptionTitle, @NonNull TextView tvOrderNo,
            @NonNull TextView tvServiceName, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.cardViewAbout = cardViewAbout;
        this.cardViewAdmin = cardViewAdmin;
        this.cardViewDetails = cardViewDetails;
        this.cardViewMap = cardViewMap;
        this.cardViewMobile = cardViewMobile;
        this.cardViewProduct = cardViewProduct;
        this.imgMap = imgMap;
        this.myRecyclerviewOptions = myRecyclerviewOptions;
        this.relativeParent = relativeParent;
        this.show = show;
        this.tvAboutLabel = tvAboutLabel;
        this.tvAdminNote = tvAdminNote;
        this.tvDate = tvDate;
        this.tvMobile = tvMobile;
        this.tvMobileLabel = tvMobileLabel;
        this.tvNote = tvNote;
        this.tvOptionTitle = tvOptionTitle;
        this.tvOrderNo = tvOrderNo;
        this.tvServiceName = tvServiceName;
        this.tvStatus = tvStatus;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
     * concrete root type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. The root then gets no LayoutParams from a
     * container, so layout_ attributes on it that need a parent are not applied, and the caller
     * must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentMyserviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyserviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. When parent is given, it still supplies the root's LayoutParams, and attaching
        // is done explicitly below.
        View root = inflater.inflate(R.layout.fragment_myservice_details, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing, the exception propagates with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * The passed view must be a RelativeLayout whose descendants include every ID checked below,
     * or this method throws.
     */
    @NonNull
    public static FragmentMyserviceDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one breaks out and is reported by ID.
        int id;
        // Each lookup sets id before it tries the lookup, so a break leaves id holding the ID that
        // failed. For example, if card_view_about and card_view_admin are found but
        // card_view_details is not, the third lookup breaks with id equal to
        // R.id.card_view_details.
        missingId: {
            id = R.id.card_view_about;
            // findChildViewById searches the descendants of rootView but not rootView itself. Its
            // generic result is cast to the local variable's declared type.
            CardView cardViewAbout = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAbout == null) {
                break missingId;
            }

            id = R.id.card_view_admin;
            CardView cardViewAdmin = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAdmin == null) {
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

            id = R.id.img_map;
            ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
            if (imgMap == null) {
                break missingId;
            }

            id = R.id.my_recyclerview_options;
            RecyclerView myRecyclerviewOptions = ViewBindings.findChildViewById(rootView, id);
            if (myRecyclerviewOptions == null) {
                break missingId;
            }

            // The root is taken by cast, not by lookup, because findChildViewById never matches
            // rootView's own ID. A root of another type throws ClassCastException here, but only
            // after the first eight lookups succeed; if one of those views is missing, the
            // NullPointerException below is thrown instead.
            RelativeLayout relativeParent = (RelativeLayout) rootView;

            id = R.id.show;
            Button show = ViewBindings.findChildViewById(rootView, id);
            if (show == null) {
                break missingId;
            }

            id = R.id.tv_about_label;
            TextView tvAboutLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutLabel == null) {
                break missingId;
            }

            id = R.id.tv_admin_note;
            TextView tvAdminNote = ViewBindings.findChildViewById(rootView, id);
            if (tvAdminNote == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_mobile_label;
            TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileLabel == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_option_title;
            TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_no;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_service_name;
            TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed. The root is cast again for the
            // rootView field, so rootView and relativeParent hold the same object.
            return new FragmentMyserviceDetailsBinding((RelativeLayout) rootView, cardViewAbout,
                    cardViewAdmin, cardViewDetails, cardViewMap, cardViewMobile, cardViewProduct,
                    imgMap, myRecyclerviewOptions, relativeParent, show, tvAboutLabel, tvAdminNote,
                    tvDate, tvMobile, tvMobileLabel, tvNote, tvOptionTitle, tvOrderNo,
                    tvServiceName, tvStatus);
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message
        // identifies the view, for instance with a name ending in id/tv_status, rather than
        // showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned, and views after the failing one are never checked. A
        // layout missing several views therefore reports only the first of them in the order
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
