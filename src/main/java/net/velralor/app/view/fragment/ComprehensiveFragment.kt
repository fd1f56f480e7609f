/*
 * Gathers the inputs for a comprehensive car policy request and passes them to
 * ComprehensiveServicesFragment. The inputs are three image sets (car, civil and book), a
 * manufacturing year, a price, an address and a chosen company. Each image set is a pair of
 * parallel lists: file paths that its adapter shows, and upload names that are sent onward. Picker
 * results append to both lists, and the delete callbacks trim both at the same index. Camera and
 * gallery picks are compressed and uploaded through UploadImageViewModel, whose loading flag locks
 * the screens, while document picks come back from DocumentsPickerActivity through two result
 * launchers. initViews runs only after the binding is inflated, and clickNext checks every field
 * before it builds the argument Bundle.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.FileUtils
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.classes.maximumImageLimit
import net.velralor.app.classes.sessionManager
import net.velralor.app.components.CustomListViewDialog
import net.velralor.app.databinding.FragmentComprehensiveBinding
import net.velralor.app.models.CustomDialog
import net.velralor.app.models.GalleryResponse
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.view.activity.DocumentsPickerActivity
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.UploadImageViewModel

/**
 * Needs a MainActivity host: act is set either by the secondary constructor or on attach by
 * casting the context, and that cast throws ClassCastException for any other host.
 */
class ComprehensiveFragment() : Fragment() {
    lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG: String = javaClass.simpleName
    /**
     * Obtained in onCreate with this fragment as owner, so it lives until the fragment is
     * destroyed, not only until its view is.
     */
    lateinit var uploadViewModel: UploadImageViewModel
    var mCarLayoutManager: LinearLayoutManager? = null
    var mCivilLayoutManager: LinearLayoutManager? = null
    var mBookLayoutManager: LinearLayoutManager? = null

    var mCarAdapter: RecyclerView.Adapter<*>? = null
    var mCivilAdapter: RecyclerView.Adapter<*>? = null
    var mBookAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Each images list runs parallel to its names list: index i in both refers to the same
     * picture, so every add and every remove must touch both lists together.
     */
    var carImagesList = ArrayList<String>()
    var carNamesList = ArrayList<String>()
    var civilImagesList = ArrayList<String>()
    var civilNamesList = ArrayList<String>()
    var bookImagesList = ArrayList<String>()
    var bookNamesList = ArrayList<String>()

    companion object {
        // Read by clickNext to fill the Bundle; in this code companyId is reset to 0 only by the
        // price watcher, and 0 means no company is chosen.
        var companyId = 0
        var companyName = ""
        var companyUrl = ""
        // Held in the companion, so one binding is shared by every instance of this fragment and
        // is replaced on each onCreateView.
        lateinit var binding: FragmentComprehensiveBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            uploadViewModel = ViewModelProvider(this).get(UploadImageViewModel::class.java)

        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        try {
            // initViews has to come after inflation because every step in it reads binding.
            binding = FragmentComprehensiveBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
        return binding.root
    }

    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.resources.getString(R.string.comprehensive)
        act.setTextFonts(binding.root)

        // All three image rows share the same setup: a horizontal LinearLayoutManager and an
        // ImageListAdapter over this fragment's own list, so adding to the list and calling notify
        // is enough to show a picture.
        mCarLayoutManager = LinearLayoutManager(act).apply { orientation = RecyclerView.HORIZONTAL }
        binding.rvCarImages.layoutManager = mCarLayoutManager
        binding.rvCarImages.itemAnimator = DefaultItemAnimator()
        mCarAdapter = ImageListAdapter(act, carImagesList, false, object : ImageListAdapter.OnItemClickListener {
            override fun onDeletePictureClick(position: Int) {
                // The same index is removed from both lists to keep paths and names aligned;
                // notifyDataSetChanged then redraws the whole row.
                carImagesList.removeAt(position)
                carNamesList.removeAt(position)
                mCarAdapter?.notifyDataSetChanged()
            }
        })
        binding.rvCarImages.adapter = mCarAdapter

        mCivilLayoutManager = LinearLayoutManager(act).apply { orientation = RecyclerView.HORIZONTAL }
        binding.rvCivilImages.layoutManager = mCivilLayoutManager
        binding.rvCivilImages.itemAnimator = DefaultItemAnimator()
        mCivilAdapter = ImageListAdapter(act, civilImagesList, false, object : ImageListAdapter.OnItemClickListener {
            override fun onDeletePictureClick(position: Int) {
                civilImagesList.removeAt(position)
                civilNamesList.removeAt(position)
                mCivilAdapter?.notifyDataSetChanged()
            }
        })
        binding.rvCivilImages.adapter = mCivilAdapter
        mBookLayoutManager = LinearLayoutManager(act).apply { orientation = RecyclerView.HORIZONTAL }
        binding.rvBookImages.layoutManager = mBookLayoutManager
        binding.rvBookImages.itemAnimator = DefaultItemAnimator()
        mBookAdapter = ImageListAdapter(act, bookImagesList, false, object : ImageListAdapter.OnItemClickListener {
            override fun onDeletePictureClick(position: Int) {
                bookImagesList.removeAt(position)
                bookNamesList.removeAt(position)
                mBookAdapter?.notifyDataSetChanged()
            }
        })
        binding.rvBookImages.adapter = mBookAdapter
        // Observers, listeners and hints are wired after the adapters exist, because the picker
        // callbacks notify those adapters.
        observeViewModel()
        onClicks()
        setHints()

        // A changed price invalidates the selected company
        binding.carPrice.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Runs on every edit, so any change to the price, even retyping the same value, forces
            // the company to be chosen again, and the company picker itself needs a non-empty
            // price.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.etCompany.text = ""
                companyId = 0
            }

            override fun afterTextChanged(s: Editable) {}
        })

    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed even
        // though the ViewModel outlives it.
        uploadViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let { loading ->
                act.binding.appBarHome.mloading.visibility = if (loading) View.VISIBLE else View.GONE
                // The activity root and this fragment's root are switched together with the app
                // bar progress view; a null loading value leaves all of them unchanged.
                if (loading) {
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
     * Each field gets the same string as both its hint and its title.
     */
    private fun setHints() {
        binding.etCompany.hint = act.getString(R.string.select_company)
        binding.etCompany.title = act.getString(R.string.select_company)

        binding.carModel.hint = act.getString(R.string.car_model)
        binding.carModel.title = act.getString(R.string.car_model)

        binding.carPrice.hint = act.getString(R.string.car_price)
        binding.carPrice.title = act.getString(R.string.car_price)

        binding.address.hint = act.getString(R.string.address)
        binding.address.title = act.getString(R.string.address)
    }

    private fun onClicks() {

        // Every picker click first hides the keyboard so the dialog is not covered.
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

        binding.etCompany.tvOnClick?.setOnClickListener {
            act.hideKeyboard()
            // The company list depends on the price, so it opens only once a price is typed; the
            // price goes along as a string under the carPrice argument.
            if (binding.carPrice.text.isNotEmpty()) {
                val fragment = CompaniesFragment(act, ComingFrom.Comprehensive)
                val bundle = Bundle()
                bundle.putString("carPrice", binding.carPrice.text)
                fragment.arguments = bundle
                Navigator.loadFragment2(act, fragment, R.id.content_home, true, "")
            } else
                Snackbar.make(binding.root, act.getString(R.string.enter_car_price), Snackbar.LENGTH_LONG).show()

        }
        binding.carModel.tvOnClick?.setOnClickListener {
            act.hideKeyboard()
            showCarModelDialog()
        }
        binding.tvNext.setOnClickListener {
            clickNext()
        }
    }

    private fun showCarModelDialog() {
        val list = ArrayList<CustomDialog>()
        val maxYear = Calendar.getInstance().get(Calendar.YEAR)
        val minYear = 1900

        var countForId = 0
        // For a current year Y this builds Y − 1899 entries; 1900 gets id 1 and Y gets the highest
        // id.
        for (year in minYear..maxYear) {
            countForId++
            val fields = CustomDialog()
            fields.name = year.toString()
            fields.id = countForId
            list.add(fields)
        }
        // Reversed so that the newest year is listed first; each id stays with its year.
        list.reverse()

        CustomListViewDialog(
            act,
            act.getString(R.string.manufacturing_year),
            true,
            list,
            object : CustomListViewDialog.OnItemClickListener {
                override fun onDoneClick(customDialogList: ArrayList<CustomDialog>) {
                    // Only the first selected entry is used, and its name becomes the model text.
                    binding.carModel.text = customDialogList[0]?.name.toString()
                }
            }).show(act.supportFragmentManager, "country")
    }

    private fun showCarImagesPicker() {
        // At or above maximumImageLimit the picker simply does not open, and no message is shown.
        if (carImagesList.size < maximumImageLimit) {
            pickerDialog {
                setTitle(act.getString(R.string.choose_photo))
                // The car picker offers only the camera, unlike the civil and book pickers.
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
                    )
                )
            }.setPickerCloseListener { _: ItemType, uriList: List<Uri> ->

                lifecycleScope.launch {
                    // Compression is a suspending call, so it runs on lifecycleScope; each picture
                    // is compressed, its path and a fresh name are appended at the same index, and
                    // its upload starts under that name before the next picture.
                    uriList.forEach {
                        val compressedImageFile =
                            Compressor.compress(act, FileUtils.getFile(act, it))
                        carImagesList.add(compressedImageFile.absolutePath)
                        // The tag "3" marks car photos in the generated name, just as "1" and "2"
                        // mark civil and book photos.
                        val name = getNameOfImage("3")
                        carNamesList.add(name)
                        uploadViewModel.uploadImage("comp_poli_ph", compressedImageFile.absolutePath, name)
                    }
                    // One notify after the loop redraws all the added pictures at once.
                    mCarAdapter?.notifyDataSetChanged()
                }
            }.show()
        }
    }

    /**
     * Offers camera, gallery and documents; camera and gallery results are handled in place, while
     * documents go through a separate activity.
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
                        ),
                    )
                )
            }.setPickerCloseListener { type: ItemType, uriList: List<Uri> ->
                if (type==ItemType.Documents){
                    // Documents are neither compressed nor uploaded here; the selection is handed
                    // to DocumentsPickerActivity, and its result lands in civilLauncher.
                    val intent = Intent(act, DocumentsPickerActivity::class.java)
                    // Count is the number of slots left out of maximumImageLimit. For example, holding 2 images
                    // passes 3.
                    intent.putExtra("Count",maximumImageLimit - civilImagesList.size)
                    civilLauncher.launch(intent)
                }else {
                    lifecycleScope.launch {
                        uriList.forEach {
                            val compressedImageFile =
                                Compressor.compress(act, FileUtils.getFile(act, it))
                            civilImagesList.add(compressedImageFile.absolutePath)
                            val name = getNameOfImage("1")
                            civilNamesList.add(name)
                            uploadViewModel.uploadImage("comp_poli_cv", compressedImageFile.absolutePath, name)
                        }
                        mCivilAdapter?.notifyDataSetChanged()
                    }
                }
            }.show()
        }
    }
    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires before the fragment is created.
     */
    private val civilLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The typed overload exists from API 33 on
        val list: ArrayList<GalleryResponse>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.data?.getParcelableArrayListExtra("Model", GalleryResponse::class.java)
        } else {
            it.data?.getParcelableArrayListExtra("Model")
        }
        // A result with no data or no Model extra gives null, and nothing changes.
        if (list != null) {
            // The whole batch is rejected if it exceeds the remaining slots: with 3 slots left, a
            // result of 4 files adds none of them.
            if (list.size > maximumImageLimit - civilImagesList.size) {
                Snackbar.make(binding.root, getString(R.string.max_photo), Snackbar.LENGTH_LONG).show()
            } else {
                list.forEach {
                    // The file name serves as the image path and the id, as text, serves as the
                    // name; a null file name is stored as an empty string.
                    civilImagesList.add(it.fileName ?: "")
                    civilNamesList.add(it.id.toString())
                    mCivilAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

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
                        ),
                    )
                )
            }.setPickerCloseListener { type: ItemType, uriList: List<Uri> ->
                if (type==ItemType.Documents){
                    val intent = Intent(act, DocumentsPickerActivity::class.java)
                    // Uses the same remaining-slot count as the civil picker, measured against the
                    // book list.
                    intent.putExtra("Count",maximumImageLimit - bookImagesList.size)
                    bookLauncher.launch(intent)
                }else {
                    lifecycleScope.launch {
                        uriList.forEach {
                            val compressedImageFile =
                                Compressor.compress(act, FileUtils.getFile(act, it))
                            bookImagesList.add(compressedImageFile.absolutePath)
                            val name = getNameOfImage("2")
                            bookNamesList.add(name)
                            uploadViewModel.uploadImage("comp_poli_cb", compressedImageFile.absolutePath, name)
                        }
                        mBookAdapter?.notifyDataSetChanged()
                    }
                }
            }.show()
        }
    }
    /**
     * Mirrors civilLauncher for the book list, with the same all-or-nothing slot check and the
     * same field mapping.
     */
    private val bookLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The typed overload exists from API 33 on
        val list: ArrayList<GalleryResponse>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.data?.getParcelableArrayListExtra("Model", GalleryResponse::class.java)
        } else {
            it.data?.getParcelableArrayListExtra("Model")
        }
        if (list != null) {
            if (list.size > maximumImageLimit - bookImagesList.size) {
                Snackbar.make(binding.root, getString(R.string.max_photo), Snackbar.LENGTH_LONG).show()
            } else {
                list.forEach {
                    bookImagesList.add(it.fileName ?: "")
                    bookNamesList.add(it.id.toString())
                    mBookAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Builds names such as policy_<userCode>_2<millis>.png: the tag is joined directly to the
     * current time in milliseconds, so picks made in different milliseconds get different names,
     * and a null sessionManager puts the text null in place of the user code.
     */
    fun getNameOfImage(path: String): String {
        return "policy_${sessionManager?.userCode}_$path${System.currentTimeMillis()}.png"
    }

    private fun clickNext() {
        // The company is checked first, so a missing company is reported even when other fields
        // are also empty; the remaining checks share one message.
        if (companyId == 0) {
            Snackbar.make(binding.root, act.getString(R.string.select_company), Snackbar.LENGTH_LONG).show()
        } else if (binding.address.editText?.text.toString() == "" ||
            binding.carModel.editText?.text.toString() == "" ||
            civilNamesList.isEmpty() ||
            bookNamesList.isEmpty() ||
            carNamesList.isEmpty() ||
            binding.carPrice.editText?.text.toString().toDoubleOrNull() == null
        ) {
            // The price must parse as a Double, so text such as 1,500 with a comma fails the check
            // above.
            Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
        } else {
            val bundle = Bundle()
            bundle.putInt("CompanyId", companyId)
            bundle.putString("CompanyName", companyName)
            bundle.putString("CompanyUrl", companyUrl)
            bundle.putString("Model", binding.carModel.editText?.text.toString())
            bundle.putString("Address", binding.address.editText?.text.toString())
            bundle.putDouble("Price", binding.carPrice.editText?.text.toString().toDouble())

            // Photos travel as comma-joined upload names, so two names a and b become "a,b"; an
            // empty list never reaches this point.
            bundle.putString("CivilPhotos", civilNamesList.joinToString(","))
            bundle.putString("BookPhotos", bookNamesList.joinToString(","))
            bundle.putString("CarPhotos", carNamesList.joinToString(","))

            // The company, model, address, price and the three photo strings all reach
            // ComprehensiveServicesFragment only through this Bundle.
            val fragment: Fragment = ComprehensiveServicesFragment(act)
            fragment.arguments = bundle
            Navigator.loadFragment(act, fragment, R.id.content_home, true, "")
        }
    }
}
