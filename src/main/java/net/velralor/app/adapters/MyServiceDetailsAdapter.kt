/*
 * Lists the MainServiceRequestItemsBean entries of one service request, reusing the
 * RowGarageBinding row layout. Each row shows a single summary line built from the item's
 * mainServiceOption. The row click listener is set but does nothing, so the list is display-only.
 * updateList swaps in a copied list and redraws every row.
 */
package net.velralor.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.velralor.app.R
import net.velralor.app.databinding.RowGarageBinding
import net.velralor.app.models.services.MainServiceRequestItemsBean
import net.velralor.app.view.activity.MainActivity

class MyServiceDetailsAdapter(
    val act: MainActivity, private val itemsData: ArrayList<MainServiceRequestItemsBean>,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MyViewHolder(var binding: RowGarageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            act.setTextFonts(binding.root)

            binding.relativeParent.setOnClickListener {

            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RowGarageBinding =
            RowGarageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bind(holder.getAdapterPosition())

        val data = itemsData.get(holder.getAdapterPosition())
        // This layout's date and pin views are not used by these rows, so they are hidden on every
        // bind.
        holder.binding.tvDate.visibility= View.GONE
        holder.binding.imgPin.visibility = View.GONE
        // Example: mainServiceTitle "Wash", title "Full", amount 15.0 gives "Wash (Full) - 15.0
        // <price_unit>". An amount that is null or 0.0 or less omits the price part, and a null
        // mainServiceOption prints "null (null) ".
        holder.binding.tvOrderNo.setText(itemsData.get(position).mainServiceOption?.mainServiceTitle.toString()+" ("+itemsData.get(position).mainServiceOption?.title.toString()+") "+ (if (itemsData.get(position).mainServiceOption?.amount?:0.0 > 0.0) "- "+(itemsData.get(position).mainServiceOption?.amount)+" "+act.getString(R.string.price_unit) else ""))







    }

    override fun getItemCount(): Int {
        return itemsData.size
    }

    fun updateList(
        newList: ArrayList<MainServiceRequestItemsBean>,
    ) {
        // The list is copied before clearing, so passing the adapter's own list does not wipe it.
        val copyList: java.util.ArrayList<MainServiceRequestItemsBean> =
            newList.clone() as ArrayList<MainServiceRequestItemsBean>
        itemsData.clear()
        itemsData.addAll(copyList)
        notifyDataSetChanged()
    }

}
