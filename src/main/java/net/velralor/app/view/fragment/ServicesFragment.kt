/*
 * Lists the services of one category, lets the user pick several of them with one option each, and
 * sends the chosen option ids on to the service request screen. onCreate reads the category from
 * the "CatId" argument and asks the view model to load its services. onCreateView then builds the
 * adapter, wires the observers and the Next button. Every row or option click goes through
 * multiSelect, which changes the shared multiSelectList, recomputes the total on the Next button
 * and pushes the list and selections back into the adapter.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import net.velralor.app.R
import net.velralor.app.adapters.MultiSelectAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.databinding.FragmentTplServiceBinding
import net.velralor.app.models.Boat.ServiceResponse
import net.velralor.app.models.services.ServicesCatResponse
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.ServicesViewModel

@Suppress("DEPRECATION")
class ServicesFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * The host must be a MainActivity or the cast throws. This replaces any activity given to the
     * secondary constructor, so a fragment the framework recreates with the no-argument
     * constructor still gets act before any view code runs.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }

    private val TAG = this.javaClass.simpleName
    lateinit var binding: FragmentTplServiceBinding
    var mAdapter: MultiSelectAdapter? = null
    var mLayoutManager: LinearLayoutManager? = null
    var serviceCat: ServicesCatResponse? = null
    /**
     * Holds the same objects as the view model's list, not copies, so setting optoin_id on a list
     * item also changes the selected entry. It lives on the fragment, so selections survive a
     * rebuilt view, such as on returning from the next screen.
     */
    var multiSelectList = ArrayList<ServiceResponse>()
    private var totalAmount = 0.0

    lateinit var viewModel: ServicesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")

        try {
            /*Receive Data from Previous*/
            if (arguments != null && requireArguments().containsKey("CatId")) {

                // API 33 and up use the typed getSerializable. Older versions fall back to the
                // deprecated call and a nullable cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    serviceCat = requireArguments().getSerializable("CatId", ServicesCatResponse::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    serviceCat = requireArguments().getSerializable("CatId") as ServicesCatResponse?
                }

            }

            viewModel = ViewModelProvider(this)[ServicesViewModel::class.java]
            // The view model is scoped to this fragment, so it is created once here and reused by
            // every view built later. Without a category the request is made with id 0.
            viewModel.getServices(0,serviceCat?.id?: 0)

        } catch (e: Exception) {
            Log.e(
                TAG + " onCreateLine>>LineNumber: " +
                        Thread.currentThread().stackTrace[2].lineNumber, e.message.toString()
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            binding = FragmentTplServiceBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(
                TAG + " onCreateLine>>LineNumber: " +
                        Thread.currentThread().stackTrace[2].lineNumber, e.message.toString()
            )
        }
        return binding.root
    }

    private fun initViews() {
        act.setupDefaultSettings()

        (act.binding.appBarHome.title).text = serviceCat?.title
        act.setTextFonts(binding.root)

        mLayoutManager = LinearLayoutManager(act)
        binding.selectRv.layoutManager = mLayoutManager
        binding.selectRv.itemAnimator = DefaultItemAnimator()

        // Hides the delivery, company, text and linear sections of the layout, which this screen
        // does not use.
        binding.cardDelivery.visibility = View.GONE
        binding.cardCompany.visibility = View.GONE
        binding.text.visibility = View.GONE
        binding.nextBtn.text = act.getString(R.string.next)
        binding.linear.visibility = View.GONE

        // The adapter must exist before the observers attach: LiveData hands its current value to
        // a new observer at once, and mAdapter?.updateList would do nothing while the adapter is
        // null. setTotal then restores the button total for any selections kept from an earlier
        // view.
        setData()
        observeViewModel()
        setTotal()
        onClicks()
    }

    private fun observeViewModel() {
        // Each new list toggles the RecyclerView, shows or hides the no-data message on the
        // activity's shared view, and gives the adapter the list together with the current
        // selections.
        viewModel.servicesArrayList.observe(viewLifecycleOwner, Observer { list ->

            binding.selectRv?.visibility = if ((list?.isNotEmpty()) == true) View.VISIBLE else View.GONE

            /*No data Founded*/
            showListEmptyMessage(
                act.binding.appBarHome.tvNoData,
                act.getString(R.string.NoDataFoundLabel),
                act,
                viewModel.servicesArrayList?.value.isNullOrEmpty()
            )
            mAdapter?.updateList(list ?: arrayListOf(), multiSelectList)

        })

        // Errors are observed but nothing is shown for them.
        viewModel.isError.observe(viewLifecycleOwner, Observer { })

        // A null loading value changes nothing. While loading, the spinner shows and both the
        // activity's and this fragment's layouts are disabled.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading != null) {
                act.binding.appBarHome.mloading.visibility = if (isLoading) View.VISIBLE else View.GONE
                if (isLoading) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        })
    }

    private fun onClicks() {
        /* NEXT BUTTON CLICK*/
        binding.nextBtn.setOnClickListener {
            hideKeyboard(act)

            // Joins the selected option ids, not the service ids, with commas. For example,
            // options 5 and 9 give "5,9". A service stored with option id 0 adds "0", so str is
            // empty only when nothing is selected.
            var str = ""
            for (i in 0 until multiSelectList.size) {

                if (i == multiSelectList.size - 1) {
                    str += multiSelectList[i].optoin_id
                } else {
                    str += multiSelectList[i].optoin_id.toString() + ","
                }
            }
            if (str.isNotEmpty()) {
                val bundle = Bundle()
                // The category is passed on under the same "CatId" key, and the joined ids go
                // under "ServicesIds".
                bundle.putSerializable("CatId", serviceCat)
                bundle.putString("ServicesIds", str)

                val fragment = ServiceRequestFragment(act)
                fragment.arguments = bundle

                Navigator.loadFragment(
                    act,
                    fragment,
                    R.id.content_home,
                    true,
                    ""
                )
            } else {
                Snackbar.make(binding.root, getString(R.string.least_service), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Starts with whatever list the view model already holds, or an empty one. The list observer
     * replaces it once data arrives.
     */
    private fun setData() {
        /*Load service data*/
        mAdapter = MultiSelectAdapter(
            act,
            viewModel.servicesArrayList.value ?: arrayListOf(),
            multiSelectList,
            object : MultiSelectAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    multiSelect(position, -1)
                }

                override fun onOptionItemClick(position: Int, optionPos: Int) {
                    multiSelect(position, optionPos)
                }
            })

        binding.selectRv.adapter = mAdapter
    }

    private fun setTotal() {
        var total = 0.0

        // For each selected service, the option whose id equals its optoin_id gives the amount. A
        // null amount counts as 0, and if several options match, the last one wins. For example,
        // selected options priced 10.0 and 2.5 give 12.5, so the button reads Next (12.5 and the
        // price unit).
        for (i in multiSelectList) {
            var subTotal = 0.0
            // A service without options adds 0.
            for (j in i.servicesOptions.orEmpty()) {
                /*j.id == i.optoin_id! Here again we will check that option is selected by user or not */
                Log.e(TAG, "${i.optoin_id.toString()} == ${j.id.toString()}")
                if (i.optoin_id == j.id) {
                    subTotal = j.amount ?: 0.0
                }
            }
            Log.e(TAG, "$subTotal")
            total += subTotal
        }

        // A zero total, such as from no selection or only free options, shows plain Next.
        if (total > 0.0) {
            binding.nextBtn.text = act.getString(R.string.next) + " (${total} ${act.getString(R.string.price_unit)})"
        } else {
            binding.nextBtn.text = act.getString(R.string.next)
        }
    }

    /**
     * A row click passes optionPos -1. If that service is already selected, the click removes it;
     * otherwise it adds the service with its first option. An option click passes its position,
     * which selects that option, and adds the service first if needed.
     */
    private fun multiSelect(position: Int, optionPos: Int) {
        /*Product Find is already selected by user or not*/
        val isExist = multiSelectList.any { it.id == viewModel.servicesArrayList?.value?.get(position)?.id }

        /* Remove product that is already selected */
        if (isExist && optionPos == -1) {
            multiSelectList.removeIf { it.id == viewModel.servicesArrayList?.value?.get(position)?.id }
        } else {
            var item = viewModel.servicesArrayList?.value?.get(position)
            // Writes the chosen option onto the view model's own item. maxOf turns the row click's
            // -1 into 0, so options with ids 11, 12 and 13 give 11 for a row click and 13 for
            // optionPos 2. With no options, or a position past the end, the id becomes 0.
            item?.optoin_id = viewModel.servicesArrayList?.value?.get(position)?.servicesOptions?.getOrNull(maxOf(optionPos, 0))?.id ?: 0
            if (isExist) {
                // Also sets the option on the stored entry found by id, so an option click on a
                // selected service changes its option but never removes it.
                multiSelectList.first { it.id == viewModel.servicesArrayList?.value?.get(position)?.id }.optoin_id = viewModel.servicesArrayList?.value?.get(position)?.servicesOptions?.getOrNull(maxOf(optionPos, 0))?.id ?: 0
            } else {
                // Adds the view model's own object, which is why the option set above shows in
                // both lists.
                viewModel.servicesArrayList?.value?.get(position)?.let { multiSelectList.add(it) }
            }
        }

        // The total is recomputed before the adapter refresh, so the button and the checked rows
        // stay in step after every click.
        setTotal()

        mAdapter?.updateList(viewModel.servicesArrayList?.value ?: arrayListOf(), multiSelectList)
    }

}
