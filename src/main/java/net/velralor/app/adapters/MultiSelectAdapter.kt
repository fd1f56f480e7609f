/*
 * Lists services for picking several at once, each row showing a title, a price, a check mark, an
 * optional horizontal option picker and an info button. Selection lives in selectedData and is
 * matched by service id. Taps never change it here. Row taps go out through onItemClick and option
 * taps through onOptionItemClick, and the owner redraws by calling updateList. updateList replaces
 * both lists in place and rebinds every row. The info button opens InfoFragment with the service's
 * title and description.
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

class MultiSelectAdapter (val act: MainActivity, private val itemsData : ArrayList<ServiceResponse>,private val selectedData :ArrayList<ServiceResponse>,private val onItemClickListener : OnItemClickListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>()  {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowMultiSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder =holder as MyViewHolder
        holder.bind(holder.adapterPosition)
        val service = itemsData[holder.adapterPosition]
        holder.binding.apply {
            name.text=service.title

            // The price is shown only when it is set and not zero
            price.text=""
            // Price source: a positive optoin_id takes the amount of the option with that id;
            // otherwise the first option's amount, and with no options, service.amount. For
            // example, optoin_id 0 with option amounts 5.0 and 8.0 shows "5.0" plus the unit. A
            // positive optoin_id that matches no option leaves the price blank, with no fallback.
            if(service.optoin_id>0){ if(service.servicesOptions?.firstOrNull{it.id==service.optoin_id}?.amount!=null&& service.servicesOptions?.firstOrNull{it.id==service.optoin_id}?.amount!=0.0){
                price.text=""+ (service.servicesOptions!!.first { it.id == service.optoin_id }.amount?:0)+" ${act.getString(R.string.price_unit)}"
            }}
           else{

                if(service.servicesOptions!=null&&service.servicesOptions!!.isNotEmpty()){
                    if(service.servicesOptions?.get(0)?.amount!=null&& service.servicesOptions?.get(0)?.amount!=0.0){
                    price.text=""+ (service.servicesOptions?.get(0)?.amount?:0)+" ${act.getString(R.string.price_unit)}"
                }
                }
                            else{
                    if( service.amount!=null&& service.amount!=0.0){
                        price.text=""+ service.amount +" ${act.getString(R.string.price_unit)}"
                    }
                }

            }

            // Membership is by id, so a different object with the same id counts as selected.
            if(selectedData.any{it.id==service.id}){
                image.setImageResource(R.drawable.circle_check_sel)
            }
            else{
                image.setImageResource(R.drawable.circle_check_unsel)
            }


            // selectedIndex stays -1 when the service is unselected or when no option has its
            // optoin_id.
            var selectedIndex=-1

            if(selectedData.any{it.id==service.id}){
                service.servicesOptions?.let { options ->
                    selectedIndex= options.indexOfFirst{it.id==service.optoin_id}
                }
            }
            // The option picker is only filled when there is more than one option
            if(service.servicesOptions!=null&&service.servicesOptions!!.size>1){
                // Titles are added in servicesOptions order, so a picked index lines up with the
                // same index in servicesOptions; a null title shows as empty.
                val list= ArrayList<String>()
                service.servicesOptions?.forEach {
                    list.add(it.title?:"")
                }
                val selectAdapter = SelectItemAdapter(act,list,selectedIndex, object : SelectItemAdapter.OnItemClickListener{
                    override fun onItemClick(pos: Int) {
                        // Sends the row's position at click time together with the picked option
                        // index.
                        onItemClickListener.onOptionItemClick(holder.adapterPosition,pos)

                    }

                })

                // A new layout manager and adapter are built on every bind.
                val layoutManager = LinearLayoutManager(act)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                selectRv.layoutManager = layoutManager
                selectRv.adapter=selectAdapter
            }
            else{
                // Clearing the adapter keeps a recycled row from showing the previous service's
                // options.
                selectRv.adapter=null
            }



            info.setOnClickListener {
                val bundle = Bundle()
                // The keys "title" and "Model" carry the service title and description to
                // InfoFragment.
                bundle.putString("title",service.title)
                bundle.putString("Model",service.description)
                val mFragment = InfoFragment(act)
                mFragment.arguments = bundle
                Navigator.loadFragment2(act, mFragment, R.id.content_home, true, "")
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsData.size
    }
    inner class MyViewHolder(b: RowMultiSelectBinding) : RecyclerView.ViewHolder(b.root) {
         var binding:RowMultiSelectBinding
        init {
            binding = b
        }

        fun bind(position: Int) {

            act.setTextFonts(binding.root)
            binding.apply {
                relativeParent.setOnClickListener {
                    // Sends the position captured when the row was bound.
                    onItemClickListener.onItemClick(position)
                }
            }
        }

    }

    fun updateList(newList:ArrayList<ServiceResponse>,selected:ArrayList<ServiceResponse>){
        // Copy first, the given lists may be the ones held by this adapter
        val copiedList= ArrayList<ServiceResponse>(newList)
        val copiedSelected= ArrayList<ServiceResponse>(selected)
        itemsData.clear()
        itemsData.addAll(copiedList)
        selectedData.clear()
        selectedData.addAll(copiedSelected)
        // Every row is rebound, so check marks, prices and option pickers all reflect the new
        // lists.
        this.notifyDataSetChanged()
    }
    interface OnItemClickListener{
        fun onItemClick(position: Int)
        /**
         * optionPos is the index into that service's servicesOptions.
         */
        fun onOptionItemClick(position: Int,optionPos: Int)
    }


}
