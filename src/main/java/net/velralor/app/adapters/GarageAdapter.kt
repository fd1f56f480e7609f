/*
 * Shows a list of garages in a RecyclerView, with each row giving a name and its first location,
 * and reports row taps to the supplied OnItemClickListener by position. onBindViewHolder wires the
 * click through MyViewHolder.bind and then fills the texts from itemsData, which updateList
 * replaces as a whole.
 */
package net.velralor.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.classes.isEnglish
import net.velralor.app.databinding.RowGarageBinding
import net.velralor.app.models.companies.CompanyResponse
import net.velralor.app.view.activity.MainActivity

class GarageAdapter(
    val act: MainActivity,
    private val itemsData: ArrayList<CompanyResponse.Garage>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            RowGarageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return itemsData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bind(holder.adapterPosition)
        val obj = itemsData[holder.adapterPosition]
        // Only the first garageLocations entry is read. The bracketed name is the garage title
        // when isEnglish() returns true and that location's companyNameAR otherwise, giving text
        // such as "(Name) LocationTitle".
        holder.binding.tvDate.setText("(" + (if (isEnglish()) obj.title else obj.garageLocations?.get(0)?.companyNameAR) + ") " + obj.garageLocations?.get(0)?.title)
        holder.binding.tvOrderNo.setText(obj.garageLocations?.get(0)?.address)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun updateList(newList: ArrayList<CompanyResponse.Garage>) {
        // Copying first keeps the new contents even when newList is the same list object as
        // itemsData, which clear() would otherwise empty.
        val items = ArrayList(newList)
        this.itemsData.clear()
        this.itemsData.addAll(items)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(b: RowGarageBinding) :
        RecyclerView.ViewHolder(b.getRoot()) {
        var binding: RowGarageBinding
        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            // The listener captures the position passed at bind time, so the reported index is the
            // one from this row's latest bind.
            binding.relativeParent.setOnClickListener {
                listener.onItemClick(
                    position
                )
            }
        }

        init {
            binding = b
        }
    }
}
