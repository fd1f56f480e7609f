/*
 * Shows a contact form and social links, hosted inside MainActivity, whose app bar, fonts and root
 * layout it drives. The ViewModel is created in onCreate, and the view is inflated and wired in
 * onCreateView. The send button hands the three field texts to ContactUsViewModel.contactUs. The
 * LiveData observers then read the reply body, toggle a loading state that disables both the
 * activity and fragment layouts, and show error or result snackbars. The other buttons open stored
 * links, place a call or share install text.
 */
package net.velralor.app.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar

import java.io.BufferedReader
import java.io.InputStreamReader

import net.velralor.app.R
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.getSessionManager
import net.velralor.app.classes.isReadCallAllowed
import net.velralor.app.classes.requestCallPermission
import net.velralor.app.databinding.FragmentContactUsBinding
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.ContactUsViewModel

/**
 * The no-argument constructor allows the system to recreate the fragment; act is then set in
 * onAttach.
 */
class ContactUsFragment():Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * The cast throws ClassCastException unless the host context is a MainActivity, so this
     * fragment can only live in that activity.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    private val TAG ="ContactUsFragment"
    lateinit var binding: FragmentContactUsBinding
    lateinit var viewModel: ContactUsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The ViewModel is scoped to this fragment, so it lasts across configuration changes
            // of the fragment but not beyond its removal.
            viewModel = ViewModelProvider(this).get(ContactUsViewModel::class.java)
        } catch (e: Exception) {
            // The log tag carries the line number of the stack frame at index 2 of the current
            // thread's trace.
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
           // The binding is inflated before initViews because every step in initViews reads
           // binding or the view lifecycle.
           binding= FragmentContactUsBinding.inflate(inflater,container,false)
            initViews()
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())

        }
        return binding.root
    }

    /**
     * Resets the shared app bar for this screen and shows its share icon, whose click handler is
     * set in onClicks.
     */
    private fun initViews() {
        act.setupDefaultSettings()
        act.binding.appBarHome.title.setText(act.getString(R.string.contact))
        act.binding.appBarHome.imgShare.visibility = View.VISIBLE
        act.setTextFonts(binding.root)
        observeViewModel()
        onClicks()
        setHints()
    }

    /**
     * Each field receives the same label string as both its hint and its title.
     */
    private fun setHints() {
        binding.etEmail.hint = act.getString(R.string.EmailLabel)
        binding.etName.hint = act.getString(R.string.NameLabel)
        binding.etMessage.hint = act.getString(R.string.MessageLabel)
        binding.etEmail.title = act.getString(R.string.EmailLabel)
        binding.etName.title = act.getString(R.string.NameLabel)
        binding.etMessage.title = act.getString(R.string.MessageLabel)
    }

    private fun observeViewModel() {
        viewModel.contactResponse.observe(viewLifecycleOwner,{body->

            var outResponse:String= ""
            try {
                // readLine drops line terminators, so the separator is appended after every line;
                // an empty body yields an empty string.
                val reader = BufferedReader(InputStreamReader(body!!.byteStream()))
                val sb = StringBuilder()
                var line: String?
                val separator = System.getProperty("line.separator")
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                    sb.append(separator)
                }
                outResponse = sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                // A reply that cannot be read (no body, or a failed read) is a failure.
                outResponse = "-1"
            }
            try {
                Log.d("outResponse",""+outResponse)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The body is compared after stripping quotes and line breaks, so a reply of "-1" with
            // a trailing newline becomes -1 and counts as failure, as does a reply that could not
            // be read. Any other text counts as success.
            outResponse = outResponse.replace("\"", "")
            outResponse = outResponse.replace("\n", "")
            // An empty body becomes "" here, which is not "-1", so it is reported as sent. A body
            // of "1" on one line becomes 1 and also counts as success.
            if (outResponse == "-1") {
                Snackbar.make(act.binding.root
                    , act.getString(R.string.OperationFailed), Snackbar.LENGTH_LONG).show()
            }else{
                Snackbar.make(act.binding.root
                    , act.getString(R.string.MessageSentLabel), Snackbar.LENGTH_LONG).show()
                // The form is cleared only on success, so a failed send keeps the user's text for
                // a retry.
                binding.etEmail.text = ""
                binding.etName.text = ""
                binding.etMessage.text = ""

            }
        })
        // A null value is ignored. True shows the app bar spinner and disables both layouts so
        // that no second send starts during a request, and false restores them.
        viewModel.isLoading.observe(viewLifecycleOwner, { loading: Boolean? ->
            if (loading != null) {
                act.binding.appBarHome.mloading.setVisibility(if (loading) View.VISIBLE else View.GONE)

                if (loading) {
                    DisableLayout(act.binding.root)
                    DisableLayout(binding.root)
                } else {
                    EnableLayout(act.binding.root)
                    EnableLayout(binding.root)
                }
            }
        })
        // The error text comes from the ViewModel and shows on the fragment root, while send
        // results show on the activity root.
        viewModel.isError.observe(viewLifecycleOwner, {hasError:Boolean->
            if(hasError) run {
                Snackbar.make(binding.root
                    , viewModel.errorText, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun onClicks() {
        binding.facebook.setOnClickListener {
            // A link opens only when the stored value is non-null and non-empty and an app can
            // open it. Otherwise a failure toast is shown.
            if(getSessionManager()?.facebook!=null && getSessionManager()?.facebook!!.length>0) {
                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getSessionManager()?.facebook))) }
                catch (e: ActivityNotFoundException) { Toast.makeText(act,getString(R.string.OperationFailed),Toast.LENGTH_SHORT).show() }
            }else{
                Toast.makeText(act,getString(R.string.OperationFailed),Toast.LENGTH_SHORT).show()
            }
        }
        binding.twitter.setOnClickListener {
            // Twitter, Instagram and YouTube repeat the Facebook rule, each reading its own stored
            // value from the session manager.
            if(getSessionManager()?.twitter!=null && getSessionManager()?.twitter!!.length>0) {
                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getSessionManager()?.twitter))) }
                catch (e: ActivityNotFoundException) { Toast.makeText(act,getString(R.string.OperationFailed),Toast.LENGTH_SHORT).show() }
            }else{
                Toast.makeText(act,getString(R.string.OperationFailed),Toast.LENGTH_SHORT).show()
            }
        }
        binding.insta.setOnClickListener {
            if(getSessionManager()?.instagram!=null && getSessionManager()?.instagram!!.length>0) {
                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getSessionManager()?.instagram))) }
                catch (e: ActivityNotFoundException) { Toast.makeText(act,getString(R.string.OperationFailed),Toast.LENGTH_SHORT).show() }
            }else{
                Toast.makeText(act,getString(R.string.OperationFailed),Toast.LENGTH_SHORT).show()
            }
        }
        binding.youtube.setOnClickListener {
            if(getSessionManager()?.youtube!=null && getSessionManager()?.youtube!!.length>0) {
                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getSessionManager()?.youtube))) }
                catch (e: ActivityNotFoundException) { Toast.makeText(act,getString(R.string.OperationFailed),Toast.LENGTH_SHORT).show() }
            }else{
                Toast.makeText(act,getString(R.string.OperationFailed),Toast.LENGTH_SHORT).show()
            }
        }
        // This button opens a WhatsApp chat, through the app when installed or the browser otherwise
        binding.snapchat.setOnClickListener {
            // getPackageInfo throws NameNotFoundException when com.whatsapp is absent. Either path
            // starts an ACTION_VIEW for the same api.whatsapp.com send URL, with the stored
            // snapChat value appended as the phone number.
            try {
                val pm = act.packageManager
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("https://api.whatsapp.com/send?phone=" + getSessionManager()?.snapChat)
                act.startActivity(i)
            } catch (e: PackageManager.NameNotFoundException) {
                act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + getSessionManager()?.snapChat)))
            }
        }
        binding.call.setOnClickListener {
            // ACTION_CALL dials directly and needs the call permission. Without it, only the
            // request is made, and the user must tap again once it is granted.
            if (isReadCallAllowed(act)) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:" + getSessionManager()?.phone)
                startActivity(intent)
            } else {
                requestCallPermission(act)
            }
        }
        act.binding.appBarHome.imgShare.setOnClickListener {
            // trimIndent removes the shared leading indent and the final blank line, then a single
            // newline is appended. The body holds the share string followed by the stored Android
            // and iPhone values.
            val shareBody = """${getString(R.string.share_string)}
                       Android : ${getSessionManager()?.android}
                      Iphone : ${getSessionManager()?.ios}
                       """.trimIndent() + "\n"
            val myIntent = Intent()
            myIntent.action = Intent.ACTION_SEND
            myIntent.type = "text/plain"
            // The NEW_TASK flag goes on the inner send intent, and the chooser wrapping it is what
            // gets started.
            myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            myIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(myIntent, resources.getString(R.string.share)))
        }

        binding.tvSend.setOnClickListener {
            // The activity is passed along with the raw field texts. The reply arrives through
            // contactResponse, and isLoading drives the spinner while the request runs.
            viewModel.contactUs(binding.etEmail.text, binding.etName.text, binding.etMessage.text
            ,act)
        }
    }
}
