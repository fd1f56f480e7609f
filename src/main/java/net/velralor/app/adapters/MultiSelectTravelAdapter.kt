/*
 * Shows TIBoosterPackageBean rows in the multi-select row layout, each with a title, a check image
 * and an info button that opens InfoFragment with the title and description. A row counts as
 * selected when selectedData holds an item with the same id. Rows show no price and no option
 * list, so this adapter only ever calls onItemClick and never onOptionItemClick. New lists arrive
 * through updateList, which copies them and redraws all rows.
 */
package net.velralor.app.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.R
import net.velralor.app.classes.Navigator
import net.velralor.app.databinding.RowMultiSelectBinding
import net.velralor.app.models.myPolicy.TravelResponse
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.InfoFragment

/**
 * itemsData and selectedData are the caller's own lists, because updateList clears and refills
 * them in place.
 */
class MultiSelectTravelAdapter(val act: MainActivity, private val itemsData: ArrayList<TravelResponse.TIRequestBoosterPackagesBean.TIBoosterPackageBean>,
                                      private val selectedData: ArrayList<TravelResponse.TIRequestBoosterPackagesBean.TIBoosterPackageBean>,
                                      private val onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onOptionItemClick(position: Int, optionPos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowMultiSelectBinding.inflate(inflater, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bind(holder.adapterPosition)

        val service_data = itemsData[holder.adapterPosition]

        holder.binding.name.text = service_data.title

        // Membership is tested by id, not by identity, so a different object with the same id
        // still shows as checked.
        if (selectedData.any { it.id ==  service_data.id}) {
            holder.binding.image.setImageResource(R.drawable.circle_check_sel)
        } else {
            holder.binding.image.setImageResource(R.drawable.circle_check_unsel)
        }


        // Replaced on each bind, so a recycled row opens the details of the item it currently
        // shows.
        holder.binding.info.setOnClickListener {
            val bundle = Bundle().apply {
                putString("title", service_data.title)
                putString("Model", service_data.description)
            }

            Navigator.loadFragment2(
                act,
                InfoFragment(act).apply {
                    arguments = bundle
                },
                R.id.content_home, true, ""
            )
        }
    }

    override fun getItemCount(): Int {
        return itemsData.size
    }

    inner class MyViewHolder(b: RowMultiSelectBinding) : RecyclerView.ViewHolder(b.root) {
        var binding = b
        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            // Captures the position given at bind time, so a row click reports that index until
            // the holder is bound again.
            binding.relativeParent.setOnClickListener {
                onItemClickListener.onItemClick(position)
            }
        }
    }

    fun updateList(newList: ArrayList<TravelResponse.TIRequestBoosterPackagesBean.TIBoosterPackageBean>, selected:  ArrayList<TravelResponse.TIRequestBoosterPackagesBean.TIBoosterPackageBean>) {
        // Copy first, the given lists may be the ones held by this adapter
        val copiedList = ArrayList(newList)
        val copiedSelected = ArrayList(selected)
        itemsData.clear()
        itemsData.addAll(copiedList)
        selectedData.clear()
        selectedData.addAll(copiedSelected)
        // Redraws every row, because no per-item change is worked out.
        notifyDataSetChanged()
    }
}
