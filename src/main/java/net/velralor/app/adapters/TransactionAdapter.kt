/*
 * Shows payment transactions as rows of labeled text. Each bind joins a localized label with each
 * field and hides the invoice link for failed payments. Two click targets, the row and the invoice
 * link, report the same bound position to separate listener methods. updateList replaces the whole
 * list and redraws.
 */
package net.velralor.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.R
import net.velralor.app.databinding.RowTransactionBinding
import net.velralor.app.models.transaction.TransactionResponse
import net.velralor.app.view.activity.MainActivity

class TransactionAdapter(val act: MainActivity,
                         private val itemsData: ArrayList<TransactionResponse>,
                         private val onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(RowTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        (holder).bind(holder.adapterPosition)
        var item = itemsData[myViewHolder.adapterPosition]
        (holder).binding.apply {
            // Each line is the label, a single space and the value. For example, an amount of 120
            // becomes the amount label, " 120 ", then the price-unit string.
            code.text = act.getString(R.string.order_num) + " " + item.orderNo
            title.text = item.title
            date.text = act.getString(R.string.pay_date) + " " + item.paidOn
            amount.text = act.getString(R.string.amount) + " " + item.amount + " " + act.getString(R.string.price_unit)
            tvStatus.text = act.getString(R.string.payment_status) + " " + item.result
            // Only an exact, case-sensitive "Failed" hides the invoice link, and any other value
            // shows it. Both branches are set because recycled rows keep the visibility of the row
            // they showed before.
            if (item.resultEN.equals("Failed")) tvInvoice.visibility = View.GONE else tvInvoice.visibility = View.VISIBLE

        }
    }

    override fun getItemCount(): Int = itemsData.size

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        /**
         * This is called from the invoice link's own click handler, separately from onItemClick on
         * the row.
         */
        fun onInvoiceClick(position: Int)
    }

    fun updateList(newList: ArrayList<TransactionResponse>) {
        // Copying before clear keeps the data intact if newList is the same list object this
        // adapter holds.
        val temp = newList.clone() as ArrayList<TransactionResponse>
        itemsData.clear()
        itemsData.addAll(temp)
        notifyDataSetChanged()
    }


    inner class MyViewHolder(var binding: RowTransactionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            act?.setTextFonts(binding.root)
            (binding.relativeParent).setOnClickListener {
                onItemClickListener?.onItemClick(position)
            }
            (binding.tvInvoice).setOnClickListener {
                onItemClickListener?.onInvoiceClick(position)
            }
        }

    }

}
