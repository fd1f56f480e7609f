/*
 * Shows a list of strings as selectable rows and highlights the row whose index equals the stored
 * selected position. Each bind applies the activity's fonts and routes a row click to the listener
 * with that row's index. A click does not move the highlight by itself; only updateList changes
 * the selection, together with the contents, and then redraws every row.
 */
package net.velralor.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.R
import net.velralor.app.databinding.RowInsuranceFilterBinding
import net.velralor.app.view.activity.MainActivity

/**
 * selectedPos is an index into itemsData, so a value that matches no index, such as -1, leaves
 * every row unhighlighted.
 */
class SelectItemAdapter(val act: MainActivity,
                        private val itemsData: ArrayList<String>,
                        private var selectedPos: Int,
                        private val onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(RowInsuranceFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        (holder).bind(holder.adapterPosition)
        var item = itemsData[myViewHolder.adapterPosition]
        (holder).binding.apply {
            tvTitle.text = item
            if (selectedPos == position) {
                tvTitle.setBackgroundResource(R.drawable.filter_bg)
                tvTitle.setTextColor(act.getColor(R.color.colorAccent2))
            } else {
                // Both branches set the background and the text color, because a recycled view
                // keeps the styling of the row it showed before.
                tvTitle.background = null
                tvTitle.setTextColor(act.getColor(R.color.black))
            }
        }
    }

    override fun getItemCount(): Int = itemsData.size

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun updateList(newList: ArrayList<String>, pos: Int) {
        // The copy is taken before the clear, so if newList is the same object as itemsData, its
        // entries survive the clear and are added back.
        val temp = newList.clone() as ArrayList<String>
        this.selectedPos = pos
        itemsData.clear()
        itemsData.addAll(temp)
        notifyDataSetChanged()
    }


    inner class MyViewHolder(var binding: RowInsuranceFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            act?.setTextFonts(binding.root)
            (binding.relativeParent).setOnClickListener {
                onItemClickListener?.onItemClick(position)
            }
        }

    }

}
