/*
 * Shows the user's policies under two tabs and opens the accident screen, either for a chosen
 * policy or for a new one. onCreate gets the view model and starts the first fetch with type 1.
 * onCreateView inflates the binding, and initViews then sets up the host activity's app bar, both
 * lists, the adapters, the observers and the click handler, in that order. tabIndex is shared
 * state: tab clicks change it and fetch again, and the request type and the TypeId argument are
 * always tabIndex+1.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.R
import net.velralor.app.adapters.MyPolicyAdapter
import net.velralor.app.adapters.TabAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.getCarPolicies
import net.velralor.app.classes.sessionManager
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.databinding.FragmentMyPolicyBinding
import net.velralor.app.models.myPolicy.PolicyResponse
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.MyPolicyViewModel

class SelectPolicyFragment() : Fragment() {
    /**
     * Stores the activity at construction; onAttach replaces it with the attaching context, and
     * that cast throws ClassCastException if the host is not a MainActivity.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }

    private val TAG = javaClass.simpleName
    lateinit var viewModel: MyPolicyViewModel
    lateinit var binding: FragmentMyPolicyBinding
    var mLayoutManager: LinearLayoutManager? = null
    var mAdapter: MyPolicyAdapter? = null
    var mTabAdapter: TabAdapter? = null
    var mTabsLayoutManager: GridLayoutManager? = null
    /**
     * Zero-based tab position, where 0 is the first label and 1 the second; adding one gives the
     * type sent to getMyPolicy and passed as TypeId, so tab 1 gives type 2.
     */
    var tabIndex = 0
    private lateinit var act: MainActivity
    /**
     * Holds the list produced by getCarPolicies from the last emission, and item clicks index into
     * it by adapter position, so it must stay in step with the list given to mAdapter.
     */
    var newPolicyResponseList: ArrayList<PolicyResponse> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            viewModel = ViewModelProvider(this).get(MyPolicyViewModel::class.java)
            // Runs before any view exists; the user code becomes "0" when sessionManager or its
            // userCode is null, and type 1 matches the initial tabIndex of 0.
            viewModel.getMyPolicy(0, sessionManager?.userCode ?: "0",1)
        } catch (e: Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            binding = FragmentMyPolicyBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString()
            )
        }
        return binding.root
    }



    private fun initViews() {
        act.tabNumber = 2
        act.setupDefaultSettings()
        act.binding.appBarHome.title.setText(act.getString(R.string.accident))
        act.setTextFonts(binding.root)
        // Both cards are set on every view creation: the no-policy card is shown and the add card
        // is hidden, whatever the list holds.
        binding.textView.visibility=View.VISIBLE
        binding.cardViewNoPolicy.visibility=View.VISIBLE
        binding.cardViewAddPolicy.visibility=View.GONE

        mLayoutManager = LinearLayoutManager(act)
        mLayoutManager!!.orientation = RecyclerView.VERTICAL
        binding.myRecyclerviewPolicy?.layoutManager = mLayoutManager
        binding.myRecyclerviewPolicy?.itemAnimator = DefaultItemAnimator()

        mTabsLayoutManager = GridLayoutManager(act, 2)
        binding.myRecyclerviewInsurance?.layoutManager = mTabsLayoutManager


        // setData must run before observeViewModel because it creates mAdapter; the observer
        // reaches the adapter only through a null-safe call, so an update would be skipped while
        // mAdapter is null.
        setData()
        observeViewModel()
        onClicks()
    }

    private fun observeViewModel() {
        viewModel.myPolicyArrayList?.observe(viewLifecycleOwner) {
            // A null emission is treated as an empty list, which hides the recycler view and shows
            // the app bar's no-data text.
            newPolicyResponseList =getCarPolicies(it?: arrayListOf())
            Log.e(TAG, newPolicyResponseList.size.toString())
            binding.myRecyclerviewPolicy?.visibility =
                if (newPolicyResponseList != null && newPolicyResponseList.size > 0) View.VISIBLE else View.GONE
            showListEmptyMessage(
                act.binding.appBarHome.tvNoData,
                act.getString(R.string.NoDataFoundLabel),
                act,
                newPolicyResponseList.isEmpty()
            )
            // Gives the adapter the new list together with the current type, then reattaches it to
            // the recycler view.
            mAdapter?.updateList(newPolicyResponseList, tabIndex+1)
            binding.myRecyclerviewPolicy.adapter = mAdapter

        }
        viewModel.isError?.observe(viewLifecycleOwner) {
            it?.let {
            }
        }
        // A null value changes nothing; true shows the app bar spinner and disables both the
        // host's and this fragment's layouts, and false reverses both.
        viewModel.isLoading?.observe(viewLifecycleOwner) {
            if (it != null) {
                act.binding.appBarHome.mloading?.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }
    }

    private fun setData() {
        val datalist: ArrayList<String> = ArrayList()
        datalist.add(act.getString(R.string.comprehensive))
        datalist.add(act.getString(R.string.third_party))
        // On a tab click the selected position is stored, the tab highlight is refreshed and the
        // list is fetched again with type 1 or 2; any other position only updates tabIndex and the
        // highlight.
        mTabAdapter = TabAdapter(act, datalist, tabIndex, object : TabAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                tabIndex = position
                mTabAdapter?.updateList(datalist, tabIndex)
                when (tabIndex) {
                    0 -> {
                        viewModel.getMyPolicy(0, sessionManager?.userCode ?: "0", 1)
                    }
                    1 -> {
                        viewModel.getMyPolicy(0, sessionManager?.userCode ?: "0",2)
                    }
                }
            }

        })
        binding.myRecyclerviewInsurance.adapter = mTabAdapter


        // Starts with an empty list and type tabIndex+1; real data arrives through the
        // myPolicyArrayList observer.
        mAdapter = MyPolicyAdapter(
            act,
            ArrayList(),
            tabIndex+1,
            object : MyPolicyAdapter.OnItemClickListener {

                override fun onSendRequestClick(position: Int) {

                }

                // Opens AccidentFragment in content_home with the clicked policy's id and the
                // current type, for example TypeId 2 on the second tab.
                override fun onItemClick(position: Int) {
                    val bundle = Bundle()
                    bundle.putInt("TypePolicyId", newPolicyResponseList[position].id)
                    bundle.putInt("TypeId", tabIndex+1)
                    val fragment: Fragment = AccidentFragment(act)
                    fragment.setArguments(bundle)
                    Navigator.loadFragment(
                        act,
                        fragment,
                        R.id.content_home,
                        true, ""
                    )
                }

            })


    }

    private fun onClicks() {
        // Uses TypePolicyId 0 where an item click would pass a policy id, with TypeId following
        // the current tab, so tab 0 sends TypeId 1.
        binding.cardViewNoPolicy.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("TypePolicyId", 0)
            bundle.putInt("TypeId", tabIndex+1)
            val fragment: Fragment = AccidentFragment(act)
            fragment.setArguments(bundle)
            Navigator.loadFragment(
                act,
                fragment,
                R.id.content_home,
                true, ""
            )
        }
    }





}
