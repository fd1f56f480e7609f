/*
 * Runs one form in two modes, new account or profile edit, chosen by an "isEdit" argument that
 * onCreate reads before any view exists. onCreateView inflates the binding and calls initViews,
 * which sets the host activity's title, hides the password and terms rows when editing, and wires
 * the view model observers, click handlers, hints and the date listener. In edit mode it then asks
 * UserAuthViewModel for the stored user's profile, and the getUser observer fills the form through
 * setData. The submit button checks the fields and calls registerApi or editProfileApi, sending
 * the birth date held in dateTxt and the gender code in gender. The loading observer shows the
 * activity spinner and disables both layouts while a request runs.
 */
package net.velralor.app.view.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.velralor.app.R
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.LanguageSessionManager
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.classes.iconClick
import net.velralor.app.classes.isValidEmail
import net.velralor.app.classes.sessionManager
import net.velralor.app.databinding.FragmentRegisterBinding
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.UserAuthViewModel

/**
 * The no-argument constructor lets the system recreate the fragment; act is set again in onAttach
 * in either case.
 */
class RegisterFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * The cast throws ClassCastException if the host is not a MainActivity, so this fragment works
     * only inside that activity.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG = "RegisterFragment"
    /**
     * Stays null until calendar() builds it during initViews, and it is shared by all three date
     * fields.
     */
    private var date: DatePickerDialog.OnDateSetListener? = null
    private lateinit var myCalendar: Calendar
    /**
     * Holds the birth date as year, month and day joined by dashes once one is picked or loaded;
     * empty means none, and both submit paths refuse to send while it is empty.
     */
    var dateTxt: String = ""
    lateinit var userAuthViewModel: UserAuthViewModel
    /**
     * Gender code sent to the API: 0 for none, 1 once radioMale is checked, 2 once radioFemale is
     * checked.
     */
    var gender = 0
    /**
     * Switches the whole screen between registration and profile edit; read only in onCreate.
     */
    var isEdit = false

    lateinit var binding: FragmentRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered RegisterFragment !!!====<>>>>>")
        try {
            // Read here rather than in onCreateView, so initViews already sees the mode when it
            // picks the title and hides the fields.
            arguments?.let { bundle ->
                if (bundle.containsKey("isEdit")) {
                    isEdit = bundle.getBoolean("isEdit")
                }
            }
            // ViewModelProvider(this) ties the view model to the fragment rather than its view, so
            // a recreated view reuses it.
            userAuthViewModel =
                ViewModelProvider(this)[UserAuthViewModel::class.java]
        } catch (e: Exception) {
            // Exceptions are only logged, with the tag carrying a line number taken from the
            // current thread's stack trace.
            Log.e(
                "$TAG onCreateLine>>LineNumber: " + Thread.currentThread()
                    .stackTrace[2].lineNumber, e.message.toString()
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // attachToRoot is false because the fragment manager attaches the returned root
            // itself.
            binding = FragmentRegisterBinding.inflate(inflater, container, false)

            initViews()

            // The request comes after initViews has registered the observers, so the loaded user
            // reaches setData; userId falls back to "0" when sessionManager or its user code is
            // null.
            if (isEdit) {
                val userId = sessionManager?.getUserCode() ?: "0"
                userAuthViewModel.myProfile(userId)
            }
        } catch (e: Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: " + Thread.currentThread()
                    .stackTrace[2].lineNumber, e.message.toString()
            )
        }



        return binding.root
    }

    fun initViews() {
        act.setupDefaultSettings()
        act.setTextFonts(binding.root)
        // The app bar belongs to the activity, so this fragment sets its shared title each time
        // its view is built.
        act.binding.appBarHome.title.text = act.getString(if (isEdit) R.string.edit_profile else R.string.register)

        // Edit mode sends no password and no terms acceptance, which matches updateProfile
        // skipping those checks.
        if (isEdit) {
            binding.etPassword.visibility = View.GONE
            binding.etConfirmPassword.visibility = View.GONE
            binding.linearTerms.visibility = View.GONE
            binding.tvRegister.text = act.getString(R.string.save)
        }

        observeUserViewModel()

        onClicks()
        setHints()
        calendar()
        binding.tvTerms.setTypeface(act.tfBold, Typeface.BOLD)
        binding.tvRegister.setTypeface(act.tfBold, Typeface.BOLD)
    }

    private fun observeUserViewModel() {
        // The emitted value is ignored; setData reads getUser.value again itself.
        userAuthViewModel.getUser.observe(viewLifecycleOwner) { data ->
            setData()
        }

        userAuthViewModel.isLoading.observe(viewLifecycleOwner) { showLoading ->
            if (showLoading == null)
                return@observe
            if (showLoading) {
                act.binding.appBarHome.mloading.visibility = View.VISIBLE
                // Both the activity root and the fragment root are disabled, so neither the form
                // nor the app bar takes input mid-request; the false branch undoes exactly these
                // three steps.
                DisableLayout(act.binding.root)
                DisableLayout(binding.root)
            } else {
                act.binding.appBarHome.mloading.visibility = View.GONE
                EnableLayout(act.binding.root)
                EnableLayout(binding.root)
            }
        }

        // The text comes from errorText at the moment of emission, and each true value shows a new
        // Snackbar.
        userAuthViewModel.isError.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                Snackbar.make(
                    binding.root,
                    userAuthViewModel.errorText,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }


    private fun setData() {
        // Because this is let and not ?.let, the block also runs when no user is loaded, and
        // orEmpty then clears every text field.
        userAuthViewModel.getUser.value.let { data ->
            binding.etName.text = data?.name.orEmpty()
            binding.etEmail.text = data?.email.orEmpty()
            binding.etMobile.text = data?.phone.orEmpty()
            // A null result from parseDateToddMMyyyy becomes an empty dateTxt.
            dateTxt = parseDateToddMMyyyy(data?.birthDate).orEmpty()


            // dateTxt is year-month-day, so the parts are indexed as year, month, day; a user with
            // no birth date gets an empty dateTxt, and empty fields.
            val birthDate = dateTxt.split("-")
            // Index 0 needs no guard because split always returns at least one part, even for an
            // empty string.
            binding.etYear.text = birthDate[0]
            binding.etMonth.text = birthDate.getOrElse(1) { "" }
            binding.etDay.text = birthDate.getOrElse(2) { "" }


            // The server sends gender as a string; any value other than "1" or "2" leaves both
            // radios as they were. Checking a radio fires its listener, which updates gender.
            if (data?.gender == "1"){
                binding.radioMale.isChecked = true
            } else if (data?.gender == "2"){
                binding.radioFemale.isChecked = true
            }
        }
    }

    /**
     * Parses time with the input pattern in the default locale and reformats it with the output
     * pattern; it returns null when parsing throws ParseException. The English locale on the
     * output keeps the digits from following the device language.
     */
    fun parseDateToddMMyyyy(time: String?): String? {
        val locale = Locale("en")
        val inputPattern = "d/m/yyyy"
        val outputPattern = "yyyy-mm-dd"
        val inputFormat = SimpleDateFormat(inputPattern)
        val outputFormat = SimpleDateFormat(outputPattern, locale)
        var date: Date? = null
        var str: String? = null
        try {
            date = inputFormat.parse(time)
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }

    private fun onClicks() {
        binding.apply {
            // One button serves both modes and dispatches on isEdit.
            tvRegister.setOnClickListener {
                if (isEdit) {
                    updateProfile()
                } else {
                    callRegisterAPI()
                }
            }

            tvTerms.setOnClickListener {
                // Opens TermsFragment in R.id.content_home and passes ComingFrom.Register so that
                // screen knows its caller.
                Navigator.loadFragment(
                    act, TermsFragment(
                        act, ComingFrom.Register
                    ), R.id.content_home, true, "home"
                )
            }

            // The toggle arguments are unused; iconClick works on the whole field.
            etPassword.checkboxOnClick?.setOnCheckedChangeListener { buttonView, isChecked ->
                iconClick(etPassword)
            }

            etConfirmPassword.checkboxOnClick?.setOnCheckedChangeListener { buttonView, isChecked ->
                iconClick(etConfirmPassword)
            }

            // The date fields open the picker only when registering, so in edit mode dateTxt keeps
            // the value setData loaded. The picker starts on myCalendar, which is today until a
            // date is picked and the last pick after that.
            etDay.tvOnClick?.setOnClickListener {
                if (!isEdit) {
                    hideKeyboard(act)
                    DatePickerDialog(
                        act,
                        date,
                        myCalendar[Calendar.YEAR],
                        myCalendar[Calendar.MONTH],
                        myCalendar[Calendar.DAY_OF_MONTH]
                    ).show()
                }
            }

            // Behaves exactly like the day field, so any of the three opens the same picker.
            etMonth.tvOnClick?.setOnClickListener {
                if (!isEdit) {
                    hideKeyboard(act)
                    DatePickerDialog(
                        act, date,
                        myCalendar[Calendar.YEAR],
                        myCalendar[Calendar.MONTH],
                        myCalendar[Calendar.DAY_OF_MONTH]
                    ).show()
                }
            }

            etYear.tvOnClick?.setOnClickListener {
                if (!isEdit) {
                    hideKeyboard(act)
                    DatePickerDialog(
                        act, date,
                        myCalendar[Calendar.YEAR],
                        myCalendar[Calendar.MONTH],
                        myCalendar[Calendar.DAY_OF_MONTH]
                    ).show()
                }
            }

            // Keeps the two radios exclusive. When male is checked while female is on, clearing
            // female fires its listener, which sets gender to 0, and this listener then sets it to
            // 1, so the final value is 1. Clearing a radio that is already off fires nothing.
            radioMale.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    binding.radioFemale.isChecked = false
                    gender = 1
                } else {
                    gender = 0
                }
            }

            radioFemale.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    binding.radioMale.isChecked = false
                    gender = 2
                } else {
                    gender = 0
                }
            }

        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own Snackbar: required
     * fields, email format, password length, age of at least 18, then the terms box.
     */
    private fun callRegisterAPI() {
        if (binding.etEmail.text.isNotEmpty() && binding.etPassword.text.isNotEmpty() && dateTxt.isNotEmpty() && binding.etName.text.isNotEmpty() && binding.etMobile.text.isNotEmpty()) {
            if (binding.etEmail.text.isValidEmail()) {
                // More than two characters means a three-character password already passes.
                if (binding.etPassword.text.length > 2) {
                    // Same pattern that updateDate writes, so a picked date always parses; a
                    // ParseException is only printed and no message is shown.
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale("en"))
                    val currentDate = Date()
                    try {
                        val date1 = sdf.parse(dateTxt)
                        Log.e(TAG, "" + printDifference(date1, currentDate))
                        // Age is counted in calendar years by printDifference and must be at
                        // least 18.
                        if (printDifference(date1, currentDate) >= 18) {
                            if (binding.checkTerms.isChecked) {
                                // The birth date goes out with a time of midnight appended, for
                                // example "-05-07" dates become "...-05-07T00:00"; the mobile
                                // number is passed twice, and regId falls back to an empty string
                                // when unset.
                                userAuthViewModel.registerApi(
                                    binding.etName.text,
                                    binding.etMobile.text,
                                    binding.etEmail.text,
                                    "",
                                    "${dateTxt}T00:00",
                                    151,
                                    binding.etMobile.text,
                                    binding.etPassword.text,
                                    gender,
                                    LanguageSessionManager.regId ?: "",
                                    act
                                )
                            } else {
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.MustAgreeFirst),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // Reached when printDifference counts fewer than 18 whole years up to
                            // now.
                            Snackbar.make(
                                binding.root,
                                getString(R.string.age_desc),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                } else {
                    Snackbar.make(
                        binding.root,
                        getString(R.string.PasswordIsWrongLabel),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            } else {
                Snackbar.make(
                    binding.root,
                    getString(R.string.EmailIsWrongLabel),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        } else {
            Snackbar.make(binding.root, getString(R.string.DataMissing), Snackbar.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Each text field gets the same label as hint and title; the date row shows a single title on
     * the day field, with only a hint on month and year.
     */
    private fun setHints() {
        binding.etEmail.hint = act.getString(R.string.EmailLabel)
        binding.etEmail.title = act.getString(R.string.EmailLabel)
        binding.etMobile.hint = act.getString(R.string.mobile_num)
        binding.etMobile.title = act.getString(R.string.mobile_num)
        binding.etName.hint = act.getString(R.string.NameLabel)
        binding.etName.title = act.getString(R.string.NameLabel)
        binding.etPassword.hint = act.getString(R.string.password)
        binding.etPassword.title = act.getString(R.string.password)
        binding.etConfirmPassword.hint = act.getString(R.string.confirm_password)
        binding.etConfirmPassword.title = act.getString(R.string.confirm_password)

        binding.etDay.title = act.getString(R.string.birth_date)
        binding.etDay.hint = act.getString(R.string.dd)
        binding.etMonth.hint = act.getString(R.string.mm)
        binding.etYear.hint = act.getString(R.string.yyyy)
    }


    /**
     * Same required-field and email checks as registration, but no password, age or terms checks.
     * userType comes from the loaded profile or 0, and the user code falls back to "0".
     */
    private fun updateProfile() {
        if (binding.etEmail.text.isNotEmpty() && dateTxt.isNotEmpty() && binding.etName.text.isNotEmpty() && binding.etMobile.text.isNotEmpty()
        ) {
            if (binding.etEmail.text.isValidEmail()) {
                userAuthViewModel.editProfileApi(
                    sessionManager?.getUserCode() ?: "0",
                    binding.etName.text,
                    binding.etMobile.text,
                    binding.etEmail.text,
                    "",
                    "${dateTxt}T00:00",
                    151,
                    binding.etMobile.text,
                    gender,
                    userAuthViewModel.getUser.value?.userType ?: 0,
                    act
                )
            } else {
                Snackbar.make(
                    binding.root,
                    getString(R.string.EmailIsWrongLabel),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        } else {
            Snackbar.make(binding.root, getString(R.string.DataMissing), Snackbar.LENGTH_LONG)
                .show()
        }
    }


    private fun calendar() {
        // Starts at today; the listener below writes each pick back so the next picker opens on
        // it.
        myCalendar = Calendar.getInstance()

        date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            // The picker's months count from 0, so month index 4 is passed on as 5.
            updateDate(dayOfMonth, monthOfYear + 1, year)
        }
    }

    /**
     * Zero-pads day and month to two digits and leaves the year as it is; day 7 and month 5 give
     * "07" and "05", so dateTxt becomes the year followed by "-05-07".
     */
    private fun updateDate(day: Int, month: Int, year: Int) {
        var day = day
        var month = month
        var year = year
        val string_month = "" + month
        // Turning each number into a string and back leaves its value unchanged.
        day = ("" + day).toInt()
        month = string_month.toInt()
        year = ("" + year).toInt()
        val str_day: String
        var str_month: String = ""
        if (day < 10) {
            str_day = "0$day"
        } else
            str_day = "" + day


        if (month < 10) {
            str_month = "0$month"
        } else
            str_month = "" + month

        // The text goes into each field's inner editText, which may be null, in which case that
        // field shows nothing.
        binding.etDay.editText?.setText(str_day)
        binding.etMonth.editText?.setText(str_month)
        binding.etYear.editText?.setText("$year")
        // Year first with dashes, the form that callRegisterAPI parses and both APIs receive.
        dateTxt = "${year}-${str_month}-$str_day"
    }


    /**
     * Returns the age on endDate, in whole calendar years, of someone born on startDate; a start
     * date after the end gives less than zero.
     */
    fun printDifference(startDate: Date, endDate: Date): Long {
        //milliseconds
        var different = endDate.time - startDate.time
        println("startDate : $startDate")
        println("endDate : $endDate")
        println("different : $different")
        // The difference of the calendar years, less one until the birthday in the end year.
        val start = Calendar.getInstance().apply { time = startDate }
        val end = Calendar.getInstance().apply { time = endDate }
        // Worked case: born in month 9, measured in month 3 eighteen years later, years starts at
        // 18, the start moved forward 18 years lands after the end, and the result is 17.
        var years = (end[Calendar.YEAR] - start[Calendar.YEAR]).toLong()
        // Calendar.add moves a 29 February start to 28 February in a non-leap year, so such a
        // birthday counts on 28 February.
        start.add(Calendar.YEAR, years.toInt())
        if (start.after(end)) years--
        return years
    }


}
