/*
 * Builds a form for requesting an insurance policy and sends it through AddPolicyViewModel. The
 * user picks a company on a separate companies screen, enters a title and number, picks an expiry
 * date, chooses a type and attaches images. Camera and gallery picks are compressed and uploaded
 * at once through UploadImageViewModel. Document picks return from DocumentsPickerActivity through
 * policyLauncher. Both paths append to policyImagesList and policyNamesList at the same index.
 * onCreate must run first, because it reads the IsBoat argument and creates the view models that
 * initViews uses. On success a dialog clears the back stack and opens HomeFragment.
 */
package net.velralor.app.view.fragment

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.robertlevonyan.components.picker.ItemModel
import com.robertlevonyan.components.picker.ItemType
import com.robertlevonyan.components.picker.PickerDialog
import com.robertlevonyan.components.picker.ShapeType
import com.robertlevonyan.components.picker.pickerDialog
import id.zelory.compressor.Compressor
import java.util.Calendar
import kotlinx.coroutines.launch
import net.velralor.app.R
import net.velralor.app.adapters.ImageListAdapter
import net.velralor.app.adapters.SelectItemAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.FileUtils
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.clearStack
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.classes.maximumImageLimit
import net.velralor.app.classes.sessionManager
import net.velralor.app.databinding.FragmentAddPolicyBinding
import net.velralor.app.fragments.HomeFragment
import net.velralor.app.models.GalleryResponse
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.view.activity.DocumentsPickerActivity
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.AddPolicyViewModel
import net.velralor.app.viewmodel.UploadImageViewModel

class AddPolicyFragment() : Fragment() {
    lateinit var act: MainActivity
    /**
     * This constructor stores the activity directly, but onAttach overwrites act with the attached
     * context cast to MainActivity. That way the no-argument constructor, used when the system
     * recreates the fragment, still has act set before onCreateView. The cast throws if another
     * activity hosts the fragment.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }

    lateinit var viewModel: AddPolicyViewModel
    lateinit var uploadViewModel: UploadImageViewModel

    private val TAG = this::class.java.simpleName

    /**
     * This list and policyNamesList are parallel: index i in each describes the same attachment.
     * Every add and remove touches both, and clickNext sends only the names, joined by commas.
     */
    var policyImagesList = ArrayList<String>()
    var policyNamesList = ArrayList<String>()

    var mPolicyAdapter: RecyclerView.Adapter<*>? = null
    var mPolicyLayoutManager: LinearLayoutManager? = null
    var mTypeLayoutManager: LinearLayoutManager? = null

    /**
     * The policy type sent with the request: 1 for the first list entry (comprehensive), 2 for the
     * second (third party), and 3 whenever isBoat is set.
     */
    var typeId = 0

    var typeAdapter: SelectItemAdapter? = null

    companion object {
        /**
         * Held in the companion object, so every instance shares it, and each onCreateView
         * replaces it with the latest inflated layout.
         */
        lateinit var binding: FragmentAddPolicyBinding
        var companyId = 0
    }

    //---- Date Picker
    private lateinit var myCalendar: Calendar
    /**
     * Assigned in calendar() and passed to each DatePickerDialog opened from the expiry field.
     */
    private var date: DatePickerDialog.OnDateSetListener? = null
    private var isBoat = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        println("Entered HomeFragment !!!====<>>>>>")
        try {

            // A new form starts with no company: the picker writes its choice into companyId.
            companyId = 0
            arguments?.let {
                // With no arguments or no IsBoat key, isBoat keeps its default of false.
                if (it.containsKey("IsBoat"))
                    isBoat = it.getBoolean("IsBoat")
            }

            uploadViewModel = ViewModelProvider(this)[UploadImageViewModel::class.java]
            viewModel = ViewModelProvider(this)[AddPolicyViewModel::class.java]

        } catch (ex: Exception) {
            // Setup failures are logged with their message and swallowed, so the fragment carries
            // on.
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, ex.message.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        try {
            binding = FragmentAddPolicyBinding.inflate(inflater, container, false)

            initViews()
        } catch (ex: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, ex.message.toString())
        }
        return binding.root
    }

    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.getString(R.string.boat_insurance)
        act.setTextFonts(binding.root)

        mPolicyLayoutManager = LinearLayoutManager(act)
        mPolicyLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvCivilImages.layoutManager = mPolicyLayoutManager
        binding.rvCivilImages.itemAnimator = DefaultItemAnimator()
        // The delete callback removes the same position from both lists so they stay aligned, then
        // redraws the row.
        mPolicyAdapter = ImageListAdapter(act, policyImagesList, false, object : ImageListAdapter.OnItemClickListener { override fun onDeletePictureClick(position: Int) {
            policyImagesList.removeAt(position)
            policyNamesList.removeAt(position)
            mPolicyAdapter?.notifyDataSetChanged()
        } })
        binding.rvCivilImages.adapter = mPolicyAdapter

        mTypeLayoutManager = LinearLayoutManager(act)
        mTypeLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        binding.insuranceTypeRv.layoutManager = mTypeLayoutManager
        binding.insuranceTypeRv.itemAnimator = DefaultItemAnimator()

        observeViewModel()
        onClicks()
        setHints()
        showPolicyDurationData()
        calendar()
    }

    private fun observeViewModel() {
        viewModel.requestPolicyResponse.observe(viewLifecycleOwner) {
            // The string "-1" marks a failed request; any other value counts as success and shows
            // the confirmation dialog.
            if (it == "-1")
                Snackbar.make(binding.root, activity!!.getString(R.string.OperationFailed), Snackbar.LENGTH_LONG).show()
            else
                AlertDialog.Builder(act)
                    .setMessage(act.getString(R.string.request_done3))
                    .setPositiveButton(android.R.string.yes)
                    { dialog, which ->
                        dialog.dismiss()
                        // The back stack is cleared before Home loads, so Back does not return to
                        // the submitted form.
                        act.clearStack()
                        Navigator.loadFragment(act, HomeFragment(act), R.id.content_home, true, "")
                    }.show()
        }

        viewModel.isError.observe(viewLifecycleOwner) {
            it?.let {
            }
        }

        // This observer and the upload one drive the same spinner and enable or disable both the
        // activity root and this form. Whichever emits last decides the state.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                }
                else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }

        uploadViewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                }
                else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }
    }

    private fun setHints() {
        binding.etCompany.hint = act.getString(R.string.select_company)
        binding.etCompany.title = act.getString(R.string.select_company)

        binding.policyTitle.hint = act.getString(R.string.policy_title)
        binding.policyTitle.title = act.getString(R.string.policy_title)

        binding.policyNum.hint = act.getString(R.string.policy_num)
        binding.policyNum.title = act.getString(R.string.policy_num)

        binding.expireDate.hint = act.getString(R.string.expiry_date)
        binding.expireDate.title = act.getString(R.string.expiry_date)
        binding.expireDate.icon = act.getDrawable(R.drawable.calendar_ic)
    }

    private fun onClicks() {
        binding.civilId.setOnClickListener {
            act.hideKeyboard()
            showPolicyImagesPicker()
        }

        binding.etCompany.tvOnClick?.setOnClickListener {
            act.hideKeyboard()
            // ComingFrom tells CompaniesFragment which flow opened it; per the comments below,
            // that screen writes its choice into companyId.
            Navigator.loadFragment2(act, CompaniesFragment(act, if (isBoat) ComingFrom.AddBoat else ComingFrom.AddPolicy), R.id.content_home, true, "")
        }

        binding.expireDate.tvOnClick?.setOnClickListener {
            act.hideKeyboard()
            // The dialog opens on myCalendar's date: today at first, then the last picked date,
            // because the listener writes each pick back.
            val year: Int = myCalendar.get(Calendar.YEAR)
            val month: Int = myCalendar.get(Calendar.MONTH)
            val day: Int = myCalendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(act, date, year, month, day).show()
        }

        binding.sendBtn.setOnClickListener {
            clickNext()
        }
    }

    private fun showPolicyImagesPicker() {
        // The picker opens only while attachments are below maximumImageLimit; at the limit the
        // tap does nothing.
        if (policyImagesList.size < maximumImageLimit)
            pickerDialog {
                setTitle(act.getString(R.string.choose_photo))
                setMultiple(false)
                setTitleTextColor(ContextCompat.getColor(act, R.color.black))
                setListType(PickerDialog.ListType.TYPE_GRID)
                setItems(setOf(
                        ItemModel(ItemType.Camera, backgroundType = ShapeType.TYPE_ROUNDED_SQUARE, itemBackgroundColor = ContextCompat.getColor(act, R.color.colorPrimary)),
                        ItemModel(ItemType.ImageGallery(), backgroundType = ShapeType.TYPE_ROUNDED_SQUARE, itemBackgroundColor = ContextCompat.getColor(act, R.color.colorPrimary)),
                        ItemModel(ItemType.Documents, backgroundType = ShapeType.TYPE_ROUNDED_SQUARE, itemBackgroundColor = ContextCompat.getColor(act, R.color.colorPrimary))))

            }.setPickerCloseListener { type, uriList ->
                if (type == ItemType.Documents) {
                    val intent = Intent(act, DocumentsPickerActivity::class.java)
                    // Count passes the number of free slots; for example, a limit of 5 with 3
                    // attached sends 2.
                    intent.putExtra("Count", maximumImageLimit - policyImagesList.size)
                    policyLauncher.launch(intent)
                } else {
                    // Compressor.compress is a suspend call, so the loop runs in a coroutine tied
                    // to the fragment's lifecycle. Each file is compressed, added and its upload
                    // started before the next one.
                    lifecycleScope.launch {
                        for (uri in uriList) {
                            val file = FileUtils.getFile(act, uri)

                            val compressedImageFile = Compressor.compress(act, file)

                            policyImagesList.add(compressedImageFile.absolutePath)

                            // The list keeps the local compressed path for display, while the
                            // generated name is what the upload receives and what clickNext later
                            // sends.
                            val imageName = getNameOfImage("1")
                            policyNamesList.add(imageName)
                            uploadViewModel.uploadImage("pol_req", compressedImageFile.absolutePath, imageName)
                        }
                        mPolicyAdapter?.notifyDataSetChanged()
                    }
                }
            }.show()
    }

    fun getNameOfImage(path: String): String {
        // String concatenation turns a null sessionManager into "null". For example, user code
        // ABC, path "1" and millis 123 give policy_ABC_1123.png.
        return "policy_" + sessionManager?.userCode + "_" + path + System.currentTimeMillis() + ".png"
    }
    
    private fun showPolicyDurationData() {
        val dataList = ArrayList<String>()
        if (isBoat)
            dataList.add(act.getString(R.string.boat_insurance))
        else {
            dataList.add(act.getString(R.string.comprehensive))
            dataList.add(act.getString(R.string.third_party))
        }

        // Boat mode fixes the type at 3; otherwise it starts at 1, the first entry.
        typeId = if (isBoat)
            3
        else 1

        typeAdapter = SelectItemAdapter(act, dataList, 0, object : SelectItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                typeAdapter?.updateList(dataList, position)
                // Position 0 maps to 1 and position 1 to 2; in boat mode the single entry keeps 3.
                typeId = if (isBoat)
                    3
                else
                    position + 1
            }
        })
        binding.insuranceTypeRv.adapter = typeAdapter
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires before the fragment is created. On API
     * 33 and up the list is read with the typed getter; below that the untyped one is used.
     */
    private val policyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.data != null) {
            var picList: ArrayList<GalleryResponse>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.data?.getParcelableArrayListExtra(
                    "Model",
                    GalleryResponse::class.java)
            } else {
                it.data?.getParcelableArrayListExtra("Model") }

            // A result with no Model list adds nothing.
            if (picList == null)
                return@registerForActivityResult

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                picList = if (it.data != null) it.data?.getParcelableArrayListExtra(
                    "Model",
                    GalleryResponse::class.java)
                else ArrayList()
                if (picList == null) picList = ArrayList()
            } else {
                picList = if (it.data != null) it.data?.getParcelableArrayListExtra("Model") else ArrayList()
                if (picList == null) picList = ArrayList()
            }

            // A batch larger than the free slots is rejected whole. For example, with 2 slots left
            // and 3 files returned, max_photo is shown and none are added.
            if (picList!!.size > maximumImageLimit - policyImagesList.size) {
                Snackbar.make(
                    binding.root,
                    getString(R.string.max_photo),
                    Snackbar.LENGTH_LONG).show()
            } else {
                for (item in picList) {
                    // Document entries store fileName for display and the picked item's id as the
                    // name sent at submit. A null fileName becomes an empty string.
                    policyImagesList.add(item.fileName ?: "")
                    policyNamesList.add(item.id.toString())
                    mPolicyAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    //----- Handle Calendar View
    private fun calendar() {
        myCalendar = Calendar.getInstance()
        // DatePicker months are 0-based, so updateDate receives month + 1 to give a calendar month
        // from 1 to 12.
        date = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = month
            myCalendar[Calendar.DAY_OF_MONTH] = day
            updateDate(day, month + 1, year)
        }
    }

    /**
     * Builds year-month-day text with a two-digit month and day; for example, day 5 and month 3
     * give the suffix -03-05.
     */
    private fun updateDate(day: Int, month: Int, year: Int) {
        var strDay = day.toString() + ""
        var strMonth = month.toString() + ""
        val strYear = year.toString() + ""
        /*
        * To Handle Date Format
        * */
        if (day < 10) strDay = "0$day"
        if (month < 10) strMonth = "0$month"
        // The field keeps the date-only text; clickNext adds the time part when sending.
        binding.expireDate.editText?.setText("$strYear-$strMonth-$strDay")
    }

    private fun clickNext() {
        // companyId lives in the companion object, where the companies picker writes it; onCreate
        // sets it back to 0 for each new form. 0 is treated as no company chosen.
        if (companyId == 0)
            Snackbar.make(
                binding.root,
                act.getString(R.string.select_company),
                Snackbar.LENGTH_LONG).show()
        else if (binding.policyTitle.editText?.text.toString() == "" || policyNamesList.isEmpty() || binding.policyNum.editText?.text.toString() == "" || binding.expireDate.editText?.text.toString() == "")
            Snackbar.make(
                binding.root,
                act.getString(R.string.DataMissing),
                Snackbar.LENGTH_LONG).show()
        else
            viewModel.requestPolicy(
                sessionManager?.userCode ?: "0",
                binding.policyTitle.editText?.text.toString(),
                binding.policyNum.editText?.text.toString(),
                companyId,
                "${binding.expireDate.editText?.text}T00:00",
                typeId,
                java.lang.String.join(",", policyNamesList)
            )
    }
}
