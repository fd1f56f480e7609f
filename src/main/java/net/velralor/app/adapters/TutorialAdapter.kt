/*
 * Feeds a ViewPager2 with image pages. Each item in itemsData is a drawable resource id, each page
 * holds a RowSliderBinding, and binding a page sets its image from the id at that position.
 */
package net.velralor.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.databinding.RowSliderBinding
import net.velralor.app.view.activity.MainActivity

/**
 * One ViewPager2 page per drawable id in itemsData; each page just shows its image.
 */
class TutorialAdapter(
    val act: MainActivity,
    private val itemsData: ArrayList<Int>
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

    /**
     * The page shows the id at the holder's adapter position, so the image follows the item even
     * if the page was created for another one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).binding.imgSlider.setImageResource(itemsData[holder.adapterPosition])
    }

    /**
     * Keeps its binding, so onBindViewHolder reaches imgSlider without a view lookup.
     */
    inner class MyViewHolder(var binding: RowSliderBinding) : RecyclerView.ViewHolder(binding.root)
}
