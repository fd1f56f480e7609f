/*
 * Binds NotificationsResponse items to rows showing a date and a title. The typeId string decides
 * whether the row shows yes/no buttons, an arrow, or neither. A title is drawn grey when readed is
 * "1". Only the row itself reports taps, through onItemClick with the adapter position. updateList
 * replaces the contents with a copy and redraws.
 */
package net.velralor.app.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.velralor.app.databinding.RowNotificationBinding
import net.velralor.app.models.notifications.NotificationsResponse
import net.velralor.app.view.activity.MainActivity

class NotificationsAdapter(
    val act: MainActivity,
    private val itemsData: ArrayList<NotificationsResponse>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MyViewHolder(var binding: RowNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            binding.relativeParent.setOnClickListener {

                onItemClickListener.onItemClick(position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RowNotificationBinding =
            RowNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as MyViewHolder).bind(holder.getAdapterPosition())
        // The grey title colour is set for read items but never reset for unread ones. Keeping
        // holders out of recycling stops a grey title from reappearing on an unread row.
        holder.setIsRecyclable(false)
        val data = itemsData.get(holder.getAdapterPosition())

        holder.binding.tvDate.setText(data.addedOnDate)
        holder.binding.tvTitle.setText(data.title)

        // readed is compared as a string, so only the exact value "1" marks an item as read.
        if(data.readed.equals("1")) {
            holder.binding.tvTitle.setTextColor(Color.parseColor("#a7a7a7"))
        }

        // typeId codes "12", "13" and "14" show the yes/no buttons without the arrow, and "9",
        // "10" and "11" show only the arrow. Any other value, including null, hides all three.
        if(data.typeId.equals("12")||data.typeId.equals("13")||data.typeId.equals("14")) {
            holder.binding.yesBtn.visibility = View.VISIBLE
            holder.binding.noBtn.visibility = View.VISIBLE
            holder.binding.arrow.visibility = View.GONE
        }
        else if(data.typeId.equals("9")||data.typeId.equals("11")||data.typeId.equals("10")) {
            holder.binding.yesBtn.visibility = View.GONE
            holder.binding.noBtn.visibility = View.GONE
            holder.binding.arrow.visibility = View.VISIBLE
        }
        else{
            holder.binding.yesBtn.visibility = View.GONE
            holder.binding.noBtn.visibility = View.GONE
            holder.binding.arrow.visibility = View.GONE

        }

    }

    override fun getItemCount(): Int {
        return itemsData.size
    }

    fun updateList(
        newList: ArrayList<NotificationsResponse>
    ) {
        // The list is copied before clearing, so passing the adapter's own list keeps its items.
        val copyList: java.util.ArrayList<NotificationsResponse> =
            newList.clone() as ArrayList<NotificationsResponse>
        itemsData.clear()
        itemsData.addAll(copyList)
        notifyDataSetChanged()
    }

}
