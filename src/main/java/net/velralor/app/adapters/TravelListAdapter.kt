package net.velralor.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.velralor.app.R
import net.velralor.app.databinding.RowTravelListBinding
import net.velralor.app.models.myPolicy.TravelResponse
import net.velralor.app.view.activity.MainActivity

/**
 * Lists travel requests: user type, request date, coverage period and status. The renew button
 * shows only on rows whose IsShowRenewOption is true.
 */
class TravelListAdapter(
    val act: MainActivity,
    private val itemsData: ArrayList<TravelResponse>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MyViewHolder(var binding: RowTravelListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            binding.relativeParent.setOnClickListener {
                onItemClickListener.onItemClick(position)
            }

            binding.renew.setOnClickListener {
                onItemClickListener.onSendRequestClick(position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onSendRequestClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RowTravelListBinding =
            RowTravelListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bind(holder.getAdapterPosition())
        val data = itemsData.get(holder.getAdapterPosition())

        holder.binding.title.setText(data.tiUserType?.title)
        holder.binding.date.setText(act.getString(R.string.request_date) + " : " + data.addedOnDate)
        holder.binding.numDays.setText(data.tiCoveragePeriod?.title)
        holder.binding.status.setText(data.status)
        // Set on every bind, so a recycled row does not keep another request's visibility.
        holder.binding.renew.visibility = if (data.IsShowRenewOption) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return itemsData.size
    }

    fun updateList(newList: ArrayList<TravelResponse>) {
        // Copying first keeps the items when newList is the same list as itemsData.
        val copyList = ArrayList(newList)
        itemsData.clear()
        itemsData.addAll(copyList)
        notifyDataSetChanged()
    }

}
