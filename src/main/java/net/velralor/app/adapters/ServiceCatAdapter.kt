/*
 * Shows service categories as rows, each with a title and a remotely loaded picture. Each bind
 * sizes the image view to the dimensions of the glass_ic bitmap. It then loads the category photo
 * through Picasso, using a placeholder and error image, fit, rounded corners and center crop. A
 * row click goes to the listener with the row index captured at bind time. updateList swaps in a
 * whole new list and redraws all rows.
 */
package net.velralor.app.adapters

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.velralor.app.R
import net.velralor.app.classes.RoundedCornersTransform
import net.velralor.app.databinding.RowServicesCatBinding
import net.velralor.app.models.services.ServicesCatResponse
import net.velralor.app.view.activity.MainActivity

class ServiceCatAdapter(val act: MainActivity, private val itemsData: ArrayList<ServicesCatResponse>, val listener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(RowServicesCatBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        (holder).bind(holder.adapterPosition)
        var item = itemsData[myViewHolder.adapterPosition]

        (holder).binding.apply {
            name.text = item.title

            // Size the image to the bitmap size of the glass_ic drawable
            image.layoutParams.height = (ContextCompat.getDrawable(act, R.drawable.glass_ic) as BitmapDrawable).bitmap.height
            image.layoutParams.width = (ContextCompat.getDrawable(act, R.drawable.glass_ic) as BitmapDrawable).bitmap.width

            // With a null or empty photo no load is started, and the image view is left empty.
            if (!item.photo.isNullOrEmpty())
                // The same no-image drawable shows while the load runs and stays if the load
                // fails. fit() waits until the view is measured, so it uses the size set just
                // above.
                Picasso.get().load(item.photo).placeholder(R.drawable.member_file_noimg).error(R.drawable.member_file_noimg)
                    .fit()
                    .transform(RoundedCornersTransform(18, 0))
                    .centerCrop()
                    .into(image)
            else {
                // Cancelling matters for recycled views: a load started for the row this view
                // showed before could finish later and put its picture into this empty row.
                Picasso.get().cancelRequest(image)
                image.setImageDrawable(null)
            }
        }
    }

    override fun getItemCount(): Int = itemsData.size

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


    inner class MyViewHolder(var binding: RowServicesCatBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Fonts are applied on every bind, not only when the view is created.
            act?.setTextFonts(binding.root)
            (binding.relativeParent).setOnClickListener {
                // The position passed here was captured when the row was bound, not when it was
                // clicked.
                listener?.onItemClick(position)
            }
        }

    }

    fun updateList(newList: ArrayList<ServicesCatResponse>) {
        // Copying before clear keeps the entries if the caller passes the very list this adapter
        // holds.
        val temp = newList.clone() as ArrayList<ServicesCatResponse>
        itemsData.clear()
        itemsData.addAll(temp)
        notifyDataSetChanged()
    }
}
