/*
 * Builds and submits a service request for one category: onCreate reads the category and the
 * selected service ids from the fragment arguments and resets the shared coordinates, then
 * onCreateView inflates the layout and initViews wires observers, click listeners, hints and the
 * date listener. The user picks a date and then a time, picks a location through a map screen, and
 * types notes. On submit, fields the category marks as required are checked before the view model
 * is called. A "-1" response shows a failure snackbar; any other response clears the back stack
 * and loads HomeFragment.
 */
package net.velralor.app.view.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import net.velralor.app.R
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.clearStack
import net.velralor.app.classes.sessionManager
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.databinding.FragmentServiceRequestBinding
import net.velralor.app.fragments.HomeFragment
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.models.services.ServicesCatResponse
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.ServicesRequestViewModel

/**
 * The no-argument constructor lets the system recreate the fragment, while the other sets act at
 * once. onAttach always overwrites act with the attaching context cast to MainActivity, so hosting
 * it in any other activity throws ClassCastException.
 */
class ServiceRequestFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG: String = this::class.java.simpleName

    lateinit var viewModel: ServicesRequestViewModel
    /**
     * Stays null when the "CatId" argument is absent; then no field is marked required and submit
     * skips every check.
     */
    var serviceCat: ServicesCatResponse ?= null
    /**
     * Sent unchanged as the last request argument, and is empty when the "ServicesIds" argument is
     * absent.
     */
    var servicesIds = ""
    /**
     * Holds the chosen date and time as "yyyy-MM-ddTHH:mm", written only by updateDate; it is sent
     * even while still empty.
     */
    var dateTxt = ""
    /**
     * myCalendar and date are set in calendar(), which initViews runs before any click can reach
     * the date-picker listener that reads them.
     */
    private lateinit var myCalendar: Calendar
    private var date: DatePickerDialog.OnDateSetListener? = null

    companion object {
        /**
         * Companion members are shared by every instance of this fragment. lat and longit are set
         * to 0.0 by onCreate for each new request, stay there unless the map assigns them, and are
         * sent as they are.
         */
        lateinit var binding: FragmentServiceRequestBinding
        var lat: Double = 0.0
        var longit: Double = 0.0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            // Any exception in this block is logged, not rethrown, and the remaining steps of the
            // block are skipped.
            if (arguments != null && arguments!!.containsKey("CatId")) {
                serviceCat =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // API 33 and later use the typed getSerializable overload; older releases
                        // use the untyped one with a nullable cast.
                        arguments?.getSerializable("CatId", ServicesCatResponse::class.java)
                    } else {
                        arguments?.getSerializable("CatId") as ServicesCatResponse?
                    }
            }
            if (arguments != null && arguments!!.containsKey("ServicesIds")) {
                servicesIds = arguments?.getString("ServicesIds") ?: ""
            }
            lat = 0.0
            longit = 0.0
            viewModel = ViewModelProvider(this)[ServicesRequestViewModel::class.java]
        } catch (ex: Exception) {
            // ex.message may be null, in which case the text "null" is logged.
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, ex.message.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        try {
            // binding lives in the companion, so each inflation replaces the binding held for any
            // earlier instance.
            binding = FragmentServiceRequestBinding.inflate(inflater, container, false)
            initViews()
        } catch (ex: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, ex.message.toString())
        }

        return binding.root
    }


    private fun initViews() {
        act.setupDefaultSettings()
        // Sets the title of the activity's shared app bar, then applies the activity's fonts to
        // the whole inflated view tree.
        act.binding.appBarHome.title.text = act.getString(R.string.details1)
        act.setTextFonts(binding.root)
        observeViewModel()
        onClicks()
        setHints()
        calendar()
    }

    private fun observeViewModel() {
        this.viewModel.isError.observe(viewLifecycleOwner) { value -> value ?: return@observe }
        // A null value is ignored; true shows the app bar progress view and disables both the
        // activity and fragment layouts until false re-enables them.
        this.viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                act.binding.appBarHome.mloading.visibility = if (isLoading) View.VISIBLE else View.GONE
                if (isLoading) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }


        // Only the exact string "-1" counts as failure; every other value is treated as success.
        this.viewModel.requestServiceResponse.observe(viewLifecycleOwner) { response ->
            if (response == "-1"){
                // error
                Snackbar.make(binding.root, activity!!.getString(R.string.OperationFailed), Snackbar.LENGTH_LONG).show()
            }else {
                clearStack(act)
                Navigator.loadFragment(act, HomeFragment(act), R.id.content_home, true, "")
            }

        }


    }

    private fun setHints() {
        binding.startDate.hint = act.getString(R.string.select_time)
        binding.startDate.title = act.getString(R.string.select_time)

        binding.location.hint = act.getString(R.string.select_loc)
        binding.location.title = act.getString(R.string.select_loc)

        binding.notes.hint = act.getString(R.string.notes)
        binding.notes.title = act.getString(R.string.notes1)

        // A required field gets " *" appended to its hint only; its title keeps the plain text.
        if (serviceCat != null && serviceCat?.locationRequired == true){
            binding.location.hint = act.getString(R.string.select_loc) + " *"
        }

        if (serviceCat != null && serviceCat?.notesRequired == true){
            binding.notes.hint = act.getString(R.string.notes) + " *"
        }

        if (serviceCat != null && serviceCat?.timeRequired == true){
            binding.startDate.hint = act.getString(R.string.select_time) + " *"
        }



    }

    private fun onClicks() {

        binding.startDate.tvOnClick?.setOnClickListener {
            hideKeyboard(this.act)
            // The picker opens at myCalendar's date, which after an earlier pick is the date last
            // chosen, since the date listener writes back into it.
            DatePickerDialog(
                act, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }
        binding.location.tvOnClick?.setOnClickListener {
            hideKeyboard(this.act)
            // The map screen is opened with ComingFrom.Service, and lat and longit are sent as
            // they stand at submit time.
            Navigator.loadFragment2(act, MapFragment(act, ComingFrom.Service), R.id.content_home, true, "")
        }

        // Checks run in the order location, notes, time; the first empty required field shows one
        // snackbar and stops the submit. The time check reads the displayed text, which updateDate
        // writes together with dateTxt.
        binding.tvSubmit.setOnClickListener {

            if (binding.location.editText?.text.toString() == "" && serviceCat != null && serviceCat?.locationRequired == true){
                Snackbar.make(binding.root, act.getString(R.string.fill_data), Snackbar.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if (binding.notes.editText?.text.toString() == "" && serviceCat != null && serviceCat?.notesRequired == true){
                Snackbar.make(binding.root, act.getString(R.string.fill_data), Snackbar.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if (binding.startDate.editText?.text.toString() == "" && serviceCat != null && serviceCat?.timeRequired == true){
                Snackbar.make(binding.root, act.getString(R.string.fill_data), Snackbar.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // The user code falls back to "0" when sessionManager or its value is null; longitude
            // is passed before latitude, each as Double.toString, so an unset coordinate becomes
            // "0.0".
            viewModel.requestService(
                sessionManager?.getUserCode() ?: "0",
                binding.location.editText?.text.toString(),
                longit.toString(),
                lat.toString(),
                dateTxt,
                binding.notes.editText?.text.toString(),
                servicesIds
            )
        }
    }


    private fun calendar() {
        myCalendar = Calendar.getInstance()
        // Picking a date stores it in myCalendar and then opens a time picker preset to the
        // current hour and minute in 12-hour mode.
        date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth

            val now = Calendar.getInstance()
            val hour = now.get(Calendar.HOUR_OF_DAY)
            val minute  = now.get(Calendar.MINUTE)

            // The date picker gives a 0-based month, so 1 is added before formatting; March
            // arrives as 2 and becomes 3.
            val timePickerDialog = TimePickerDialog(act, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minuteOfHour ->
                updateDate(dayOfMonth,monthOfYear+1,year,hourOfDay,minuteOfHour)
            }, hour, minute, false)
            timePickerDialog.show()
        }

    }

    /**
     * Values below 10 get a leading zero; for example, day 5, month 3, hour 14 and minute 7 give
     * the display "05/03/<year> 14:07" and the dateTxt "<year>-03-05T14:07".
     */
    private fun updateDate(
        day: Int,
        month: Int,
        year: Int,
        hour: Int,
        min: Int
    ) {
        var d = day.toString() + ""
        var m = month.toString() + ""
        var y = year.toString() + ""
        var hours = hour.toString() + ""
        var mins = min.toString() + ""

        if (day < 10)
            d = "0$day"
        if (month < 10)
            m = "0$month"

        if (hour < 10)
            hours = "0$hour"

        if (min < 10)
            mins = "0$min"

        // The display uses day/month/year order with 24-hour digits, even though the time picker
        // is shown in 12-hour mode.
        binding.startDate.editText?.setText("$d/$m/$y $hours:$mins")
        dateTxt = "$y-$m-$d" + "T$hours:$mins"

    }

}
