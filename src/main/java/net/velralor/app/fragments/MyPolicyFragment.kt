/*
 * Shows the signed-in user's insurance policies as a horizontal tab strip above one vertical list.
 * onCreate builds the view model and requests policies at once. onCreateView inflates the layout,
 * and initViews then configures both lists, builds the adapters, subscribes to the view model's
 * live data and wires the add button, in that order. Tapping a tab stores tabIndex and fetches
 * again; the observers filter the reply into newPolicyResponseList, which the policy click
 * handlers index into. A renew reply shows either a failure snackbar or a dialog that returns to
 * HomeFragment.
 */
package net.velralor.app.fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import net.velralor.app.R
import net.velralor.app.adapters.InsuranceAdapter
import net.velralor.app.adapters.MyPolicyAdapter
import net.velralor.app.adapters.TravelListAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.clearStack
import net.velralor.app.classes.getBoatPolicies
import net.velralor.app.classes.getCarPolicies
import net.velralor.app.classes.sessionManager
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.databinding.FragmentMyPolicyBinding
import net.velralor.app.models.myPolicy.PolicyResponse
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.AddPolicyFragment
import net.velralor.app.view.fragment.TravelDetailsFragment
import net.velralor.app.view.fragment.TravelFragment
import net.velralor.app.viewmodel.MyPolicyViewModel

/**
 * The host must be a MainActivity, because onAttach casts its context and a different activity
 * would throw ClassCastException. The no-argument constructor is the one the framework uses to
 * recreate the fragment; act is still set in onAttach in that case.
 */
class MyPolicyFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }

    private val TAG = javaClass.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            viewModel = ViewModelProvider(this).get(MyPolicyViewModel::class.java)
            // The request runs before any view exists; its result waits in live data until
            // observeViewModel subscribes. A null session or a null user code sends "0" instead.
            viewModel.getMyPolicy(0,sessionManager?.userCode ?: "0",0)
        } catch (e: java.lang.Exception) {
            // Exceptions are only logged here, so the fragment goes on to create its view.
            Log.e("$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                e.message.toString()
            )
        }
    }
    lateinit var binding: FragmentMyPolicyBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = FragmentMyPolicyBinding.inflate(inflater, container, false)
            initViews()

        } catch (e: java.lang.Exception) {
            Log.e("$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                e.message.toString()
            )
        }
        return binding.root
    }

    var mTabsLayoutManager: LinearLayoutManager? = null
    var mLayoutManager: LinearLayoutManager? = null
    var mAdapter: MyPolicyAdapter? = null
    var mTabAdapter: InsuranceAdapter? = null
    var mTravelAdapter: TravelListAdapter? = null

    private fun initViews() {
        act.tabNumber = 2
        act.setupDefaultSettings()
        act.binding.appBarHome.title.setText(act.getString(R.string.my_policies)) // set  Title on toolbar
        act.setTextFonts(binding.root)
        mLayoutManager = LinearLayoutManager(act)
        mLayoutManager!!.orientation = RecyclerView.VERTICAL
        binding.myRecyclerviewPolicy?.layoutManager = mLayoutManager
        binding.myRecyclerviewPolicy?.itemAnimator = DefaultItemAnimator()

        mTabsLayoutManager = LinearLayoutManager(act)
        mTabsLayoutManager!!.orientation = RecyclerView.HORIZONTAL
        binding.myRecyclerviewInsurance?.layoutManager = mTabsLayoutManager
        // Order matters: setData must create the adapters before observeViewModel subscribes,
        // since live data that already holds a value is delivered on subscribe, and
        // mAdapter?.updateList would do nothing while mAdapter is null.
        setData()
        observeViewModel()
        onClicks()
    }

    private fun observeViewModel() {
        viewModel.myPolicyArrayList.observe(viewLifecycleOwner){
            // Car and boat share one request, and tabIndex only chooses which filter is kept. For
            // example, with tabIndex 1 the list becomes getBoatPolicies() of the reply and every
            // car policy is dropped.
            if(tabIndex == 0){
                // The field is replaced rather than filled in place, so the click handlers in
                // setData index exactly the filtered list the adapter was given.
                newPolicyResponseList =  (it ?: ArrayList<PolicyResponse>()).getCarPolicies()
                binding.myRecyclerviewPolicy?.setVisibility(if(newPolicyResponseList.size > 0) View.VISIBLE else View.GONE)
                act.binding.appBarHome.tvNoData.showListEmptyMessage(act.getString(R.string.NoDataFoundLabel), act, newPolicyResponseList.isNullOrEmpty())
                mAdapter?.updateList(newPolicyResponseList, 0)
                // Setting the adapter again puts the policy adapter back in place of the travel
                // adapter after the travel tab was shown.
                binding.myRecyclerviewPolicy!!.adapter = mAdapter
            }else{

                newPolicyResponseList =  (it ?: ArrayList<PolicyResponse>()).getBoatPolicies()
                binding.myRecyclerviewPolicy?.setVisibility(if(newPolicyResponseList.size > 0) View.VISIBLE else View.GONE)
                act.binding.appBarHome.tvNoData.showListEmptyMessage(act.getString(R.string.NoDataFoundLabel), act, newPolicyResponseList.isNullOrEmpty())
                mAdapter?.updateList(newPolicyResponseList, 0)
                binding.myRecyclerviewPolicy!!.adapter = mAdapter

            }


        }

        // Travel results bypass newPolicyResponseList; the travel click handlers read
        // viewModel.travelArrayList.value directly instead.
        viewModel.travelArrayList.observe(viewLifecycleOwner){
            binding.myRecyclerviewPolicy?.setVisibility(if(it != null && it.size > 0) View.VISIBLE else View.GONE)
            act.binding.appBarHome.tvNoData.showListEmptyMessage(act.getString(R.string.NoDataFoundLabel), act, viewModel.travelArrayList.value.isNullOrEmpty())
            mTravelAdapter?.updateList(it ?: ArrayList())
            binding.myRecyclerviewPolicy!!.adapter = mTravelAdapter
        }

        viewModel.isError.observe(viewLifecycleOwner){
        }

        viewModel.isLoading.observe(viewLifecycleOwner){

            // A null loading value leaves the spinner and the enabled state as they were.
            if (it != null) {
                act.binding.appBarHome.mloading.setVisibility(if(it) View.VISIBLE else View.GONE)
                // While loading, both the activity root and this fragment's root are disabled to
                // block input until the flag turns false.
                if(it){
                    act.binding.root.DisableLayout()
                    binding.root.DisableLayout()
                }else{
                    act.binding.root.EnableLayout()
                    binding.root.EnableLayout()
                }
            }
        }

        viewModel.renewResponse.observe(viewLifecycleOwner){

            // The string "-1" is the failure marker; every other reply, including an empty string,
            // is treated as success and opens the dialog.
            if (it == "-1") Snackbar.make(binding.root, activity?.getString(R.string.OperationFailed)!!,
                Snackbar.LENGTH_LONG).show()
            else {
                AlertDialog.Builder(act)
                    .setMessage(act.getString(R.string.renewPolicyRequestSucc)).apply {
                        setPositiveButton(android.R.string.yes) { dialog, which ->
                            dialog.dismiss()
                            // Clears the back stack first and then loads HomeFragment into
                            // content_home with the same Navigator call used elsewhere in this
                            // screen.
                            act.clearStack()
                            Navigator.loadFragment(act, HomeFragment(act), R.id.content_home, true, "")
                        }
                    }.show()
            }

        }

    }

    /**
     * Read by the list observer, both renew handlers and the add button, so it must be set before
     * a fetch is triggered.
     */
    var tabIndex = 0
    lateinit var viewModel: MyPolicyViewModel
    private fun setData() {
        // Tabs: 0 = car, 1 = boat, 2 = travel
        val datalist = java.util.ArrayList<String>()
        datalist.add(act.getString(R.string.car_insurance))
        datalist.add(act.getString(R.string.boat_insurance))
        datalist.add(act.getString(R.string.travel_insurance))
        // The strip starts with tabIndex highlighted. A click redraws it with the new selection
        // and fetches again. Tabs 0 and 1 make identical calls because the observer filters by the
        // tabIndex set just before.
        mTabAdapter = InsuranceAdapter(act, datalist, tabIndex, object : InsuranceAdapter.OnItemClickListener{
                override fun onItemClick(position: Int) {
                    tabIndex = position
                    mTabAdapter?.updateList(datalist, position)
                    val userCode = sessionManager?.userCode ?: "0"
                    when(tabIndex){
                        0 -> viewModel.getMyPolicy(0,userCode,0)
                        1 -> viewModel.getMyPolicy(0,userCode,0)
                        2 -> viewModel.getTravel(0,userCode)

                    }

                }
        })
        binding.myRecyclerviewInsurance!!.adapter = mTabAdapter

        mAdapter =
            MyPolicyAdapter(act, ArrayList(), 0, object : MyPolicyAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    var bundle = Bundle()
                    // position indexes the filtered newPolicyResponseList, which matches the rows
                    // the adapter shows; the whole PolicyResponse is passed under the key
                    // "CompanyId".
                    bundle.putSerializable("CompanyId", newPolicyResponseList[position])
                    val fragment = MyPolicyDetailsFragment(act)
                    fragment.arguments = bundle
                    Navigator.loadFragment(
                        act, fragment,
                        R.id.content_home, true, ""

                    )


                }

                override fun onSendRequestClick(position: Int) {

                   // getOrNull turns a position outside the list into id 0 instead of throwing.
                   val id = newPolicyResponseList.getOrNull(position)?.id ?: 0
                    val userCode = sessionManager?.userCode ?: "0"

                    // The third argument is the tab shifted by one. For example, the car tab (0)
                    // sends 1 and the boat tab (1) sends 2.
                    viewModel.renewPolicy(id,userCode,tabIndex+1)
                }


            })

        mTravelAdapter = TravelListAdapter(act,java.util.ArrayList(), object : TravelListAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
               var bundle = Bundle()
                // When travelArrayList holds no value, null is passed under "CompanyId"; a
                // position past the end of the list throws.
                bundle.putSerializable("CompanyId", viewModel.travelArrayList.value?.get(position))
                val fragment = TravelDetailsFragment(act)
                fragment.arguments = bundle
                Navigator.loadFragment(
                    act, fragment,
                    R.id.content_home, true, ""

                )
            }

            override fun onSendRequestClick(position: Int) {
                val id = viewModel.travelArrayList.value?.get(position)?.Id ?: 0
                val userCode = sessionManager?.userCode ?: "0"

                // This adapter is only shown on the travel tab, so tabIndex is 2 here and the call
                // sends 3.
                viewModel.renewPolicy(id,userCode,tabIndex+1)
            }
        })

    }

    /**
     * Holds the car-only or boat-only policies from the latest reply and starts empty, so a click
     * before the first reply has nothing to index.
     */
    var newPolicyResponseList: ArrayList<PolicyResponse> = java.util.ArrayList<PolicyResponse>()

    private fun onClicks() {

        binding.cardViewAddPolicy.setOnClickListener {
            // Tabs 0 and 1 open the same AddPolicyFragment and differ only in the "IsBoat" flag.
            // Tab 2 opens TravelFragment without arguments, and any other index does nothing.
            when(tabIndex){
                0 -> {
                    var bundle = Bundle()
                    bundle.putBoolean("IsBoat", false)
                    val fragment = AddPolicyFragment(act)
                    fragment.arguments = bundle
                    Navigator.loadFragment(
                            act, fragment,
                            R.id.content_home, true, ""

                        )
                       }
                1 -> {
                    var bundle = Bundle()
                    bundle.putBoolean("IsBoat", true)
                    val fragment = AddPolicyFragment(act)
                    fragment.arguments = bundle
                    Navigator.loadFragment(
                        act, fragment,
                        R.id.content_home, true, ""

                    )
                }
                2 ->
                   Navigator.loadFragment(
                        act, TravelFragment(act),
                        R.id.content_home, true, "")

            }

        }

    }
}
