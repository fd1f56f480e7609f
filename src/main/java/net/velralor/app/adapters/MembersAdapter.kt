/*
 * Shows a list of travel request members, one row each, with a title numbered from 1, a horizontal
 * strip of the member's photo URLs and a horizontal strip of selectable ages. Every bind builds
 * two fresh nested adapters, ImageListAdapter for photos and SelectItemAdapter for ages. Their
 * callbacks and the row's own clicks all go to one OnItemClickListener, each tagged with the outer
 * row position. The chosen age is read from each item's selectedPos and nothing here writes it, so
 * a new choice shows only after the items change and updateList is called.
 */
package net.velralor.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.velralor.app.R
import net.velralor.app.databinding.RowAddMemberBinding
import net.velralor.app.models.travel.TravelRequest
import net.velralor.app.view.activity.MainActivity

/**
 * itemsData is held by reference, and updateList refills it in place, so the list passed to the
 * constructor is the one that gets cleared and refilled.
 */
class MembersAdapter(
    val act: MainActivity,
    private val itemsData: ArrayList<TravelRequest.RequestMembersBean>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MyViewHolder(var binding: RowAddMemberBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click lambdas capture the position given at bind time, and every
         * notifyDataSetChanged rebinds each row with a fresh value.
         */
        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            binding.relativeParent.setOnClickListener { v: View? ->
                onItemClickListener.onItemClick(
                    position
                )
            }
            binding.passport.setOnClickListener { v: View? ->
                onItemClickListener.onPassportClick(
                    position
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowAddMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A non-recyclable holder is not put back in the pool for reuse by another item, so each
        // bound row keeps the nested adapters built for it.
        holder.setIsRecyclable(false)
        holder as MyViewHolder
        holder.bind(holder.adapterPosition)
        val item = itemsData[holder.adapterPosition]
        val binding: RowAddMemberBinding = holder.binding
        // Titles count from 1: the row at position 0 shows the member string followed by 1.
        binding.title.text = "${act.getString(R.string.member)} ${position + 1}"

        val llm = LinearLayoutManager(act)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvPassImages.setLayoutManager(llm)
        binding.rvPassImages.setItemAnimator(DefaultItemAnimator())
        val imgList = ArrayList<String>()
        // A null photo list gives an empty strip. A photo with a null url becomes an empty string
        // rather than being skipped, so indices in imgList stay aligned with
        // tiRequestMemberPhotos.
        val tiRequestMemberPhotos = item.tiRequestMemberPhotos ?: arrayListOf()
        for (bean in tiRequestMemberPhotos) {
            imgList.add(bean.url ?: "")
        }
        val adapter = ImageListAdapter(act, imgList, false,
            object : ImageListAdapter.OnItemClickListener {
                override fun onDeletePictureClick(pos: Int) {
                    // Reports the outer row and the inner photo index together; for example,
                    // deleting the second photo of the third member calls onRemovePassportClick(2,
                    // 1).
                    onItemClickListener.onRemovePassportClick(position, pos)
                }
            })
        binding.rvPassImages.setAdapter(adapter)


        val llmAges = LinearLayoutManager(act)
        llmAges.orientation = LinearLayoutManager.HORIZONTAL
        binding.agesRv.setLayoutManager(llmAges)
        binding.agesRv.setItemAnimator(DefaultItemAnimator())
        val ages = item.agesList ?: kotlin.collections.arrayListOf()
        // selectedPos tells the ages strip which entry to mark. A tap only reports the pair (row,
        // age index) upward through onAgeClick.
        val adapterAges = SelectItemAdapter(act, ages, item.selectedPos,
            object : SelectItemAdapter.OnItemClickListener {
                override fun onItemClick(pos: Int) {
                    onItemClickListener.onAgeClick(position, pos)
                }
            })
        binding.agesRv.setAdapter(adapterAges)
    }

    override fun getItemCount(): Int {
        return itemsData.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onPassportClick(position: Int)
        fun onAgeClick(position: Int, innerPos: Int)
        fun onRemovePassportClick(position: Int, innerPos: Int)
    }

    /**
     * Every row is redrawn, and because onBindViewHolder creates the nested adapters, each row's
     * photo and age strips are rebuilt as well.
     */
    fun updateList(newList: ArrayList<TravelRequest.RequestMembersBean>) {
        // Copy before clearing, since newList may be the same instance as itemsData
        val finalList = newList.clone() as ArrayList<TravelRequest.RequestMembersBean>
        itemsData.clear()
        itemsData.addAll(finalList)
        notifyDataSetChanged()
    }
}
