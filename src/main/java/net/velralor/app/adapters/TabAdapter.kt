/*
 * Shows strings as tab rows and marks the current tab, the row whose index equals pos, with
 * primary-color text and the filter_bg background. Every other row gets no background and black
 * text. A row click reports that row's index to the listener. updateList replaces the titles and
 * the current index together and redraws all rows.
 */
package net.velralor.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.R
import net.velralor.app.databinding.RowTabBinding
import net.velralor.app.view.activity.MainActivity

/**
 * pos is only changed by updateList, so a click reports the index but leaves the highlight where
 * it was until the caller pushes a new pos.
 */
class TabAdapter(val act: MainActivity,
                 private val itemsData: ArrayList<String>,
                 private var pos: Int,
                 private val onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(RowTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        (holder).bind(holder.adapterPosition)
        var item = itemsData[myViewHolder.adapterPosition]
        (holder).binding.apply {
            tvTitle.text = item
            // Resetting to a plain state first matters because a recycled view may still carry the
            // highlight from the row it showed before.
            tvTitle.setBackgroundResource(0)
            tvTitle.setTextColor(ContextCompat.getColor(act, R.color.black))
            if (pos == position) {
                tvTitle.setTextColor(ContextCompat.getColor(act, R.color.colorPrimary))
                tvTitle.setBackgroundResource(R.drawable.filter_bg)
            }
        }
    }

    override fun getItemCount(): Int = itemsData.size

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun updateList(newList: ArrayList<String>, pos: Int) {
        // The copy is made first so that passing the adapter's own list does not end with an empty
        // list after clear.
        val temp = newList.clone() as ArrayList<String>
        itemsData.clear()
        itemsData.addAll(temp)
        this.pos = pos
        notifyDataSetChanged()
    }


    inner class MyViewHolder(var binding: RowTabBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            act?.setTextFonts(binding.root)
            (binding.relativeParent).setOnClickListener {
                onItemClickListener?.onItemClick(position)
            }
        }

    }

}
