/*
 * Shows CustomDialog entries as text rows, highlights the selected ones in the primary dark
 * colour, and passes the tapped row's position to OnItemClickListener.
 */
package net.velralor.app.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.R
import net.velralor.app.databinding.RowCountryDialogBinding
import net.velralor.app.models.CustomDialog
import net.velralor.app.view.activity.MainActivity

class CustomListDialogAdapter(var act: MainActivity, var itemData: ArrayList<CustomDialog>, var onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<CustomListDialogAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(RowCountryDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemData[position]
        holder.bind(onItemClickListener, position)
        Log.d("CustomListDialogAdapter", data?.name.toString())
        holder.binding.tvTitle.text = data?.name
        // The colour is reset to black first because a recycled view may still carry the highlight
        // from a selected row it showed earlier.
        holder.binding.tvTitle.setTextColor(ContextCompat.getColor(act, R.color.black))
        if (data?.isSelected == true) holder.binding.tvTitle.setTextColor(ContextCompat.getColor(act, R.color.colorPrimaryDark))
        // The row's image is hidden for every entry in this list.
        holder.binding.imgCustom.visibility = View.GONE
    }

    override fun getItemCount() = itemData.size

    inner class ViewHolder(val binding: RowCountryDialogBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Fonts are applied once, when the holder is created, not on every bind.
            act.setTextFonts(binding.relativeParent)
        }

        fun bind(listener: OnItemClickListener, position: Int) {
            binding.relativeParent.setOnClickListener { listener.onItemClick(position) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
