/*
 * Collects an accident report made of a company, a location, free-text answers and six groups of
 * attachments, then submits it through AccidentViewModel. Each group keeps two parallel lists:
 * display file names handed to its ImageListAdapter, and ids that are sent on submit. Attachments
 * arrive either from the picker dialog, whose uris go to the matching handle...Images helper, or
 * from DocumentsPickerActivity through one activity-result launcher per group. Company, location
 * and the view binding live in companion fields: onCreate resets the first three, and onCreateView
 * inflates the binding before initViews wires adapters, observers and listeners. clickNext
 * validates the fields in a fixed order and only then calls requestAccident, whose response opens
 * a success dialog or a failure snackbar.
 */
package net.velralor.app.view.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.robertlevonyan.components.picker.ItemModel
import com.robertlevonyan.components.picker.ItemType
import com.robertlevonyan.components.picker.PickerDialog
import com.robertlevonyan.components.picker.ShapeType
import com.robertlevonyan.components.picker.pickerDialog
import kotlinx.coroutines.launch
import net.velralor.app.R
import net.velralor.app.adapters.ImageListAdapter
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.clearStack
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.classes.maximumImageLimit
import net.velralor.app.classes.sessionManager
import net.velralor.app.databinding.FragmentAccidentBinding
import net.velralor.app.fragments.HomeFragment
import net.velralor.app.models.GalleryResponse
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.view.activity.DocumentsPickerActivity
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.AccidentViewModel
import net.velralor.app.viewmodel.UploadImageViewModel

/**
 * The no-argument constructor lets the framework recreate the fragment. In that case act is only
 * filled by onAttach, so act must not be read before the fragment is attached.
 */
class AccidentFragment() : Fragment() {
    internal lateinit var act: MainActivity
    /**
     * Sets act as soon as the fragment is constructed. onAttach later sets it again from the host
     * context.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * The cast requires the host to be a MainActivity. Any other host throws ClassCastException
     * here.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG = javaClass.simpleName

    /**
     * typeId 1 selects the comprehensive variant: its title, and the ComingFrom value passed to
     * CompaniesFragment and TermsFragment. Any other value, including the default 0, is treated as
     * third-party.
     */
    var typeId = 0
    /**
     * Passed unchanged to requestAccident as the policy argument. It stays 0 when the argument is
     * absent.
     */
    var policyId = 0
    /**
     * Each section's images list and names list stay in step: index i of both describes the same
     * attachment. The launchers add fileName to the images list and id to the names list, and
     * every delete removes the same index from both. Adding to only one of them would misalign
     * every later pair.
     */
    var carImagesList: ArrayList<String> = arrayListOf()
    var carNamesList: ArrayList<String> = arrayListOf()
    var civilImagesList: ArrayList<String> = arrayListOf()
    var civilNamesList: ArrayList<String> = arrayListOf()
    var bookImagesList: ArrayList<String> = arrayListOf()
    var bookNamesList: ArrayList<String> = arrayListOf()
    var licenseImagesList: ArrayList<String> = arrayListOf()
    var licenseNamesList: ArrayList<String> = arrayListOf()
    var policeImagesList: ArrayList<String> = arrayListOf()
    var policeNamesList: ArrayList<String> = arrayListOf()
    var injuiryImagesList: ArrayList<String> = arrayListOf()
    var injuiryNamesList: ArrayList<String> = arrayListOf()
    /**
     * Adapters are null until initViews runs. The launchers and delete callbacks call them through
     * ?., so a result that arrives earlier updates only the lists.
     */
    var mCarAdapter: RecyclerView.Adapter<*>? = null
    var mCivilAdapter: RecyclerView.Adapter<*>? = null
    var mBookAdapter: RecyclerView.Adapter<*>? = null
    var mLicenseAdapter: RecyclerView.Adapter<*>? = null
    var mPoliceAdapter: RecyclerView.Adapter<*>? = null
    var mInjuiryAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Each RecyclerView gets its own LayoutManager instance, because one LayoutManager cannot be
     * attached to two RecyclerViews.
     */
    var mCarLayoutManager: LinearLayoutManager? = null
    var mCivilLayoutManager: LinearLayoutManager? = null
    var mBookLayoutManager: LinearLayoutManager? = null
    var mLicenseLayoutManager: LinearLayoutManager? = null
    var mPoliceLayoutManager: LinearLayoutManager? = null
    var mInjuiryLayoutManager: LinearLayoutManager? = null
    /**
     * Both view models are created in onCreate with this fragment as owner. observeViewModel and
     * clickNext need them to be assigned first.
     */
    lateinit var uploadViewModel: UploadImageViewModel
    lateinit var viewModel: AccidentViewModel



    /**
     * Reads the two ids from the arguments, clears the shared report fields and creates the view
     * models. Any exception here is logged and not rethrown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")

        try {
            // The containsKey checks mean a missing key leaves the field at its current value.
            if (arguments != null && requireArguments().containsKey("TypeId")) {
                typeId = arguments?.getInt("TypeId") ?: 0
            }

            if (arguments != null && requireArguments().containsKey("TypePolicyId")) {
                policyId = arguments?.getInt("TypePolicyId") ?: 0
            }


            // A new report starts with no company and no place: the pickers write them into the
            // companion's fields.
            companyId = 0
            // 0.0 is what clickNext sends as the coordinates when nothing has set them afterwards.
            lat = 0.0
            longit = 0.0

            // ViewModelProvider(this) scopes both view models to this fragment instance, so each
            // new AccidentFragment starts with fresh ones.
            uploadViewModel = ViewModelProvider(this)[UploadImageViewModel::class.java]
            viewModel = ViewModelProvider(this)[AccidentViewModel::class.java]
        } catch (e: Exception) {
            Log.e("$TAG onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber.toString(), e.message.toString())
        }
    }

    /**
     * Inflates into the shared companion binding, then runs initViews. The inflate must come first
     * because every step of initViews reads binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = FragmentAccidentBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e("$TAG onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber.toString(), e.message.toString())
        }
        return binding.root
    }

    /**
     * Binds each section's list to an adapter before observeViewModel and onClicks run. The
     * callbacks registered by those two methods notify these adapters.
     */
    private fun initViews() {
        act.setupDefaultSettings()
        // typeId 1 shows the comprehensive title; every other value shows third party.
        act.binding.appBarHome.title.text =
            if (typeId == 1) act.resources.getString(R.string.comprehensive) else act.resources.getString(
                R.string.third_party
            )
        act.setTextFonts(binding.root)

        mCarLayoutManager = LinearLayoutManager(act).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvCarImages.layoutManager = mCarLayoutManager
        binding.rvCarImages.itemAnimator = DefaultItemAnimator()
        // The delete callback removes the clicked position from both car lists.
        // notifyDataSetChanged then rebinds every item, so each visible item receives its new
        // position.
        mCarAdapter =
            ImageListAdapter(act, carImagesList, false, object : ImageListAdapter.OnItemClickListener {
                override fun onDeletePictureClick(position: Int) {
                    // For example, deleting position 1 from images [a, b, c] and ids [7, 8, 9]
                    // leaves [a, c] and [7, 9], and the pairs stay aligned.
                    carImagesList.removeAt(position)
                    carNamesList.removeAt(position)
                    mCarAdapter?.notifyDataSetChanged()
                }
            })
        binding.rvCarImages.adapter = mCarAdapter

        mCivilLayoutManager = LinearLayoutManager(act).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvCivilImages.layoutManager = mCivilLayoutManager
        binding.rvCivilImages.itemAnimator = DefaultItemAnimator()
        // Civil id section, wired the same way as the car section with its own pair of lists.
        mCivilAdapter =
            ImageListAdapter(act, civilImagesList, false, object : ImageListAdapter.OnItemClickListener {
                override fun onDeletePictureClick(position: Int) {
                    civilImagesList.removeAt(position)
                    civilNamesList.removeAt(position)
                    mCivilAdapter?.notifyDataSetChanged()
                }

            })
        binding.rvCivilImages.adapter = mCivilAdapter

        mBookLayoutManager = LinearLayoutManager(act).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvBookImages.layoutManager = mBookLayoutManager
        binding.rvBookImages.itemAnimator = DefaultItemAnimator()
        // Book section, using the same parallel-list delete as the car section.
        mBookAdapter =
            ImageListAdapter(act, bookImagesList, false, object : ImageListAdapter.OnItemClickListener {
                override fun onDeletePictureClick(position: Int) {
                    bookImagesList.removeAt(position)
                    bookNamesList.removeAt(position)
                    mBookAdapter?.notifyDataSetChanged()
                }
            })
        binding.rvBookImages.adapter = mBookAdapter

        mLicenseLayoutManager = LinearLayoutManager(act).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvLicenseImages.layoutManager = mLicenseLayoutManager
        binding.rvLicenseImages.itemAnimator = DefaultItemAnimator()
        // License section; a delete removes the same index from licenseImagesList and
        // licenseNamesList.
        mLicenseAdapter =
            ImageListAdapter(act, licenseImagesList, false, object : ImageListAdapter.OnItemClickListener {
                override fun onDeletePictureClick(position: Int) {
                    licenseImagesList.removeAt(position)
                    licenseNamesList.removeAt(position)
                    mLicenseAdapter?.notifyDataSetChanged()
                }
            })
        binding.rvLicenseImages.adapter = mLicenseAdapter


        mPoliceLayoutManager = LinearLayoutManager(act).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvPoliceImages.layoutManager = mPoliceLayoutManager
        binding.rvPoliceImages.itemAnimator = DefaultItemAnimator()
        // Police section; a delete removes the same index from both police lists.
        mPoliceAdapter =
            ImageListAdapter(act, policeImagesList, false, object : ImageListAdapter.OnItemClickListener {
                override fun onDeletePictureClick(position: Int) {
                    policeImagesList.removeAt(position)
                    policeNamesList.removeAt(position)
                    mPoliceAdapter?.notifyDataSetChanged()
                }

            })
        binding.rvPoliceImages.adapter = mPoliceAdapter

        mInjuiryLayoutManager = LinearLayoutManager(act).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvInjuiryImages.layoutManager = mInjuiryLayoutManager
        binding.rvInjuiryImages.itemAnimator = DefaultItemAnimator()
        // Injury section. Its lists are filled even while the injury area is hidden, and clickNext
        // sends them either way.
        mInjuiryAdapter =
            ImageListAdapter(act, injuiryImagesList, false, object : ImageListAdapter.OnItemClickListener {
                override fun onDeletePictureClick(position: Int) {
                    injuiryImagesList.removeAt(position)
                    injuiryNamesList.removeAt(position)
                    mInjuiryAdapter?.notifyDataSetChanged()
                }

            })
        binding.rvInjuiryImages.adapter = mInjuiryAdapter

        observeViewModel()
        onClicks()
        setHints()
    }

    /**
     * The observers use viewLifecycleOwner, so they are removed when the view is destroyed. Each
     * new onCreateView registers a fresh set without stacking duplicates.
     */
    private fun observeViewModel() {
        // Only the exact string "-1" counts as failure. Any other value opens the success dialog.
        viewModel.requestAccidentResponse.observe(viewLifecycleOwner, Observer { response ->
            if (response == "-1") {
                Snackbar.make(binding.root, activity!!.getString(R.string.OperationFailed), Snackbar.LENGTH_LONG)
                    .show()
            } else {
                // The dialog's only button clears the stack and then loads HomeFragment into
                // content_home. Until the user presses it, the report screen stays underneath.
                AlertDialog.Builder(act)
                    .setMessage(act.getString(R.string.accident_done))
                    .setPositiveButton(android.R.string.yes) { dialog, _ ->
                        dialog.dismiss()
                        clearStack(act)
                        Navigator.loadFragment(act, HomeFragment(act), R.id.content_home, true, "")
                    }.show()
            }
        })

        viewModel.isError.observe(viewLifecycleOwner) { }

        // Both view models drive the same spinner and the same enable and disable calls. Whichever
        // of them updated most recently decides the state that is shown.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                act.binding.appBarHome.mloading.visibility = if (isLoading) View.VISIBLE else View.GONE
                if (isLoading) {
                    // Both the host's root and this fragment's root are disabled, so neither can
                    // take input while a request runs.
                    act.binding.root.DisableLayout()
                    binding.root.DisableLayout()
                } else {
                    act.binding.root.EnableLayout()
                    binding.root.EnableLayout()
                }
            }
        }
        uploadViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                act.binding.appBarHome.mloading.visibility = if (isLoading) View.VISIBLE else View.GONE
                if (isLoading) {
                    act.binding.root.DisableLayout()
                    binding.root.DisableLayout()
                } else {
                    act.binding.root.EnableLayout()
                    binding.root.EnableLayout()
                }
            }
        }
    }

    /**
     * Each input field gets a hint and a title. For how, where, details and injury these come from
     * different string resources.
     */
    private fun setHints() {
        binding.apply {
            etCompany.hint = act.getString(R.string.select_company)
            etCompany.title = act.getString(R.string.select_company)
            location.hint = act.getString(R.string.your_location)
            location.title = act.getString(R.string.your_location)
            how.hint = act.getString(R.string.how1)
            how.title = act.getString(R.string.how)
            where.hint = act.getString(R.string.where1)
            where.title = act.getString(R.string.where)
            details.hint = act.getString(R.string.details2)
            details.title = act.getString(R.string.details)
            etInjuiry.hint = act.getString(R.string.injuiry_details1)
            etInjuiry.title = act.getString(R.string.injuiry_details)
        }

    }


    /**
     * Each attachment button hides the keyboard first and then opens its section's picker. The
     * picker does not open at all once the section is full.
     */
    private fun onClicks() {
        binding.carPhotos.setOnClickListener {
            act.hideKeyboard()
            showCarImagesPicker()
        }
        binding.civilId.setOnClickListener {
            act.hideKeyboard()
            showCivilImagesPicker()
        }
        binding.boatBook.setOnClickListener {
            act.hideKeyboard()
            showBookImagesPicker()
        }
        binding.licensePhotos.setOnClickListener {
            act.hideKeyboard()
            showLicenseImagesPicker()
        }
        binding.policePaper.setOnClickListener {
            act.hideKeyboard()
            showPoliceImagesPicker()
        }
        binding.injuiry.setOnClickListener {
            act.hideKeyboard()
            showInjuiryImagesPicker()
        }
        // tvOnClick is nullable; when it is null, no company listener is attached. The ComingFrom
        // value passed along follows typeId, like the title.
        binding.etCompany.tvOnClick?.setOnClickListener {
            act.hideKeyboard()
            Navigator.loadFragment2(
                act,
                CompaniesFragment(
                    act, if (typeId == 1) ComingFrom.ComprehensiveAccident
                    else ComingFrom.TplAccident
                ), R.id.content_home, true, ""
            )
        }
        // Opens MapFragment for choosing the location. No check in clickNext requires that a
        // location was set.
        binding.location.tvOnClick?.setOnClickListener {
            act.hideKeyboard()
            Navigator.loadFragment2(act, MapFragment(act, ComingFrom.TplAccident), R.id.content_home, true, "")

        }
        // Unchecking only hides the injury views. Text and images already entered are kept and
        // still sent by clickNext.
        binding.checkInjuiry.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.horizontalScrollView5.visibility = View.VISIBLE
                binding.text5.visibility = View.VISIBLE
                binding.etInjuiry.visibility = View.VISIBLE
            } else {
                binding.horizontalScrollView5.visibility = View.GONE
                binding.text5.visibility = View.GONE
                binding.etInjuiry.visibility = View.GONE

            }
        }
        binding.tvNext.setOnClickListener {
            clickNext()
        }
        binding.tvTerms.setOnClickListener {
            Navigator.loadFragment2(
                act, TermsFragment(act, if (typeId == 1) ComingFrom.ComprehensiveAccident
                else ComingFrom.TplAccident), R.id.content_home, true, ""
            )
        }
    }

    /**
     * The picker opens only while the car list is below maximumImageLimit. At the limit, a tap
     * does nothing and shows no message. Only the camera is offered, so this section never takes
     * the Documents route.
     */
    private fun showCarImagesPicker() {
        if (carImagesList.size < maximumImageLimit) {
            pickerDialog {
                setTitle(act.getString(R.string.choose_photo))
                // setMultiple(false) limits each use of the dialog to a single pick.
                setMultiple(false)
                setTitleTextColor(ContextCompat.getColor(act, R.color.black))
                setListType(PickerDialog.ListType.TYPE_GRID)
                setItems(
                    setOf(
                        ItemModel(
                            ItemType.Camera,
                            shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        )
                    )
                )
            }.setPickerCloseListener { type, uris ->
                lifecycleScope.launch {
                    // handleCarImages runs in lifecycleScope, so it is cancelled if the fragment
                    // is destroyed before it finishes. The type argument is not used on this path.
                    handleCarImages(uris, this@AccidentFragment)
                }
            }.show()
        }
    }

    /**
     * Offers camera, gallery and documents. A documents choice starts DocumentsPickerActivity, and
     * any other choice passes the returned uris to handleCivilImages.
     */
    private fun showCivilImagesPicker() {
        if (civilImagesList.size < maximumImageLimit) {
            pickerDialog {
                setTitle(act.getString(R.string.choose_photo))
                setMultiple(false)
                setTitleTextColor(ContextCompat.getColor(act, R.color.black))
                setListType(PickerDialog.ListType.TYPE_GRID)
                setItems(
                    setOf(
                        ItemModel(
                            ItemType.Camera, shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.ImageGallery(),
                            shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.Documents,
                            shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        )
                    )
                )
            }.setPickerCloseListener { type, uris ->
                if (type == ItemType.Documents) {
                    // The documents route ignores the picker's uris. DocumentsPickerActivity does
                    // the choosing, and its result comes back through civilLauncher.
                    val pdfIntent = Intent(
                        act,
                        DocumentsPickerActivity::class.java
                    )
                    // Count tells the documents picker how many slots are left, computed as
                    // maximumImageLimit minus what is already attached. For example, with 2
                    // attached it receives 3.
                    pdfIntent.putExtra("Count", maximumImageLimit - civilImagesList.size)
                    // The launcher was registered when the fragment was constructed, as
                    // registerForActivityResult requires, so it can be launched here.
                    civilLauncher.launch(pdfIntent)

                } else
                    lifecycleScope.launch {
                        // Camera and gallery picks go to handleCivilImages together with this
                        // fragment.
                        handleCivilImages(uris, this@AccidentFragment)
                    }
            }.show()
        }
    }


    /**
     * Same flow as the civil picker, but it reads and fills the book lists and uses bookLauncher.
     */
    private fun showBookImagesPicker() {
        if (bookImagesList.size < maximumImageLimit) {
            pickerDialog {
                setTitle(act.getString(R.string.choose_photo))
                setMultiple(false)
                setTitleTextColor(ContextCompat.getColor(act, R.color.black))
                setListType(PickerDialog.ListType.TYPE_GRID)
                setItems(
                    setOf(
                        ItemModel(
                            ItemType.Camera, shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.ImageGallery(),
                            shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.Documents,
                            shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        )
                    )
                )
            }.setPickerCloseListener { type, uris ->
                if (type == ItemType.Documents) {
                    val pdfIntent = Intent(
                        act,
                        DocumentsPickerActivity::class.java
                    )
                    // Slots left are computed from bookImagesList alone. For example, with
                    // maximumImageLimit - 1 attached, the picker receives 1.
                    pdfIntent.putExtra("Count", maximumImageLimit - bookImagesList.size)

                    bookLauncher.launch(pdfIntent)
                } else
                    lifecycleScope.launch {
                        handleBookImages(uris, this@AccidentFragment)
                    }
            }.show()
        }
    }

    /**
     * Same flow as the civil picker, but for the license lists and licenseLauncher.
     */
    private fun showLicenseImagesPicker() {
        if (licenseImagesList.size < maximumImageLimit) {
            pickerDialog {
                setTitle(act.getString(R.string.choose_photo))
                setMultiple(false)
                setTitleTextColor(ContextCompat.getColor(act, R.color.black))
                setListType(PickerDialog.ListType.TYPE_GRID)
                setItems(
                    setOf(
                        ItemModel(
                            ItemType.Camera, shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.ImageGallery(),
                            shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.Documents,
                            shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        )
                    )
                )
            }.setPickerCloseListener { type, uris ->
                if (type == ItemType.Documents) {
                    val pdfIntent = Intent(
                        act,
                        DocumentsPickerActivity::class.java
                    )
                    pdfIntent.putExtra("Count", maximumImageLimit - licenseImagesList.size)

                    licenseLauncher.launch(pdfIntent)
                } else
                    lifecycleScope.launch {
                        handleLicenseImages(uris, this@AccidentFragment)
                    }
            }.show()
        }
    }

    /**
     * Same flow as the civil picker, but for the police lists and policeLauncher.
     */
    private fun showPoliceImagesPicker() {
        if (policeImagesList.size < maximumImageLimit) {
            pickerDialog {
                setTitle(act.getString(R.string.choose_photo))
                setMultiple(false)
                setTitleTextColor(ContextCompat.getColor(act, R.color.black))
                setListType(PickerDialog.ListType.TYPE_GRID)
                setItems(
                    setOf(
                        ItemModel(
                            ItemType.Camera, shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.ImageGallery(),
                            shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.Documents,
                            shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        )
                    )
                )
            }.setPickerCloseListener { type, uris ->
                if (type == ItemType.Documents) {
                    val pdfIntent = Intent(
                        act,
                        DocumentsPickerActivity::class.java
                    )
                    pdfIntent.putExtra("Count", maximumImageLimit - policeImagesList.size)

                    policeLauncher.launch(pdfIntent)
                } else
                    lifecycleScope.launch {
                        handlePoliceImages(uris, this@AccidentFragment)
                    }
            }.show()
        }
    }

    /**
     * Same flow as the civil picker, but for the injury lists and injuiryLauncher. It stays
     * reachable only while the injury area is visible.
     */
    private fun showInjuiryImagesPicker() {
        if (injuiryImagesList.size < maximumImageLimit) {
            pickerDialog {
                setTitle(act.getString(R.string.choose_photo))
                setMultiple(false)
                setTitleTextColor(ContextCompat.getColor(act, R.color.black))
                setListType(PickerDialog.ListType.TYPE_GRID)
                setItems(
                    setOf(
                        ItemModel(
                            ItemType.Camera, shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.ImageGallery(),
                            shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        ),
                        ItemModel(
                            ItemType.Documents,
                            shapeType = ShapeType.TYPE_ROUNDED_SQUARE,
                            tintColor = ContextCompat.getColor(act, R.color.colorPrimary)
                        )
                    )
                )
            }.setPickerCloseListener { type, uris ->
                if (type == ItemType.Documents) {
                    val pdfIntent = Intent(
                        act,
                        DocumentsPickerActivity::class.java
                    )

                    pdfIntent.putExtra("Count", maximumImageLimit - injuiryImagesList.size)
                    injuiryLauncher.launch(pdfIntent)
                } else
                    lifecycleScope.launch {
                        handleInjuiryImages(uris, this@AccidentFragment)
                    }
            }.show()
        }
    }

    /**
     * Builds the name as "policy_" + userCode + "_" + path + current milliseconds + ".png". For
     * example, user "U1", path "car" and time 123 give "policy_U1_car123.png". A null
     * sessionManager puts the text "null" in place of the code.
     */
    fun getNameOfImage(path: String): String {
        return "policy_" + sessionManager?.userCode + "_" + path + System.currentTimeMillis() + ".png"
    }


    /**
     * Checks fields in a fixed order and stops at the first one that fails, showing one snackbar.
     * Only when every check passes is the report sent.
     */
    private fun clickNext() {
        // companyId 0 means no company has been picked since onCreate reset it.
        if (companyId == 0)
            Snackbar.make(binding.root, act.getString(R.string.select_company), Snackbar.LENGTH_LONG).show()
        else if (binding.how.editText?.text.toString() == "")
            Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
        else if (binding.where.editText?.text.toString() == "")
            Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
        else if (civilNamesList.isEmpty())
            Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
        else if (bookNamesList.isEmpty())
            Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
        else if (carNamesList.isEmpty())
            Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
        else if (licenseNamesList.isEmpty())
            Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
        else if (policeNamesList.isEmpty())
            Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
        else if (binding.details.editText?.text.toString() == "")
            Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
        else {
            // Terms are checked last, so this message appears only after every other field has
            // passed.
            if (!binding.checkTerms.isChecked) {
                Snackbar.make(binding.root, getString(R.string.MustAgreeFirst), Snackbar.LENGTH_LONG).show()
                return
            }

            // Each section's ids are sent as one comma-joined string; for example, ids [12, 15]
            // become "12,15". A null sessionManager sends user code "0", and the coordinates go as
            // Double.toString, such as "0.0".
            viewModel.requestAccident(
                sessionManager?.userCode ?: "0",
                companyId,
                typeId,
                lat.toString(),
                longit.toString(),
                carNamesList.joinToString(","),
                civilNamesList.joinToString(","),
                bookNamesList.joinToString(","),
                licenseNamesList.joinToString(","),
                policeNamesList.joinToString(","),
                binding.how.editText?.text.toString(),
                binding.where.editText?.text.toString(),
                binding.details.editText?.text.toString(),
                policyId,
                binding.etInjuiry.editText?.text.toString(),
                injuiryNamesList.joinToString(","),
            )
        }

    }


    /**
     * companyId, lat, longit and binding are shared across all instances and reachable as
     * AccidentFragment.xxx without an instance. Each onCreate sets the first three back to 0, and
     * each onCreateView overwrites binding with the newest view. clickNext treats companyId 0 as
     * "no company chosen".
     */
    companion object {
        var companyId = 0
        lateinit var binding: FragmentAccidentBinding
        /**
         * Kept as Double and turned into text only inside clickNext.
         */
        var lat = 0.0
        var longit = 0.0

    }

    // Receive the documents chosen in DocumentsPickerActivity for each section
    private val civilLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.data != null) {
                // On API 33 and later the typed overload of getParcelableArrayListExtra is used,
                // and earlier versions use the untyped one. A missing Model extra ends the
                // callback with nothing added. Only the presence of data and of Model is checked
                // here, not the result code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (result.data?.getParcelableArrayListExtra<GalleryResponse>(
                            "Model", GalleryResponse::class.java
                        ) == null
                    )
                        return@registerForActivityResult
                } else {
                    if (result.data?.getParcelableArrayListExtra<GalleryResponse>("Model") == null)
                        return@registerForActivityResult
                }
                // The same extra is read again after the null check. The ?: arrayListOf() fallback
                // would give an empty list, which passes the size check and adds nothing.
                val list =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getParcelableArrayListExtra(
                        "Model", GalleryResponse::class.java
                    ) ?: arrayListOf() else result.data?.getParcelableArrayListExtra<GalleryResponse>(
                        "Model"
                    ) ?: arrayListOf()
                // The whole batch is rejected when it exceeds the remaining slots, and nothing
                // from it is added. For example, with 3 attached and 3 returned, 3 > maximumImageLimit - 3, so the
                // list stays at 3.
                if (list.size > maximumImageLimit - civilImagesList.size)
                    // Duration 0 is the value Snackbar defines for LENGTH_SHORT.
                    Snackbar.make(
                        binding.root, getString(R.string.max_photo), 0
                    ).show()
                else
                    for (file in list) {
                        // A null fileName is stored as an empty string, so both lists still grow
                        // by one and stay aligned.
                        civilImagesList.add(file.fileName ?: "")
                        civilNamesList.add(file.id.toString())
                        // The adapter is notified once per added file, so a batch of three files
                        // refreshes it three times.
                        mCivilAdapter?.notifyDataSetChanged()
                    }
            }
        }

    /**
     * Same flow as civilLauncher, appending to the book lists after the same all-or-nothing size
     * check.
     */
    private val bookLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.data != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (result.data?.getParcelableArrayListExtra<GalleryResponse>(
                            "Model", GalleryResponse::class.java
                        ) == null
                    )
                        return@registerForActivityResult
                } else {
                    if (result.data?.getParcelableArrayListExtra<GalleryResponse>("Model") == null)
                        return@registerForActivityResult
                }
                val list =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getParcelableArrayListExtra(
                        "Model", GalleryResponse::class.java
                    ) ?: arrayListOf() else result.data?.getParcelableArrayListExtra<GalleryResponse>(
                        "Model"
                    ) ?: arrayListOf()
                // For example, with maximumImageLimit - 1 already attached, a batch of one is
                // accepted and a batch of two is rejected whole.
                if (list.size > maximumImageLimit - bookImagesList.size)
                    Snackbar.make(
                        binding.root, getString(R.string.max_photo), 0
                    ).show()
                else
                    for (file in list) {
                        // fileName goes to the displayed list and id to the list that is uploaded,
                        // keeping the pair at the same index.
                        bookImagesList.add(file.fileName ?: "")
                        bookNamesList.add(file.id.toString())
                        mBookAdapter?.notifyDataSetChanged()
                    }
            }
        }
    /**
     * Same flow as civilLauncher, appending to the license lists.
     */
    private val licenseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.data != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (result.data?.getParcelableArrayListExtra<GalleryResponse>(
                            "Model", GalleryResponse::class.java
                        ) == null
                    )
                        return@registerForActivityResult
                } else {
                    if (result.data?.getParcelableArrayListExtra<GalleryResponse>("Model") == null)
                        return@registerForActivityResult
                }
                val list =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getParcelableArrayListExtra(
                        "Model", GalleryResponse::class.java
                    ) ?: arrayListOf() else result.data?.getParcelableArrayListExtra<GalleryResponse>(
                        "Model"
                    ) ?: arrayListOf()
                // A batch that exactly fills the remaining slots is accepted, because the
                // comparison is strictly greater than.
                if (list.size > maximumImageLimit - licenseImagesList.size)
                    Snackbar.make(
                        binding.root, getString(R.string.max_photo), 0
                    ).show()
                else
                    for (file in list) {
                        // Both license lists grow together, one entry per returned file.
                        licenseImagesList.add(file.fileName ?: "")
                        licenseNamesList.add(file.id.toString())
                        mLicenseAdapter?.notifyDataSetChanged()
                    }
            }
        }

    /**
     * Same flow as civilLauncher, appending to the police lists.
     */
    private val policeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.data != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (result.data?.getParcelableArrayListExtra<GalleryResponse>(
                            "Model", GalleryResponse::class.java
                        ) == null
                    )
                        return@registerForActivityResult
                } else {
                    if (result.data?.getParcelableArrayListExtra<GalleryResponse>("Model") == null)
                        return@registerForActivityResult
                }
                val list =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getParcelableArrayListExtra(
                        "Model", GalleryResponse::class.java
                    ) ?: arrayListOf() else result.data?.getParcelableArrayListExtra<GalleryResponse>(
                        "Model"
                    ) ?: arrayListOf()
                // Remaining slots are counted from the images list, which always has the same
                // length as policeNamesList.
                if (list.size > maximumImageLimit - policeImagesList.size)
                    Snackbar.make(
                        binding.root, getString(R.string.max_photo), 0
                    ).show()
                else
                    for (file in list) {
                        // A null fileName is stored as an empty string so the pair stays aligned.
                        policeImagesList.add(file.fileName ?: "")
                        policeNamesList.add(file.id.toString())
                        mPoliceAdapter?.notifyDataSetChanged()
                    }
            }
        }

    /**
     * Same flow as civilLauncher, appending to the injury lists. These results are added whether
     * or not the injury area is currently visible.
     */
    private val injuiryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.data != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (result.data?.getParcelableArrayListExtra<GalleryResponse>(
                            "Model", GalleryResponse::class.java
                        ) == null
                    )
                        return@registerForActivityResult
                } else {
                    if (result.data?.getParcelableArrayListExtra<GalleryResponse>("Model") == null)
                        return@registerForActivityResult
                }
                val list =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getParcelableArrayListExtra(
                        "Model", GalleryResponse::class.java
                    ) ?: arrayListOf() else result.data?.getParcelableArrayListExtra<GalleryResponse>(
                        "Model"
                    ) ?: arrayListOf()
                // The whole batch is rejected when it exceeds the slots left in the injury
                // section.
                if (list.size > maximumImageLimit - injuiryImagesList.size)
                    Snackbar.make(
                        binding.root, getString(R.string.max_photo), 0
                    ).show()
                else
                    for (file in list) {
                        // Each file adds one display name and one id, at the same index in both
                        // injury lists.
                        injuiryImagesList.add(file.fileName ?: "")
                        injuiryNamesList.add(file.id.toString())
                        mInjuiryAdapter?.notifyDataSetChanged()
                    }
            }
        }
}
