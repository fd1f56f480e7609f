/*
 * Turns the tree inflated from R.layout.fragment_policy_details into a binding object. inflate
 * creates the tree and passes its root to bind, and bind resolves each child by ID in a fixed
 * order before calling the constructor. A lookup that finds nothing aborts with a
 * NullPointerException carrying that view's resource name, so callers get either a fully populated
 * binding or an exception. The root must be a RelativeLayout, and bind casts it rather than
 * looking it up.
 */
package net.velralor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.velralor.app.R;

/**
 * Holds typed references to the views of R.layout.fragment_policy_details. Only bind can build it,
 * so its fifteen child fields and the root, also held as relativeParent, are non-null.
 */
public final class FragmentPolicyDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same object in relativeParent.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardViewDetails;

    @NonNull
    public final CardView cardViewMap;

    @NonNull
    public final CardView cardViewProduct;

    @NonNull
    public final CardView cardViewTotal;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView imgMap;

    @NonNull
    public final TextView membersNum;

    @NonNull
    public final RecyclerView myRecyclerviewMembers;

    @NonNull
    public final TextView numDays;

    @NonNull
    public final TextView package1;

    @NonNull
    public final RelativeLayout relativeMap;

    /**
     * Filled by casting the root in bind, not by an ID lookup, so it is the object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout relativeParent;

    @NonNull
    public final TextView startDate;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvServiceDetails;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private and reached only from bind, after every argument has been checked for null; it only
     * stores the references.
     */
    private FragmentPolicyDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardViewDetails, @NonNull CardView cardViewMap,
            @NonNull CardView cardViewProduct, @NonNull CardView cardViewTotal, @NonNull TextView date,
            @NonNull ImageView imgMap, @NonNull TextView membersNum,
            @NonNull RecyclerView myRecyclerviewMembers, @NonNull TextView numDays,
            @NonNull TextView package1, @NonNull RelativeLayout relativeMap,
            @NonNull RelativeLayout relativeParent, @NonNull TextView startDate,
            @NonNull TextView title, @NonNull TextView tvServiceDetails, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.cardViewDetails = cardViewDetails;
        this.cardViewMap = cardViewMap;
        this.cardViewProduct = cardViewProduct;
        this.cardViewTotal = cardViewTotal;
        this.date = date;
        this.imgMap = imgMap;
        this.membersNum = membersNum;
        this.myRecyclerviewMembers = myRecyclerviewMembers;
        this.numDays = numDays;
        this.package1 = package1;
        this.relativeMap = relativeMap;
        this.relativeParent = relativeParent;
        this.startDate = startDate;
        this.title = title;
        this.tvServiceDetails = tvServiceDetails;
        this.tvTotal = tvTotal;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no parent-generated LayoutParams
     * and the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's own root. A given
        // parent only supplies its LayoutParams, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.fragment_policy_details, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // addView has already run, so a missing view throws with the root left attached to parent.
        return bind(root);
    }

    /**
     * The argument must be a RelativeLayout whose descendants carry all fifteen IDs checked below.
     */
    @NonNull
    public static FragmentPolicyDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one breaks out and is reported by ID.
        int id;
        // Each lookup assigns id first, so a break leaves id at the failing ID. For example, if
        // card_view_details, card_view_map and card_view_product exist but card_view_total does
        // not, the fourth lookup breaks with id equal to R.id.card_view_total.
        missingId: {
            id = R.id.card_view_details;
            // findChildViewById searches descendants of rootView only, never rootView itself. Its
            // generic result is cast to the variable's declared type, so a different view class
            // under this ID throws ClassCastException.
            CardView cardViewDetails = ViewBindings.findChildViewById(rootView, id);
            if (cardViewDetails == null) {
                break missingId;
            }

            id = R.id.card_view_map;
            CardView cardViewMap = ViewBindings.findChildViewById(rootView, id);
            if (cardViewMap == null) {
                break missingId;
            }

            id = R.id.card_view_product;
            CardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
            if (cardViewProduct == null) {
                break missingId;
            }

            id = R.id.card_view_total;
            CardView cardViewTotal = ViewBindings.findChildViewById(rootView, id);
            if (cardViewTotal == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.img_map;
            ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
            if (imgMap == null) {
                break missingId;
            }

            id = R.id.members_num;
            TextView membersNum = ViewBindings.findChildViewById(rootView, id);
            if (membersNum == null) {
                break missingId;
            }

            id = R.id.my_recyclerview_members;
            RecyclerView myRecyclerviewMembers = ViewBindings.findChildViewById(rootView, id);
            if (myRecyclerviewMembers == null) {
                break missingId;
            }

            id = R.id.num_days;
            TextView numDays = ViewBindings.findChildViewById(rootView, id);
            if (numDays == null) {
                break missingId;
            }

            id = R.id.package1;
            TextView package1 = ViewBindings.findChildViewById(rootView, id);
            if (package1 == null) {
                break missingId;
            }

            id = R.id.relative_map;
            RelativeLayout relativeMap = ViewBindings.findChildViewById(rootView, id);
            if (relativeMap == null) {
                break missingId;
            }

            // The root cannot be found by findChildViewById, so it is cast directly. A
            // non-RelativeLayout root throws ClassCastException here, but only if the first eleven
            // lookups have all succeeded.
            RelativeLayout relativeParent = (RelativeLayout) rootView;

            id = R.id.start_date;
            TextView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_service_details;
            TextView tvServiceDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceDetails == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Reached only when every lookup finds a view. The second cast of rootView yields the
            // same object as relativeParent.
            return new FragmentPolicyDetailsBinding((RelativeLayout) rootView, cardViewDetails,
                    cardViewMap, cardViewProduct, cardViewTotal, date, imgMap, membersNum,
                    myRecyclerviewMembers, numDays, package1, relativeMap, relativeParent,
                    startDate, title, tvServiceDetails, tvTotal);
        }
        // getResourceName turns the int ID into a package:type/entry string, such as one ending in
        // id/tv_total.
        String missingId = rootView.getResources().getResourceName(id);
        // Views after the failing one are never checked, so the message names only the first
        // missing view in the order above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
