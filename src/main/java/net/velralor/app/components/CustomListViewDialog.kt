/*
 * Shows a bottom sheet inside MainActivity that lists CustomDialog entries for the user to pick
 * from. The caller's constructor supplies the title, the list, the selection mode and a listener,
 * and onCreateView binds them to a RecyclerView through CustomListDialogAdapter. Each row tap goes
 * to selectItem, which updates the selection state in customDialogList. The chosen items reach the
 * listener through onDoneClick, either when Done is pressed in multi-select mode or straight after
 * a tap in single-select mode.
 */
package net.velralor.app.components

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.velralor.app.adapters.CustomListDialogAdapter
import net.velralor.app.classes.getSelectedItems
import net.velralor.app.classes.selectItem
import net.velralor.app.databinding.CustomListDialogBinding
import net.velralor.app.models.CustomDialog
import net.velralor.app.view.activity.MainActivity

class CustomListViewDialog() : BottomSheetDialogFragment() {
    lateinit var act: MainActivity
    var title: String = ""
    var isSingleSelect: Boolean = false
    var customDialogList: ArrayList<CustomDialog> = ArrayList()
    lateinit var onItemClickListener: OnItemClickListener
    /**
     * Only this constructor supplies the list and the listener; the no-argument one is there for
     * the framework, and a sheet built through it closes in onCreate.
     */
    constructor(act: MainActivity, title: String, isSingleSelect: Boolean, customDialogList: ArrayList<CustomDialog>, onItemClickListener: OnItemClickListener) : this() {
        this.act = act; this.title = title; this.isSingleSelect = isSingleSelect; this.customDialogList = customDialogList; this.onItemClickListener = onItemClickListener
    }
    /**
     * The host must be a MainActivity or this cast throws; act is set again here even when the
     * constructor has already set it.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that Android recreates has neither the caller's list nor its listener, which no
        // Bundle can carry: it closes.
        if (!::onItemClickListener.isInitialized) dismiss()
    }

    var adapter      : RecyclerView.Adapter<*>?  = null

    lateinit var binding : CustomListDialogBinding
    var mLayoutManagerListDialog : LinearLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CustomListDialogBinding.inflate(inflater, container, false)

        act.setTextFonts(binding.relativeOptionDialog)

        mLayoutManagerListDialog = LinearLayoutManager(act)
        mLayoutManagerListDialog!!.orientation = LinearLayoutManager.VERTICAL
        binding.myRecyclerViewListDialog.layoutManager = mLayoutManagerListDialog
        binding.myRecyclerViewListDialog.itemAnimator = DefaultItemAnimator()

        binding.tvTitleListDialog.text = title
        Log.d("CustomListDialogAdapter", customDialogList.size.toString())
        adapter = CustomListDialogAdapter(act, customDialogList, object : CustomListDialogAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                selectItem(position)
            }
        })
        binding.myRecyclerViewListDialog.adapter = adapter

        binding.tvDone.setOnClickListener { tv_done() }
        binding.tvCancel.setOnClickListener { tv_cancel() }
        // Both cancel views only close the sheet, so the listener hears nothing when the user
        // cancels.
        binding.cancel.setOnClickListener { tv_cancel() }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Single selection closes on tap, so the done/cancel bar is not needed
        if (isSingleSelect) binding.linearBottom.visibility = View.GONE
    }

    private fun tv_done() {
        dismiss()
        // The selection is read from customDialogList after every tap has updated it in place.
        onItemClickListener.onDoneClick(getSelectedItems(customDialogList))
    }

    fun tv_cancel() {
        dismiss()
    }

    fun selectItem(position: Int) {
        // position must be a valid index into customDialogList.
        val id = customDialogList[position]?.id
        // Three arguments pick the imported selectItem, not this member; its result is copied back
        // into the same ArrayList that was passed to the adapter, and then every row is redrawn.
        val temp = selectItem(customDialogList, id,isSingleSelect)
        customDialogList.clear()
        customDialogList.addAll(temp)
        adapter?.notifyDataSetChanged()

        if (isSingleSelect) {
            // In single-select mode a tap also closes the sheet and reports the result just as
            // Done would.
            dismiss()
            onItemClickListener.onDoneClick(getSelectedItems(customDialogList))
        }
    }

    interface OnItemClickListener {
        fun onDoneClick(customDialogList: ArrayList<CustomDialog>)
    }
}
