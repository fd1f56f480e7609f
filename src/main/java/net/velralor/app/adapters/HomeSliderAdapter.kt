/*
 * Shows slider images in a RecyclerView and opens a PrescriptionViewFragment when one is tapped.
 * Each bind sizes the image view from the bundled home_slider drawable, loads the slide's photo
 * with Picasso, and sets a click handler. That handler reads itemsData only when the tap happens,
 * so it sees whatever updateList last stored.
 */
package net.velralor.app.adapters

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.velralor.app.R
import net.velralor.app.classes.Navigator
import net.velralor.app.databinding.RowSliderBinding
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.models.sliders.Slider
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.PrescriptionViewFragment

class HomeSliderAdapter(
    val act: MainActivity,
    private val itemsData: ArrayList<Slider>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            RowSliderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return itemsData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bind(holder.adapterPosition)
        val obj = itemsData[holder.adapterPosition]
        // The row height follows the pixel height of the home_slider bitmap, so every slide is as
        // tall as the placeholder. The cast requires that drawable to be a bitmap.
        holder.binding.imgSlider.layoutParams.height =
            (ContextCompat.getDrawable(act, R.drawable.home_slider) as BitmapDrawable).bitmap.height
        // Picasso runs only for a non-null, non-empty photo. The same drawable serves as
        // placeholder and error image, and fit with centerCrop fills the sized view.
        obj.photo?.let {
            if (it.isNotEmpty()) {
                Picasso.get()
                    .load(obj.photo)
                    .placeholder(R.drawable.home_slider)
                    .error(R.drawable.home_slider)
                    .fit()
                    .centerCrop()
                    .into(holder.binding.imgSlider)
            }
        }
    }

    fun updateList(newList: ArrayList<Slider>) {
        // Copied before clear() so that passing itemsData itself does not empty the source.
        val items = ArrayList(newList)
        this.itemsData.clear()
        this.itemsData.addAll(items)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(b: RowSliderBinding) : RecyclerView.ViewHolder(b.root) {
        var binding: RowSliderBinding
        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            binding.relativeParent.setOnClickListener {
                // A slide with a null or empty link opens its photo in the fragment; otherwise the
                // link is passed instead. Both cases use the same container, flag and "home" tag.
                if (itemsData[position].link.isNullOrEmpty())
                    Navigator.loadFragment(
                        act,
                        PrescriptionViewFragment(act, itemsData[position].photo, "", ComingFrom.AddMember),
                        R.id.content_home,
                        true,
                        "home"
                    )
                else
                    Navigator.loadFragment(
                        act,
                        PrescriptionViewFragment(act, itemsData[position].link, "", ComingFrom.AddMember),
                        R.id.content_home,
                        true,
                        "home"
                    )
            }
        }

        init {
            binding = b
        }
    }
}
