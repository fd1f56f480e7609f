/*
 * Shows the user's documents from DocumentViewModel in a three-column grid and lets the user
 * toggle a selection capped at count items. It returns the chosen GalleryResponse items to the
 * caller under "Model". The selection list multiSelectList is shared with the adapter, which
 * receives it on every refresh so it can mark selected cells. Order matters in onCreate: the
 * language is applied before setContentView, and the view model exists before initViews registers
 * observers. Done returns RESULT_OK with the selection, or RESULT_CANCELED when nothing is picked.
 */
package net.velralor.app.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import net.velralor.app.R
import net.velralor.app.adapters.DocumentsPickerAdapter
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.LanguageSessionManager
import net.velralor.app.classes.LocaleHelper
import net.velralor.app.classes.SessionManager
import net.velralor.app.classes.context
import net.velralor.app.classes.isEnglish
import net.velralor.app.classes.languageSessionManager
import net.velralor.app.classes.maximumImageLimit
import net.velralor.app.classes.sessionManager
import net.velralor.app.classes.showListEmptyMessage
import net.velralor.app.databinding.ActivityDocumentPickerBinding
import net.velralor.app.models.GalleryResponse
import net.velralor.app.viewmodel.DocumentViewModel

class DocumentsPickerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDocumentPickerBinding
    lateinit var viewModel: DocumentViewModel
    var mLayoutManager: GridLayoutManager? = null
    lateinit var tf: Typeface
    var mAdapter: DocumentsPickerAdapter? = null
    var multiSelectList: ArrayList<GalleryResponse> = ArrayList()
    /**
     * Holds the library default only until onCreate overwrites it from the launching intent.
     */
    var count: Int = maximumImageLimit
    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context so resources resolve in the saved language. newBase!! throws if
        // the system passes null.
        super.attachBaseContext(LocaleHelper.onAttach(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentPickerBinding.inflate(layoutInflater)
        val view = binding.root
        sessionManager = SessionManager(this)
        languageSessionManager = LanguageSessionManager(this)
        val lang = LanguageSessionManager.language
        // Applies the saved language, or English when none is stored. With isReloadApp false, "en"
        // gives the English view and "ar" the Arabic view.
        if (lang != null && lang.isNotEmpty()) {
            updateViews(lang.toString(), false)
        } else {
            updateViews("en", false)
        }
        setContentView(view)

        // Maximum number of items that can be selected. It defaults to maximumImageLimit when the
        // caller sends no "Count" extra.
        count = intent.getIntExtra("Count", maximumImageLimit)
        viewModel = ViewModelProvider(this)[DocumentViewModel::class.java]
        // Falls back to "0" when either the session manager or its userCode is null.
        val code = sessionManager?.userCode ?: "0"
        // The request starts before observers exist; LiveData still delivers its latest value to
        // observers registered later in initViews.
        viewModel.getDocuments(0, 1, code);
        initViews()
    }

    private fun initViews() {
        mLayoutManager = GridLayoutManager(this, 3)
        mLayoutManager!!.orientation = GridLayoutManager.VERTICAL
        binding.listRv?.layoutManager = mLayoutManager
        binding.listRv?.itemAnimator = DefaultItemAnimator()

        // setData has to run before observeViewModel so that mAdapter is non-null when the first
        // list arrives. Otherwise the safe call in the observer would silently skip the update.
        setData()
        observeViewModel()
        onClicks()
    }

    private fun observeViewModel() {
        viewModel.documentsArrayList.observe(this) {
            // A null or empty list hides the grid, and showListEmptyMessage is passed true so it
            // can show the no-data label.
            binding.listRv?.setVisibility(if (it != null && it.size > 0) View.VISIBLE else View.GONE)
            binding.tvNoData.showListEmptyMessage(
                getString(R.string.NoDataFoundLabel),
                this,
                viewModel.documentsArrayList.value.isNullOrEmpty()
            )
            mAdapter?.updateList(it ?: ArrayList(), multiSelectList)
        }

        viewModel.isError.observe(this) {
            it?.let {

            }
        }
        viewModel.isLoading.observe(this) {
            it?.let {
                // While loading, the spinner is shown and the whole layout is disabled, which
                // blocks taps and the Done button until loading ends.
                binding.mloading.setVisibility(if (it) View.VISIBLE else View.GONE)
                if (it)
                    binding.root.DisableLayout()
                else
                    binding.root.EnableLayout()
            }
        }
    }


    private fun setData() {
        mAdapter =
            DocumentsPickerAdapter(
                this,
                ArrayList(),
                multiSelectList,
                object : DocumentsPickerAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        multiSelect(position)
                    }
                })
        binding.listRv.adapter = mAdapter

    }

    private fun multiSelect(position: Int) {
        // Items are matched by id, not by object. Example with count 3: three items are selected,
        // so tapping a fourth shows the max_photo snackbar, while tapping a selected one removes
        // it and leaves two.
        if (multiSelectList.isNotEmpty() && multiSelectList.any { it.id == viewModel.documentsArrayList.value?.get(position)?.id })
            multiSelectList.removeIf { it.id == viewModel.documentsArrayList.value?.get(position)?.id }
        else if (multiSelectList.size < count)
            viewModel.documentsArrayList.value?.get(position)
                ?.let { multiSelectList.add(it) }
        else
            Snackbar.make(binding.root, getString(R.string.max_photo), Snackbar.LENGTH_LONG).show()
        // The adapter is refreshed after every tap, including one that was refused, so the
        // selection marks always match multiSelectList.
        mAdapter?.updateList(viewModel.documentsArrayList.value ?: ArrayList(), multiSelectList)
    }

    private fun onClicks() {
        binding.doneBtn.setOnClickListener { returnSelection() }
    }

    /**
     * isReloadApp true flips the language, so "en" switches to Arabic and "ar" to English. Any
     * other code changes nothing and leaves tf unset.
     */
    fun updateViews(languageCode: String, isReloadApp: Boolean) {
        if (languageCode == "en" && !isReloadApp) {
            setEnglishView()
        } else if (languageCode == "en" && isReloadApp) {
            setArabicView()
        } else if (languageCode == "ar" && !isReloadApp) {
            setArabicView()
        } else if (languageCode == "ar" && isReloadApp) {
            setEnglishView()
        }
    }

    private fun setEnglishView() {
        LocaleHelper.setLocale(this, "en")
        isEnglish = true
        // Each view sets the locale, the global isEnglish flag, the font in tf and the stored
        // language together, so the four values stay consistent.
        tf = Typeface.createFromAsset(context?.assets, "fonts/Poppins-Regular.ttf")
        LanguageSessionManager.language = "en"

    }

    private fun setArabicView() {
        LocaleHelper.setLocale(this, "ar")
        isEnglish = false
        tf = Typeface.createFromAsset(this.assets, "fonts/Cairo-Regular.ttf")
        LanguageSessionManager.language = "ar"

    }

    /**
     * Walks the view tree depth-first, applying tf to text views and recursing into nested
     * ViewGroups.
     */
    fun setTextFonts(root: ViewGroup) {
        for (i in 0 until root.childCount) {
            val v = root.getChildAt(i)
            if (v is TextView) {
                v.typeface = tf
            } else if (v is Button) {
                v.typeface = tf
            } else if (v is EditText) {
                v.typeface = tf
            } else if (v is ViewGroup) {
                setTextFonts(v)
            }
        }
    }

    private fun returnSelection() {
        // An empty selection ends the activity with RESULT_CANCELED and an empty intent, not with
        // an empty "Model" list.
        if (multiSelectList.size == 0) {
            setResultCancelled()
            return

        }
        setResultOk()

    }

    private fun setResultOk() {
        val intent = Intent()
        // The caller reads the selection under the key "Model". putParcelableArrayListExtra needs
        // GalleryResponse to be Parcelable.
        intent.putParcelableArrayListExtra(
            "Model",
            multiSelectList
        )
        setResult(Activity.RESULT_OK, intent)
        finish()

    }


    private fun setResultCancelled() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

}
