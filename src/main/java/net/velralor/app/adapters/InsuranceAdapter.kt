/*
 * Shows a list of filter titles, highlighting the one whose index equals pos, and reports row taps
 * by position. Taps do not move the highlight here. The caller changes it by calling updateList
 * with the new titles and index.
 */
package net.velralor.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.R
import net.velralor.app.databinding.RowInsuranceFilterBinding
import net.velralor.app.view.activity.MainActivity

class InsuranceAdapter(
    val act: MainActivity,
    private val itemsData: ArrayList<String>,
    private var pos: Int,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            RowInsuranceFilterBinding.inflate(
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
        val title = itemsData[holder.adapterPosition]
        holder.binding.tvTitle.text = title
        // Each bind resets the background and text colour first, because a reused holder may still
        // show the highlight from its previous row.
        holder.binding.tvTitle.setBackgroundResource(0)
        holder.binding.tvTitle.setTextColor(ContextCompat.getColor(act, R.color.black))
        // For example, with pos 2 only row 2 gets colorPrimary text and the filter_bg background.
        // A pos that matches no row, such as -1, leaves every row plain.
        if (pos == position) {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(act, R.color.colorPrimary))
            holder.binding.tvTitle.setBackgroundResource(R.drawable.filter_bg)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun updateList(newList: ArrayList<String>, pos: Int) {
        // The copy keeps the data intact when newList is itemsData itself.
        val items = ArrayList(newList)
        itemsData.clear()
        itemsData.addAll(items)
        this.pos = pos
        notifyDataSetChanged()
    }

    inner class MyViewHolder(b: RowInsuranceFilterBinding) :
        RecyclerView.ViewHolder(b.root) {
        var binding: RowInsuranceFilterBinding = b
        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            binding.relativeParent.setOnClickListener {
                onItemClickListener.onItemClick(
                    position
                )
            }
        }
    }
}
