/*
 * Displays one file in a closable WebView screen, choosing how to load it from its MIME type. The
 * url, title and comingFrom values come from the four-argument constructor or, after the system
 * recreates the fragment, from its arguments, which onAttach writes or reads back. onCreate builds
 * the session managers. onCreateView runs initViews, which sets up the host, title and close
 * button before setWebView loads the file. Links opened inside stay in the view through
 * AppWebViewClients.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import net.velralor.app.R
import net.velralor.app.classes.LanguageSessionManager
import net.velralor.app.classes.SessionManager
import net.velralor.app.classes.getMimeType
import net.velralor.app.databinding.FragmentPrescriptionViewBinding
import net.velralor.app.models.enum_.ComingFrom
import net.velralor.app.view.activity.MainActivity

class PrescriptionViewFragment() : Fragment() {
    private lateinit var act: MainActivity
    private var url: String? = null
    private var title: String? = null
    private lateinit var comingFrom: ComingFrom
    constructor(act: MainActivity, url: String?, title: String?, comingFrom: ComingFrom) : this() {
        // An empty Bundle is attached here so requireArguments in onAttach finds one to write
        // into.
        this.act = act; this.url = url; this.title = title; this.comingFrom = comingFrom; arguments = Bundle()
    }
    override fun onAttach(context: Context) {
        // Initialized comingFrom means this instance came from the four-argument constructor, so
        // the fields are saved into the arguments. Otherwise the fragment was recreated and they
        // are read back, where a missing "comingFrom" entry makes the !! throw and an unknown name
        // makes valueOf throw.
        super.onAttach(context); act = context as MainActivity
        // Kept in the arguments that the caller may have set after constructing the fragment, so
        // that a recreated fragment reads them back.
        if (::comingFrom.isInitialized) requireArguments().apply { putString("url", url); putString("title", title); putString("comingFrom", comingFrom.name) }
        else requireArguments().let { url = it.getString("url"); title = it.getString("title"); comingFrom = ComingFrom.valueOf(it.getString("comingFrom")!!) }
    }

    lateinit var binding: FragmentPrescriptionViewBinding

    lateinit var mSessionManager: SessionManager
    lateinit var languageSessionManager: LanguageSessionManager

    private val TAG = "PrescriptionViewFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        println("Entered PrescriptionViewFragment !!!====<>>>>>")
        try {

            mSessionManager = SessionManager(act)
            languageSessionManager = LanguageSessionManager(act)

        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        try {
            binding = FragmentPrescriptionViewBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
        return binding.root
    }

    fun initViews() {

        act.setupDefaultSettings()
        act.hideBottomBar()

        act.setTextFonts(binding.root)

        Log.d("url","" + url)

        // A null or empty title leaves the layout's own text in place.
        if(!title.isNullOrEmpty()){
            binding.tvTitle.text = title
        }

        act.binding.appBarHome.title.text = act.getString(R.string.app_name)

        observeViewModel()

        onClicks()

        setWebView(url)

    }


    private fun setWebView(url: String?) {

        val mimeType = getMimeType(url)
        val webView: WebView = binding.webView
        webView.webViewClient = AppWebViewClients()
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.allowFileAccess = true
        // Passing true also drops cached disk files, so each opening fetches the file again.
        webView.clearCache(true)

       if (mimeType != null) {
            // Matching uses contains on the type text: image/png takes the first branch and
            // application/pdf the third, while a null type or one matching none loads the URL
            // unchanged.
            if (mimeType.contains("image")) {
                webView.loadUrl("$url")
            }else if (mimeType.contains("video")) {
                webView.settings.javaScriptCanOpenWindowsAutomatically = true
                webView.settings.javaScriptEnabled = true
                // Only for videos may playback start without a user tap.
                webView.settings.mediaPlaybackRequiresUserGesture = false
                webView.loadUrl("$url")
            }else if (mimeType.contains("pdf")) {
                // PDFs are rendered by the bundled asset viewer
                webView.settings.javaScriptCanOpenWindowsAutomatically = true
                webView.settings.javaScriptEnabled = true
                // The file URL goes to the bundled viewer page as its raw query string, without
                // encoding.
                webView.loadUrl("file:///android_asset/index.html?$url")
            }else {
                webView.loadUrl("$url")
            }
        } else {
            webView.loadUrl("$url")
        }
    }

    private fun onClicks() {
        binding.tvClose.setOnClickListener {
            act.supportFragmentManager.popBackStack()
        }
    }

    private fun observeViewModel() {


    }
    /**
     * Keeps every navigation inside the WebView: each requested URL, a null one as an empty
     * string, is loaded in the same view and true is returned so the system does not also handle
     * it.
     */
    class AppWebViewClients : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, s: String?): Boolean {
            view.loadUrl(s ?: "")
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

    }

}
