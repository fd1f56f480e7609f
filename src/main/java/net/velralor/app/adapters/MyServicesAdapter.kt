/*
 * Shows the user's service requests as rows with an order number, a date and a status view. The
 * status view doubles as a pay button: when payment is due it shows the amount on a dark
 * background. Otherwise it shows the status text, coloured by whether the request is paid. Row
 * taps go to onItemClick and status taps go to onPayClick, both with the adapter position.
 * updateList swaps in a copied list and redraws.
 */
package net.velralor.app.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.velralor.app.R
import net.velralor.app.databinding.RowMySrevicesBinding
import net.velralor.app.models.services.MyServicesResponse
import net.velralor.app.view.activity.MainActivity

class MyServicesAdapter(
    val act: MainActivity,
    private val itemsData: ArrayList<MyServicesResponse>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MyViewHolder(var binding: RowMySrevicesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            binding.relativeParent.setOnClickListener {
                onItemClickListener.onItemClick(position)
            }

            // The pay callback fires on any tap of tvStatus, whether it currently shows the pay
            // button or a plain status.
            binding.tvStatus.setOnClickListener {
                onItemClickListener.onPayClick(position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onPayClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RowMySrevicesBinding =
            RowMySrevicesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bind(holder.getAdapterPosition())
        val data = itemsData.get(holder.getAdapterPosition())
        holder.binding.tvOrderNo.setText(act.getString(R.string.order_num1) + " : " + data?.requestNo)
        holder.binding.tvDate.setText(act.getString(R.string.date) + " : " + data?.addedOn)

        // Holders here can be recycled, so each branch sets the text, the colour and the
        // background. A reused row therefore never keeps the previous row's look. Example:
        // showPayment true with amount 50 shows "<pay> (50 <price_unit>)" in white on
        // btn_dark_round.
        if (data?.showPayment == true){
            holder.binding.tvStatus.setText(act.getString(R.string.pay)+" ("+data?.amount+" "+act.getString(R.string.price_unit)+")")
            holder.binding.tvStatus.setTextColor(Color.parseColor("#ffffff"))
            holder.binding.tvStatus.setBackgroundResource(R.drawable.btn_dark_round)
        }
        else{
            holder.binding.tvStatus.setText(data?.status)
            // Resource id 0 removes any background left by the pay branch.
            holder.binding.tvStatus.setBackgroundResource(0)
            // Paid requests show the status in green and unpaid ones in red.
            if (data?.isPaid == true){
                holder.binding.tvStatus.setTextColor(Color.parseColor("#0bbc0b"))
            }
            else{
                holder.binding.tvStatus.setTextColor(Color.parseColor("#ce2c0a"))
            }
        }

    }

    override fun getItemCount(): Int {
        return itemsData.size
    }

    fun updateList(
        newList: ArrayList<MyServicesResponse>
    ) {
        // The list is copied before clearing, so the caller may safely pass the adapter's own list
        // back in.
        val copyList: java.util.ArrayList<MyServicesResponse> =
            newList.clone() as ArrayList<MyServicesResponse>
        itemsData.clear()
        itemsData.addAll(copyList)
        notifyDataSetChanged()
    }

}
