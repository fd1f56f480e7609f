/*
 * Collects the choices for a travel insurance quote and passes them to the next screen as a
 * request. The choices are traveller type, coverage period, package, member count and start date.
 * The view model is asked for three option lists when the fragment is created. Observers set up in
 * initViews show each list in a horizontal row when it arrives, and each row's first entry becomes
 * the default selection. Tapping an entry updates the matching id field. Next copies those fields
 * and the picked date into a TravelRequest for AddMembersFragment, while the loading observer
 * disables input during fetches.
 */
package net.velralor.app.view.fragment

import android.app.DatePickerDialog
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
import com.google.android.material.snackbar.Snackbar
import java.util.ArrayList
import java.util.Calendar
import net.velralor.app.R
import net.velralor.app.adapters.SelectItemAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.getSessionManager
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.databinding.FragmentTravelInsuraceBinding
import net.velralor.app.models.travel.TravelRequest
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.TravelViewModel

class TravelFragment() : Fragment()  {
    /**
     * Stores the activity right away; onAttach later overwrites it with the attaching context, and
     * that cast throws unless the host is a MainActivity.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    lateinit var binding : FragmentTravelInsuraceBinding
    lateinit var viewModel: TravelViewModel
    var mTypeLayoutManager : LinearLayoutManager? = null
    var mMembersLayoutManager : LinearLayoutManager? = null
    var mDaysLayoutManager : LinearLayoutManager? = null
    var  mPackagesLayoutManager: LinearLayoutManager? = null
    var typeAdapter : SelectItemAdapter? = null
    var daysAdapter : SelectItemAdapter? = null
    var packagesAdapter : SelectItemAdapter? = null
    var membersAdapter : SelectItemAdapter? = null
    private lateinit var act: MainActivity
    private val TAG = javaClass.simpleName
    /**
     * These four fields hold the current selections read by Next; each starts at 0, and an id
     * stays 0 when its list is empty.
     */
    var packageId = 0
    var typeId = 0
    var daysId = 0
     var membersNum = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            // The view model is scoped to this fragment, so the three lists are requested once per
            // instance before any view exists, and observers added in onCreateView still receive
            // the latest value.
            viewModel = ViewModelProvider(this).get(TravelViewModel::class.java)
            viewModel.getTravelType(0)
            viewModel.getDays(0)
            viewModel.getPackages(0)
        }catch (e :Exception){
            // Any failure here is only logged, and creation continues.
            Log.e(TAG+" onCreateLine>>LineNumber: "+Thread.currentThread().stackTrace[2].lineNumber,e.message.toString())
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        try {
            binding = FragmentTravelInsuraceBinding.inflate(inflater,container,false);
            initViews()
        }catch (e:Exception){
            Log.e(TAG+" onCreateLine>>LineNumber: "+Thread.currentThread().stackTrace[2].lineNumber,e.message.toString())
        }

        return binding.root
    }

    private fun initViews() {
        // Adjusts the host activity's app bar and bottom bar for this screen before the fragment's
        // own rows are set up.
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.getString(R.string.travel_insurance)
        act.hideBottomBar()
        act.setTextFonts(binding.root)

        // All four rows get the same setup: a horizontal LinearLayoutManager and the default item
        // animator.
        mTypeLayoutManager = LinearLayoutManager(act)
        mTypeLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        binding.typeRv.setLayoutManager(mTypeLayoutManager)
        binding.typeRv.setItemAnimator( DefaultItemAnimator());

        mMembersLayoutManager = LinearLayoutManager(act)
        mMembersLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        binding.membersRv.setLayoutManager(mMembersLayoutManager)
        binding.membersRv.setItemAnimator( DefaultItemAnimator());

        mDaysLayoutManager = LinearLayoutManager(act)
        mDaysLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        binding.daysRv.setLayoutManager(mDaysLayoutManager)
        binding.daysRv.setItemAnimator( DefaultItemAnimator());

        mPackagesLayoutManager = LinearLayoutManager(act)
        mPackagesLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        binding.packageRv.setLayoutManager(mPackagesLayoutManager)
        binding.packageRv.setItemAnimator( DefaultItemAnimator());

        // Observers are registered only after every layout manager is attached, so a list that is
        // already loaded renders into a ready RecyclerView. calendar() must run before the start
        // date can be tapped, because the click reads myCalendar and date.
        observeViewModel()
        onClicks()
        setHints()
        showMembersData()

        calendar()

    }

    private fun observeViewModel() {
        viewModel.typeArrayList.observe(viewLifecycleOwner){
            // A null or empty list hides the row, but showTravelTypeData still runs and resets
            // typeId to 0.
            binding.typeRv.visibility = if (it==null|| it.size<=0) View.GONE else View.VISIBLE
                showTravelTypeData()

        }
        viewModel.daysArrayList.observe(viewLifecycleOwner){
            binding.daysRv.visibility = if (it==null|| it.size<=0) View.GONE else View.VISIBLE
            showDaysData()

        }
        viewModel.packagesArrayList.observe(viewLifecycleOwner){
            binding.packageRv.visibility = if (it==null|| it.size<=0) View.GONE else View.VISIBLE
            showPackagesData()

        }
        viewModel.isError.observe(viewLifecycleOwner){ isError ->
            isError?.let {
                if(isError){

                }
            }
        }
        // Null values are ignored. While loading, the spinner shows and both this layout and the
        // activity's root are disabled, then re-enabled when loading ends.
        viewModel.isLoading.observe(viewLifecycleOwner){isLoading ->
            isLoading?.let {
                act.binding.appBarHome.mloading.visibility =  if(it) View.VISIBLE else View.GONE

                if(it){
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                }else{
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)

                }
            }
        }
    }

    private fun setHints() {
        binding.startDate.hint = act.getString(R.string.start_date)
        binding.startDate.title = act.getString(R.string.start_date)
        binding.startDate.icon = act.getDrawable(R.drawable.calendar_ic)
    }
    private fun onClicks() {

        binding.startDate.tvOnClick?.setOnClickListener {
            hideKeyboard(act)
            // The dialog opens on myCalendar, which is today until a date is picked and the last
            // picked date afterwards.
            DatePickerDialog(act, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        binding.viewBenefit.setOnClickListener {
            // Hands the link kept by the session manager to whichever app handles ACTION_VIEW for
            // it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getSessionManager()?.getPdf())))
        }
        binding.tvNext.setOnClickListener {
            // Only the start date is checked; every other field always has a value, from the
            // defaults or a tap.
            if (binding.startDate.editText?.text.toString() == "") {
                Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
            } else {
                val model = TravelRequest()
                model.coveragePeriodId = daysId
                model.noOfMembers = membersNum
                model.userTypeId = typeId
                model.packageId = packageId
                // The field holds yyyy-MM-dd from updateDate, so the request gets
                // yyyy-MM-ddT00:00, midnight of the chosen day.
                model.travelStartDate = binding.startDate.editText?.text.toString()+"T00:00"
                // Falls back to "0" when the session manager or its user code is null; a
                // non-numeric code makes toInt throw.
                model.userId = (getSessionManager()?.getUserCode() ?: "0").toInt()
                model.key = "YOUR_API_KEY"

                val bundle = Bundle()
                // The next fragment reads the request under the key "Model".
                bundle.putSerializable("Model", model)

                val frag = AddMembersFragment(act)
                frag.setArguments(bundle)
                Navigator.loadFragment(act,frag,R.id.content_home,true,"")
            }
        }
    }

    //calendar and date configuration
    private lateinit var myCalendar: Calendar
    private var date: DatePickerDialog.OnDateSetListener? = null

    private fun calendar() {
        myCalendar = Calendar.getInstance()
        // DatePicker months are zero-based like Calendar's, so they are stored unchanged and only
        // shifted by one for display.
        date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateDate(dayOfMonth, monthOfYear+1, year)
        }

    }

    // Writes the picked date as yyyy-MM-dd into the start date field
    private fun updateDate(dayOfMonth: Int, monthOfYear: Int, year: Int) {
        // Example: day 5 with picker month index 2 arrives here as 5 and 3 and is written as
        // year-03-05. Values of 10 or more keep their two digits.
        var dayOfMonth = "" + dayOfMonth
        var monthOfYear = "" + monthOfYear
        var year = "" + year
        if (dayOfMonth.toInt() < 10) {
            dayOfMonth = "0$dayOfMonth"
        }
        if (monthOfYear.toInt() < 10) {
            monthOfYear = "0$monthOfYear"
        }

        binding.startDate.editText?.setText("$year-$monthOfYear-$dayOfMonth")

    }

    private fun showTravelTypeData() {
        val dataList: ArrayList<String> = ArrayList()

        // Null titles become empty strings rather than being skipped, so position n in dataList is
        // still item n of the view model list.
        for (i in viewModel.typeArrayList.value?:ArrayList()) {
            var name = ""
            name = if (i.title == null) "" else i.title!!

            dataList.add(name)
        }

        // The default is the first entry, matching the position 0 the adapter is built with; an
        // empty list gives 0.
        typeId = viewModel.typeArrayList.value?.firstOrNull()?.id ?: 0

        typeAdapter = SelectItemAdapter(act, dataList, 0, object : SelectItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The id is read from the same position in the view model's current list, so the
                // shown names and that list must stay in the same order.
                typeAdapter?.updateList(dataList, position)
                typeId = viewModel.typeArrayList.value?.get(position)?.id ?: 0
            }
        })
        binding.typeRv.setAdapter(typeAdapter)
    }
    private fun showMembersData() {
        val dataList: ArrayList<String> = ArrayList()
        // Member counts are a fixed choice of 1 to 20, and 1 is the default.
        for (i in 1..20) {
            val name = i.toString()
            dataList.add(name)
        }

        membersNum = dataList[0].toInt()

        membersAdapter = SelectItemAdapter(act, dataList, 0, object : SelectItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                membersAdapter?.updateList(dataList, position)
                membersNum =  dataList[position].toInt()

            }
        })
        binding.membersRv.setAdapter(membersAdapter)
    }
    private fun showDaysData() {
        val dataList: ArrayList<String> = ArrayList()
        for (i in viewModel.daysArrayList.value?:ArrayList()) {
            var name = ""
            name = if (i.title == null) "" else i.title!!

            dataList.add(name)
        }

        // Same default rule as the type row: the first period's id, or 0 when there is none.
        daysId = viewModel.daysArrayList.value?.firstOrNull()?.id ?: 0

        daysAdapter = SelectItemAdapter(act, dataList, 0, object : SelectItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                daysAdapter?.updateList(dataList, position)
                // Redraws the row with the tapped position selected and takes the id at that
                // position from the view model list.
                daysId = viewModel.daysArrayList.value?.get(position)?.id ?: 0

            }
        })
        binding.daysRv.setAdapter(daysAdapter)
    }
    private fun showPackagesData() {
        val dataList: ArrayList<String> = ArrayList()
        for (i in viewModel.packagesArrayList.value?:ArrayList()) {
            var name = ""
            name = if (i.title== null) "" else i.title!!

            dataList.add(name)
        }

        // The first package is the default, so Next always sends a package id, even if the user
        // never tapped this row.
        packageId = viewModel.packagesArrayList.value?.firstOrNull()?.id ?: 0

        packagesAdapter = SelectItemAdapter(act, dataList, 0, object : SelectItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                packagesAdapter?.updateList(dataList, position)
                // Keeps packageId in step with the highlighted package.
                packageId = viewModel.packagesArrayList.value?.get(position)?.id ?: 0

            }
        })
        binding.packageRv.setAdapter(packagesAdapter)
    }
}
