/*
 * Displays the members of a travel policy response as read-only rows, each with a numbered title,
 * an age group title, a coloured status, and optionally a price, a passport photo and a policy
 * attachment. The type field is set at construction and again by updateList, and only type 1
 * writes the amount and price unit into tvPrice. Both images are loaded with Picasso into views
 * sized to the member_file_noimg bitmap. Tapping an image opens PrescriptionViewFragment in
 * R.id.content_home with that image's address, added with the "home" tag.
 */
package net.velralor.app.adapters

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.squareup.picasso.Picasso

import net.velralor.app.R
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.RoundedCornersTransform
import net.velralor.app.databinding.RowMemberBinding
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.models.myPolicy.TravelResponse
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.PrescriptionViewFragment

class MembersDetailsAdapter(
    val act: MainActivity,
    private val itemsData: ArrayList<TravelResponse.TIRequestMembersBean>,
    private var type: Int
) : RecyclerView.Adapter<ViewHolder>() {
    inner class MyViewHolder(var binding: RowMemberBinding) : ViewHolder(binding.root) {
        /**
         * Setting a click listener with an empty body makes the row clickable, so it takes taps
         * but does nothing with them.
         */
        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            binding.relativeParent.setOnClickListener { }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as MyViewHolder
        holder.bind(holder.adapterPosition)
        val item = itemsData[holder.adapterPosition]
        val binding: RowMemberBinding = holder.binding
        // Numbering starts at 1, so the row at position 0 is shown as member 1.
        binding.tvName.text = "${act.getString(R.string.member)} ${position + 1}"
        // A null tiAgeGroup leaves the age text empty rather than failing.
        binding.tvAges.text = itemsData[position].tiAgeGroup?.title
        binding.tvStatus.text = itemsData[position].status
        // The status colour depends only on isClosed: one fixed colour for closed members and
        // another for all others.
        if (itemsData[position].isClosed) binding.tvStatus.setTextColor(Color.parseColor("#0bbc0b")) else binding.tvStatus.setTextColor(
            Color.parseColor("#ce2c0a")
        )
        // For any other type, tvPrice is not written in this method.
        if (type == 1) binding.tvPrice.text =
            "${itemsData[position].amount} ${act.getString(R.string.price_unit)}"
        // The image view is sized to the no-image bitmap's pixel size. This requires
        // member_file_noimg to be a bitmap drawable, otherwise the cast throws.
        binding.imgPassport.layoutParams.height = (ContextCompat.getDrawable(act, R.drawable.member_file_noimg) as BitmapDrawable).bitmap.height
        binding.imgPassport.layoutParams.width = (ContextCompat.getDrawable(act, R.drawable.member_file_noimg) as BitmapDrawable).bitmap.width
        // The passport shows only when the list is non-empty and its first entry has a non-empty
        // photo string. A null list, an empty list, or a blank first photo hides both the label
        // and the image. Only the first photo is ever displayed.
        if (itemsData[position].tiRequestMemberPhotos != null && itemsData[position].tiRequestMemberPhotos!!.size > 0) {
            if (itemsData[position].tiRequestMemberPhotos != null && itemsData[position].tiRequestMemberPhotos!!.get(
                    0
                ) != null && itemsData[position].tiRequestMemberPhotos!!.get(0).photo != null &&
                itemsData[position].tiRequestMemberPhotos!!.get(
                    0
                ).photo!!.length > 0
            ) {
                binding.tvPassport.visibility = View.VISIBLE
                binding.imgPassport.visibility = View.VISIBLE
                // The placeholder and the error image are both member_file_noimg, so a failed load
                // looks the same as a photo that is still loading. fit() scales the image to the
                // preset view size before centerCrop and RoundedCornersTransform(18, 0) are
                // applied.
                Picasso.get().load(
                    itemsData[position].tiRequestMemberPhotos!!.get(0).photo
                ).placeholder(
                    R.drawable.member_file_noimg
                ).error(R.drawable.member_file_noimg)
                    .fit().transform(RoundedCornersTransform(18, 0)).centerCrop()
                    .into(binding.imgPassport)
                // The lambda reads itemsData[position] when tapped rather than when bound, so it
                // opens the first photo of whatever item sits at that index at the moment of the
                // tap.
                binding.imgPassport.setOnClickListener {
                    Navigator.loadFragment(
                        act,
                        PrescriptionViewFragment(
                            act,
                            itemsData[position].tiRequestMemberPhotos?.get(0)?.photo,
                            "",
                            ComingFrom.AddMember
                        ),
                        R.id.content_home,
                        true,
                        "home"
                    )
                }
            } else {
                binding.tvPassport.visibility = View.GONE
                binding.imgPassport.visibility = View.GONE
            }
        } else {
            binding.tvPassport.visibility = View.GONE
            binding.imgPassport.visibility = View.GONE
        }
        // The policy paper view uses the same sizing as the passport view, so both images take the
        // no-image bitmap's pixel dimensions.
        binding.imgPolicyPaper.layoutParams.height = (ContextCompat.getDrawable(act, R.drawable.member_file_noimg) as BitmapDrawable).bitmap.height
        binding.imgPolicyPaper.layoutParams.width = (ContextCompat.getDrawable(act, R.drawable.member_file_noimg) as BitmapDrawable).bitmap.width
        // The attachment shows when its string is non-null and non-empty; otherwise both its label
        // and its image are hidden.
        if (itemsData[position].attachment != null && itemsData[position].attachment!!.length > 0) {
            binding.tvPolicyPaper.visibility = View.VISIBLE
            binding.imgPolicyPaper.visibility = View.VISIBLE
            Picasso.get().load(itemsData[position].attachment)
                .placeholder(R.drawable.member_file_noimg)
                .error(R.drawable.member_file_noimg).fit()
                .transform(RoundedCornersTransform(18, 0)).centerCrop()
                .into(binding.imgPolicyPaper)
            // Like the passport click, this reads the attachment at tap time and opens it in the
            // same fragment container.
            binding.imgPolicyPaper.setOnClickListener {
                Navigator.loadFragment(
                    act,
                    PrescriptionViewFragment(
                        act,
                        itemsData[position].attachment,
                        "",
                        ComingFrom.AddMember
                    ),
                    R.id.content_home,
                    true,
                    "home"
                )
            }
        } else {
            binding.tvPolicyPaper.visibility = View.GONE
            binding.imgPolicyPaper.visibility = View.GONE
        }
    }


    override fun getItemCount(): Int {
        return itemsData.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * The rows and the type are replaced together before one notifyDataSetChanged, so every row
     * rebinds under the new type. For example, switching to type 1 makes each row show its amount
     * followed by the price unit.
     */
    fun updateList(
        newList: ArrayList<TravelResponse.TIRequestMembersBean>,
        type: Int
    ) {
        // Copy before clearing, since newList may be the same instance as itemsData
        val list = newList.clone() as ArrayList<TravelResponse.TIRequestMembersBean>
        itemsData.clear()
        itemsData.addAll(list)
        this.type = type
        notifyDataSetChanged()
    }
}
