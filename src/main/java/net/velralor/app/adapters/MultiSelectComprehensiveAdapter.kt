/*
 * Shows a list of ServiceResponse rows, each with a title, a price, a check image and an info
 * button, plus a horizontal option list for services with more than one option. A row counts as
 * selected when selectedData holds an item with the same id. Taps on a row or on an option are not
 * handled here: they go to the OnItemClickListener with the row position. The adapter changes no
 * selection itself; new lists arrive through updateList, which redraws every row. The info button
 * opens InfoFragment in content_home with the service title and description.
 */
package net.velralor.app.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.R
import net.velralor.app.classes.Navigator
import net.velralor.app.databinding.RowMultiSelectBinding
import net.velralor.app.models.Boat.ServiceResponse
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.InfoFragment

/**
 * The lists passed in are kept by reference, and updateList clears and refills them in place, so
 * the caller's lists change with it.
 */
class MultiSelectComprehensiveAdapter(val act: MainActivity, private val itemsData: ArrayList<ServiceResponse>,
                                     private val selectedData: ArrayList<ServiceResponse>,
                                     private val onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * optionPos is the index of the tapped option within companyServiceOptions, because the option
     * titles are listed in that order.
     */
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

        // Cleared first because holders are reused; otherwise a recycled row would keep the
        // previous item's price whenever no case below sets one.
        holder.binding.price.text = ""
        // Shows the price of the option whose id equals optoin_id; none when no option matches.
        if(service_data.optoin_id > 0){
            val selectedOption = service_data.companyServiceOptions?.firstOrNull { option -> option.id == service_data.optoin_id }

            // A missing or zero amount leaves the price blank rather than showing 0.
            val amount = selectedOption?.amount ?: 0

            if(amount != 0){
                holder.binding.price.text = (service_data.companyServiceOptions?.first { option -> option.id == service_data.optoin_id }?.amount ?: 0).toString() + " "+act.getString(R.string.price_unit)
            }
        }
        else{
            // With no chosen option, only the first option's amount is checked, and a service
            // shows its own amount only when it has no options. For example, options with amounts
            // 0 and 50 show no price at all.
            if(service_data.companyServiceOptions?.isNotEmpty() == true)
            {
                val firstAmount = (service_data.companyServiceOptions?.get(0)?.amount ?: 0)
                if(firstAmount != 0)
                {
                    holder.binding.price.text = (service_data.companyServiceOptions?.get(0)?.amount ?: 0).toString() + " "+act.getString(R.string.price_unit)
                }
            }
            else{


                val ownAmount = service_data.amount ?: 0
                if(ownAmount != 0){
                    holder.binding.price.text = (service_data.amount ?: 0).toString() + " "+act.getString(R.string.price_unit)
                }
            }

        }

        // Index of the chosen option, only known for selected items
        var iSel = -1

        if (selectedData.any { it.id ==  service_data.id}) {
            holder.binding.image.setImageResource(R.drawable.circle_check_sel)
            // With no option matching optoin_id, iSel stays -1.
            service_data.companyServiceOptions?.let { list ->
                iSel = list.indexOfFirst { it.id == service_data.optoin_id }
            }
        } else {
            holder.binding.image.setImageResource(R.drawable.circle_check_unsel)
        }

        // Reset before the size check so that a recycled row whose new item has one option or none
        // drops the option list of its previous item.
        holder.binding.selectRv.adapter = null
        service_data.companyServiceOptions?.let {
            if(it.size>1)
            {
                val arr_str = ArrayList<String>()
                service_data.companyServiceOptions?.forEach {
                    arr_str.add(it.title ?:"")
                }
                // The nested list marks option iSel, which is -1 for unselected rows. Its click
                // reads holder.adapterPosition at tap time, while the row click set in bind uses
                // the position captured at bind time.
                val adapter = SelectItemAdapter(act, arr_str, iSel, object : SelectItemAdapter.OnItemClickListener {
                    override fun onItemClick(pos: Int) {
                        onItemClickListener.onOptionItemClick(holder.adapterPosition, pos)
                    }
                })
                holder.binding.selectRv.layoutManager = LinearLayoutManager(act).apply { orientation = LinearLayoutManager.HORIZONTAL }
                holder.binding.selectRv.adapter = adapter
            }

        }


        // Set again on every bind, so the click uses this bind's service_data even when the holder
        // is reused for another item.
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
        /**
         * Runs on every bind: it reapplies the activity fonts to the row and replaces the row
         * click so that it reports the position this holder was last bound at.
         */
        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            binding.relativeParent.setOnClickListener {
                onItemClickListener.onItemClick(position)
            }
        }
    }

    /**
     * The new lists are copied before this adapter's own lists are cleared, as they may be the same
     * lists.
     */
    fun updateList(newList: ArrayList<ServiceResponse>, selected: ArrayList<ServiceResponse>) {
        val copiedList = ArrayList(newList)
        val copiedSelected = ArrayList(selected)
        itemsData.clear()
        itemsData.addAll(copiedList)
        selectedData.clear()
        selectedData.addAll(copiedSelected)
        notifyDataSetChanged()
    }
}
