/*
 * Shows the signed-in user's transactions as a list inside MainActivity's shared app bar and
 * loading indicator. onCreate gets the ViewModel and asks it for transactions, so the request
 * starts before any view exists. onCreateView inflates the binding, and initViews then sets up the
 * RecyclerView and adapter and subscribes to the ViewModel's LiveData. The list feeds the adapter
 * and the empty-state message, and the loading flag shows the host's spinner and blocks input.
 * Tapping an invoice opens its URL in an outside viewer.
 */
package net.velralor.app.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import net.velralor.app.R
import net.velralor.app.adapters.TransactionAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.getSessionManager
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.databinding.FragmentTransactionsBinding
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.TransactionsViewModel

class TransactionsFragment()  : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * act is set from the attached context, which replaces any value given to the secondary
     * constructor; hosting this fragment in any other activity type fails with ClassCastException.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    lateinit var binding: FragmentTransactionsBinding
    private val TAG = this.javaClass.simpleName
    lateinit var viewModel: TransactionsViewModel
    var mAdapter: TransactionAdapter? = null;
    var mLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            viewModel = ViewModelProvider(this).get(TransactionsViewModel::class.java)
            // When there is no session or it has no user code, "0" is sent instead.
            val userCode = getSessionManager()?.userCode?:"0"
            viewModel.getTransactions(0,userCode)

        } catch (e: java.lang.Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                e.message.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = FragmentTransactionsBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: java.lang.Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                e.message.toString()
            )
        }
        return binding.root
    }

    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.getString(R.string.transaction)
        act.setTextFonts(binding.root)
        mLayoutManager = LinearLayoutManager(act)
        mLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        binding.myRecyclerview?.layoutManager = mLayoutManager
        binding.myRecyclerview?.itemAnimator = DefaultItemAnimator()
        // setData runs before observeViewModel so that mAdapter already exists when the observers
        // receive the list; the safe call on mAdapter would otherwise drop that update.
        setData()
        observeViewModel()
        onClicks()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ends these subscriptions when the view is destroyed,
        // so a recreated view does not stack duplicate observers.
        viewModel.transactionsArrayList.observe(viewLifecycleOwner) { data ->
            // update UI
            binding.myRecyclerview?.visibility = if ((data?.size?:0) > 0) View.VISIBLE else View.GONE
            act.binding.appBarHome.tvNoData.showListEmptyMessage(act.getString(R.string.NoDataFoundLabel),
                act, (viewModel.transactionsArrayList.value.isNullOrEmpty()))
            mAdapter?.updateList(data?: ArrayList())
        }
        viewModel.isError.observe(viewLifecycleOwner) { isError ->
            isError?.let {

            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            // update UI
            isLoading?.let {
                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    // While loading, both the activity root and this fragment's root are disabled
                    // so nothing can be tapped mid-fetch; a false value re-enables both.
                    act.binding.root.DisableLayout()
                    binding.root.DisableLayout()

                }else{
                    act.binding.root.EnableLayout()
                    binding.root.EnableLayout()
                }
            }

        }



    }

    private fun setData() {


        mAdapter = TransactionAdapter(act, ArrayList(), object : TransactionAdapter.OnItemClickListener {
            override fun onInvoiceClick(position: Int) {
                // The invoice opens only if the row's resultEN is not "Failed" and its invoiceURL
                // is non-empty; a missing list, row or URL makes the check false, so nothing
                // happens.
                if (viewModel.transactionsArrayList.value?.get(position)?.resultEN != "Failed"&& viewModel.transactionsArrayList.value?.get(position)?.invoiceURL?.isNotEmpty() == true){
                    // ACTION_VIEW hands the parsed URL to whatever app the system resolves for it,
                    // such as a browser.
                    act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.transactionsArrayList.value?.get(position)?.invoiceURL)))
                }
            }

            override fun onItemClick(position: Int) {

            }

        })
        binding.myRecyclerview.adapter = mAdapter
    }



    private fun onClicks() {


            }

}
