/*
 * Shows a payment page in a WebView and turns its redirects into an outcome for the user. onCreate
 * reads the page address from the "url" argument. onCreateView inflates the layout and runs
 * initViews, which sets up the host MainActivity before setUrl loads the page and installs a
 * client that watches each redirect. A URL containing the SuccessPage text shows a thank-you
 * Snackbar, then clears the stack and opens HomeFragment; one containing the ErrorPage text shows
 * an error Snackbar, then pops back. Every step uses act, which onAttach sets before onCreate
 * runs.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import net.velralor.app.R
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.clearStack
import net.velralor.app.databinding.FragmentWebViewBinding
import net.velralor.app.fragments.HomeFragment
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.StaticPageViewModel

class PaymentFragment() : Fragment() {
    private lateinit var act: MainActivity
    /**
     * act comes from this constructor or, when the system recreates the fragment through the
     * no-argument constructor, from onAttach; a host that is not a MainActivity makes that cast
     * throw.
     */
    constructor(act: MainActivity) : this() { this.act = act }
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }

    lateinit var binding: FragmentWebViewBinding
    lateinit var viewModel: StaticPageViewModel

    private val TAG = "PaymentFragment"

    var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // url stays empty when no arguments were set or they hold no "url" key.
            if (arguments != null && requireArguments().containsKey("url")) {
                url = arguments?.getString("url").toString()
            }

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
            binding = FragmentWebViewBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
        return binding.root
    }

    private fun initViews() {

        act.setupDefaultSettings()
        act.setTextFonts(binding.root)
        act.hideBottomBar()

        setUrl()
    }

    private fun setUrl() {
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings?.javaScriptEnabled = true
        binding.webView.settings?.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings?.pluginState = WebSettings.PluginState.ON
        binding.webView.webChromeClient = WebChromeClient()
        Log.d("url", "url -> $url")
        act.binding.appBarHome.title.text = act.getString(R.string.app_name)
        // The payment URL may arrive with JSON-escaped ampersands
        binding.webView.loadUrl(url.replace("\\u0026", "&"))

        // This client takes the place of the plain WebViewClient assigned above and decides each
        // later navigation.
        binding.webView.setWebViewClient(object : android.webkit.WebViewClient(){

            override  fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String):Boolean {
                Log.d("url_resp", url)
                // The URL is lowercased before matching, so its own case does not matter; success
                // is checked first, so a URL containing both page texts counts as success.
                if(url.lowercase().contains(act.getString(R.string.SuccessPage))){

                    Log.d("url_resp", "contains thanks")

                    Snackbar.make(binding.root, act.getString(R.string.ThankYoForDonating), Snackbar.LENGTH_LONG).addCallback(object : Snackbar.Callback(){

                        override fun onShown(snackbar: Snackbar) {
                        }

                        // Navigation waits until the Snackbar is dismissed, however that happens,
                        // so the message is seen before the stack is cleared and HomeFragment
                        // replaces this screen.
                        override fun onDismissed(snackbar: Snackbar, event: Int) {

                            clearStack(act)
                            Navigator.loadFragment(act, HomeFragment(act), R.id.content_home, true, "")
                        }
                    }).show()
                    // Returning false lets the WebView go on loading the page itself while the
                    // Snackbar shows.
                    return false
                }else if (url.lowercase().contains(act.getString(R.string.ErrorPage))){
                    Log.d("url_resp", "contains error")

                    Snackbar.make(binding.root, act.getString(R.string.someErr), Snackbar.LENGTH_LONG).addCallback(object : Snackbar.Callback(){

                        override fun onShown(snackbar: Snackbar) {
                        }

                        override fun onDismissed(snackbar: Snackbar, event: Int) {

                            act.supportFragmentManager.popBackStack()
                        }
                    }).show()
                    return false
                }else{
                    Log.d("url_resp", "contains nothing")
                   // Any other URL is loaded explicitly and true is returned, so the WebView does
                   // not load it a second time.
                   binding.webView.loadUrl(url)
                    return true
                }
            }

        })
    }


}
