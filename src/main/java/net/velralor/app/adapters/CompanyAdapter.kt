/*
 * Binds a list of companies into recycler rows, each with a name and a logo, and reports row taps
 * back through OnItemClickListener as adapter positions. onBindViewHolder sets the text, sizes the
 * logo view and either starts or cancels a Picasso load, while the holder's bind wires the click.
 * The caller owns the backing list, and updateList replaces its contents in place and redraws
 * every row.
 */
package net.velralor.app.adapters

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.velralor.app.R
import net.velralor.app.databinding.RowCompanyBinding
import net.velralor.app.models.companies.CompanyResponse
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.view.activity.MainActivity

class CompanyAdapter(val act: MainActivity, private val itemsData: ArrayList<CompanyResponse>, private val comingFrom: ComingFrom, val listener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = MyViewHolder(RowCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        // The position handed to bind is fixed when the row is bound, and the click listener set
        // there replaces any earlier one on this recycled view.
        myViewHolder.bind(myViewHolder.adapterPosition)
        val data = itemsData[myViewHolder.adapterPosition]

        if (comingFrom == ComingFrom.Comprehensive)
            // In the Comprehensive flow the policy amount and the price unit string come before
            // the name, so an amount of 250 and the name Alpha read as "(250 <unit>) Alpha".
            myViewHolder.binding.name.text = "(${data.comprehensivePolicyAount} ${act.getString(R.string.price_unit)}) ${data.name}"
        else
            myViewHolder.binding.name.text = data.name

        //load logo
        val layoutParams = myViewHolder.binding.image.layoutParams

        // The logo view takes the pixel size of the placeholder bitmap, so every row's image slot
        // matches the no-image drawable.
        layoutParams.height = (ContextCompat.getDrawable(act, R.drawable.company_list_noimg) as BitmapDrawable).bitmap.height
        layoutParams.width = (ContextCompat.getDrawable(act, R.drawable.company_list_noimg) as BitmapDrawable).bitmap.width
        // A null or empty logo skips the load, since Picasso rejects an empty path, and shows the
        // placeholder.
        if (!data.logo.isNullOrEmpty())
            Picasso.get().load(data.logo).placeholder(R.drawable.company_list_noimg).error(R.drawable.company_list_noimg).fit().centerCrop().into(myViewHolder.binding.image)
        else {
            // A recycled view may still have a load pending from an earlier row, and cancelling it
            // stops that image from later replacing the placeholder.
            Picasso.get().cancelRequest(myViewHolder.binding.image)
            myViewHolder.binding.image.setImageResource(R.drawable.company_list_noimg)
        }
    }

    override fun getItemCount() = itemsData.size

    @Suppress("UNCHECKED_CAST")
    fun updateList(newList: ArrayList<CompanyResponse>) {
        // Cloning first matters when newList is itemsData itself, because clearing would otherwise
        // empty the source before addAll reads it.
        val list = newList.clone() as ArrayList<CompanyResponse>
        itemsData.clear()
        itemsData.addAll(list)
        this.notifyDataSetChanged()
    }

    inner class MyViewHolder(b: RowCompanyBinding) : RecyclerView.ViewHolder(b.root) {
        var binding: RowCompanyBinding = b

        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            binding.relativeParent.setOnClickListener {
                listener.onItemClick(position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
