/*
 * Shows the account menu inside MainActivity's content area, building its binding and then
 * updating the host toolbar, wiring observers and wiring card clicks. Each card opens another
 * fragment in the content_home container through Navigator. The edit card also passes isEdit set
 * to true to RegisterFragment. Logout first asks for confirmation, then calls the view model's
 * logout API. When dataLogout emits, the session is cleared and the app restarts. While a request
 * is loading, a spinner shows and both the host layout and this layout are disabled.
 */
package net.velralor.app.view.fragment

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import net.velralor.app.R
import net.velralor.app.classes.DisableLayout
import net.velralor.app.classes.EnableLayout
import net.velralor.app.classes.LanguageSessionManager
import net.velralor.app.classes.Navigator
import net.velralor.app.classes.SessionManager
import net.velralor.app.classes.getSessionManager
import net.velralor.app.classes.logoutSession
import net.velralor.app.databinding.FragmentMyaccountBinding
import net.velralor.app.fragments.MyServicesFragment
import net.velralor.app.fragments.TransactionsFragment
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.viewmodel.UserAuthViewModel

/**
 * The no-argument constructor lets the system recreate the fragment. In that case act is filled in
 * onAttach, which runs before onCreateView and so before initViews reads it.
 */
class MyAccountFragment() : Fragment() {
    private lateinit var act: MainActivity
    constructor(act: MainActivity) : this() { this.act = act }
    /**
     * Attaching to any host other than MainActivity makes this cast throw ClassCastException.
     */
    override fun onAttach(context: Context) { super.onAttach(context); act = context as MainActivity }
    lateinit var binding: FragmentMyaccountBinding
    lateinit var viewModel: UserAuthViewModel
    private val TAG = "MyAccountFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The view model is scoped to this fragment, not to the host activity, so it is not
            // shared with other screens.
            viewModel = ViewModelProvider(this).get(UserAuthViewModel::class.java)
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            binding = FragmentMyaccountBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            Log.e(TAG + " onCreateLine>>LineNumber: " + Thread.currentThread().stackTrace[2].lineNumber, e.message.toString())
        }
        return binding.root
    }

    private fun initViews() {
        // Sets the host's tab state before asking the host to apply its default settings, then
        // retitles the toolbar and applies fonts to this layout.
        act.tabNumber = 3
        act.setupDefaultSettings()
        act.binding.appBarHome.title.text = act.getString(R.string.myaccount)
        act.setTextFonts(binding.root)
        observeViewModel()
        onClicks()

    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
     * registered again on the next onCreateView.
     */
    private fun observeViewModel() {
        // The emitted value is ignored, so any emission logs out. A new SessionManager on the host
        // is used when getSessionManager returns null.
        viewModel.dataLogout.observe(viewLifecycleOwner, Observer {
            val sessionManager = getSessionManager()
            if (sessionManager != null) {
                logoutSession(sessionManager)
            } else
                logoutSession(SessionManager(act))
            act.onRestartApp()
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // A null value changes nothing. True shows the spinner and disables both layouts, and
            // false hides the spinner and enables them again.
            if (it != null) {
                act.binding.appBarHome.mloading.visibility = if (it == true) View.VISIBLE else View.GONE
                if (it == true) {
                    act.binding.root.DisableLayout()
                    binding.root.DisableLayout()
                } else {
                    act.binding.root.EnableLayout()
                    binding.root.EnableLayout()
                }
            }
        })
        viewModel.isError.observe(viewLifecycleOwner, Observer {
            // The Snackbar reads errorText when the value arrives, so the view model must set
            // errorText before isError becomes true.
            if (it!!) {
                Snackbar.make(
                    binding.root,
                    viewModel.errorText,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    private fun onClicks() {
        // Each card creates its target fragment with the host and loads it with the same container
        // and flag. Only this card passes the tag "home", and the others pass an empty tag.
        binding.cardEdit.setOnClickListener {

            val fragment = RegisterFragment(act)
            val bundle = Bundle()
            bundle.putBoolean("isEdit", true)
            fragment.arguments = bundle

            Navigator.loadFragment(
                act,
                fragment,
                R.id.content_home,
                true,
                "home"
            )
        }

        binding.cardChangePassword.setOnClickListener {
            Navigator.loadFragment(
                act,
                ChangePasswordFragment(act),
                R.id.content_home,
                true,
                ""
            )
        }


        binding.cardTransaction.setOnClickListener {
            val fragment =
                TransactionsFragment(
                    act
                )
            Navigator.loadFragment(
                act,
                fragment,
                R.id.content_home,
                true,
                ""
            )
        }

        binding.cardDocuments.setOnClickListener {
            val fragment = DocumentsFragment(act)
            Navigator.loadFragment(
                act,
                fragment,
                R.id.content_home,
                true,
                ""
            )
        }

        binding.cardMyServices.setOnClickListener {
            val fragment = MyServicesFragment(act)
            Navigator.loadFragment(
                act,
                fragment,
                R.id.content_home,
                true,
                ""
            )
        }

        binding.cardLogout.setOnClickListener {
            AlertDialog.Builder(act)
                .setTitle(act.getString(R.string.Confirm))
                .setMessage(act.getString(R.string.AreYouSureLogout))
                .setPositiveButton(android.R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                    val sessionManager = getSessionManager()
                    // With no session the user code falls back to "0", and with no stored
                    // registration id an empty string is sent, so the API call is still made.
                    val userCode = sessionManager?.getUserCode() ?: "0"

                    val regId = LanguageSessionManager.getRegId() ?: ""
                    // The reply is handled by the dataLogout observer, which does the local logout
                    // and restart.
                    viewModel.logoutApi(userCode, regId)
                }
                .setNegativeButton(android.R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
                .setIcon(R.drawable.icon_512)
                .show()
        }
    }

    /**
     * Joins the ANDROID_ID setting and the package name. For example, id "abc" and package
     * "net.velralor.app" give "abcnet.velralor.app". A null id becomes the text "null" through
     * toString.
     */
    fun getIMEI(): String {
        return Settings.Secure.getString(
            act.contentResolver,
            Settings.Secure.ANDROID_ID
        ).toString() + act.applicationContext.packageName
    }

}
