/*
 * Lets the user pick one photo from the camera or gallery, compresses and previews it, uploads it
 * under a generated name, then submits a titled document that refers to that name. onCreate
 * obtains the two view models, and onCreateView inflates the binding before initViews sets up the
 * host toolbar, observers and click listeners. The photoName field is the shared state between the
 * two steps: the picker callback sets it and clickNext refuses to submit while it is empty. A
 * loading flag from either view model shows the host spinner and disables both the host and
 * fragment layouts, and a non-"-1" add response pops this screen off the back stack.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.robertlevonyan.components.picker.ItemModel
import com.robertlevonyan.components.picker.ItemType
import com.robertlevonyan.components.picker.PickerDialog
import com.robertlevonyan.components.picker.ShapeType
import com.robertlevonyan.components.picker.pickerDialog
import com.squareup.picasso.Picasso
import id.zelory.compressor.Compressor
import kotlinx.coroutines.launch
import java.io.File

import net.velralor.app.R
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.FileUtils
import net.velralor.app.classes.RoundedCornersTransform
import net.velralor.app.classes.getSessionManager
import net.velralor.app.classes.hideKeyboard
import net.velralor.app.databinding.FragmentAddDocumentBinding
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.DocumentViewModel
import net.velralor.app.viewmodel.UploadImageViewModel

/**
 * The framework recreates fragments through the no-argument constructor, so act is reassigned in
 * onAttach from the attaching context; hosting this fragment in anything other than MainActivity
 * throws ClassCastException there.
 */
class AddDocumentFragment() : Fragment() {
    lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG = this.javaClass.simpleName
    /**
     * Stays empty until a picked image has been queued for upload; clickNext treats an empty value
     * as missing data.
     */
    var photoName:String = ""

    lateinit var binding: FragmentAddDocumentBinding
    lateinit var viewModel: DocumentViewModel
    lateinit var uploadViewModel: UploadImageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Entered HomeFragment !!!====<>>>>>")
        try {
            // ViewModelProvider(this) scopes both view models to this fragment, so they survive
            // configuration changes but are not shared with the host activity.
            uploadViewModel = ViewModelProvider(this)[UploadImageViewModel::class.java]
            viewModel = ViewModelProvider(this)[DocumentViewModel::class.java]
        } catch (e: Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                "${e.message}"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = FragmentAddDocumentBinding.inflate(inflater, container, false)
            // Must run after the binding is inflated, because the setup code reads binding.root
            // and binding views.
            initViews()

        } catch (e: Exception) {
            Log.e(
                "$TAG onCreateLine>>LineNumber: ${Thread.currentThread().stackTrace[2].lineNumber}",
                "${e.message}"
            )
        }
        return binding.root
    }

    private fun initViews() {
        // The shared toolbar is reset to defaults before the title is set, so the defaults cannot
        // overwrite the title.
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.resources.getString(R.string.docs)
        act.setTextFonts(binding.root)
        observeViewModel()
        onClicks()
        setHints()

    }

    private fun observeViewModel() {

        // Observers use viewLifecycleOwner, so they detach when the fragment view is destroyed and
        // are registered again with each new view.
        viewModel.isError.observe(viewLifecycleOwner, Observer {
            it?.let {
            }
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            it?.let {


                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    DisableLayout(act.binding.root) ; DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root) ; EnableLayout(binding.root)
                }
            }
        })

        // Both loading observers write the same spinner and the same layouts, so the latest
        // emission from either view model decides their state.
        uploadViewModel.isLoading.observe(viewLifecycleOwner, Observer {
            it?.let {


                act.binding.appBarHome.mloading.visibility = if (it) View.VISIBLE else View.GONE
                if (it) {
                    DisableLayout(act.binding.root) ; DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root) ; EnableLayout(binding.root)
                }
            }
        })

        viewModel.addResponse.observe(viewLifecycleOwner, Observer {
            // "-1" is the failure marker; any other value counts as success and returns to the
            // previous back stack entry.
            if(it == "-1") {
                Snackbar.make(binding.root , activity!!.getString(R.string.OperationFailed) , Snackbar.LENGTH_LONG).show()
            }else{
                Snackbar.make(binding.root , act.getString(R.string.added_done) , Snackbar.LENGTH_LONG).show()
                act.supportFragmentManager.popBackStack()
            }

        })

    }

    private fun setHints() {
        binding.title.hint = act.getString(R.string.title)
        binding.title.title = act.getString(R.string.title)



    }


    private fun onClicks() {
        binding.photo.setOnClickListener {

            hideKeyboard(act)
            showImagesPicker()

        }

        binding.tvSave.setOnClickListener {
            clickNext()
        }
    }
    private fun showImagesPicker() {
        pickerDialog() {

            title = act.getString(R.string.choose_photo)
            // Single selection, so uris normally holds one item.
            isMultiple = false
            titleTextColor = ContextCompat.getColor(act, R.color.black)
            setListType(PickerDialog.ListType.TYPE_GRID)
            items = setOf(
                ItemModel(
                    type = ItemType.Camera,
                    backgroundColor = ContextCompat.getColor(act, R.color.colorPrimary),
                    shapeType = ShapeType.TYPE_ROUNDED_SQUARE
                ),
                ItemModel(
                    type = ItemType.ImageGallery(),
                    backgroundColor = ContextCompat.getColor(act, R.color.colorPrimary),
                    shapeType = ShapeType.TYPE_ROUNDED_SQUARE
                )

            )
        }
            .setPickerCloseListener { type, uris ->
                lifecycleScope.launch {
                    for (uri in uris) {
                        val compressedImageFile: File = Compressor.compress(act, FileUtils.getFile(act, uri))


                        // Sizes the preview to the pixel dimensions of the cam_ic bitmap; the cast
                        // requires that drawable to resolve to a BitmapDrawable.
                        binding.imageView.layoutParams.height = (ContextCompat.getDrawable(act,R.drawable.cam_ic) as BitmapDrawable).bitmap.height
                        binding.imageView.layoutParams.width = (ContextCompat.getDrawable(act,R.drawable.cam_ic) as BitmapDrawable).bitmap.width

                        Picasso.get().load("file://" + compressedImageFile.absolutePath)
                            .placeholder(R.drawable.uploaded_noimg)
                            .error(R.drawable.uploaded_noimg)

                            .centerCrop()
                            .transform(RoundedCornersTransform(18, 0))
                            .fit()
                            .into(binding.imageView)

                        // Each picked image overwrites photoName, so only the last uploaded name
                        // is sent with the document.
                        photoName = getNameOfImage("1")
                        uploadViewModel.uploadImage("users_gall", compressedImageFile.absolutePath,photoName)


                    }
                }

            }.show()
    }
    /**
     * The filename argument sits directly before the timestamp, with no separator between them:
     * user code "42", filename "1" and time 1700000000000 give "policy_42_11700000000000.png". If
     * getSessionManager() returns null, the string template inserts the text "null" in place of
     * the user code.
     */
    fun getNameOfImage(filename: String): String =
        "policy_" + getSessionManager()?.getUserCode() + "_" + filename + System.currentTimeMillis() + ".png"

    private fun clickNext() {
        // A blank title or no uploaded photo shows a DataMissing snackbar and stops before any
        // request is made.
        if (binding.title.editText?.text.toString() == "" || photoName.length == 0) {
            Snackbar.make(binding.root, act.getString(R.string.DataMissing), Snackbar.LENGTH_LONG).show()
            return
        }

        // The user code falls back to "0" when no session manager is available.
        viewModel.addDocument(1 ,photoName, binding.title.editText?.text.toString(), getSessionManager()?.getUserCode() ?: "0")

    }

}
