/*
 * Collects the inputs for a policy form and hands them to TplServicesFragment as a Bundle. The
 * inputs are a company, a vehicle model year, an address, two sets of photos, a policy duration, a
 * license type and a seat option with its price. The choices form a chain: the model year decides
 * which durations are offered, the duration decides the license types, and each license choice
 * requests seats from TplViewModel. The seat observer then rebuilds the limit list and sets the
 * price. Each photo set is kept as a display-path list plus a parallel name list. The binding and
 * the chosen company live in the companion object, shared across instances.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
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
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.classes.maximumImageLimit
import net.velralor.app.classes.sessionManager
import net.velralor.app.components.CustomListViewDialog
import net.velralor.app.databinding.FragmentThirdPartyBinding
import net.velralor.app.models.CustomDialog
import net.velralor.app.models.GalleryResponse
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.view.activity.DocumentsPickerActivity
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.TplViewModel
import net.velralor.app.viewmodel.UploadImageViewModel

class ThirdPartyFragment() : Fragment() {
    /**
     * Host activity, used for resources, its toolbar binding, the fragment manager and navigation;
     * onAttach overwrites whatever the secondary constructor set.
     */
    lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * The cast means this fragment may only be attached to a MainActivity; any other host throws
     * ClassCastException here.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }

    private val TAG = javaClass.simpleName
    /**
     * Switches the toolbar title, the CompaniesFragment origin and the getSeats request; it is
     * also forwarded to the next screen.
     */
    private var isExtract = false
    lateinit var viewModel: TplViewModel
    lateinit var uploadViewModel: UploadImageViewModel

    var mCivilLayoutManager: LinearLayoutManager? = null
    var mCivilAdapter: RecyclerView.Adapter<*>? = null
    /**
     * civilImagesList holds what the adapter displays and civilNamesList the names sent onward;
     * the two lists stay index-aligned, so every add and remove touches both.
     */
    var civilImagesList: ArrayList<String> = ArrayList()
    var civilNamesList: ArrayList<String> = ArrayList()

    var mBoatLayoutManager: LinearLayoutManager? = null
    var mBoatAdapter: RecyclerView.Adapter<*>? = null
    var boatImagesList: ArrayList<String> = ArrayList()
    var boatNamesList: ArrayList<String> = ArrayList()

    var policyAdapter: SelectItemAdapter? = null
    var mPolicyLayoutManager: LinearLayoutManager? = null
    /**
     * policyId, licenseId and limitId are 1-based ids derived from adapter positions (position 0
     * gives id 1), except limitId, which is the id of the chosen seat item.
     */
    var policyId = 0

    var licenseAdapter: SelectItemAdapter? = null
    var mLicenseLayoutManager: LinearLayoutManager? = null
    var licenseId = 0

    var limitAdapter: SelectItemAdapter? = null
    var mLimitLayoutManager: LinearLayoutManager? = null
    var limitId = 0

    /**
     * The price of the selected seat for the chosen duration: the oneYear value when policyId is
     * 1, otherwise twoYear.
     */
    var price = 0.0

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. It receives the documents chosen in DocumentsPickerActivity
     * for the civil-ID set.
     */
    private val civilLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.data != null) {
            var images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The first lookup only returns early from the callback when the "Model" extra is
                // absent; the second supplies the list actually used.
                it.data?.getParcelableArrayListExtra("Model", GalleryResponse::class.java) ?: return@registerForActivityResult
                it.data?.getParcelableArrayListExtra("Model", GalleryResponse::class.java) ?: ArrayList()
            } else {
                it.data?.getParcelableArrayListExtra<GalleryResponse>("Model") ?: return@registerForActivityResult
                it.data?.getParcelableArrayListExtra<GalleryResponse>("Model") ?: ArrayList()
            }
            // The cap is maximumImageLimit. A batch that would overflow is
            // rejected whole: with 3 photos held, picking 3 documents gives 3 > 2, so none are
            // added.
            if (images.size > maximumImageLimit - civilImagesList.size) {
                Snackbar.make(
                    binding.root,
                    getString(R.string.max_photo),
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                // Documents contribute their fileName for display and their id, as text, as the
                // name forwarded on submit; a null fileName is stored as an empty string so the
                // two lists stay aligned.
                for (galleryItem in images) {
                    civilImagesList.add(galleryItem.fileName ?: "")
                    civilNamesList.add(galleryItem.id.toString())
                    mCivilAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Same flow as civilLauncher, but it fills the boat/book photo lists and checks the limit
     * against boatImagesList.
     */
    private val bookLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.data != null) {
            var images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.data?.getParcelableArrayListExtra("Model", GalleryResponse::class.java) ?: return@registerForActivityResult
                it.data?.getParcelableArrayListExtra("Model", GalleryResponse::class.java) ?: ArrayList()
            } else {
                it.data?.getParcelableArrayListExtra<GalleryResponse>("Model") ?: return@registerForActivityResult
                it.data?.getParcelableArrayListExtra<GalleryResponse>("Model") ?: ArrayList()
            }
            if (images.size > maximumImageLimit - boatImagesList.size) {
                Snackbar.make(
                    binding.root,
                    getString(R.string.max_photo),
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                for (galleryItem in images) {
                    boatImagesList.add(galleryItem.fileName ?: "")
                    boatNamesList.add(galleryItem.id.toString())
                    mBoatAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
         * binding is shared by every instance of this fragment and is only set in onCreateView.
         * The company fields also outlive the instance, so onCreate clears companyId for each new
         * form; companyId 0 means no company has been chosen yet.
         */
        lateinit var binding: FragmentThirdPartyBinding
        var companyId = 0
        var companyName = ""
        var companyUrl = ""
    }

    /**
     * Runs before onCreateView, so isExtract is known before initViews picks the title and loads
     * seats.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            // The form starts with no company, so clickNext blocks until a company is set again.
            companyId = 0
            arguments?.let {
                if (it.containsKey("IsExtract")) {
                    isExtract = arguments?.getBoolean("IsExtract") ?: false
                }
            }
            // Both ViewModels are scoped to this fragment, so they are recreated with each new
            // fragment instance rather than shared with the activity.
            uploadViewModel = ViewModelProvider(this)[UploadImageViewModel::class.java]
            viewModel = ViewModelProvider(this)[TplViewModel::class.java]
        } catch (ex: Exception) {
            // Logs the failure with a tag built from the caller's frame in the stack trace; the
            // exception is swallowed, so later lateinit reads may still fail.
            Log.e(
                TAG + " " + "onCreateLine" + ">>LineNumber: " + Thread.currentThread()
                    .stackTrace[2].lineNumber, ex.message.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // Assigns the shared companion binding; everything in initViews reads this instance.
            binding = FragmentThirdPartyBinding.inflate(inflater, container, false)
            initViews()
        } catch (ex: Exception) {
            Log.e(
                TAG + " " + "onCreateLine" + ">>LineNumber: " + Thread.currentThread()
                    .stackTrace[2].lineNumber, ex.message.toString()
            )
        }
        return binding.root
    }

    private fun initViews(){
        // The toolbar title shows the ownership label when isExtract is set, otherwise the
        // third-party label.
        act.setupDefaultSettings()
        if (isExtract)
            act.binding.appBarHome.title.setText(act.resources.getString(R.string.car_ownership))
        else
            act.binding.appBarHome.title.setText(act.resources.getString(R.string.third_party))

        act.setTextFonts(binding.root)
        mCivilLayoutManager = LinearLayoutManager(act)
        // set the horizontal layout
        mCivilLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvCivilImages.layoutManager = mCivilLayoutManager
        binding.rvCivilImages.itemAnimator = DefaultItemAnimator()

        // create adapter that holds images data
        mCivilAdapter = ImageListAdapter(act, civilImagesList, false, object: ImageListAdapter.OnItemClickListener{
            // Removing by position from both lists keeps the path and name for the same photo
            // together.
            override fun onDeletePictureClick(position: Int) {
                civilImagesList.removeAt(position)
                civilNamesList.removeAt(position)
                mCivilAdapter?.notifyDataSetChanged()
            }
        })
        binding.rvCivilImages.adapter = mCivilAdapter


        mBoatLayoutManager = LinearLayoutManager(act)
        mBoatLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvBoatImages.layoutManager = mBoatLayoutManager
        binding.rvBoatImages.itemAnimator = DefaultItemAnimator()

        // Boat photos use their own adapter and lists, so deletions in one set never shift the
        // other.
        mBoatAdapter = ImageListAdapter(act, boatImagesList, false, object: ImageListAdapter.OnItemClickListener{
            override fun onDeletePictureClick(position: Int) {
                boatImagesList.removeAt(position)
                boatNamesList.removeAt(position)
                mBoatAdapter?.notifyDataSetChanged()
            }
        })
        binding.rvBoatImages.adapter = mBoatAdapter

        // set policy list layout manager
        mPolicyLayoutManager = LinearLayoutManager(act)
        mPolicyLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        binding.typePolicyRv.layoutManager = mPolicyLayoutManager
        binding.typePolicyRv.itemAnimator = DefaultItemAnimator()

        // set license list layout manager
        mLicenseLayoutManager = LinearLayoutManager(act)
        mLicenseLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        binding.typeRv.layoutManager = mLicenseLayoutManager
        binding.typeRv.itemAnimator = DefaultItemAnimator()

        // set limit list layout manager
        mLimitLayoutManager = LinearLayoutManager(act)
        mLimitLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        binding.limitRv.layoutManager = mLimitLayoutManager
        binding.limitRv.itemAnimator = DefaultItemAnimator()

        // Observers are attached before showPolicyDurationData triggers the first getSeats call,
        // so the first seat response reaches showLimitData.
        observeViewModel()

        onClicks()
        setHints()
        // The model field must hold a parsable year before showPolicyDurationData runs, because
        // that method converts the field's text to Int.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        binding.boatModel.text = currentYear.toString()
        showPolicyDurationData()

    }

    private fun observeViewModel() {
        // Hides the limit list when the seat list is null or empty. showLimitData then resets
        // limitId and price, both to 0 when there are no seats.
        viewModel.seatArrayList.observe(viewLifecycleOwner, Observer {
            binding.limitRv?.visibility = if (it != null && it.size > 0) View.VISIBLE else View.GONE
            showLimitData()
        })

        viewModel.isError.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    // api error
                }
            }
        })

        // Shows the toolbar spinner and disables both the activity and fragment layouts while a
        // request runs. The upload observer below does the same, so the latest emission from
        // either ViewModel decides the state.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            it?.let {
                act.binding.appBarHome.mloading.setVisibility(
                    if (it)
                        View.VISIBLE
                    else
                        View.GONE
                )
                if (it) {
                    act.binding.root?.DisableLayout()
                    binding.root?.DisableLayout()
                } else {
                    act.binding.root?.EnableLayout()
                    binding.root?.EnableLayout()
                }
            }
        })
        uploadViewModel.isLoading.observe(viewLifecycleOwner, Observer {
            it?.let {
                act.binding.appBarHome.mloading.setVisibility(
                    if (it)
                        View.VISIBLE
                    else
                        View.GONE
                )
                if (it) {
                    act.binding.root?.DisableLayout()
                    binding.root?.DisableLayout()
                } else {
                    act.binding.root?.EnableLayout()
                    binding.root?.EnableLayout()
                }
            }
        })
    }

    /**
     * Each field gets the same string as both hint and title.
     */
    private fun setHints() {
        binding.etCompany.hint = act.getString(R.string.select_company)
        binding.etCompany.title = act.getString(R.string.select_company)

        binding.boatModel.hint = act.getString(R.string.car_model)
        binding.boatModel.title = act.getString(R.string.car_model)

        binding.address.hint = act.getString(R.string.address)
        binding.address.title = act.getString(R.string.address)
    }

    private fun onClicks(){
        binding.civilId.setOnClickListener {
            hideKeyboard(act)
            showCivilImagesPicker()
        }
        binding.boatBook.setOnClickListener {
            hideKeyboard(act)
            showBoatImagesPicker()
        }
        // Opens the company list, telling it whether it was reached from the renew or the
        // third-party flow; clickNext later reads companyId from the companion.
        binding.etCompany.tvOnClick?.setOnClickListener {
            hideKeyboard(act)
            val fragment = CompaniesFragment(
                act,
                if (isExtract) ComingFrom.Renew else ComingFrom.Tpl
            )
            Navigator.loadFragment2(act, fragment, R.id.content_home, true, "")
        }
        // Only the model-year field opens a dialog; the address field is typed directly.
        binding.boatModel.tvOnClick?.setOnClickListener {
            hideKeyboard(act)
            showBoatModelDialog()
        }
        // All validation happens in clickNext, not as fields change.
        binding.tvNext.setOnClickListener {
            clickNext()
        }
    }

    /**
     * Builds a year list from 1900 through the current year with ids counting up from 1. It then
     * reverses the list so the newest year is shown first.
     */
    private fun showBoatModelDialog() {
        val yearList = ArrayList<CustomDialog>()
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        var id = 0
        for (i in 1900..currentYear) {
            id++
            val dialog = CustomDialog()
            dialog.name = i.toString()
            dialog.id = id
            yearList.add(dialog)
        }
        yearList.reverse()
        CustomListViewDialog(act, act.getString(R.string.manufacturing_year), true, yearList, object : CustomListViewDialog.OnItemClickListener{
            override fun onDoneClick(customDialogList: ArrayList<CustomDialog>) {
                // Uses the first selected entry. Changing the year rebuilds the duration list,
                // which in turn resets the license and seat choices.
                binding.boatModel.text = customDialogList[0]?.name.toString()
                showPolicyDurationData()
            }
        }).show(act.supportFragmentManager, "country")
    }

    private fun showCivilImagesPicker() {
        // The picker only opens while fewer than maximumImageLimit photos are held.
        if (civilImagesList.size < maximumImageLimit) {
            pickerDialog {
                setTitle(act.getString(R.string.choose_photo))
                // Single selection, so the camera or gallery path normally yields one uri per
                // pick.
                setMultiple(false)
                setTitleTextColor(ContextCompat.getColor(act, R.color.black))
                setListType(PickerDialog.ListType.TYPE_GRID)
                setItems(
                    setOf(
                        ItemModel(
                            ItemType.Camera,
                            backgroundType = ShapeType.TYPE_ROUNDED_SQUARE,
                            itemBackgroundColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.ImageGallery(),
                            backgroundType = ShapeType.TYPE_ROUNDED_SQUARE,
                            itemBackgroundColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.Documents,
                            backgroundType = ShapeType.TYPE_ROUNDED_SQUARE,
                            itemBackgroundColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        )
                    )
                )
            }.setPickerCloseListener { itemType, uris ->
                if (itemType == ItemType.Documents) {
                    val intent = Intent(act, DocumentsPickerActivity::class.java)
                    // Passes the free slots left under maximumImageLimit; with 2 photos held the
                    // document picker is told 3.
                    intent.putExtra("Count", maximumImageLimit - civilImagesList.size)
                    civilLauncher.launch(intent)
                } else {
                    // Compression is a suspend call, so it runs in lifecycleScope; the adapter is
                    // refreshed once after all uris are handled.
                    lifecycleScope.launch {
                        for (uri in uris) {
                            val file = FileUtils.getFile(act, uri)
                            val compressedImage = Compressor.compress(act, file)
                            civilImagesList.add(compressedImage.absolutePath)
                            // Type "1" marks civil-ID photos and "2" boat/book photos in the
                            // generated name.
                            val name = getNameOfImage("1")
                            civilNamesList.add(name)
                            // Camera and gallery photos are uploaded immediately under the
                            // "tpl_poli_cv" key. Only the generated name is kept for submission,
                            // while the compressed file path is what gets displayed.
                            uploadViewModel.uploadImage("tpl_poli_cv", compressedImage.absolutePath, name)
                        }
                        mCivilAdapter?.notifyDataSetChanged()
                    }
                }
            }.show()
        }
    }

    /**
     * Mirrors showCivilImagesPicker for the boat/book set, using bookLauncher, type "2" and the
     * "tpl_poli_cb" upload key.
     */
    private fun showBoatImagesPicker() {
        if (boatImagesList.size < maximumImageLimit) {
            pickerDialog {
                setTitle(act.getString(R.string.choose_photo))
                setMultiple(false)
                setTitleTextColor(ContextCompat.getColor(act, R.color.black))
                setListType(PickerDialog.ListType.TYPE_GRID)
                setItems(
                    setOf(
                        ItemModel(
                            ItemType.Camera,
                            backgroundType = ShapeType.TYPE_ROUNDED_SQUARE,
                            itemBackgroundColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.ImageGallery(),
                            backgroundType = ShapeType.TYPE_ROUNDED_SQUARE,
                            itemBackgroundColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.Documents,
                            backgroundType = ShapeType.TYPE_ROUNDED_SQUARE,
                            itemBackgroundColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        )
                    )
                )
            }.setPickerCloseListener { itemType, uris ->
                if (itemType == ItemType.Documents) {
                    val intent = Intent(act, DocumentsPickerActivity::class.java)
                    // Tells the document picker how many boat/book slots remain under
                    // maximumImageLimit.
                    intent.putExtra("Count", maximumImageLimit - boatImagesList.size)
                    bookLauncher.launch(intent)
                } else {
                    lifecycleScope.launch {
                        for (uri in uris) {
                            val file = FileUtils.getFile(act, uri)
                            val compressedImage = Compressor.compress(act, file)
                            boatImagesList.add(compressedImage.absolutePath)
                            val name = getNameOfImage("2")
                            boatNamesList.add(name)
                            uploadViewModel.uploadImage("tpl_poli_cb", compressedImage.absolutePath, name)
                        }
                        mBoatAdapter?.notifyDataSetChanged()
                    }
                }
            }.show()
        }
    }

    /**
     * The type digit sits directly before the millisecond timestamp. For type "2" and user code C
     * the result is "policy_C_2" followed by the millis and ".png". Two calls in the same
     * millisecond produce the same name.
     */
    fun getNameOfImage(type: String): String {
        return "policy_" + sessionManager?.getUserCode() + "_" + type + System.currentTimeMillis() + ".png"
    }

    /**
     * Rebuilds the duration options from the model year in boatModel, then resets the downstream
     * license and seat choices.
     */
    private fun showPolicyDurationData(){
        val dataList = ArrayList<String>()
        dataList.add(act.getString(R.string.one_year))
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // The two-year option appears only for vehicles at most five years old. A model exactly
        // five years old passes (5 <= 5); one six years old gets only the one-year option.
        if (currentYear - binding.boatModel.editText?.text.toString().toInt() <= 5) {
            dataList.add(act.getString(R.string.two_year))
        }

        // Selection index 0 in the new adapter matches policyId 1, and showLicenseData is called
        // so the license list reflects that default.
        policyId = 1
        showLicenseData()
        policyAdapter = SelectItemAdapter(act, dataList, 0, object : SelectItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                policyAdapter?.updateList(dataList,position)
                // Position 1 gives policyId 2, so the license list drops its second option and
                // seat prices switch to twoYear.
                policyId = position + 1
                showLicenseData()
            }
        })
        binding.typePolicyRv.adapter = policyAdapter
    }

    private fun showLicenseData(){
        val dataList = ArrayList<String>()
        dataList.add(act.getString(R.string.khususi))
        // The second license type is offered only with a one-year policy.
        if (policyId == 1) {
            dataList.add(act.getString(R.string.nakl_khas))
        }
        // The license selection resets to the first type, and seats are requested for it at once.
        // Any prior limit choice is replaced when the seat observer fires.
        licenseId = 1
        viewModel.getSeats(licenseId, isExtract)
        licenseAdapter = SelectItemAdapter(act, dataList, 0,  object : SelectItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                licenseAdapter?.updateList(dataList,position)
                licenseId = position + 1
                viewModel.getSeats(licenseId, isExtract)
            }
        })
        binding.typeRv.adapter = licenseAdapter
    }

    /**
     * Called by the seat observer. It lists each seat's seatNo, with null shown as an empty
     * string, and preselects index 0 to match the adapter.
     */
    private fun showLimitData(){
        val dataList = ArrayList<String>()
        for (item in viewModel.seatArrayList.value ?: ArrayList()) {
            dataList.add(item.seatNo ?: "")
        }
        // With an empty or null seat list, limitId stays 0 and price stays 0.0.
        limitId = viewModel.seatArrayList.value?.getOrNull(0)?.id ?: 0
        price = if (policyId == 1) {
            viewModel.seatArrayList.value?.getOrNull(0)?.oneYear ?: 0.0
        } else {
            viewModel.seatArrayList.value?.getOrNull(0)?.twoYear ?: 0.0
        }
        // A tap takes the seat at the same position in the current LiveData value, so dataList and
        // that value must stay the same length and order.
        limitAdapter = SelectItemAdapter(act, dataList, 0, object : SelectItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                limitAdapter?.updateList(dataList,position)
                val items = viewModel.seatArrayList.value
                limitId = items?.get(position)?.id ?: 0
                price = if (policyId == 1) {
                    items?.get(position)?.oneYear ?: 0.0
                } else {
                    items?.get(position)?.twoYear ?: 0.0
                }
            }
        })
        binding.limitRv.adapter = limitAdapter
    }

    /**
     * Checks that a company is chosen first, then that the address, model, and both photo sets are
     * present. It then packages the form for TplServicesFragment.
     */
    private fun clickNext() {
        if (companyId == 0) {
            Snackbar.make(binding.root, act.getString(R.string.select_company), Snackbar.LENGTH_LONG).show()
        } else if (binding.address.editText?.text.toString() == "" || binding.boatModel.editText?.text.toString() == "" || civilNamesList.isEmpty() || boatNamesList.isEmpty()) {
            Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
        } else {
            val bundle = Bundle()
            bundle.putInt("CompanyId", companyId)
            bundle.putString("CompanyName", companyName)
            bundle.putString("CompanyUrl", companyUrl)
            bundle.putString("Model", binding.boatModel.editText?.text.toString())
            bundle.putString("Address", binding.address.editText?.text.toString())
            bundle.putInt("TypePolicyId", policyId)
            bundle.putInt("TypeId", licenseId)
            bundle.putInt("SeatId", limitId)
            bundle.putDouble("Price", price)
            // Photo names are sent as one comma-joined string per set: document ids for picked
            // documents, or generated file names for camera and gallery photos.
            bundle.putString("CivilPhotos", civilNamesList.joinToString(","))
            bundle.putString("BookPhotos", boatNamesList.joinToString(","))
            bundle.putBoolean("IsExtract", isExtract)
            // This form always sends IsBoat as false.
            bundle.putBoolean("IsBoat", false)
            val frag: Fragment =
                TplServicesFragment(
                    act
                )
            frag.arguments = bundle
            Navigator.loadFragment(act, frag, R.id.content_home, true, "")
        }
    }

}
