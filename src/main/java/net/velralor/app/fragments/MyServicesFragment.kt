/*
 * Shows the signed-in user's services in a vertical RecyclerView backed by MyServicesViewModel.
 * onCreate obtains the view model and starts the load, then onCreateView inflates the binding and
 * calls initViews. initViews configures the host activity's app bar, builds the adapter and then
 * attaches the LiveData observers. The observers keep the list, the empty message and the loading
 * overlay in step with the view model. Adapter callbacks either open the details screen or request
 * a payment URL, and the payment response observer then opens PaymentFragment.
 */
package net.velralor.app.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import net.velralor.app.R
import net.velralor.app.adapters.MyServicesAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.getSessionManager
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.databinding.FragmentTransactionsBinding
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.MyServiceDetailsFragment
import net.velralor.app.view.fragment.PaymentFragment
import net.velralor.app.viewmodel.MyServicesViewModel

class MyServicesFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * Whatever the constructor stored, act is replaced by the attaching host, so the cast fails if
     * that host is not a MainActivity.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    lateinit var binding: FragmentTransactionsBinding
    lateinit var viewModel: MyServicesViewModel
    var mLayoutManager: LinearLayoutManager? = null
    var mAdapter: MyServicesAdapter? = null
    private val TAG: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            viewModel = ViewModelProvider(this).get(MyServicesViewModel::class.java)
            // Runs in onCreate, so the load starts once per fragment instance rather than on every
            // view recreation. If the session manager or its userCode is null, "0" is sent as the
            // user code.
            viewModel.getMyServices(0, getSessionManager()?.userCode ?: "0")
        } catch (e: Exception) {
            // Tags the log with the class name and the line number taken from stack frame 2, and
            // logs the exception message.
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}", e.message.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ):
            View {
        try {
            // binding is lateinit and is assigned here, so initViews must run after this line.
            binding = FragmentTransactionsBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}", e.message.toString()
            )
        }
        return binding.root
    }

    private fun initViews() {
        // These calls change the shared MainActivity views, such as the app bar title and fonts,
        // not this fragment's own layout.
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.getString(R.string.my_services)
        act.setTextFonts(binding.root)
        mLayoutManager = LinearLayoutManager(act)
        mLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        binding.myRecyclerview?.layoutManager = mLayoutManager
        binding.myRecyclerview?.itemAnimator = DefaultItemAnimator()
        // setData runs before observeViewModel, so mAdapter already exists when the observer first
        // delivers the current list.
        setData()
        observeViewModel()
        onClicks()
    }


    private fun observeViewModel() {

        viewModel.myServicesArrayList.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // The list is hidden when the value is null or has zero items, for example an empty
            // list gives GONE.
            binding.myRecyclerview?.visibility = if (it != null && it.size > 0) View.VISIBLE else View.GONE
            // Reads the LiveData's value instead of the observer argument, but it tests the same
            // null-or-empty condition.
            showListEmptyMessage(act.binding.appBarHome.tvNoData, act.getString(R.string.NoDataFoundLabel), act, viewModel.myServicesArrayList.value == null || viewModel.myServicesArrayList.value!!.isEmpty())
            // A null list is turned into an empty one, so the adapter is cleared rather than left
            // with old rows.
            mAdapter?.updateList(it ?: arrayListOf())
        })

        viewModel.isError.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it?.let { }
        })

        viewModel.isLoading.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it?.let {
                // A null loading value is ignored. true shows the activity's spinner and disables
                // both the activity and fragment layouts, and false reverses both.
                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        })

        viewModel.paymentResponse.observe(viewLifecycleOwner) {
            // "-1" marks a failed payment request. Any other value is treated as the payment URL.
            if (it == "-1") {
                Snackbar.make(binding.root, activity!!.getString(R.string.OperationFailed), Snackbar.LENGTH_LONG).show()
            } else {
                // Taken once: the screen observes again when it comes back from the payment page.
                viewModel.paymentResponse = MutableLiveData()
                val bundle = Bundle()
                // Unescape ampersands in the payment URL
                bundle.putString("url", it?.replace("\\u0026", "&"))
                // The unescaped URL goes under the key "url", and the fragment is loaded into
                // R.id.content_home.
                val fragment: Fragment = PaymentFragment(act)
                fragment.arguments = bundle
                Navigator.loadFragment(
                    act, fragment, R.id.content_home, true, ""
                )
            }
        }
    }

    private fun setData() {
        mAdapter = MyServicesAdapter(act, arrayListOf(), object : MyServicesAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                // The whole list item is passed as a Serializable under the key "CompanyId". If
                // the list is null, the value put is null.
                bundle.putSerializable("CompanyId", viewModel.myServicesArrayList.value?.get(position))
                val fragment: Fragment = MyServiceDetailsFragment(act)
                fragment.arguments = bundle
                Navigator.loadFragment(
                    act, fragment, R.id.content_home, true, ""
                )
            }

            override fun onPayClick(position: Int) {
                // A payment is requested only when the tapped item's showPayment is exactly true.
                // A null list or item skips it, and a null paymentUrl is sent as "".
                if (viewModel.myServicesArrayList.value?.get(position)?.showPayment == true) {
                    viewModel.getPayment(viewModel.myServicesArrayList.value?.get(position)?.paymentUrl ?: "")
                }
            }
        })
        binding.myRecyclerview.adapter = mAdapter
    }

    private fun onClicks() {

    }
}
