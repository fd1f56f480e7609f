package net.velralor.app.extensions

import android.widget.ListView

// Sets the list view height to the summed measured height of all its items
fun ListView.requestLayoutForChangedDataset() {
    val myListAdapter = adapter ?: return

    var totalHeight = 0
    for (i in 0 until myListAdapter.count) {
        val listItem = myListAdapter.getView(i, null, this)
        // A spec of 0 for both sides is UNSPECIFIED, so each item reports its natural height.
        listItem.measure(0,0)
        totalHeight += listItem.measuredHeight

        // Height is reassigned on every pass; with an empty adapter it stays as it was.
        layoutParams.height = totalHeight
        requestLayout()
    }
}
