/*
 * Shows a two-column grid of companies and returns the one the user taps to whichever screen
 * opened it. onAttach fixes the host activity and the comingFrom source, and onCreate reads an
 * optional car price and asks the view model for the list that matches that source. onCreateView
 * then builds the grid, the adapter and the LiveData observers, in that order. A tap either opens
 * a details screen or writes the chosen company into static fields of the calling fragment and
 * pops the back stack.
 */
package net.velralor.app.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.velralor.app.R
import net.velralor.app.adapters.CompanyAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.databinding.FragmentCompaniesBinding
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.models.enum_.keptComingFrom
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.CompaniesViewModel

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class CompaniesFragment() :
    Fragment() {
    private lateinit var act: MainActivity
    private lateinit var comingFrom: ComingFrom
    /**
     * Sets an empty arguments Bundle so arguments is never null here. A caller that wants a car
     * price must put "carPrice" into it after construction, before onCreate reads it.
     */
    constructor(act: MainActivity, comingFrom: ComingFrom) : this() { this.act = act; this.comingFrom = comingFrom; arguments = Bundle() }
    override fun onAttach(context: Context) {
        // The cast throws ClassCastException unless the host is a MainActivity, which every later
        // step relies on.
        super.onAttach(context); act = context as MainActivity
        // Passes the value the constructor set, or null when only the no-argument constructor ran.
        // keptComingFrom's result is the source used from then on.
        comingFrom = keptComingFrom(if (::comingFrom.isInitialized) comingFrom else null)
    }
    lateinit var binding: FragmentCompaniesBinding
    lateinit var viewModel: CompaniesViewModel
    private val TAG: String = javaClass.simpleName
    var mLayoutManager: GridLayoutManager? = null
    var mAdapter: CompanyAdapter? = null
    /**
     * Kept as a string and sent unchanged to getComprehensiveCompanies. It stays "0" when no price
     * was supplied.
     */
    var carPrice = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            if (arguments?.containsKey("carPrice") == true) {
                // A present key whose value is null also falls back to "0".
                carPrice = arguments?.getString("carPrice") ?: "0"
            }
            // The view model is scoped to this fragment, so the load started here is seen by the
            // observers attached later in onCreateView, after the views exist.
            viewModel = ViewModelProvider(this)[CompaniesViewModel::class.java]
            // Runs after viewModel is assigned. If comingFrom were never initialized, the
            // exception is caught below, and no load is requested.
            when (comingFrom) {
                ComingFrom.Comprehensive -> {
                    viewModel.getComprehensiveCompanies(carPrice, 0, comingFrom.value)
                }
                ComingFrom.AddBoat -> {
                    // AddBoat asks for the Boat companies instead of its own comingFrom.value.
                    viewModel.getCompanies(0, 0, ComingFrom.Boat.value)
                }
                else -> {
                    viewModel.getCompanies(0, 0, comingFrom.value)
                }
            }
        } catch (e: Exception) {
            // Only the exception message is logged, and the fragment carries on without data.
            Log.e(
                TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            binding = FragmentCompaniesBinding.inflate(inflater, container, false)
            // Setup runs inside the try, so a failure while wiring views is logged rather than
            // thrown.
            initViews()
        } catch (e: Exception) {
            Log.e(
                TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber,
                e.message.toString()
            )
        }
        return binding.root
    }

    private fun initViews() {
        // Resets the shared activity chrome and sets the app bar title before this screen's own
        // views are styled.
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.getString(R.string.companies)
        act.setTextFonts(binding.root)
        // Two columns in a vertical grid.
        mLayoutManager = GridLayoutManager(act, 2)
        mLayoutManager?.orientation = RecyclerView.VERTICAL
        binding.myRecyclerview?.layoutManager = mLayoutManager
        binding.myRecyclerview?.itemAnimator = DefaultItemAnimator()
        // setData must run before observeViewModel so mAdapter exists when the first list value
        // arrives. Otherwise mAdapter?.updateList would skip that first delivery.
        setData()
        observeViewModel()
        onClicks()
    }

    private fun observeViewModel() {
        viewModel.companyArrayList.observe(viewLifecycleOwner) { res ->
            binding.myRecyclerview?.isVisible = res != null && res.size > 0
            act.binding.appBarHome.tvNoData.showListEmptyMessage(
                act.getString(R.string.NoDataFoundLabel), act,
                viewModel.companyArrayList.value.isNullOrEmpty()
            )
            // A null list is replaced by an empty one, so the adapter is cleared rather than left
            // with stale rows.
            mAdapter?.updateList(res ?: ArrayList())
        }
        viewModel.isError.observe(viewLifecycleOwner) { isNetworkError ->
            if (isNetworkError == null) return@observe
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == null) return@observe
            // While loading, the spinner shows and both the activity root and this fragment's root
            // are disabled; false re-enables both.
            act.binding.appBarHome.mloading.isVisible = isLoading
            if (isLoading) {
                DisableLayout(act.binding.root)
                DisableLayout(binding.root)
            } else {
                EnableLayout(act.binding.root)
                EnableLayout(binding.root)
            }
        }
    }

    private fun setData() {
        // The adapter starts empty and is filled by the list observer. comingFrom is passed in as
        // well.
        mAdapter = CompanyAdapter(act, ArrayList(), comingFrom,
            object : CompanyAdapter.OnItemClickListener {
                @SuppressLint("SetTextI18n")
                override fun onItemClick(position: Int) {
                    // Every branch reads the item at position from the view model's current list.
                    // For example, tapping position 1 of three companies uses the second one,
                    // while a null list gives id 0 and name "". Any source not listed here makes
                    // the tap do nothing.
                    when (comingFrom) {
                        ComingFrom.More -> {
                            val bundle = Bundle()
                            // Stores the whole company object under the "CompanyId" key, not just
                            // its id.
                            bundle.putSerializable(
                                "CompanyId",
                                viewModel.companyArrayList.value?.get(position)
                            )
                            val companyDetailsFragment = CompanyDetailsFragment(act)
                            companyDetailsFragment.arguments = bundle
                            // Opens the details screen in the content_home container instead of
                            // returning a choice.
                            Navigator.loadFragment(
                                act,
                                companyDetailsFragment,
                                R.id.content_home,
                                true,
                                ""
                            )
                        }
                        // Hands id and name back to AddPolicyFragment's static fields and text
                        // field, then pops back to it.
                        ComingFrom.AddPolicy -> {
                            AddPolicyFragment.companyId =
                                viewModel.companyArrayList.value?.get(position)?.id ?: 0
                            AddPolicyFragment.binding.etCompany.text =
                                viewModel.companyArrayList.value?.get(position)?.name ?: ""
                            act.supportFragmentManager.popBackStack()
                        }
                        // Targets AddPolicyFragment exactly like AddPolicy, although onCreate
                        // loaded this list with the Boat source value.
                        ComingFrom.AddBoat -> {
                            AddPolicyFragment.companyId =
                                viewModel.companyArrayList.value?.get(position)?.id ?: 0
                            AddPolicyFragment.binding.etCompany.text =
                                viewModel.companyArrayList.value?.get(position)?.name ?: ""
                            act.supportFragmentManager.popBackStack()
                        }
                        // Also passes the logo as companyUrl, unlike the policy and accident
                        // branches.
                        ComingFrom.Comprehensive -> {
                            ComprehensiveFragment.companyId =
                                viewModel.companyArrayList.value?.get(position)?.id ?: 0
                            ComprehensiveFragment.companyName =
                                viewModel.companyArrayList.value?.get(position)?.name ?: ""
                            ComprehensiveFragment.companyUrl =
                                viewModel.companyArrayList.value?.get(position)?.logo ?: ""
                            ComprehensiveFragment.binding.etCompany.text =
                                viewModel.companyArrayList.value?.get(position)?.name ?: ""
                            act.supportFragmentManager.popBackStack()
                        }
                        // Both accident sources, this one and TplAccident below, fill
                        // AccidentFragment with id and name only.
                        ComingFrom.ComprehensiveAccident -> {
                            AccidentFragment.companyId =
                                viewModel.companyArrayList.value?.get(position)?.id ?: 0
                            AccidentFragment.binding.etCompany.text =
                                viewModel.companyArrayList.value?.get(position)?.name ?: ""
                            act.supportFragmentManager.popBackStack()
                        }
                        ComingFrom.TplAccident -> {
                            AccidentFragment.companyId =
                                viewModel.companyArrayList.value?.get(position)?.id ?: 0
                            AccidentFragment.binding.etCompany.text =
                                viewModel.companyArrayList.value?.get(position)?.name ?: ""
                            act.supportFragmentManager.popBackStack()
                        }
                        // Renew and Tpl both fill ThirdPartyFragment with id, name and logo.
                        ComingFrom.Renew -> {
                            ThirdPartyFragment.companyId =
                                viewModel.companyArrayList.value?.get(position)?.id ?: 0
                            ThirdPartyFragment.companyName =
                                viewModel.companyArrayList.value?.get(position)?.name ?: ""
                            ThirdPartyFragment.companyUrl =
                                viewModel.companyArrayList.value?.get(position)?.logo ?: ""
                            ThirdPartyFragment.binding.etCompany.text =
                                viewModel.companyArrayList.value?.get(position)?.name ?: ""
                            act.supportFragmentManager.popBackStack()
                        }
                        ComingFrom.Tpl -> {
                            ThirdPartyFragment.companyId =
                                viewModel.companyArrayList.value?.get(position)?.id ?: 0
                            ThirdPartyFragment.companyName =
                                viewModel.companyArrayList.value?.get(position)?.name ?: ""
                            ThirdPartyFragment.companyUrl =
                                viewModel.companyArrayList.value?.get(position)?.logo ?: ""
                            ThirdPartyFragment.binding.etCompany.text =
                                viewModel.companyArrayList.value?.get(position)?.name ?: ""
                            act.supportFragmentManager.popBackStack()
                        }
                        // Fills BoatFragment with id, name and logo, then pops back to it.
                        ComingFrom.Boat -> {
                            BoatFragment.companyId =
                                viewModel.companyArrayList.value?.get(position)?.id ?: 0
                            BoatFragment.companyName =
                                viewModel.companyArrayList.value?.get(position)?.name ?: ""
                            BoatFragment.companyUrl =
                                viewModel.companyArrayList.value?.get(position)?.logo ?: ""
                            BoatFragment.binding.etCompany.text =
                                viewModel.companyArrayList.value?.get(position)?.name ?: ""
                            act.supportFragmentManager.popBackStack()
                        }
                        else -> {}
                    }
                }
            })
        // Attached after the adapter is built; the layout manager was set earlier in initViews.
        binding.myRecyclerview.adapter = mAdapter
    }

    private fun onClicks() {

    }


}
