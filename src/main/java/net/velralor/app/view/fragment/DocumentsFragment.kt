/*
 * Shows the signed-in user's documents in a three-column grid and lets the user delete one or open
 * the screen for adding a new one. The view model is created in onCreate, and onCreateView builds
 * the views, registers the observers and then requests the list. Each update to the view model's
 * document list refreshes the adapter, the list's visibility and the empty-list message. A delete
 * confirmed in the dialog goes through the view model, and any reply other than "-1" fetches the
 * list again, so the grid shows the deletion. While a request is loading, the host activity's
 * layout and this fragment's layout are both disabled.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import net.velralor.app.R
import net.velralor.app.adapters.DocumentsAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.sessionManager
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.databinding.FragmentDocumentsBinding
import net.velralor.app.models.GalleryResponse
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.DocumentViewModel

class DocumentsFragment() : Fragment() {
    private lateinit var act: MainActivity
    /**
     * act is set either by this constructor or in onAttach, which casts the host context to
     * MainActivity, so attaching to any other activity throws ClassCastException.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    lateinit var binding: FragmentDocumentsBinding
    private val TAG = javaClass.simpleName
    /**
     * Stays null until setData runs; the list observer skips the adapter update while it is null.
     */
    var mAdapter: DocumentsAdapter? = null
    lateinit var viewModel: DocumentViewModel

    var mLayoutManager: GridLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")

        try {
            // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
            // is returned for as long as the fragment lives.
            viewModel = ViewModelProvider(this)[DocumentViewModel::class.java]
        } catch (e: Exception) {
            Log.e(
                TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = FragmentDocumentsBinding.inflate(inflater, container, false)
            initViews()
            // The fetch is requested after initViews so the observers already exist when results
            // arrive; the user code falls back to "0" when the session manager or its user code is
            // null.
            viewModel.getDocuments(0, 1, sessionManager?.userCode ?: "0")

        } catch (e: Exception) {
            Log.e(
                TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString()
            )
        }
        return binding.root
    }

    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.setText(act.getString(R.string.docs))
        act.setTextFonts(binding.root)


        // Three items per row, scrolling vertically.
        mLayoutManager = GridLayoutManager(act, 3)
        mLayoutManager!!.orientation = RecyclerView.VERTICAL
        binding.myRecyclerview?.setLayoutManager(mLayoutManager)


        binding.myRecyclerview?.setItemAnimator(DefaultItemAnimator())


        // setData must run before observeViewModel so the adapter exists when the first list is
        // delivered.
        setData()
        observeViewModel()
        onClicks()

    }

    private fun observeViewModel() {
        viewModel.documentsArrayList.observe(viewLifecycleOwner) { result: ArrayList<GalleryResponse>? ->
            binding.myRecyclerview?.setVisibility(if (result != null && result.isNotEmpty()) View.VISIBLE else View.GONE)
            showListEmptyMessage(
                act.binding.appBarHome.tvNoData,
                act.getString(R.string.NoDataFoundLabel),
                act,
                viewModel.documentsArrayList.value.isNullOrEmpty()
            )

            if (mAdapter != null) {
                // A null result is passed to the adapter as an empty list, so old items are
                // cleared.
                mAdapter!!.updateList(result ?: ArrayList())
            }
        }


        viewModel.isError.observe(viewLifecycleOwner) { isError: Boolean? ->
            isError?.let {

            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading: Boolean? ->

            isLoading?.let {
                act.binding.appBarHome.mloading?.visibility = if (it) View.VISIBLE else View.GONE

                // Disabling both roots blocks input on the whole screen until loading reports
                // false.
                if (it) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }

        viewModel.deleteResponse.observe(viewLifecycleOwner) { deleteResponse: String ->

            if (deleteResponse == "-1"){
                Snackbar.make(binding.root,act.getString(R.string.OperationFailed),Snackbar.LENGTH_LONG).show()

            }
            else{
                viewModel.getDocuments(0, 1, sessionManager?.userCode ?: "0")

            }

        }
    }

    private fun setData() {
        mAdapter = DocumentsAdapter(act, ArrayList(),
            object : DocumentsAdapter.OnItemClickListener {
                override fun onDeleteClick(position:Int) {
                    AlertDialog.Builder(act)
                        .setTitle(act.getString(R.string.Confirm))
                        .setMessage(act.getString(R.string.sure_delete))
                        .setPositiveButton(android.R.string.yes) { dialog, whichButton ->

                            dialog.dismiss()
                            // The id is looked up by adapter position in the view model's current
                            // list, and 0 is sent when the list or the item is null.
                            viewModel.deleteDocument(viewModel.documentsArrayList.value?.get(position)?.id ?: 0)

                        }
                        .setNegativeButton(android.R.string.no) { dialog, whichButton ->
                            dialog.dismiss()
                        }.setIcon(R.drawable.icon_512).show()
                }



                override fun onItemClick(position: Int) {
                }


            })
        binding.myRecyclerview.adapter = mAdapter //setting the adapter
    }

    private fun onClicks() {
        // Opens AddDocumentFragment in the R.id.content_home container.
        binding.tvAddPolicy.setOnClickListener {
            Navigator.loadFragment(
                act,
                AddDocumentFragment(
                    act
                ), R.id.content_home, true, ""

            )
        }
    }


}
