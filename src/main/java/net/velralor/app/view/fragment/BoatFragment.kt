/*
 * Runs the boat insurance form. The user picks a company on another screen, then a manufacturing
 * year, an address, a boat type with one of its limits and a policy duration, and attaches two
 * sets of photos: civil ID and boat book. Camera or gallery photos are compressed, added to the
 * list and uploaded through UploadImageViewModel under a generated name. Photos chosen on
 * DocumentsPickerActivity come back through an activity-result launcher as GalleryResponse items.
 * BoatViewModel's type list feeds the type selector, which refills the limit selector, and
 * clickNext packs the chosen ids, price and photo names into a Bundle for TplServicesFragment.
 */
package net.velralor.app.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.contract.ActivityResultContracts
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
import net.velralor.app.databinding.FragmentBoatBinding
import net.velralor.app.models.Boat.BoatLimits
import net.velralor.app.models.CustomDialog
import net.velralor.app.models.GalleryResponse
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.view.activity.DocumentsPickerActivity
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.BoatViewModel
import net.velralor.app.viewmodel.UploadImageViewModel

@SuppressLint("NotifyDataSetChanged")
class BoatFragment() : Fragment() {
    /**
     * Set by the secondary constructor and again in onAttach, which casts the context, so the host
     * activity must be a MainActivity or onAttach throws ClassCastException.
     */
    private lateinit var act: MainActivity
    /**
     * The framework recreates fragments with the no-argument constructor, so onAttach is the
     * assignment that can be relied on; this one only sets act earlier for callers that pass it.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG = this::class.java.simpleName
    lateinit var uploadViewModel: UploadImageViewModel
    var mCivilAdapter: RecyclerView.Adapter<*>? = null
    var mCivilLayoutManager: LinearLayoutManager? = null
    /**
     * civilImagesList holds what ImageListAdapter displays (local compressed paths or returned
     * file names), and civilNamesList holds the upload names in the same order; every add and
     * delete touches both lists at the same index so they stay the same length.
     */
    var civilImagesList: ArrayList<String> = ArrayList()
    var civilNamesList: ArrayList<String> = ArrayList()
    /**
     * Boat book counterpart of the civil lists, with the same rule that boatImagesList and
     * boatNamesList stay index-aligned.
     */
    var mBoatAdapter: RecyclerView.Adapter<*>? = null
    var mBoatLayoutManager: LinearLayoutManager? = null
    var boatImagesList: ArrayList<String> = ArrayList()
    var boatNamesList: ArrayList<String> = ArrayList()
    lateinit var viewModel: BoatViewModel
    /**
     * Limits of the currently selected boat type; cleared and refilled whenever a type is
     * selected, then rendered by showLimitData.
     */
    var boatLimitTypes: ArrayList<BoatLimits>? = ArrayList()
    var limitAdapter: SelectItemAdapter? = null
    var mLimitLayoutManager: LinearLayoutManager? = null
    /**
     * policyId is the 1-based position of the chosen duration, licenseId the id of the chosen
     * type, and limitId and price come from the chosen limit; 0 and 0.0 remain when the source
     * list is empty.
     */
    var policyId = 0
    var licenseId = 0
    var price = 0.0
    var policyAdapter: SelectItemAdapter? = null
    var licenseAdapter: SelectItemAdapter? = null
    var mPolicyLayoutManager: LinearLayoutManager? = null
    var mLicenseLayoutManager: LinearLayoutManager? = null
    var limitId = 0

    companion object {
        /**
         * binding sits in the companion object, so it is shared by all instances and each
         * onCreateView replaces it; the launchers and click handlers read whichever binding was
         * inflated last.
         */
        lateinit var binding: FragmentBoatBinding
        var companyId = 0
        var companyName = ""
        var companyUrl = ""
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, before it is started. A result with no Intent data returns without changes. On API
     * 33 and above the typed getParcelableArrayListExtra overload is used and older versions use
     * the untyped one; if the "Model" extra is absent, the lambda returns with the lists
     * untouched.
     */
    private val civilLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.data != null) {
            val list: ArrayList<GalleryResponse> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (result.data?.getParcelableArrayListExtra("Model", GalleryResponse::class.java) != null) {
                    result.data?.getParcelableArrayListExtra("Model", GalleryResponse::class.java) ?: ArrayList()
                } else {
                    return@registerForActivityResult
                }
            } else {
                if (result.data?.getParcelableArrayListExtra<GalleryResponse>("Model") != null) {
                    result.data?.getParcelableArrayListExtra("Model") ?: ArrayList()
                } else {
                    return@registerForActivityResult
                }
            }
            // The cap is five photos in total, and an oversized pick is rejected whole rather than
            // trimmed. With 3 already listed, maximumImageLimit - 3 = 2 slots remain, so picking 3 shows the
            // snackbar and adds nothing, while picking 2 adds both.
            if (list.size > maximumImageLimit - civilImagesList.size)
                Snackbar.make(binding.root, getString(R.string.max_photo), Snackbar.LENGTH_LONG).show()
            else {
                // Each returned item adds its fileName (an empty string when null) to the display
                // list and its id as text to the names list, so one entry lands in each list.
                list.forEach {
                    this.civilImagesList.add(it.fileName ?: "")
                    this.civilNamesList.add(it.id.toString())
                    mCivilAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Same flow as civilLauncher, but it fills the boat book lists and refreshes mBoatAdapter.
     */
    private val bookLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.data != null) {
            val list: ArrayList<GalleryResponse> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (result.data?.getParcelableArrayListExtra("Model", GalleryResponse::class.java) != null) {
                    result.data?.getParcelableArrayListExtra("Model", GalleryResponse::class.java) ?: ArrayList()
                } else {
                    return@registerForActivityResult
                }
            } else {
                if (result.data?.getParcelableArrayListExtra<GalleryResponse>("Model") != null) {
                    result.data?.getParcelableArrayListExtra("Model") ?: ArrayList()
                } else {
                    return@registerForActivityResult
                }
            }
            // The free slots are counted against boatImagesList; with an empty list all
            // maximumImageLimit slots are free, so any pick up to that size is accepted whole.
            if (list.size > maximumImageLimit - boatImagesList.size)
                Snackbar.make(binding.root, getString(R.string.max_photo), Snackbar.LENGTH_LONG).show()
            else {
                list.forEach {
                    this.boatImagesList.add(it.fileName ?: "")
                    this.boatNamesList.add(it.id.toString())
                    mBoatAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The view models are scoped to this fragment and the type request starts before any view
     * exists; LiveData hands its latest value to the observer added later in observeViewModel, so
     * an early response is not lost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            // A new form starts with no company: the picker writes its choice into companyId.
            companyId = 0
            uploadViewModel = ViewModelProvider(this)[UploadImageViewModel::class.java]
            viewModel = ViewModelProvider(this)[BoatViewModel::class.java]
            viewModel.getBoatType()
        } catch (e: Exception) {
            Log.e("$TAG onCreateLine>>" + "LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
    }

    /**
     * initViews runs inside the same try, so an exception during setup is logged and the inflated
     * root is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        try {
            binding = FragmentBoatBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e("$TAG onCreateLine>>" + "LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
        return binding.root
    }

    /**
     * The layout managers are set on all four lists before observeViewModel runs, because the type
     * observer calls showLicenseData, which assigns adapters to typeRv and limitRv. The duration
     * selector is built last and needs no server data.
     */
    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.getString(R.string.boat_insurance)
        act.setTextFonts(binding.root)
        mCivilLayoutManager = LinearLayoutManager(act)
        mCivilLayoutManager?.orientation = RecyclerView.HORIZONTAL
        binding.rvCivilImages.layoutManager = mCivilLayoutManager
        binding.rvCivilImages.itemAnimator = DefaultItemAnimator()
        // The adapter receives the civilImagesList object itself, so adding to that list and
        // calling notifyDataSetChanged is enough to redraw it. A delete removes the same position
        // from both civil lists.
        mCivilAdapter = ImageListAdapter(act, civilImagesList, false, object : ImageListAdapter.OnItemClickListener {
            override fun onDeletePictureClick(position: Int) {
                civilImagesList.removeAt(position)
                civilNamesList.removeAt(position)
                mCivilAdapter?.notifyDataSetChanged()
            }
        })
        binding.rvCivilImages.adapter = mCivilAdapter
        mBoatLayoutManager = LinearLayoutManager(act)
        mBoatLayoutManager?.orientation = RecyclerView.HORIZONTAL
        binding.rvBoatImages.layoutManager = mBoatLayoutManager
        binding.rvBoatImages.itemAnimator = DefaultItemAnimator()
        // Boat book counterpart: deleting position p removes index p from boatImagesList and from
        // boatNamesList.
        mBoatAdapter = ImageListAdapter(act, boatImagesList, false, object : ImageListAdapter.OnItemClickListener {
            override fun onDeletePictureClick(position: Int) {
                boatImagesList.removeAt(position)
                boatNamesList.removeAt(position)
                mBoatAdapter?.notifyDataSetChanged()
            }
        })
        binding.rvBoatImages.adapter = mBoatAdapter

        mPolicyLayoutManager = LinearLayoutManager(act)
        mPolicyLayoutManager?.orientation = RecyclerView.HORIZONTAL
        binding.typePolicyRv.layoutManager = mPolicyLayoutManager
        binding.typePolicyRv.itemAnimator = DefaultItemAnimator()

        mLicenseLayoutManager = LinearLayoutManager(act)
        mLicenseLayoutManager?.orientation = RecyclerView.HORIZONTAL
        binding.typeRv.layoutManager = mLicenseLayoutManager
        binding.typeRv.itemAnimator = DefaultItemAnimator()

        mLimitLayoutManager = LinearLayoutManager(act)
        mLimitLayoutManager?.orientation = RecyclerView.HORIZONTAL
        binding.limitRv.layoutManager = mLimitLayoutManager
        binding.limitRv.itemAnimator = DefaultItemAnimator()

        observeViewModel()
        onClicks()
        setHints()
        showPolicyDurationData()
    }

    private fun observeViewModel() {
        // Each new type list shows typeRv only when it has at least one entry, then always
        // rebuilds the type and limit selectors, which also resets licenseId, limitId and price to
        // the first entries.
        viewModel.typeArrayList.observe(viewLifecycleOwner) {
            binding.typeRv?.visibility = if (it != null && it.size > 0) View.VISIBLE else View.GONE
            showLicenseData()
        }

        viewModel.isError.observe(viewLifecycleOwner) {
            if (it != null) {

            }
        }

        // Both loading observers drive the same spinner and enable or disable the same layouts, so
        // the most recent emission from either view model decides the state; an upload finishing
        // while types are still loading re-enables the screen.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        }

        uploadViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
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

    /**
     * Each of the three inputs gets the same string as both its hint and its title.
     */
    private fun setHints() {
        binding.etCompany.hint = act.getString(R.string.select_company)
        binding.etCompany.title = act.getString(R.string.select_company)

        binding.boatModel.hint = act.getString(R.string.boat_model)
        binding.boatModel.title = act.getString(R.string.boat_model)

        binding.address.hint = act.getString(R.string.address)
        binding.address.title = act.getString(R.string.address)
    }

    private fun onClicks() {
        binding.civilId.setOnClickListener {
            hideKeyboard(act)
            showCivilImagesPicker()
        }
        binding.boatBook.setOnClickListener {
            hideKeyboard(act)
            showBoatImagesPicker()
        }

        // Opens the company list tagged ComingFrom.Boat; the chosen company comes back through the
        // companion companyId rather than through a callback.
        binding.etCompany.tvOnClick?.setOnClickListener {
            hideKeyboard(act)
            val fragment = CompaniesFragment(act, ComingFrom.Boat)
            Navigator.loadFragment2(act, fragment, R.id.content_home, true, "")
        }

        binding.boatModel.tvOnClick?.setOnClickListener {
            hideKeyboard(act)
            showBoatModelDialog()
        }

        binding.tvNext.setOnClickListener {
            clickNext()
        }
    }

    /**
     * Builds one entry per year from 1900 to the current year Y, with ids assigned in ascending
     * order (1900 gets id 1 and Y gets id Y minus 1899). The list is then reversed so the newest
     * year appears first with its id unchanged.
     */
    private fun showBoatModelDialog() {
        val mDataList = ArrayList<CustomDialog>()
        val endYear = Calendar.getInstance().get(Calendar.YEAR)
        for (year in 1900..endYear) {
            mDataList.add(CustomDialog().apply { id = mDataList.size + 1; name = year.toString() })
        }
        mDataList.reverse()
        val bottomSheet = CustomListViewDialog(
            act, act.getString(R.string.manufacturing_year), true, mDataList,
            object : CustomListViewDialog.OnItemClickListener {
                override fun onDoneClick(customDialogList: ArrayList<CustomDialog>) {
                    // Only the first selected entry is used, and its name (the year as text)
                    // becomes the model field.
                    binding.boatModel.text = customDialogList[0]?.name.toString()
                }
            })
        bottomSheet.show(act.supportFragmentManager, "country")
    }

    private fun showCivilImagesPicker() {
        // The picker opens only while the list is below maximumImageLimit, but a documents result
        // is still checked against maximumImageLimit when it comes back.
        if (civilImagesList.size < maximumImageLimit) {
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
                    val intent = Intent(act, DocumentsPickerActivity::class.java).apply {
                        // "Count" carries the number of free slots, maximumImageLimit minus the photos already
                        // listed, so the documents screen is told how many it may return.
                        putExtra("Count", maximumImageLimit - civilImagesList.size)
                    }
                    civilLauncher.launch(intent)
                } else {
                    // Runs in lifecycleScope because Compressor.compress is a suspend function.
                    // Each URI is copied to a file and compressed, then its path and a new name
                    // are added to the civil lists and it is uploaded to "boat_poli_cv" under that
                    // name. The adapter is refreshed once after the loop.
                    lifecycleScope.launch {
                        for (uri in uris) {
                            val file = FileUtils.getFile(act, uri)
                            val compress = Compressor.compress(act, file)
                            civilImagesList.add(compress.absolutePath)
                            // The "1" tag marks civil ID photos in the generated name; the boat
                            // book picker uses "2".
                            val name = getNameOfImage("1")
                            civilNamesList.add(name)
                            uploadViewModel.uploadImage("boat_poli_cv", compress.absolutePath, name)
                        }
                        mCivilAdapter?.notifyDataSetChanged()
                    }
                }
            }.show()
        }
    }

    /**
     * Mirrors showCivilImagesPicker for the boat book: the same limit check, the bookLauncher for
     * documents, tag "2" and upload target "boat_poli_bb".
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
                    val intent = Intent(act, DocumentsPickerActivity::class.java).apply {
                        putExtra("Count", maximumImageLimit - boatImagesList.size)
                    }
                    bookLauncher.launch(intent)
                } else {
                    lifecycleScope.launch {
                        for (uri in uris) {
                            val file = FileUtils.getFile(act, uri)
                            val compress = Compressor.compress(act, file)
                            boatImagesList.add(compress.absolutePath)
                            val name = getNameOfImage("2")
                            boatNamesList.add(name)
                            uploadViewModel.uploadImage("boat_poli_bb", compress.absolutePath, name)
                        }
                        mBoatAdapter?.notifyDataSetChanged()
                    }
                }
            }.show()
        }
    }

    /**
     * Builds "policy_" + user code + "_" + tag + current millis + ".png". For example, user code
     * 77, tag "1" and millis 1700 give "policy_77_11700.png", since the tag and timestamp are
     * joined without a separator. A null sessionManager puts the text "null" in place of the code.
     */
    private fun getNameOfImage(path: String): String {
        return "policy_" + sessionManager?.getUserCode() + "_" + path + System.currentTimeMillis() + ".png"
    }

    /**
     * Only one duration is offered. policyId is preset to 1 to match the adapter's initial
     * selection at index 0, and a click stores position plus 1.
     */
    private fun showPolicyDurationData() {
        val dataList = ArrayList<String>()
        dataList.add(act.getString(R.string.one_year))
        policyId = 1
        policyAdapter = SelectItemAdapter(
            act, dataList, 0,
            object : SelectItemAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    policyAdapter?.updateList(dataList, position)
                    policyId = position + 1
                }
            })
        binding.typePolicyRv.adapter = policyAdapter
    }

    /**
     * Lists the type names and preselects the first type. licenseId defaults to its id, or 0 when
     * there are no types, and its limits are copied into boatLimitTypes before showLimitData
     * rebuilds the limit selector.
     */
    private fun showLicenseData() {
        val dataList = ArrayList<String>()
        viewModel.typeArrayList.value?.map {
            dataList.add(it.name ?: "")
        }
        licenseId = viewModel.typeArrayList.value?.getOrNull(0)?.id ?: 0
        boatLimitTypes?.clear()
        viewModel.typeArrayList.value?.getOrNull(0)?.boatLimits?.let { boatLimitTypes?.addAll(it) }
        showLimitData()
        licenseAdapter = SelectItemAdapter(
            act, dataList, 0,
            object : SelectItemAdapter.OnItemClickListener {
                // Selecting a type updates the highlight, stores that type's id, replaces
                // boatLimitTypes with its limits and rebuilds the limit selector, which resets
                // limitId and price to that type's first limit.
                override fun onItemClick(position: Int) {
                    licenseAdapter?.updateList(dataList, position)
                    licenseId = viewModel.typeArrayList.value?.get(position)?.id ?: 0
                    boatLimitTypes?.clear()
                    viewModel.typeArrayList.value?.get(position)?.boatLimits?.let { boatLimitTypes?.addAll(it) }
                    showLimitData()
                }
            })
        binding.typeRv.adapter = licenseAdapter
    }

    /**
     * Shows the titles of the current limits and preselects the first. limitId and price take its
     * values, or 0 and 0.0 when the type has no limits, so the previous type's price never carries
     * over.
     */
    private fun showLimitData() {
        val dataList = ArrayList<String>()
        boatLimitTypes?.map {
            dataList.add(it.title ?: "")
        }
        limitId = boatLimitTypes?.getOrNull(0)?.id ?: 0
        price = boatLimitTypes?.getOrNull(0)?.price ?: 0.0
        limitAdapter = SelectItemAdapter(
            act, dataList, 0,
            object : SelectItemAdapter.OnItemClickListener {
                // A click sets both limitId and price from the same entry, so the price sent on
                // Next always matches the chosen limit.
                override fun onItemClick(position: Int) {
                    limitAdapter?.updateList(dataList, position)
                    limitId = boatLimitTypes?.get(position)?.id ?: 0
                    price = boatLimitTypes?.get(position)?.price ?: 0.0
                }
            })
        binding.limitRv.adapter = limitAdapter
    }

    private fun clickNext() {
        // companyId lives in the companion object, so it outlives this fragment instance; onCreate
        // sets it back to 0 for each new form. A value of 0 means no company has been chosen.
        if (companyId == 0) {
            Snackbar.make(binding.root, act.getString(R.string.select_company), Snackbar.LENGTH_LONG).show()
        } else if (binding.address.editText?.text.toString() != "" && civilNamesList.isNotEmpty() && boatNamesList.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putInt("CompanyId", companyId)
            bundle.putString("Model", binding.boatModel.editText?.text.toString())
            bundle.putString("Address", binding.address.editText?.text.toString())
            bundle.putInt("TypePolicyId", policyId)
            bundle.putInt("TypeId", licenseId)
            // The selected limit's id is sent under the "SeatId" key.
            bundle.putInt("SeatId", limitId)
            bundle.putDouble("Price", price)
            // Photo names are joined with commas in list order, so ["a.png", "b.png"] becomes
            // "a.png,b.png".
            bundle.putString("CivilPhotos", civilNamesList.joinToString(","))
            bundle.putString("BookPhotos", boatNamesList.joinToString(","))
            // IsExtract and IsBoat are always false and true from this screen.
            bundle.putBoolean("IsExtract", false)
            bundle.putBoolean("IsBoat", true)
            val fragment = TplServicesFragment(act)
            fragment.arguments = bundle
            Navigator.loadFragment(act, fragment, R.id.content_home, true, "")
        } else {
            Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
        }
    }

}
