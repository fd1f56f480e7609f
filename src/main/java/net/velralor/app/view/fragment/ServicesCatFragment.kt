/*
 * Shows a two-column grid of service categories under one parent category, loaded through
 * ServiceCatViewModel and redrawn whenever its category list changes. onCreate reads the parent id
 * and title from the arguments and starts the load, then onCreateView inflates the layout and
 * wires the grid, adapter and observers in that order. Tapping an item either opens
 * ServicesFragment for a last-level category or opens another ServicesCatFragment one level
 * deeper, so the screen walks down the category tree. While loading, both the host activity's
 * layout and this one are disabled.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.R
import net.velralor.app.adapters.ServiceCatAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.databinding.FragmentCompaniesBinding
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.ServiceCatViewModel

class ServicesCatFragment() : Fragment() {
    private lateinit var act: MainActivity
    /**
     * The host activity is also assigned again in onAttach, so a fragment recreated through the
     * no-argument constructor still has act before onCreate uses it.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * The cast assumes the host is MainActivity; any other host throws ClassCastException here.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG = javaClass.simpleName
    lateinit var binding: FragmentCompaniesBinding
    lateinit var viewModel: ServiceCatViewModel
    var mLayoutManager: GridLayoutManager? = null
    var mAdapter: ServiceCatAdapter? = null
    var name: String = ""
    /**
     * Stays 0 when no "CatId" argument is given, and that 0 is what getCats receives.
     */
    var catId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            if (arguments != null) {
                if (arguments!!.containsKey("CatId")) {
                    catId = arguments!!.getInt("CatId")
                }
                if (arguments!!.containsKey("name")) {
                    // A null "name" value falls back to the service_cat string; if the key is
                    // absent, name stays empty and the toolbar title is blank.
                    name = arguments!!.getString("name") ?: act.getString(R.string.service_cat)
                }
            }
            viewModel = ViewModelProvider(this).get(ServiceCatViewModel::class.java)
            // The load starts before the view exists; the LiveData keeps the latest list and hands
            // it over once observeViewModel subscribes.
            viewModel.getCats(0, catId)
        } catch (e: Exception) {
            Log.e(TAG
                    + " onCreateLine>>LineNumber: "
                    + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            binding = FragmentCompaniesBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(TAG
                    + " onCreateLine>>LineNumber: "
                    + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
        return binding.root
    }

    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = name
        act.setTextFonts(binding.root)

        //RecyclerView
        mLayoutManager =
            GridLayoutManager(
                act,
                2
            )
        mLayoutManager?.orientation = RecyclerView.VERTICAL
        binding.myRecyclerview?.layoutManager = mLayoutManager
        binding.myRecyclerview?.itemAnimator = DefaultItemAnimator()
        // setData must run before observeViewModel so mAdapter exists when the first list arrives;
        // otherwise the safe call on mAdapter would drop that list.
        setData()
        observeViewModel()
        onClicks()
    }

    private fun observeViewModel() {
        viewModel.catArrayList.observe(viewLifecycleOwner, Observer {
            binding.myRecyclerview?.visibility =
                when {
                    // The grid is shown only for a non-null list with at least one item, so a null
                    // or empty list hides it and shows the no-data message instead.
                    it != null && it.size > 0 -> View.VISIBLE
                    else -> View.GONE
                }
            showListEmptyMessage(
                act.binding.appBarHome.tvNoData,
                act.getString(R.string.NoDataFoundLabel),
                act,
                viewModel.catArrayList.value.isNullOrEmpty()
            )
            // A null list is handed over as an empty one so the adapter clears its items.
            mAdapter?.updateList(it ?: arrayListOf())
        })

        viewModel.isError.observe(viewLifecycleOwner, Observer {
            it?.let {

            }
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            it?.let {
                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    // Disabling both layouts blocks taps on the toolbar and the grid until loading
                    // ends.
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        })
    }

    private fun setData() {
        mAdapter = ServiceCatAdapter(act, arrayListOf(), object : ServiceCatAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Only an explicit true leads to services; if the list or item is null the
                    // comparison is false and the else branch runs with id 0.
                    if (viewModel.catArrayList.value?.get(position)?.isLastLevelCategory == true) {
                        val bundle = Bundle()
                        // Under this key the whole category object goes in as a Serializable,
                        // while the nested-category branch stores an Int under the same key.
                        bundle.putSerializable(
                            "CatId",
                            viewModel.catArrayList.value?.get(position)
                        )
                        val fragment = ServicesFragment(act)
                        fragment.arguments = bundle
                        Navigator.loadFragment(
                            act,
                            fragment,
                            R.id.content_home,
                            true,""
                        )
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("CatId", viewModel.catArrayList.value?.get(position)?.id ?: 0)
                        // A null title still creates the "name" key, so the next screen's onCreate
                        // falls back to the service_cat string.
                        bundle.putString("name", viewModel.catArrayList.value?.get(position)?.title)
                        val fragment = ServicesCatFragment(act)
                        fragment.arguments = bundle
                        Navigator.loadFragment(
                            act,
                            fragment,
                            R.id.content_home,
                            true,""
                        )
                    }
                }
            })
        binding.myRecyclerview.adapter = mAdapter
    }

    private fun onClicks() {

    }

}
