/*
 * Lists uploaded gallery documents, each with a title and a rounded thumbnail. Taps on a row or on
 * its delete icon go to OnItemClickListener with the row's position. updateList replaces the
 * contents of the caller's list in place and redraws every row.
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
import net.velralor.app.databinding.RowDocumentBinding
import net.velralor.app.models.GalleryResponse
import net.velralor.app.view.activity.MainActivity

class DocumentsAdapter(val act: MainActivity, private val itemsData: ArrayList<GalleryResponse>, private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = MyViewHolder(RowDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        myViewHolder.bind(myViewHolder.adapterPosition)
        val data = itemsData[myViewHolder.adapterPosition]

        myViewHolder.binding.title.text = data.title

        val layoutParams = myViewHolder.binding.imgPost.layoutParams
        // The thumbnail view takes the size of the placeholder bitmap, so loaded and missing
        // images fill the same space.
        layoutParams.height = (ContextCompat.getDrawable(act, R.drawable.uploaded_noimg) as BitmapDrawable).bitmap.height
        layoutParams.width = (ContextCompat.getDrawable(act, R.drawable.uploaded_noimg) as BitmapDrawable).bitmap.width

        // fileName is the image source, and a failed load falls back to the same no-image drawable
        // used as the placeholder.
        Picasso.get().load(data.fileName).placeholder(R.drawable.uploaded_noimg).error(R.drawable.uploaded_noimg).centerCrop().transform(RoundedCornersTransform(18, 0)).fit().into(myViewHolder.binding.imgPost)
    }

    override fun getItemCount() = itemsData.size

    @Suppress("UNCHECKED_CAST")
    fun updateList(newList: ArrayList<GalleryResponse>) {
        // The clone is taken before clearing so that passing itemsData itself as newList does not
        // leave the list empty.
        val list = newList.clone() as ArrayList<GalleryResponse>
        itemsData.clear()
        itemsData.addAll(list)
        this.notifyDataSetChanged()
    }

    inner class MyViewHolder(b: RowDocumentBinding) : RecyclerView.ViewHolder(b.root) {
        var binding: RowDocumentBinding = b

        /**
         * Both listeners capture the position at bind time, so a row tap and a delete tap on the
         * same row report the same index.
         */
        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            binding.relativeParent.setOnClickListener {
                onItemClickListener.onItemClick(position)
            }
            binding.imgDelete.setOnClickListener {
                onItemClickListener.onDeleteClick(position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onDeleteClick(position: Int)
    }
}
