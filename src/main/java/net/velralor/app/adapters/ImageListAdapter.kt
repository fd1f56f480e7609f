/*
 * Shows image entries as rounded thumbnails, each entry being a URL, a local file path or the
 * marker "-1", and reports delete taps by position. Each bind first draws the uploaded_noimg
 * placeholder. For any entry other than "-1" it then shows the shadow and delete icons and loads
 * the real image over the placeholder. When readOnly is set, the delete icon is hidden again after
 * that step.
 */
package net.velralor.app.adapters

import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.velralor.app.R
import net.velralor.app.classes.RoundedCornersTransform
import net.velralor.app.databinding.ImageRowBinding
import net.velralor.app.view.activity.MainActivity

class ImageListAdapter(
    var act: MainActivity,
    var itemData: ArrayList<String>?,
    var readOnly: Boolean,
    var onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<ImageListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ImageRowBinding.inflate
                (LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Marking the holder not recyclable keeps RecyclerView from reusing it for another
        // position.
        viewHolder.setIsRecyclable(false)
        val imgUrl = itemData?.get(position)
        viewHolder.bind(onItemClickListener, position)
        // Both dimensions come from the uploaded_noimg bitmap, so every thumbnail matches the
        // placeholder size. The cast requires that drawable to be a bitmap.
        viewHolder.binding.imgPost.layoutParams.height =
            (ContextCompat.getDrawable(act, R.drawable.uploaded_noimg) as BitmapDrawable).bitmap.height
        viewHolder.binding.imgPost.layoutParams.width =
            (ContextCompat.getDrawable(act, R.drawable.uploaded_noimg) as BitmapDrawable).bitmap.width
        Picasso.get().load(R.drawable.uploaded_noimg).placeholder(R.drawable.uploaded_noimg)
            .error(R.drawable.uploaded_noimg).centerCrop()
            .transform(RoundedCornersTransform(18, 0)).fit().into(viewHolder.binding.imgPost)
        // Hidden by default so that a "-1" entry shows only the placeholder, with no delete icon.
        viewHolder.binding.imgDelete.visibility = View.GONE
        Log.d("position", "1 -> $position")
        // The comparison ignores case and is false for a null entry, so a null entry still shows
        // the icons but loads nothing.
        if (!imgUrl.equals("-1", ignoreCase = true)) {
            viewHolder.binding.imgShadow.visibility = View.VISIBLE
            viewHolder.binding.imgDelete.visibility = View.VISIBLE
            Log.d("position", "2 -> $position")
            if (imgUrl != null && imgUrl.isNotEmpty()) {
                if (URLUtil.isValidUrl(itemData?.get(position))) {
                    itemData?.get(position)?.let {
                        if (it.isNotEmpty()) {
                            Picasso.get().load(itemData?.get(position))
                                .placeholder(R.drawable.uploaded_noimg).error(R.drawable.uploaded_noimg)
                                .centerCrop().transform(
                                RoundedCornersTransform(10, 0)
                            ).fit().into(viewHolder.binding.imgPost)
                        }
                    }
                } else
                    Picasso.get()
                        .load("file://" + itemData?.get(position))
                        .placeholder(R.drawable.uploaded_noimg)
                        .error(R.drawable.uploaded_noimg)
                        .fit()
                        .transform(RoundedCornersTransform(10, 0))
                        .centerCrop()
                        .into(viewHolder.binding.imgPost)
            }
        }
        // When readOnly is true, the list is view-only: the delete icon is hidden and row clicks do
        // nothing.
        if (readOnly) {
            viewHolder.binding.imgDelete.visibility = View.GONE
            viewHolder.binding.relativeParent.setOnClickListener {
            }
        }
    }

    override fun getItemCount(): Int {
        // A null itemData counts as an empty list.
        return itemData?.size ?: 0
    }

    inner class ViewHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Runs once per created holder, so setTextFonts is applied when the holder is created
            // rather than on every bind.
            act.setTextFonts(binding.root)
        }

        fun bind(listener: OnItemClickListener, position: Int) {
            // The delete callback receives the position given at bind time, not one looked up when
            // the tap happens.
            binding.imgDelete.setOnClickListener {
                listener.onDeletePictureClick(position)
            }
        }
    }

    interface OnItemClickListener {
        fun onDeletePictureClick(position: Int)
    }
}
