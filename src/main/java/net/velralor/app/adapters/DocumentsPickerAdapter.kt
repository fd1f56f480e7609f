/*
 * Shows documents for picking. Rows whose id appears in the selection list get a mark, and row
 * taps are reported by position. updateList refills both the item list and the selection list,
 * then redraws every row, and because selectedData is the caller's own list, the caller's list
 * holds the new selection after the call.
 */
package net.velralor.app.adapters

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.velralor.app.R
import net.velralor.app.classes.RoundedCornersTransform
import net.velralor.app.databinding.RowDocumentBinding
import net.velralor.app.models.GalleryResponse
import net.velralor.app.view.activity.DocumentsPickerActivity

/**
 * Picker over documents. selectedData is the caller's selection list (DocumentsPickerActivity
 * passes its multiSelectList) and decides which rows show the select mark; updateList replaces
 * its contents wholesale.
 */
class DocumentsPickerAdapter(val act: DocumentsPickerActivity, private val itemsData: ArrayList<GalleryResponse>, private val selectedData: ArrayList<GalleryResponse>, private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = MyViewHolder(RowDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        myViewHolder.bind(myViewHolder.adapterPosition)
        val data = itemsData[myViewHolder.adapterPosition]

        myViewHolder.binding.title.text = data.title

        val layoutParams = myViewHolder.binding.imgPost.layoutParams
        layoutParams.height = (ContextCompat.getDrawable(act, R.drawable.uploaded_noimg) as BitmapDrawable).bitmap.height
        layoutParams.width = (ContextCompat.getDrawable(act, R.drawable.uploaded_noimg) as BitmapDrawable).bitmap.width

        Picasso.get().load(data.fileName).placeholder(R.drawable.uploaded_noimg).error(R.drawable.uploaded_noimg).centerCrop().transform(RoundedCornersTransform(18, 0)).fit().into(myViewHolder.binding.imgPost)

        // The row layout is shared with DocumentsAdapter, and hiding the delete icon here leaves
        // selection as the only action on a row.
        myViewHolder.binding.imgDelete.visibility = View.GONE
        // Matching is by id rather than by reference, so a selected entry from a separate fetch of
        // the same document still shows the mark. Each bind scans the whole selection list.
        if (selectedData.any { it.id == data.id }) myViewHolder.binding.imgSelect.visibility = View.VISIBLE
        else myViewHolder.binding.imgSelect.visibility = View.GONE
    }

    override fun getItemCount() = itemsData.size

    @Suppress("UNCHECKED_CAST")
    fun updateList(newList: ArrayList<GalleryResponse>, selected: ArrayList<GalleryResponse>) {
        val list = newList.clone() as ArrayList<GalleryResponse>
        // Both lists are cloned before clearing because selected may be the same instance as
        // selectedData, and clearing first would leave nothing to add back.
        val copiedSelected = selected.clone() as ArrayList<GalleryResponse>
        itemsData.clear()
        itemsData.addAll(list)
        this.selectedData.clear()
        this.selectedData.addAll(copiedSelected)
        this.notifyDataSetChanged()
    }

    inner class MyViewHolder(b: RowDocumentBinding) : RecyclerView.ViewHolder(b.root) {
        var binding: RowDocumentBinding = b

        fun bind(position: Int) {
            act.setTextFonts(binding.root)
            // The position reported here is the one fixed when the row was last bound.
            binding.relativeParent.setOnClickListener { onItemClickListener.onItemClick(position) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
